/*
 * Binds a ServiceListBean into a row showing a title, a discounted price and an optional tag label
 * taken from the item's remark list. Each bind also stamps the item with its one-based row
 * position as its service index.
 */
package cn.fenrator.dcb.adapter.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MemberAcceAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    public MemberAcceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        int position = baseViewHolder.getItemPosition() + 1;
        item.setServiceIndex(position + "");

        String value = "";
        // Scans every remark rather than stopping at the first match, so when several remarks are
        // named "tags" the last one wins. A null or empty remark list leaves value empty.
        if (null != item.getRemark() && item.getRemark().size() > 0) {
            for (RemarkBean remarkBean : item.getRemark()) {
                if (remarkBean.getName().equals("tags")) {
                    value = remarkBean.getValue();
                }
            }
        }

        // An empty tag value hides the tag view with setGone, so rows without a "tags" remark take
        // no space for it.
        if (!TextUtils.isEmpty(value)) {
            baseViewHolder.setText(R.id.member_acce_item_tag, value);
            baseViewHolder.setGone(R.id.member_acce_item_tag, false);
        } else {
            baseViewHolder.setGone(R.id.member_acce_item_tag, true);
        }
        baseViewHolder.setText(R.id.member_acce_item_title, item.getTitle());
        baseViewHolder.setText(R.id.member_acce_item_price, item.getDiscountAmt());
    }
}
