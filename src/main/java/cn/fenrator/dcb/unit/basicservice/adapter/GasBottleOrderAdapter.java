/*
 * Fills an order row with its creation date, its status, one sub-row for each good parsed from a
 * JSON array string, and a payment line whose label depends on the payment type.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.unit.basicservice.vo.GasBottleOrderResp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.List;

public class GasBottleOrderAdapter extends QuickAdapter<GasBottleOrderResp.DataBean.OrdersBean> {
    public GasBottleOrderAdapter(Context context, int layoutResId, List<GasBottleOrderResp.DataBean.OrdersBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GasBottleOrderResp.DataBean.OrdersBean item) {
        // The creation time becomes a Long, which SimpleDateFormat treats as epoch milliseconds
        // and prints as year-month-day in the default time zone; for example, 0 prints 1970-01-01
        // under UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tvOderCreateTime, simpleDateFormat.format(Long.valueOf(item.getCreateTime())));
        helper.setText(R.id.tvOrderStatus, item.getOrderStatus());
        LinearLayout linearLayoutGoodsContainer = helper.getView(R.id.linearLayoutGoodsContainer);
        // Clearing first matters because a recycled row would otherwise keep the goods of the
        // order it showed before.
        linearLayoutGoodsContainer.removeAllViews();
        String goods = item.getGoods();
        // Each element must carry spec, unitPrice and count; for example, unitPrice 100 and count
        // 2 show as ￥100 x2.
        JSONArray jsonArray = JSON.parseArray(goods);
        for (int idx = 0; idx < jsonArray.size(); idx++) {
            JSONObject jsonObject = jsonArray.getJSONObject(idx);
            View goodsItem = View.inflate(context, R.layout.list_item_gasorder_goods, null);
            TextView tvGoodsName = goodsItem.findViewById(R.id.tvGoodsName);
            TextView tvGoodsCountPriceInfo = goodsItem.findViewById(R.id.tvGoodsCountPriceInfo);
            tvGoodsName.setText(jsonObject.getString("spec"));
            String payInfo = "￥" + jsonObject.getString("unitPrice") + " x" + jsonObject.getString("count");
            tvGoodsCountPriceInfo.setText(payInfo);
            linearLayoutGoodsContainer.addView(goodsItem);
        }
        // Any type other than IMMEDIATE_PAYMENT is labelled as cash on delivery, and a null type
        // throws here.
        if (item.getOrderPaymentType().equals("IMMEDIATE_PAYMENT")) { //在线支付
            helper.setText(R.id.tvPayInfo, "在线支付:￥" + item.getAmount());
        } else {
            helper.setText(R.id.tvPayInfo, "货到付款:￥" + item.getAmount());
        }
    }
}
