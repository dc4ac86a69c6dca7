/*
 * Binds the currently shown services as cells with a title and an icon. It stores each cell's
 * position index on its bean and attaches the bean to the cell's more_service_parent layout as a
 * keyed tag.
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

public class NowAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    public NowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        helper.setText(R.id.footer_title, item.getTitle());
        item.setServiceIndex(helper.getItemPosition() + "");
        // Same oval options as the other service adapters, created again for every bind.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_footer));
        LinearLayoutCompat ll = helper.getView(R.id.more_service_parent);
        // Keyed by more_service_parent, the same id MoreServiceAdapter uses for its rows.
        ll.setTag(R.id.more_service_parent, item);
    }
}
