/*
 * Backs a RecyclerView list of DistrictsBean entries. Each row shows a name, an icon and a
 * background that change with the item's selected flag. Clicks are handled on the row's parent
 * layout, which binding tags with the row position. onClick reads that position back and forwards
 * it to the DistrictItemClickListener. As in the city list, each click is first passed as a join
 * point to the Statistics aspect and finally reported to the Sensors Data auto-track helper. A
 * null district list counts as empty.
 */
package cn.fenrator.dcb.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.model.city.DistrictsBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddSelectMenu2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Built once in the static block and combined with the clicked view in each onClick call.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private Context context;
    private List<DistrictsBean> districts;
    /**
     * Can stay null. In that case clicks are still tracked but are not forwarded.
     */
    private DistrictItemClickListener itemClickListener;

    static {
        ajc$preClinit();
    }

    public AddSelectMenu2Adapter(Context context, List<DistrictsBean> districts) {
        this.context = context;
        this.districts = districts;
    }

    // Static join point metadata used by the Statistics aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddSelectMenu2Adapter.java", AddSelectMenu2Adapter.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.main.AddSelectMenu2Adapter", "android.view.View", "v", "", "void"), 80);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setItemClickListener(DistrictItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder, which
        // indexes the list without a null check.
        if(districts == null){
            return 0;
        }else{
            return districts.size();
        }
    }

    /**
     * Receives the tapped parent layout and the position it was tagged with at bind time.
     */
    public interface DistrictItemClickListener {
        void onDistrictItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DistrictItemViewHolder) {
            DistrictItemViewHolder districtItemViewHolder = (DistrictItemViewHolder) holder;
            // A null or empty district name clears the text.
            if(!TextUtils.isEmpty(districts.get(position).getDistrictName())){
                districtItemViewHolder.nameView.setText(districts.get(position).getDistrictName());
            }else{
                districtItemViewHolder.nameView.setText("");
            }
            // A selected row gets teal text, a pale tinted background and a visible icon. Other
            // rows get translucent dark text, set by the AD alpha byte, on grey. Their icon is
            // INVISIBLE rather than gone, so it keeps its space and the text does not shift
            // between the two states.
            if(districts.get(position).isSelected()){
                districtItemViewHolder.nameView.setTextColor(Color.parseColor("#18B2B9"));
                districtItemViewHolder.parentView.setBackgroundColor(Color.parseColor("#f4fbfb"));
                districtItemViewHolder.iconView.setVisibility(View.VISIBLE);
            }else{
                districtItemViewHolder.nameView.setTextColor(Color.parseColor("#AD1D1D1C"));
                districtItemViewHolder.parentView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                districtItemViewHolder.iconView.setVisibility(View.INVISIBLE);
            }
            // The position tag is keyed by the parent layout's id, the same id onClick switches
            // on. The listener is also set on the parent, so the whole row responds to taps.
            districtItemViewHolder.parentView.setTag(R.id.address_menu2_item_parent,position);
            districtItemViewHolder.parentView.setOnClickListener(this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
        return new DistrictItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_address_menu2_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so the instanceof check in onBindViewHolder always passes.
        return 0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        switch (v.getId()) {
            case R.id.address_menu2_item_parent: {
                // Unboxes the position from the last bind. A row bound before the list changed
                // reports its old position until it is rebound.
                int position = (int) v.getTag(R.id.address_menu2_item_parent);
                if (itemClickListener != null) {
                    itemClickListener.onDistrictItemClick(v,position);
                }
            }
            break;
        }
        // Tracking runs after the listener on every click, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Caches the icon, name and parent layout views, found once when the holder is created.
     */
    static class DistrictItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        LinearLayout parentView;

        DistrictItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.address_menu2_item_img);
            nameView = itemView.findViewById(R.id.address_menu2_item_name);
            parentView = itemView.findViewById(R.id.address_menu2_item_parent);
        }
    }
}
