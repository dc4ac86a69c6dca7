/*
 * Binds feed entries that carry the module id and name given at construction. Each bind stamps the
 * item with its one-based position and those module values, shows the title and icon, and tags the
 * child parent layout with the item under that layout's own id.
 */
package cn.fenrator.dcb.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyFeed06Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Copied onto every bound item, so all rows share the same module id and name.
     */
    private String moduleId;
    private String moduleName;

    public MyFeed06Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        item.setServiceIndex(baseViewHolder.getItemPosition() + 1 + "");
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);

        // divider only on items in the first column
        View line = baseViewHolder.getView(R.id.feed_item_06_child_line);
        // Even zero-based positions show the divider: positions 0, 2 and 4 show it, while 1, 3 and
        // 5 hide it. Both branches set visibility because recycled rows may carry the other state.
        if (baseViewHolder.getItemPosition() % 2 == 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.feed_item_06_child_title, item.getTitle());

        ImageView imageView = baseViewHolder.getView(R.id.feed_item_06_child_img);
        Glide.with(getContext()).load(item.getIcon()).into(imageView);

        LinearLayout childParent = baseViewHolder.getView(R.id.feed_item_06_child_parent);
        childParent.setTag(R.id.feed_item_06_child_parent, item);
    }

}
