/*
 * Lists past location addresses in a RecyclerView with one view type, showing each
 * CurrentAddBean's simple name, or its district name when the simple name is empty. The adapter is
 * the click listener for every name view: binding stores the item position as a tag, and onClick
 * reads it back and forwards the view and position to the registered OnItemClickListener2. Before
 * that, onClick builds an AspectJ join point from the static part prepared at class load and
 * passes it to Statistics, and it reports the click to SensorsDataAutoTrackHelper last.
 */
package cn.fenrator.dcb.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.model.city.CurrentAddBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 历史定位地址列表的适配器
 * */
public class HistoryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    // AspectJ static join point of onClick, used for click statistics
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Used only to get a LayoutInflater when holders are created.
     */
    private Context context;
    /**
     * The list is held as given and read on every count and bind, so changes to it must be
     * followed by a notify call on this adapter.
     */
    private List<CurrentAddBean> items;
    /**
     * May stay null; onClick then skips the callback but still records both statistics calls.
     */
    private HistoryAddressAdapter.OnItemClickListener2 listener;

    static {
        // Runs once at class load so onClickStaticPart is set before any onClick builds a join
        // point from it.
        ajc$preClinit();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public HistoryAddressAdapter(Context context, List<CurrentAddBean> items) {
        this.context = context;
        this.items = items;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HistoryAddressAdapter.java", HistoryAddressAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.main.HistoryAddressAdapter", "android.view.View", "v", "",
                "void"), 66);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryAddressAdapter.AddressViewHolder) {
            HistoryAddressAdapter.AddressViewHolder addressviewholder = (HistoryAddressAdapter.AddressViewHolder) holder;
            // If both names are empty, the text view is cleared.
            if (!TextUtils.isEmpty(items.get(position).getSimpleName())) {
                addressviewholder.nameView.setText(items.get(position).getSimpleName());
            } else if (!TextUtils.isEmpty(items.get(position).getDistrictName())) {
                addressviewholder.nameView.setText(items.get(position).getDistrictName());
            } else {
                addressviewholder.nameView.setText("");
            }
            // The tag key is the view's own id, and the value is a boxed Integer that onClick
            // unboxes with an int cast.
            addressviewholder.nameView.setTag(R.id.address_history_item_name, position);
            addressviewholder.nameView.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        // Reads back the position stored during binding; a view without this tag would fail the
        // unboxing with a NullPointerException.
        int position = (int)v.getTag(R.id.address_history_item_name);
        if (null != listener) {
            listener.onItemClick(v,position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryAddressAdapter.AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_address_history_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type, so every holder comes from onCreateViewHolder as an AddressViewHolder
        // and the instanceof check in binding always passes.
        return 0;
    }

    /**
     * Caches the name TextView so binding does not search the item layout each time.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        AddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.address_history_item_name);
        }
    }

    /**
     * Receives the clicked view and the position that was recorded when the row was bound.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
