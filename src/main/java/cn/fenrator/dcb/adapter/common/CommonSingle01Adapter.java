/*
 * Binds a ServiceListBean to a row showing its subtitle over a background image, which is loaded
 * as a bitmap with all four corners rounded by 8dp. The item is tagged on the row's FrameLayout,
 * keyed by that layout's own id. Beforehand, the module id and name and a service index from
 * helper.getRealPosition() are written into the item. The constructor takes moduleId before moduleName.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommonSingle01Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    private String moduleId;
    private String moduleName;

    public CommonSingle01Adapter(int layoutResId,String moduleId,String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        item.setServiceIndex("" + helper.getRealPosition());
        helper.setText(R.id.tv_subtitle,item.getSubTitle());
        // Rebuilt on every bind. The 0 is the transformation's margin, and no error drawable is
        // set, so image_null_shape shows only while the image is loading.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.image_null_shape);
        Glide.with(getContext()).asBitmap().load(item.getIcon()).apply(options).into((AppCompatImageView) helper.getView(R.id.iv_bg));
        ((FrameLayout)helper.getView(R.id.common_single01_child_parent)).setTag(R.id.common_single01_child_parent,item);
    }
}
