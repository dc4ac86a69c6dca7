/*
 * Backs a RecyclerView list of CitiesBean entries and draws each one as a single text row. The
 * row's colours depend on the item's selected flag and on one of two palettes chosen through
 * setBlueTheme. Binding stores the row position as a tag on the text view and makes this adapter
 * its click listener. onClick reads that position back and forwards it to the registered
 * CityItemClickListener. Every click is first passed as a join point to the Statistics aspect and
 * is then reported to the Sensors Data auto-track helper. The adapter keeps the caller's list
 * reference rather than a copy, so changes there appear only after a notify call.
 */
package cn.fenrator.dcb.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.model.city.CitiesBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddSelectMenu1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Set once by ajc$preClinit from the static block. onClick combines it with each clicked view
     * to build a new join point per click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private Context context;
    private List<CitiesBean> cities;
    private CityItemClickListener itemClickListener;
    /**
     * Chooses the palette in onBindViewHolder. It is false after construction, so the teal palette
     * is the default until setBlueTheme(true) is called.
     */
    private boolean blueTheme;

    static {
        ajc$preClinit();
    }

    public AddSelectMenu1Adapter(Context context, List<CitiesBean> cityList) {
        this.context = context;
        this.cities = cityList;
        blueTheme = false;
    }

    // Static join point metadata used by the Statistics aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddSelectMenu1Adapter.java", AddSelectMenu1Adapter.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.main.AddSelectMenu1Adapter", "android.view.View", "v", "", "void"), 92);
    }

    /**
     * Affects only rows bound after this call. Rows already on screen keep their colours until
     * they are bound again, for example after notifyDataSetChanged.
     */
    public void setBlueTheme(boolean isBlue){
        blueTheme = isBlue;
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so adding or removing items there needs a matching
        // notify call for the view to stay in step.
        return cities.size();
    }

    /**
     * Receives the tapped text view and the adapter position that was tagged on it at bind time.
     */
    public interface CityItemClickListener {
        void onCityItemClick(View view, int position);
    }

    public void setItemClickListener(CityItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CityItemViewHolder) {
            CityItemViewHolder cityItemViewHolder = (CityItemViewHolder) holder;
            // Text is set only when the simple name is non-empty; otherwise the view's text is
            // cleared.
            if(!TextUtils.isEmpty(cities.get(position).getDistrictSimpleName())){
                cityItemViewHolder.nameView.setText(cities.get(position).getDistrictSimpleName());
            }else{
                cityItemViewHolder.nameView.setText("");
            }
            // Both palettes follow the same pattern. A selected row gets coloured text over a
            // faint tint, whose leading 0F byte is the alpha. An unselected row gets dark text on
            // the white resource.
            if(!blueTheme){
                if(cities.get(position).isSelected()){
                    cityItemViewHolder.nameView.setTextColor(Color.parseColor("#18B2B9"));
                    cityItemViewHolder.nameView.setBackgroundColor(Color.parseColor("#0F16BBBF"));
                }else{
                    cityItemViewHolder.nameView.setTextColor(Color.parseColor("#1D1D1C"));
                    cityItemViewHolder.nameView.setBackgroundResource(R.color.white);
                }
            }else{
                if(cities.get(position).isSelected()){
                    cityItemViewHolder.nameView.setTextColor(Color.parseColor("#2F83FB"));
                    cityItemViewHolder.nameView.setBackgroundColor(Color.parseColor("#0F2F83FB"));
                }else{
                    cityItemViewHolder.nameView.setTextColor(Color.parseColor("#333333"));
                    cityItemViewHolder.nameView.setBackgroundResource(R.color.white);
                }
            }
            // The position is stored under the text view's own id, which is also the id onClick
            // switches on and reads back. The value is the position at bind time, so it stays
            // correct only if the list is rebound after changes.
            cityItemViewHolder.nameView.setTag(R.id.address_menu1_item_name,position);
            // The adapter itself is the listener, so every row shares one click handler.
            cityItemViewHolder.nameView.setOnClickListener(this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
        return new CityItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_address_menu1_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder is a CityItemViewHolder and the instanceof
        // check in onBindViewHolder always passes.
        return 0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Hands the join point to the Statistics aspect before the click is dispatched to any
        // listener.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        switch (v.getId()) {
            case R.id.address_menu1_item_name: {
                // Unboxes the position stored in onBindViewHolder. If no listener is set, the
                // click is simply dropped.
                int position = (int) v.getTag(R.id.address_menu1_item_name);
                if (itemClickListener != null) {
                    itemClickListener.onCityItemClick(v,position);
                }
            }
            break;
        }
        // Runs after dispatch on every click, whatever the view id, so tracking happens even when
        // no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Looks up the name TextView once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    static class CityItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        CityItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.address_menu1_item_name);
        }
    }
}
