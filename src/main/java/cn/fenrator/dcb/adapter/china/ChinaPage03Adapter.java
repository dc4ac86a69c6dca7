/*
 * Binds service entries into cards with an icon, title and subtitle. The icon goes through one
 * shared RequestOptions that shows the same drawable while loading, on error and for a null
 * source, and applies a GranularRoundedCorners transform. Rows at the last two positions get a zero bottom
 * margin, and each row container is tagged with its bean for click handling.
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

public class ChinaPage03Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Built once per adapter and reused on every bind, so all cards share the same placeholder and
     * corner transform.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.shimer_top2)  // loading
            .error(R.drawable.shimer_top2)   // error
            .fallback(R.drawable.shimer_top2)  // fallback
            .transform(new GranularRoundedCorners(DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(8.0F), 0.0F, 0.0F));


    /** Bottom margin of a row as inflated, read from the first bound row. */
    private Integer defaultBottomMargin;

    public ChinaPage03Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        ImageView imageView = holder.getView(R.id.china_page_item03_img);
        // Passing 0 removes any background drawable from the image view before the icon is loaded.
        imageView.setBackgroundResource(0);

        Glide.with(getContext()).load(item.getIcon())
                .apply(requestOptions)
                .into(imageView);

        holder.setText(R.id.china_page_item03_title, item.getTitle());
        holder.setText(R.id.china_page_item03_subtitle, item.getSubTitle());
        LinearLayout linearLayout = holder.getView(R.id.china_page_item03_parent);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        if (defaultBottomMargin == null) {
            defaultBottomMargin = layoutParams.bottomMargin;
        }
        //清除最后2个的底部外边距
        if (holder.getItemPosition() == getData().size() - 1 || holder.getItemPosition() == getData().size() - 2) {
            // Reached only for the last two positions: with 6 items that is positions 4 and 5;
            // with a single item only position 0, since size - 2 is -1. The cast requires the
            // row's layout params to come from RecyclerView.
            layoutParams.bottomMargin = 0; // 设置底部外边距
            linearLayout.setLayoutParams(layoutParams); // 应用布局参数
        } else if (layoutParams.bottomMargin != defaultBottomMargin) {
            layoutParams.bottomMargin = defaultBottomMargin;
            linearLayout.setLayoutParams(layoutParams);
        }
        linearLayout.setTag(R.id.china_page_item03_parent, item);
    }
}
