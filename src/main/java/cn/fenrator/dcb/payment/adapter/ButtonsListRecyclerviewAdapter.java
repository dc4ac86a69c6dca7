/*
 * Shows each button from an order detail's button list as a styled text view in a RecyclerView and
 * passes taps, with the row's position, to a listener supplied by the caller. Each holder inflates
 * one row layout, and each bind sets the button name, the background and the click handler for its
 * position. Each click is recorded with the analytics helper after the listener runs.
 * setOnItemClickListener must be called before any button is tapped, because onButtonClick calls
 * the listener directly.
 */
package cn.fenrator.dcb.payment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.common.vo3.OrderCommerceDetailResp;
import cn.fenrator.payment.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ButtonsListRecyclerviewAdapter extends RecyclerView.Adapter<ButtonsListRecyclerviewAdapter.ViewHolder>{
    private List<OrderCommerceDetailResp.DataBean.ButtonListBean> buttonList;
    private OnItemClickListener2 listener;
    private Context context;
    public interface OnItemClickListener2 {
        void onClick(View v,int pos);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView buttonView;

        public ViewHolder(View view){
            super(view);
            buttonView = view.findViewById(R.id.btnFirst);
        }
    }
    /**
     * Keeps the caller's list by reference. providerList must not be null, since getItemCount
     * calls size() on it.
     */
    public ButtonsListRecyclerviewAdapter(Context context, List<OrderCommerceDetailResp.DataBean.ButtonListBean> providerList){
        this.context = context;
        buttonList = providerList;
    }
    @Override
    public int getItemCount() {
        return buttonList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.buttonView.setText(buttonList.get(position).getButtonName());
        holder.buttonView.setText(buttonList.get(position).getButtonName());
        Drawable drawableSelected = context.getResources().getDrawable(R.drawable.selector_order_btn_bg);
        holder.buttonView.setBackground(drawableSelected);
        // The lambda captures position at bind time, so the listener receives the index from the
        // most recent bind. After changing buttonList, notify the adapter so rows rebind with
        // current indices.
        holder.buttonView.setOnClickListener(view -> onButtonClick(position, view));
    }
    @SensorsDataInstrumented
    private void onButtonClick(int position, View view) {
        // The listener runs before trackViewOnClick, so an exception thrown by the listener skips
        // the tracking call.
        listener.onClick(view, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_button_recycle,parent,false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener){
        this.listener = listener;
    }
}
