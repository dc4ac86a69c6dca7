/*
 * Binds ServiceListBean items for one module to rows that each show an image and a title. Each
 * bind stamps the bean with the module id, the module name and a one-based position, then loads
 * its icon through Glide into common_double02_child_img. It also tags the row container with the
 * bean so that a click handler elsewhere can read the bean back.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommonDouble02Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;

    public CommonDouble02Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;

    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // One-based: position 0 is stamped "1", unlike the zero-based index in
        // CommonDouble03Adapter.
        serviceListBean.setServiceIndex((baseViewHolderEx.getItemPosition() + 1) + "");
        ImageView img = baseViewHolderEx.getView(R.id.common_double02_child_img);
        // The same common_search_lable_bg drawable is passed to all three calls, and unlike
        // CommonDouble03Adapter no RoundedCorners step is added.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg);
        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(requestOptions).into(img);
        baseViewHolderEx.setText(R.id.common_double02_child_title, serviceListBean.getTitle());
        // The tag sits on the container rather than on the image, under the container's own id.
        baseViewHolderEx.getView(R.id.common_double02_child_parent).setTag(R.id.common_double02_child_parent, serviceListBean);
    }

}
