/*
 * Binds service entries into grid cells that show the title and an icon loaded by Glide with no
 * extra request options. Each cell's FrameLayout is tagged with its bean so a click handler can
 * read it back.
 */
package cn.fenrator.dcb.adapter.china;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChinaPage02Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    public ChinaPage02Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        // Zero-based here, unlike the dialog adapter: the first cell is stored as "0".
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        holder.setText(R.id.china_page_item02_title, item.getTitle());
        ImageView imageView = holder.getView(R.id.china_page_item02_img);
        Glide.with(getContext()).load(item.getIcon())
                .into(imageView);
        FrameLayout parent = holder.getView(R.id.china_page_item02_parent);
        parent.setTag(R.id.china_page_item02_parent, item);
    }
}
