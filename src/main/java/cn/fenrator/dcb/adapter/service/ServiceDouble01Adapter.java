/*
 * Binds one cell of a two-column grid of image-plus-text services: a rounded icon, a title and a
 * subtitle. Before drawing, each bean is stamped with the module id and name given to the
 * constructor and with a one-based position. The bean is then stored on the cell's parent layout,
 * using that layout's own id as the tag key, where click handling can retrieve it.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 两列图片+文字 001
 *
 */
public class ServiceDouble01Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;


    public ServiceDouble01Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {

        // Stamping runs on every bind and changes the bean held in the adapter's data list, so the
        // values stay on the bean after binding.
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // The index is one-based, so adapter position 0 becomes "1".
        serviceListBean.setServiceIndex( (baseViewHolderEx.getItemPosition() + 1) + "");

        ImageView iconImg = baseViewHolderEx.getView(R.id.service_double01_child_img);   //商品主图

        // One drawable is passed to placeholder, error and fallback. transform receives a RoundedCorners whose radius is 6dp,
        // converted to pixels for the current screen density.
        RequestOptions serviceIconOption = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dpToPx(6)));

        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(serviceIconOption).into(iconImg);

        baseViewHolderEx.setText(R.id.service_double01_child_title, serviceListBean.getTitle());
        baseViewHolderEx.setText(R.id.service_double01_child_content, serviceListBean.getSubTitle());
        LinearLayout layout = baseViewHolderEx.getView(R.id.service_double01_child_parent);
        // The tag key is the view id itself, so a reader must call getTag with that same id rather
        // than plain getTag.
        layout.setTag(R.id.service_double01_child_parent, serviceListBean);
    }
}
