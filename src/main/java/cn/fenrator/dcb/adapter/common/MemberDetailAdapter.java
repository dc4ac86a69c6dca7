/*
 * Binds a ServiceListBean into a detail row: the title, the subtitle shown in the date view, and a
 * value built from the remark named "detail". The item also receives its one-based row position as
 * its service index.
 */
package cn.fenrator.dcb.adapter.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MemberDetailAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    public MemberDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        int position = baseViewHolder.getItemPosition() + 1;
        item.setServiceIndex(position + "");

        baseViewHolder.setText(R.id.adapter_member_detail_title, item.getTitle());
        baseViewHolder.setText(R.id.adapter_member_detail_date, item.getSubTitle());
        String value = "";
        // The last remark named "detail" wins, and its value gets a leading plus, so a remark
        // value of 20 displays as "+20". With no such remark, value stays empty.
        if (null != item.getRemark() && item.getRemark().size() > 0) {
            for (RemarkBean remark : item.getRemark()) {
                if (remark.getName().equals("detail")) {
                    value = "+" + remark.getValue();
                }
            }
        }
        // When there is no detail value, the label view is hidden, while the value view is still
        // set to the empty string.
        if (TextUtils.isEmpty(value)) {
            baseViewHolder.setGone(R.id.adapter_member_detail_lable, true);
        } else {
            baseViewHolder.setGone(R.id.adapter_member_detail_lable, false);
        }
        baseViewHolder.setText(R.id.adapter_member_detail_value, value);
    }
}
