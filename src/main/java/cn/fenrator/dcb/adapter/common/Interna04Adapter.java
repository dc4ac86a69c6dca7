/*
 * Binds each ServiceListBean into a list row: it records the row's one-based position on the item,
 * loads the icon through Glide with the shared request options, and fills the title and subtitle.
 * It also tags the parent layout with the item, using the parent's own view id as the tag key, so
 * click handling elsewhere can read the bound item back from that view with the same key.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class Interna04Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    // placeholder images and rounded top corners
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.shimer_top2)
            .error(R.drawable.shimer_top2)
            .fallback(R.drawable.shimer_top2)
            .transform(new GranularRoundedCorners(DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(8.0F), 0.0F, 0.0F));

    public Interna04Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        // getItemPosition is zero-based, so the first row stores "1" and the fifth stores "5". The
        // index is written into the bean as a string on every bind, overwriting any earlier value.
        int position = baseViewHolder.getItemPosition() + 1;
        item.setServiceIndex(position + "");

        ImageView imageView = baseViewHolder.getView(R.id.interna_item04_img);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(imageView);

        baseViewHolder.setText(R.id.interna_item04_title, item.getTitle());
        baseViewHolder.setText(R.id.interna_item04_sub_title, item.getSubTitle());
        LinearLayout parent = baseViewHolder.getView(R.id.interna_item04_parent);
        parent.setTag(R.id.interna_item04_parent, item);
    }
}
