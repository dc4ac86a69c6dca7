/*
 * Binds each ServiceListBean to an image-only card: Glide loads the icon into the card background,
 * and the container is tagged with the bean after the bean records its list position.
 */
package cn.fenrator.dcb.adapter.gov;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AllGovCenterAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Shared by all binds: the transformation gets a radius of 8 dp converted to pixels by
     * DensityUtils2, and one drawable is given to two option calls.
     */
    RequestOptions cornerOptions = new RequestOptions()
            .centerCrop()
            .transform(new RoundedCorners(DensityUtils2.dp2px(8.0F)))
            .placeholder(R.drawable.shimer_top3_8x8)
            .fallback(R.drawable.shimer_top3_8x8);

    public AllGovCenterAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        Glide.with(getContext()).load(item.getIcon()).apply(cornerOptions).into((ImageView) helper.getView(R.id.iv_all_cbg));
        RelativeLayout center_imrel = helper.getView(R.id.center_imrel);
        // The position is stored as text, so a bean bound at position 0 carries "0" when it is
        // read from the tag.
        item.setServiceIndex(helper.getItemPosition() + "");
        // A keyed tag, read back with getTag(R.id.center_imrel).
        center_imrel.setTag(R.id.center_imrel, item);

    }

}
