/*
 * Binds order-entry cells: each shows the title and an order count read from the item's remark
 * list. The bean then receives tracking fields and is set as the cell's tag.
 */
package cn.fenrator.dcb.adapter.main.my;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.utils.Md5Utils;

public class MyMessageAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public MyMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean serviceBean) {
        serviceBean.setServiceIndex(helper.getItemPosition() + "");
        helper.setText(R.id.tv_title, serviceBean.getTitle());
        // Shown as-is when remarks are null or empty, so the cell reads "0".
        String order_count = "0";
        if (serviceBean.getRemark() != null && serviceBean.getRemark().size() > 0) {
            order_count = RemarkUtils.findTrimmedRemarkValue(serviceBean.getRemark(), "order_count");
        }
        helper.setText(R.id.iv_discount, order_count);
        // The control name joins a fixed prefix and the title with "-". The control id is
        // Md5Utils.getMD5 of that same string, so two items with equal titles share an id.
        serviceBean.setControlName("我的订单/专区订单入口" + "-" + serviceBean.getTitle());
        serviceBean.setControlId(Md5Utils.getMD5("我的订单/专区订单入口" + "-" + serviceBean.getTitle()));
        helper.getItemView().setTag(serviceBean);
    }
}
