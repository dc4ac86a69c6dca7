/*
 * Binds service entries into image-only rows. Each icon is loaded with a shared 8dp all-corner
 * rounding and a placeholder, every row except the last gets a 10dp bottom margin, and the
 * ImageView itself is tagged with its bean.
 */
package cn.fenrator.dcb.adapter.china;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChinaPage10Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Created once and applied to every bind, so all rows share one placeholder and rounding.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.shimer_top3_8x8);

    public ChinaPage10Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        ImageView imageView = holder.getView(R.id.china_page_item10_img);
        Glide.with(getContext())
                .load(item.getIcon())
                .apply(requestOptions)
                .into(imageView);

        // Spacing goes only between rows: with 4 items, positions 0 to 2 get the 10dp margin, and
        // position 3 gets no bottom margin, even when its view was recycled. The cast requires the
        // ImageView to be the row's root view in the RecyclerView.
        if (holder.getItemPosition() < getData().size() - 1) {
            // 获取 ImageView 的布局参数
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils2.dp2px(10.0F); // 设置底部外边距
            imageView.setLayoutParams(layoutParams); // 应用布局参数
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setTag(R.id.china_page_item10_img, item);
    }
}
