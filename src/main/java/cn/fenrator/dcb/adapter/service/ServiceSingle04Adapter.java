/*
 * Binds each ServiceListBean to a row with a title, a subtitle and an icon. convert stamps the
 * module id, module name and position into the bean, sets the texts, loads the icon through Glide
 * and leaves the bean as a tag on the parent view.
 */
package cn.fenrator.dcb.adapter.service;

import android.widget.ImageView;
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
 * 〈标题+描述+图标布局适配器〉
 */
public class ServiceSingle04Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * 所属模块id
     */
    private String moduleId ;
    /**
     * 所属模块名称
     */
    private String moduleName ;

    public ServiceSingle04Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId ;
        this.moduleName = moduleName ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // This is set again on each bind; for example, position 2 becomes "2".
        item.setServiceIndex(helper.getDataPosition()+"");

        TextView tvTitle = helper.getView(R.id.service_single04_item_title);
        tvTitle.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.service_single04_item_content);
        tvContent.setText(item.getSubTitle());


        ImageView ivImage = helper.getView(R.id.service_single04_item_img);
        // New options are built on every bind, with one drawable given to three calls and a RoundedCorners
        // built from DensityUtils2.dp2px(4.0F).
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(4.0F)));
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(ivImage);

        // Code holding this view gets the bean with getTag and the same id.
        helper.getView(R.id.service_single04_item_parent).setTag(R.id.service_single04_item_parent, item);


    }

}
