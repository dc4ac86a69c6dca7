/*
 * Binds ServiceListBean items into banner cells that show a Glide-loaded image with all corners
 * rounded, plus the item's title. Before each cell's layout is tagged with its bean, the bean's
 * service index is set to the holder's item index. This lets the bean be read back from the view
 * later.
 */
package cn.fenrator.dcb.adapter.main;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllChinaBannerItemAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public AllChinaBannerItemAdapter(int  layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }
    /**
     * One options object is shared by every bind: a 6dp corner radius, zero margin, all corners
     * rounded, and shimer_top2 passed to placeholder.
     */
    RequestOptions requestOptions = RequestOptions
            .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(6f),0, RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.shimer_top2);

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        Glide
                .with(getContext())
                .asBitmap()
                .load(item.getIcon())
                .apply(requestOptions)
                .into(((AppCompatImageView) helper.getView(R.id.iv_banner)));
        helper.setText(R.id.tv_banneritem_title, item.getTitle());
        RelativeLayout rel=helper.getView(R.id.alltop_banner_rel);
        // The index is stored as a string before tagging, so the tagged bean carries this cell's
        // position.
        item.setServiceIndex(helper.getItemIndex()+"");
        rel.setTag(R.id.alltop_banner_rel,item);
    }
}
