/*
 * Binds a two-column grid cell with a rounded image and a single title. Each bean receives the
 * constructor's module id and name, plus its zero-based position as its index. The image is then
 * loaded through Glide and the title is set. Finally the bean is attached to the parent layout as
 * a tag keyed by that layout's id, for later lookup by click handling.
 */
package cn.fenrator.dcb.adapter.service;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 两列图片+文字 006
 *
 */
public class ServiceDouble06Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble06Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {

        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // The index is zero-based here, so the first cell is "0", whereas Double01 and Double03
        // start at "1".
        serviceListBean.setServiceIndex(baseViewHolderEx.getItemPosition() + "");
        ImageView serviceImageView = baseViewHolderEx.getView(R.id.service_double06_item_img);   //商品主图

        // One drawable is passed to placeholder, error and fallback, and a RoundedCorners with a 6dp radius in pixels
        // is passed to transform. The options are built anew on each bind.
        RequestOptions goodsIconOption = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dpToPx(6)));

        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(goodsIconOption).into(serviceImageView);

        ((TextView) baseViewHolderEx.getView(R.id.service_double06_item_title)).setText(serviceListBean.getTitle());
        LinearLayout layout = baseViewHolderEx.getView(R.id.service_double06_item_parent);
        // Reading the bean back requires getTag with service_double06_item_parent as the key.
        layout.setTag(R.id.service_double06_item_parent, serviceListBean);
    }
}
