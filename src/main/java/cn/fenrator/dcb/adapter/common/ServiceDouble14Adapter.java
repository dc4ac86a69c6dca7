/*
 * Binds ServiceListBean items into cells made of an image and a title. Each bean gets the module
 * id, module name and zero-based position. Glide loads the icon with a 4 dp rounded-corner
 * transform. The bean is stored as a tag on the cell's parent layout, keyed by that layout's id,
 * for click handling to read.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ServiceDouble14Adapter  extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId,moduleName;
    public ServiceDouble14Adapter(int layoutResId,String moduleId,String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        item.setServiceIndex(String.valueOf(helper.getItemPosition()));

        ImageView iconImageView = helper.getView(R.id.service_double14_child_img);

        RequestOptions options = new RequestOptions();
        // The same common_search_lable_bg drawable is passed to placeholder, error and fallback in turn. Each call
        // returns options, so the result is reassigned.
        options = options.placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg);
        // RoundedCorners rounds all four corners, unlike the single-corner transform in
        // ServiceDouble11Adapter. The 4 dp radius is converted to pixels first.
        RoundedCorners transformation = new RoundedCorners(DensityUtils2.dp(4.0F));
        // transform receives the transform, and its result replaces options before they are applied to
        // the load.
        options = options.transform(transformation);
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(iconImageView);

        helper.setText(R.id.service_double14_child_title,item.getTitle());

        LinearLayout parentLayout = helper.getView(R.id.service_double14_child_parent);
        parentLayout.setTag(R.id.service_double14_child_parent,item);

    }
}
