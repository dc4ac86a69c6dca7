/*
 * Binds order-category rows with a title and an order count, and tags each item view with its item
 * for click handling.
 */
package cn.fenrator.dcb.adapter.common;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyOrderAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.shimer_top3_8x8)
                .error(R.drawable.shimer_top3_8x8)
                .fallback(R.drawable.shimer_top3_8x8);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        // The zero-based position becomes the module id, so the first row gets "0".
        item.setModuleId(baseViewHolder.getItemPosition() + "");
        // A null or empty remark list gives a count of "0"; otherwise RemarkUtils.findRemarkValue
        // looks up the remark named "order_count".
        String order_count = item.getRemark() == null || item.getRemark().size() <= 0 ? "0" : RemarkUtils.findRemarkValue(item.getRemark(), "order_count");
        baseViewHolder.setText(R.id.tv_order_title, item.getTitle())
                .setText(R.id.tv_order_num, order_count);
        baseViewHolder.getItemView().setTag(item);
    }
}
