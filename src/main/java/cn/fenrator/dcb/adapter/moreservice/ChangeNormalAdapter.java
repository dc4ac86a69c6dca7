/*
 * Binds the currently chosen services on the service-edit screen. Each cell gets its title,
 * position index and icon, and the bean is attached to the parent layout as a tag keyed by that
 * layout's id.
 */
package cn.fenrator.dcb.adapter.moreservice;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChangeNormalAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    public ChangeNormalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        helper.setText(R.id.footer_title, item.getTitle());
        item.setServiceIndex(helper.getItemPosition() + "");
        // Rebuilt on every bind; all three calls use the same 22-size oval drawable.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_footer));
        LinearLayoutCompat ll = helper.getView(R.id.change_service_parent);
        // Readers must use getTag(R.id.change_service_parent) to get the bean back.
        ll.setTag(R.id.change_service_parent, item);
    }
}
