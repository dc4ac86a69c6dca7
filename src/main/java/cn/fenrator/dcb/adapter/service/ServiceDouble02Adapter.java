/*
 * Binds a two-column grid cell with an image, a title and a subtitle, rounding only the top
 * corners of the image. Each bean gets the constructor's module id and name and a one-based index
 * before its views are filled. It ends up as a keyed tag on the cell's parent layout, so a click
 * handler can read it back.
 */
package cn.fenrator.dcb.adapter.service;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 两列图片+文字 002
 *
 */
public class ServiceDouble02Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble02Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // The index is the position plus one, so the first cell is "1".
        serviceListBean.setServiceIndex( (baseViewHolderEx.getItemPosition() + 1) + "");

        ImageView iconImg = baseViewHolderEx.getView(R.id.service_double02_child_img);   //服务小图

        // A RoundedCornersTransformation with a 6dp radius, zero margin and CornerType.TOP rounds
        // only the upper two corners of the image. placeholder then receives image_null_shape.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(6), 0, RoundedCornersTransformation.CornerType.TOP))
                .placeholder(R.drawable.image_null_shape);

        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(options).into(iconImg);
        baseViewHolderEx.setText(R.id.service_double02_child_title, serviceListBean.getTitle());
        baseViewHolderEx.setText(R.id.service_double02_child_content, serviceListBean.getSubTitle());
        LinearLayout layout = baseViewHolderEx.getView(R.id.service_double02_child_parent);
        // The tag is keyed by the parent's own id, so readers must call getTag with that id.
        layout.setTag(R.id.service_double02_child_parent, serviceListBean);
    }
}
