/*
 * Binds ServiceListBean items for one module to image-only rows. Before drawing, each bind stamps
 * the bean with the module id, the module name and its zero-based position. The icon is then
 * loaded through Glide with an 8dp rounded-corner transformation on all four corners and
 * image_null_shape passed to placeholder. The bean is tagged on the image view, under that view's id, for
 * later lookup.
 */
package cn.fenrator.dcb.adapter.common;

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

public class CommonDouble07Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;

    public CommonDouble07Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {

        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // Zero-based, so the first row carries "0".
        serviceListBean.setServiceIndex(""+baseViewHolderEx.getItemPosition());

        // The RoundedCornersTransformation arguments are a radius of 8dp converted to pixels, a
        // margin of 0 and CornerType.ALL, which rounds every corner equally.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.image_null_shape);
        ImageView view = baseViewHolderEx.getView(R.id.common_double07_child_img);
        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(requestOptions).into(view);
        // Anything reading the bean must use the image view and the common_double07_child_img key.
        view.setTag(R.id.common_double07_child_img, serviceListBean);
    }

}
