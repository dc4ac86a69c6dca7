/*
 * Shows each RechargeTypeBean as one list row, setting the row's icon from the bean's drawable
 * resource id and its label from the bean's type name.
 */
package cn.fenrator.dcb.payment.adapter;

import android.content.Context;

import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.common.vo.RechargeTypeBean;
import cn.fenrator.payment.R;

import java.util.List;

public class PayTypeAdapter extends QuickAdapter<RechargeTypeBean> {

    public PayTypeAdapter(Context context, int layoutResId, List<RechargeTypeBean> data) {
        super(context, layoutResId, data);
    }

    /**
     * QuickAdapter calls this for each row it shows; only the icon and the name are set, so the
     * other views keep what the layout gives them.
     */
    @Override
    protected void convert(BaseAdapterHelper baseAdapterHelper, RechargeTypeBean item) {
        baseAdapterHelper.setImageResource(R.id.ivPayTypeIcon, item.getIconResourceId());
        baseAdapterHelper.setText(R.id.rechargeTypeName, item.getTypeName());
    }

}
