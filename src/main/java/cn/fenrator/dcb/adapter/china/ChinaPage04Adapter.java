/*
 * Binds service entries into cards with an icon, title and subtitle, and tags each card's
 * FrameLayout with its bean for click handling. The icon goes through one shared RequestOptions
 * that rounds all four corners by 8dp and shows a placeholder while it loads.
 */
package cn.fenrator.dcb.adapter.china;

import android.widget.FrameLayout;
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

public class ChinaPage04Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Created once and applied on every bind; the 0 is the transformation's margin, so the
     * rounding follows the bitmap's own edge.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.shimer_top3_8x8);

    public ChinaPage04Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        ImageView imageView = holder.getView(R.id.china_page_item04_img);
        // Passing 0 drops any background drawable on the image view before the icon loads.
        imageView.setBackgroundResource(0);

        Glide.with(getContext()).load(item.getIcon())
                .apply(requestOptions)
                .into(imageView);

        holder.setText(R.id.china_page_item04_title, item.getTitle());
        holder.setText(R.id.china_page_item04_sub_title, item.getSubTitle());
        FrameLayout frameLayout = holder.getView(R.id.china_page_item04_parent);
        frameLayout.setTag(R.id.china_page_item04_parent, item);
    }
}
