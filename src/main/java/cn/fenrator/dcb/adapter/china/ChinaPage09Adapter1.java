/*
 * Binds service entries into rows with an icon, title and subtitle, loading the icon through Glide
 * with no placeholder or transform. The row container is tagged with its bean so a click handler
 * can recover it. It mirrors ChinaPage09Adapter2, but uses the view ids ending in 1.
 */
package cn.fenrator.dcb.adapter.china;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChinaPage09Adapter1 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    public ChinaPage09Adapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        // Zero-based position, so the first row is stored as "0".
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        ImageView imageView = holder.getView(R.id.china_page_item09_img1);
        Glide.with(getContext()).load(item.getIcon())
                .into(imageView);

        holder.setText(R.id.china_page_item09_title1, item.getTitle());
        holder.setText(R.id.china_page_item09_sub_title1, item.getSubTitle());
        LinearLayout linearLayout = holder.getView(R.id.china_page_item09_parent1);
        linearLayout.setTag(R.id.china_page_item09_parent1, item);
    }
}
