/*
 * Binds ServiceListBean items for one module to rows that show only an image. Each bind writes the
 * module id, the module name and the zero-based position into the bean. It then loads the icon
 * through Glide, using options built from common_search_lable_bg and a RoundedCorners value of 8dp. Finally it
 * tags the image itself with the bean so the bean can be retrieved later.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommonDouble03Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;

    public CommonDouble03Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // Zero-based: position 0 is stamped "0", while CommonDouble02Adapter starts at "1".
        serviceListBean.setServiceIndex(""+baseViewHolderEx.getItemPosition());

        ImageView img = baseViewHolderEx.getView(R.id.common_double03_child_img);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(8)));
        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(requestOptions).into(img);
        // The bean is tagged on the image, not on a parent container, so whatever reads it back
        // must query the image view under this id.
        img.setTag(R.id.common_double03_child_img, serviceListBean);
    }

}
