/*
 * Binds advertisement rows with an image, a title and a subtitle, loading the image with one
 * RequestOptions built per adapter. Each bind writes the one-based position into the item's
 * service index and tags the whole item view with the item for click handling.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RiseAdvAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Built once and reused for every image load; the same drawable is given to all three calls.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.shimer_top3_8x8)
            .error(R.drawable.shimer_top3_8x8)
            .fallback(R.drawable.shimer_top3_8x8);

    public RiseAdvAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        // getItemPosition is zero-based, so the third row stores "3".
        int pos = baseViewHolder.getItemPosition() + 1;
        item.setServiceIndex(pos + "");
        ImageView image = baseViewHolder.getView(R.id.rise_adv_item_img);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(image);

        baseViewHolder.setText(R.id.rise_adv_item_title, item.getTitle());
        baseViewHolder.setText(R.id.rise_adv_item_sub_title, item.getSubTitle());
        baseViewHolder.getItemView().setTag(item);
    }
}
