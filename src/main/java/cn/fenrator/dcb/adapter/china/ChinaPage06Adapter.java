/*
 * Binds service entries into image-only cells. Each icon is loaded with a shared 8dp all-corner
 * rounding and a placeholder, and the bean is tagged on the ImageView itself rather than on a
 * parent container.
 */
package cn.fenrator.dcb.adapter.china;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChinaPage06Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Built once and reused, so every cell gets the same rounding and placeholder.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.shimer_top3_8x8);

    public ChinaPage06Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        ImageView imageView = holder.getView(R.id.china_page_item06_img);
        Glide.with(getContext()).load(item.getIcon())
                .apply(requestOptions)
                .into(imageView);
        // Readers must look up this tag on the ImageView, using the image view's id as the key.
        imageView.setTag(R.id.china_page_item06_img, item);
    }
}
