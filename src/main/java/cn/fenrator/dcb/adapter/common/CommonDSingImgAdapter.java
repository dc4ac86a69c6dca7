/*
 * Binds ServiceListBean items for one module to rows that each show a single image, through
 * BaseQuickAdapter's convert callback. Every bind first stamps the bean with the module id, the
 * module name and its zero-based position as a string, so later code that reads the bean back from
 * the view tag knows its origin. The image height comes from styleCode, and the icon loads through
 * Glide with 8dp rounded corners on all sides.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommonDSingImgAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;
    /**
     * Read only in convert, where 6010 or 6015 gives a 109dp image, 6011 gives 72dp and any other
     * value 100dp.
     */
    private int styleCode;

    public CommonDSingImgAdapter(int layoutResId, int styleCode, String moduleId, String moduleName) {
        super(layoutResId);
        this.styleCode = styleCode;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // Zero-based, so the first row is stamped "0"; the bean is overwritten again on each
        // rebind.
        serviceListBean.setServiceIndex(""+baseViewHolderEx.getItemPosition());
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.image_null_shape);
        ImageView view = baseViewHolderEx.getItemView().findViewById(R.id.common_d_single_img);
        // The cast holds only when the image is the item's root view placed directly in a
        // RecyclerView; in any other position its layout params have a different type and the cast
        // throws.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (styleCode == 6010 || styleCode == 6015) {
            params.height= DensityUtils2.dp2px(109);
        } else if (styleCode == 6011) {
            params.height= DensityUtils2.dp2px(72);
        } else {
            params.height= DensityUtils2.dp2px(100);
        }
        // Setting the params again applies the new height on every bind, including to recycled
        // views that were sized for another style.
        view.setLayoutParams(params);
        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(requestOptions).into(view);
        // Code that reads the bean back must look it up on this image view under this same id.
        view.setTag(R.id.common_d_single_img, serviceListBean);
    }

}
