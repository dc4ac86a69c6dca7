/*
 * Binds a two-column grid cell that shows a rounded image and a single title, with no subtitle.
 * Like the other grid adapters, it first writes the module id, the module name and a one-based
 * index onto the bean. It then loads the icon and the text, and finally tags the parent layout
 * with the bean under the layout's id.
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
 * 两列图片+文字 003
 *
 */
public class ServiceDouble03Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble03Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {

        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // The index is one-based, so adapter position 4 is stored as "5".
        serviceListBean.setServiceIndex( (baseViewHolderEx.getItemPosition() + 1) + "");

        ImageView iconImg = baseViewHolderEx.getView(R.id.service_double03_child_img);   //商品主图

        // This is the same option chain as the other rounded grids: one drawable for placeholder, error and fallback,
        // and a 6dp RoundedCorners passed to transform.
        RequestOptions serviceIconOption = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dpToPx(6)));

        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(serviceIconOption).into(iconImg);

        baseViewHolderEx.setText(R.id.service_double03_child_title, serviceListBean.getTitle());
        LinearLayout layout = baseViewHolderEx.getView(R.id.service_double03_child_parent);
        // The bean can be retrieved only through getTag with this same id as the key.
        layout.setTag(R.id.service_double03_child_parent, serviceListBean);
    }
}
