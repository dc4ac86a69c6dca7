/*
 * Binds a two-column grid cell with an image and a title. The bean is stamped with the
 * constructor's module id and name and a zero-based index, and its icon is loaded with
 * rounded-corner options. The title is then set, and the bean is stored as a tag on the parent
 * layout under the layout's id, for later retrieval by click handling.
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
 * 两列图片+文字 012
 *
 */
public class ServiceDouble12Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble12Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {

        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // The index starts at "0" for the first cell, unlike the one-based Double01, Double02,
        // Double03, Double07 and Double09 grids.
        serviceListBean.setServiceIndex( baseViewHolderEx.getItemPosition() + "");
        ImageView serviceImageView = baseViewHolderEx.getView(R.id.service_double12_item_img);   //图片

        // These are the same rounded options as the other image grids: one drawable for placeholder, error and
        // fallback, and a 6dp RoundedCorners for transform.
        RequestOptions goodsIconOption = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dpToPx(6)));

        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(goodsIconOption).into(serviceImageView);

        baseViewHolderEx.setText(R.id.service_double12_item_title, serviceListBean.getTitle());
        LinearLayout layout = baseViewHolderEx.getView(R.id.service_double12_item_parent);
        // The bean can be read back only through getTag with service_double12_item_parent as the
        // key.
        layout.setTag(R.id.service_double12_item_parent, serviceListBean);
    }
}
