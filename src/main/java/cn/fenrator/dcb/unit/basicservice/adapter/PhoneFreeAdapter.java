/*
 * List adapter for phone top-up options: each row shows the face amount with a yuan suffix and the
 * amount actually paid, formatted to two decimals.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.unit.basicservice.vo.PhonePriceResp;

import java.util.List;

public class PhoneFreeAdapter extends QuickAdapter<PhonePriceResp.DataBean.ItemsBean> {

    public PhoneFreeAdapter(Context context, int layoutResId, List<PhonePriceResp.DataBean.ItemsBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PhonePriceResp.DataBean.ItemsBean item) {
        helper.setText(R.id.tvphone,item.getQuantity()+"元");
        // The price arrives as a string and is parsed to float, so "49.8" shows as 实付: 49.80元. A
        // null or non-numeric price throws, and the decimal separator follows the default locale.
        helper.setText(R.id.tvdiscountphone,String.format("实付: %.2f元", Float.parseFloat(item.getPrice())));
    }
}
