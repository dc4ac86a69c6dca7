/*
 * Binds feature-area cards, each showing a title, a subtitle and a background image that Glide
 * loads with 8dp rounded corners. The first card gets an extra top margin. Each bean is stamped
 * with its position and a fixed module name before being tagged onto the card frame.
 */
package cn.fenrator.dcb.adapter.moreservice;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MoreModelAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public MoreModelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        FrameLayout frameLayout = helper.getView(R.id.ppframe);
        item.setServiceIndex(helper.getItemPosition() + "");
        item.setModuleName("专区");
        // Only position 0 sets this 10dp top margin. The cast requires the frame to be the
        // RecyclerView row's root view so that its layout params are RecyclerView.LayoutParams.
        if (helper.getItemPosition() == 0){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)frameLayout.getLayoutParams();
            params.topMargin = DensityUtils2.dipToPx(10.0F);
            frameLayout.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)frameLayout.getLayoutParams();
            params.topMargin = 0;
            frameLayout.setLayoutParams(params);
        }
        // Keyed by the frame's own id, so readers call getTag(R.id.ppframe).
        frameLayout.setTag(R.id.ppframe, item);
        helper.setText(R.id.more_titile, item.getTitle())
                .setText(R.id.sub_title, item.getSubTitle());
        // Radius is 8dp converted to pixels with a margin of 0, applied to all four corners;
        // image_null_shape goes into the same options.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dipToPx(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.image_null_shape);
        Glide.with(getContext()).asBitmap().load(item.getIcon()).apply(requestOptions).into((AppCompatImageView) helper.getView(R.id.iv_bg));
    }

}
