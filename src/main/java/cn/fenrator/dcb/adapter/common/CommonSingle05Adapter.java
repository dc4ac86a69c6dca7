/*
 * Shows a ServiceListBean as a single image with 8dp rounded corners, after writing the module id
 * and name and a service index from helper.getRealPosition() into the item. The item is then tagged on the
 * ImageView under the view's own id, so a click handler can fetch it.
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

public class CommonSingle05Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    private String moduleId;
    private String moduleName;

    public CommonSingle05Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        item.setServiceIndex("" + helper.getRealPosition());
        ImageView imageView = helper.getView(R.id.common_single05_item_img);
        // Created on every bind. The same label background stands in while loading, on failure and
        // for a null icon URL.
        RequestOptions requestOptions =  new RequestOptions().placeholder(R.drawable.common_search_lable_bg).error(R.drawable.common_search_lable_bg).fallback(R.drawable.common_search_lable_bg).transform(
                new RoundedCorners(DensityUtils2.dp2px(8))); //给图片设置圆角
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(imageView);
        imageView.setTag(R.id.common_single05_item_img,item);
    }
}
