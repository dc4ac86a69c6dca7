/*
 * Binds a ServiceListBean into a row with an icon and a title, loading the icon through Glide with
 * default options. Each bind writes the one-based row position into the item. It also tags the
 * parent layout with the item under the layout's own id, so a click handler can read it back with
 * that key.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MemberPowerAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    public MemberPowerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        int position = baseViewHolder.getItemPosition() + 1;
        item.setServiceIndex(position + "");

        ImageView imageView = baseViewHolder.getView(R.id.member_power_item_img);
        Glide.with(getContext()).load(item.getIcon()).into(imageView);

        baseViewHolder.setText(R.id.member_power_item_title, item.getTitle());

        LinearLayout parent = baseViewHolder.getView(R.id.member_power_item_parent);
        parent.setTag(R.id.member_power_item_parent, item);
    }
}
