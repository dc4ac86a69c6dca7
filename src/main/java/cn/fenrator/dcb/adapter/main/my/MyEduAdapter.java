/*
 * Binds education service entries to cells: the icon loads with Glide using the 22-size oval
 * options and the title is set. Each item is stamped with its position and attached as the cell's
 * unkeyed view tag, so click handling can read it back.
 */
package cn.fenrator.dcb.adapter.main.my;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyEduAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Shared by every cell rather than rebuilt on each bind.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.service_list_common_oval_22)
            .error(R.drawable.service_list_common_oval_22)
            .fallback(R.drawable.service_list_common_oval_22);

    public MyEduAdapter(int layoutResId, List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean serviceBean) {
        serviceBean.setServiceIndex(helper.getItemPosition() + "");
        Glide.with(getContext()).load(serviceBean.getIcon()).apply(requestOptions).into((AppCompatImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_edu_title, serviceBean.getTitle());
        // This is a plain setTag without a key, unlike the adapters that key the tag by a view id,
        // so readers must call getTag() with no argument.
        helper.getItemView().setTag(serviceBean);
    }
}
