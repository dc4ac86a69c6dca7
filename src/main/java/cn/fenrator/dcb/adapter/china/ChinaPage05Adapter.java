/*
 * Binds service entries into cards with an icon, title and subtitle. Icons load through one shared
 * RequestOptions that uses the same drawable as placeholder, error and fallback image and applies
 * a GranularRoundedCorners transform. The rows at the last two positions have their bottom margin set to
 * zero, and every row container is tagged with its bean for click handling.
 */
package cn.fenrator.dcb.adapter.china;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChinaPage05Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Shared by every bind of this adapter instead of being rebuilt per row.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.shimer_top2)  // loading
            .error(R.drawable.shimer_top2)   // error
            .fallback(R.drawable.shimer_top2)  // fallback
            .transform(new GranularRoundedCorners(DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(8.0F), 0.0F, 0.0F));

    /**
     * Bottom margin of a freshly inflated row, read on the first bind.
     */
    private Integer itemBottomMargin;

    public ChinaPage05Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        ImageView imageView = holder.getView(R.id.china_page_item05_img);
        // Passing 0 clears the image view's background drawable before loading.
        imageView.setBackgroundResource(0);
        Glide.with(getContext()).load(item.getIcon())
                .apply(requestOptions)
                .into(imageView);

        holder.setText(R.id.china_page_item05_title, item.getTitle());
        holder.setText(R.id.china_page_item05_sub_title, item.getSubTitle());
        LinearLayout linearLayout = holder.getView(R.id.china_page_item05_parent);
        if (itemBottomMargin == null) {
            itemBottomMargin = ((RecyclerView.LayoutParams) linearLayout.getLayoutParams()).bottomMargin;
        }
        //判断是不是最后两个item
        if (holder.getItemPosition() == getData().size() - 1 || holder.getItemPosition() == getData().size() - 2) {
            // 获取 LinearLayout 的布局参数
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
            // With 6 items this runs for positions 4 and 5; with a single item only position 0
            // qualifies, because size - 2 is -1. The cast needs the row to carry RecyclerView
            // layout params.
            layoutParams.bottomMargin = 0; // 设置底部外边距
            linearLayout.setLayoutParams(layoutParams); // 应用布局参数
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
            if (layoutParams.bottomMargin != itemBottomMargin) {
                layoutParams.bottomMargin = itemBottomMargin;
                linearLayout.setLayoutParams(layoutParams);
            }
        }
        linearLayout.setTag(R.id.china_page_item05_parent, item);
    }
}
