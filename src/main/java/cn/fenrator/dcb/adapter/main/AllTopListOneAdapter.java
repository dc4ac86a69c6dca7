/*
 * Binds ServiceListBean items into image-only cells whose Glide-loaded images have all corners
 * rounded at 8dp. After loading, each cell's layout is tagged with its bean, and the bean's
 * service index is set from the holder's item index first. No text is bound.
 */
package cn.fenrator.dcb.adapter.main;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllTopListOneAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    public AllTopListOneAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Shared by every bind: an 8dp radius on all corners with zero margin, and shimer_top3_8x8
     * passed to placeholder.
     */
    RequestOptions requestOptions = RequestOptions
            .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(8f), 0, RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.shimer_top3_8x8);

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {


        Glide
                .with(getContext())
                .load(item.getIcon())
                .apply(requestOptions)
                .into(((ImageView) helper.getView(R.id.iv_title)));

        RelativeLayout rel = helper.getView(R.id.rel_alltop_center);
        // The index is stored on the bean before it becomes the tag, so reading the tag also gives
        // this cell's position.
        item.setServiceIndex(helper.getItemIndex() + "");
        rel.setTag(R.id.rel_alltop_center, item);
    }

}
