/*
 * Binds ServiceListBean items for one module to rows that show an image, a title and a subtitle.
 * Each bind stamps the bean with the module id, the module name and a one-based position. It then
 * loads the icon through Glide with 8dp rounded corners, fills the two texts and tags the row
 * container with the bean. CommonDouble09Adapter2 does the same work for the child2 views but
 * numbers its items from 4.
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

public class CommonDouble09Adapter1 extends BaseQuickAdapter<cn.fenrator.dcb.model.common.ServiceListBean, BaseViewHolderEx> {

    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;

    public CommonDouble09Adapter1(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, cn.fenrator.dcb.model.common.ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // One-based: position 0 becomes "1", position 2 becomes "3".
        serviceListBean.setServiceIndex((baseViewHolderEx.getItemPosition() + 1) + "");

        ImageView view = baseViewHolderEx.getView(R.id.common_double09_child1_img);
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.image_null_shape);

        // asBitmap() is called on the request manager before load, as in CommonDouble09Adapter2 and
        // CommonDouble13Adapter2.
        Glide.with(getContext()).asBitmap().load(serviceListBean.getIcon()).apply(requestOptions).into(view);

        // setText returns the holder, so the subtitle call chains onto the title call.
        baseViewHolderEx.setText(R.id.common_double09_child1_title, serviceListBean.getTitle())
                .setText(R.id.common_double09_child1_content, serviceListBean.getSubTitle());
        // The container is tagged under its own id, so a reader has to use the child1 parent id
        // and not the image id.
        baseViewHolderEx.getView(R.id.common_double09_child1_parent).setTag(R.id.common_double09_child1_parent, serviceListBean);
    }

}
