/*
 * Binds a two-column goods cell with a rounded image, a title and a subtitle. The bean gets the
 * constructor's module id and name and a zero-based index, and its icon is loaded through Glide
 * with rounded options. Finally it is stored on the parent layout as a tag keyed by that layout's
 * own id, so click handling can find the bound item.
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
 * 商品两列 008
 *
 */
public class ServiceDouble08Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble08Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {

        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // The index is zero-based, so the first cell's index is "0".
        serviceListBean.setServiceIndex( baseViewHolderEx.getItemPosition() + "");

        ImageView iconImg = baseViewHolderEx.getView(R.id.goods_double08_child_img);   //商品主图

        // The same drawable is passed to placeholder, error and fallback, and transform gets a RoundedCorners of 6dp converted
        // to pixels.
        RequestOptions goodsIconOption = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dpToPx(6)));

        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(goodsIconOption).into(iconImg);
        baseViewHolderEx.setText(R.id.goods_double08_child_content, serviceListBean.getSubTitle());
        baseViewHolderEx.setText(R.id.goods_double08_child_title, serviceListBean.getTitle());

        LinearLayout layout = baseViewHolderEx.getView(R.id.goods_double08_child_parent);
        // A lookup must use getTag with goods_double08_child_parent as the key.
        layout.setTag(R.id.goods_double08_child_parent, serviceListBean);
    }
}
