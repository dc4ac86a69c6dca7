/*
 * Binds cards that show a service icon rounded by 8dp on all corners, plus its title. Every bind
 * writes a 1-based index into the bean and tags the card root with the bean, keyed by the root's
 * own id, for a click handler to read.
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

public class Interna03Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Created once per adapter and shared by all cards, with shimer_top1 as the drawable. The
     * corner radius is 8dp converted to pixels by DensityUtils2.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.shimer_top1);

    public Interna03Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        // Position plus one, so the first card's bean gets "1", matching Interna02Adapter's
        // numbering.
        item.setServiceIndex("" + (helper.getItemPosition() + 1));

        ImageView mIcon = helper.getView(R.id.interna_item03_img);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(mIcon);
        helper.setText(R.id.interna_item03_title, item.getTitle());

        ((FrameLayout) helper.getView(R.id.interna_item03_parent)).setTag(R.id.interna_item03_parent, item);
    }
}
