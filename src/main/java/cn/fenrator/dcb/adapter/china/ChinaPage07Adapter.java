/*
 * Binds service entries into cards with an icon, title and subtitle. Icons load through one shared
 * RequestOptions that uses a single drawable as placeholder, error and fallback image and applies
 * a GranularRoundedCorners transform. Unlike ChinaPage03Adapter and ChinaPage05Adapter, it leaves the image
 * view's background as it is. The last two rows get a zero bottom margin, and each row container
 * is tagged with its bean.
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

public class ChinaPage07Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * One instance per adapter, applied to every icon request.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.shimer_top2)  // loading
            .error(R.drawable.shimer_top2)   // error
            .fallback(R.drawable.shimer_top2)  // fallback
            .transform(new GranularRoundedCorners(DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(8.0F), 0.0F, 0.0F));

    /**
     * Bottom margin of the row as inflated, taken from the first bound row.
     */
    private Integer defaultBottomMargin;

    public ChinaPage07Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        ImageView imageView = holder.getView(R.id.china_page_item07_img);
        Glide.with(getContext())
                .load(item.getIcon())
                .apply(requestOptions)
                .into(imageView);
        holder.setText(R.id.china_page_item07_title, item.getTitle());
        holder.setText(R.id.china_page_item07_sub_title, item.getSubTitle());
        LinearLayout linearLayout = holder.getView(R.id.china_page_item07_parent);
        // 获取 LinearLayout 的布局参数
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        if (defaultBottomMargin == null) {
            defaultBottomMargin = layoutParams.bottomMargin;
        }
        //判断是不是最后两个item
        if (holder.getItemPosition() == getData().size() - 1 || holder.getItemPosition() == getData().size() - 2) {
            // Runs only for the final two positions, for example 8 and 9 in a 10-item list; a
            // one-item list matches only position 0. The cast requires RecyclerView layout params
            // on the row.
            layoutParams.bottomMargin = 0; // 设置底部外边距
            linearLayout.setLayoutParams(layoutParams); // 应用布局参数
        } else if (layoutParams.bottomMargin != defaultBottomMargin) {
            layoutParams.bottomMargin = defaultBottomMargin;
            linearLayout.setLayoutParams(layoutParams);
        }
        linearLayout.setTag(R.id.china_page_item07_parent, item);
    }
}
