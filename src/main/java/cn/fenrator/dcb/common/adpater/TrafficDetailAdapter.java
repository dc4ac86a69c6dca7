/*
 * Shows one row for each group of record details. Each row's container is filled with one
 * title-and-value line per RecordDetailsBean.
 */
package cn.fenrator.dcb.common.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.vo.TrafficDetailResp;

import java.util.List;

public class TrafficDetailAdapter extends DefaultListAdapter<List<TrafficDetailResp.DataBean.RecordDetailsBean>> {

    public TrafficDetailAdapter(Context context, int layoutId, List<List<TrafficDetailResp.DataBean.RecordDetailsBean>> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(ItemHolder holder, List<TrafficDetailResp.DataBean.RecordDetailsBean> item) {
        LinearLayout  trafficContainer = holder.findView(R.id.linearLayoutTrafficContainer);
        // Recycled rows still hold the previous group's lines, so the container is emptied before
        // this group's lines are added.
        trafficContainer.removeAllViews();
        for (TrafficDetailResp.DataBean.RecordDetailsBean detailsBean:item){
            // Inflated with no parent, so a fresh line view is built on every bind.
            View view = View.inflate(context, R.layout.list_item_traffic_contentdetail, null);
            TextView contentTitle = view.findViewById(R.id.contentTitle);
            TextView contentDetail = view.findViewById(R.id.contentDetail);

            // Keys containing 金额 get a fixed highlight color on their value, while other lines
            // keep the layout's color.
            if(detailsBean.getKey().contains("金额")){
                contentDetail.setTextColor(Color.parseColor("#FF0B00"));
            }

            contentTitle.setText(detailsBean.getKey());
            contentDetail.setText(detailsBean.getValue());

            trafficContainer.addView(view);
        }
    }
}
