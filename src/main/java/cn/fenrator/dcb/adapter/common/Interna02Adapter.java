/*
 * Binds cards that show a service icon rounded by 8dp on all corners, with its title beneath. Each
 * bind writes a 1-based index into the bean and stores the bean as a tag on the card root, keyed
 * by that root's id, for a click handler to read.
 */
package cn.fenrator.dcb.adapter.common;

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

public class Interna02Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Built once per adapter and reused for every card, with shimer_top1 as its drawable. The
     * corner radius is 8dp converted to pixels.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.shimer_top1);

    public Interna02Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        // The index is 1-based, so position 0 stores "1". The home top adapters in this package
        // store the 0-based position instead.
        item.setServiceIndex("" + (helper.getItemPosition() + 1));

        ImageView mIcon = helper.getView(R.id.interna_item02_img);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(mIcon);
        helper.setText(R.id.interna_item02_title, item.getTitle());

        ((FrameLayout) helper.getView(R.id.interna_item02_parent)).setTag(R.id.interna_item02_parent, item);
    }
}
