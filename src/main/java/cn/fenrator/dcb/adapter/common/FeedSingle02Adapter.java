/*
 * Fills one service row of a feed module through BaseQuickAdapter, loading the icon with Glide and
 * setting the title and subtitle. Each bound item is stamped with the module id and name given to
 * the constructor and with its 1-based position. The item is then kept as a tag on the row's
 * parent layout, so click handling elsewhere can read the full bean.
 */
package cn.fenrator.dcb.adapter.common;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FeedSingle02Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    private String moduleId;//所属模块ID
    private String moduleName;//所属模块名称

    public FeedSingle02Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);//在模块中的ID
        serviceListBean.setModuleName(moduleName);//在模块中的名字
        // getItemIndex is offset by one, so the first row gets "1". The bean is changed in place
        // on every bind, so the values follow the row's current position.
        serviceListBean.setServiceIndex((helper.getItemIndex() + 1) + "");//单模块中的位置

        ImageView img = helper.getView(R.id.item_feed_single02_child_img);

        // The same placeholder drawable covers loading, a failed load and a null URL, so the image
        // view never shows stale or empty content from a previous row.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.image_null_shape) //占位符
                .error(R.drawable.image_null_shape) //报错
                .fallback(R.drawable.image_null_shape);//地址null

        Glide.with(getContext())
                .load(serviceListBean.getIcon())
                .apply(options)
                .into(img);

        ((TextView) helper.getView(R.id.item_feed_single02_child_title)).setText(TextUtils.isEmpty(serviceListBean.getTitle()) ? "" : serviceListBean.getTitle());
        ((TextView) helper.getView(R.id.item_feed_single02_child_subtitle)).setText(TextUtils.isEmpty(serviceListBean.getSubTitle()) ? "" : serviceListBean.getSubTitle());
        ((RelativeLayout) helper.getView(R.id.item_feed_single02_child_parent)).setTag(R.id.item_feed_single02_child_parent, serviceListBean);
    }
}
