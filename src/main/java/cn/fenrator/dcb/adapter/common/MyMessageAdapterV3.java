/*
 * Binds message entries with an icon, a title and a red badge count read from the item's remarks
 * by RemarkUtils.getRemarkCount. Each bind stores the zero-based position as the service index and
 * tags the item view with the item.
 */
package cn.fenrator.dcb.adapter.common;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyMessageAdapterV3 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public MyMessageAdapterV3(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        // A new RequestOptions is built on every bind, with all three calls using the same oval
        // drawable.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into((AppCompatImageView) baseViewHolder.getView(R.id.iv_discount));
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        // Defaults to "0", so a null or empty remark list counts as no badge.
        String value = "0";
        if (null != item.getRemark() && item.getRemark().size() > 0) {
            value = RemarkUtils.getRemarkCount(item.getRemark());
        }
        // Any badge value other than "0" makes tv_red visible and shows that text, for example
        // "3".
        if (!value.equals("0")) {
            baseViewHolder.setVisible(R.id.tv_red, true);
            baseViewHolder.setText(R.id.tv_red, value);
        }
        // Zero-based here, so the first row's index is "0".
        item.setServiceIndex(baseViewHolder.getItemPosition() + "");
        baseViewHolder.getItemView().setTag(item);
    }
}
