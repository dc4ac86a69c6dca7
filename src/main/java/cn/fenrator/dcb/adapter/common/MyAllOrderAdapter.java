/*
 * Binds order-category entries, each showing an icon, a title, an order count and an optional
 * subtitle. The count comes from the remark named "order_count" via RemarkUtils, falling back to
 * "0" when there are no remarks. Each bind writes the zero-based position into the item's module
 * id and tags the whole item view with the item for click handling.
 */
package cn.fenrator.dcb.adapter.common;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyAllOrderAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Shared by all rows; the same drawable is given to all three option calls.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.service_list_common_oval_44)
            .error(R.drawable.service_list_common_oval_44)
            .fallback(R.drawable.service_list_common_oval_44);

    public MyAllOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        //图标
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into((ImageView) baseViewHolder.getView(R.id.myorder_icon));
        RelativeLayout rel_left = baseViewHolder.getView(R.id.rel_left);
        // Only the first row receives a 12 dp left margin, which insets the start of the list. The
        // cast requires rel_left's layout params to be RecyclerView.LayoutParams.
        if (baseViewHolder.getItemPosition() == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rel_left.getLayoutParams();
            params.leftMargin = DensityUtils2.dp2px(12.0F);
            rel_left.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rel_left.getLayoutParams();
            params.leftMargin = 0;
            rel_left.setLayoutParams(params);
        }
        // Unlike the adapters that store a one-based service index, this stores the zero-based
        // position as the module id, so the first row gets "0".
        item.setModuleId(baseViewHolder.getItemPosition() + "");
        String order_count = item.getRemark() == null || item.getRemark().size() <= 0 ? "0" : RemarkUtils.findRemarkValue(item.getRemark(), "order_count");
        baseViewHolder.setText(R.id.tv_order_title, item.getTitle())
                .setText(R.id.tv_order_num, order_count);
        // The subtitle's setGone flag is chosen by whether getSubTitle is empty; its text is
        // written only in the non-empty branch.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            baseViewHolder.setGone(R.id.order_subtitle, true);
        } else {
            baseViewHolder.setGone(R.id.order_subtitle, false);
            baseViewHolder.setText(R.id.order_subtitle, item.getSubTitle());
        }
        baseViewHolder.getItemView().setTag(item);
    }
}
