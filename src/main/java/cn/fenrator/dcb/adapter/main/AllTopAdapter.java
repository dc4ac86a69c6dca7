/*
 * Binds ServiceListBean items into icon-and-title cells using a Glide image with a shared oval
 * drawable. Each cell's layout is then tagged with its bean, whose service index is first set to
 * the holder's item index.
 */
package cn.fenrator.dcb.adapter.main;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AllTopAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * A single options object is reused by every bind, and all three calls are given the same oval
     * drawable.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.service_list_common_oval_44)
            .error(R.drawable.service_list_common_oval_44)
            .fallback(R.drawable.service_list_common_oval_44);
    public AllTopAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

        Glide
                .with(getContext())
                .load(item.getIcon())
                .apply(requestOptions)
                .into((ImageView)helper.getView(R.id.iv_title));

        helper.setText(R.id.tv_title,item.getTitle());

        RelativeLayout rel=helper.getView(R.id.rel_alltop_item);
        // The index is set before tagging, so the tagged bean always carries the position of the
        // cell it was last bound to.
        item.setServiceIndex(helper.getItemIndex()+"");
        rel.setTag(R.id.rel_alltop_item,item);
    }
}
