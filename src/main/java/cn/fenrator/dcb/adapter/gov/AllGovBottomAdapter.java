/*
 * Binds each ServiceListBean to one list row: Glide loads its icon into the image view, the title
 * and subtitle fill two text views, and the bean is stored as a keyed tag on the row's container.
 * Click handling elsewhere can read that bean back from the tag.
 */
package cn.fenrator.dcb.adapter.gov;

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

public class AllGovBottomAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Built once per adapter and shared by every row bind; the same oval drawable is passed to all
     * three option calls.
     */
    RequestOptions circleOptions = new RequestOptions()
            .placeholder(R.drawable.service_list_common_oval_44)
            .error(R.drawable.service_list_common_oval_44)
            .fallback(R.drawable.service_list_common_oval_44);

    public AllGovBottomAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        Glide.with(getContext()).load(item.getIcon()).apply(circleOptions).into((ImageView) helper.getView(R.id.iv_item));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_subtitle, item.getSubTitle());
        RelativeLayout rel_click_btoom = helper.getView(R.id.rel_click_btoom);
        // Stamps the bean with its adapter position as a string (position 3 becomes "3"). The bean
        // itself is changed, so it keeps the index from its latest bind.
        item.setServiceIndex(helper.getItemPosition() + "");

        // The tag is keyed by the container's own id, so a reader must call
        // getTag(R.id.rel_click_btoom), not plain getTag().
        rel_click_btoom.setTag(R.id.rel_click_btoom, item);
    }
}
