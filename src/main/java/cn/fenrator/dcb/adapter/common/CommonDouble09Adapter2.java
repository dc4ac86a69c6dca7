/*
 * Binds ServiceListBean items for one module to the child2 rows, each with an image, a title and a
 * subtitle. Each bind stamps the bean with the module id, the module name and a position offset by
 * 4, then loads the icon through Glide with 8dp rounded corners. It fills both texts and tags the
 * row container with the bean. Apart from the view ids and the index offset, it mirrors
 * CommonDouble09Adapter1.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommonDouble09Adapter2 extends BaseQuickAdapter<cn.fenrator.dcb.model.common.ServiceListBean, BaseViewHolderEx> {

    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;

    public CommonDouble09Adapter2(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, cn.fenrator.dcb.model.common.ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // Offset by 4: position 0 is stamped "4" and position 1 "5", whereas
        // CommonDouble09Adapter1 starts at "1".
        serviceListBean.setServiceIndex((baseViewHolderEx.getItemPosition() + 4) + "");

        ImageView view = baseViewHolderEx.getView(R.id.common_double09_child2_img);
        // Built again on every bind; the corner radius is 8dp converted to pixels, with a margin
        // of 0 and all corners rounded.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.image_null_shape);
        Glide.with(getContext()).asBitmap().load(serviceListBean.getIcon()).apply(requestOptions).into(view);

        baseViewHolderEx.setText(R.id.common_double09_child2_title, serviceListBean.getTitle())
                .setText(R.id.common_double09_child2_content, serviceListBean.getSubTitle());
        // Readers must use the child2 parent id as both the view and the tag key.
        baseViewHolderEx.getView(R.id.common_double09_child2_parent).setTag(R.id.common_double09_child2_parent, serviceListBean);
    }

}
