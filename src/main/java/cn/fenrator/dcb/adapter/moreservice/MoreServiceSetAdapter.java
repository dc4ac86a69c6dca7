/*
 * Shows only service icons in circular image views, loaded with Glide using the 22-size oval
 * options; nothing is tagged or written back to the bean.
 */
package cn.fenrator.dcb.adapter.moreservice;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Uses the library's plain BaseViewHolder rather than BaseViewHolderEx.
 */
public class MoreServiceSetAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolder> {

    public MoreServiceSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceListBean item) {
        CircleImageView civ = helper.getView(R.id.civ_img);
        // Rebuilt for every bind.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(civ);
    }
}
