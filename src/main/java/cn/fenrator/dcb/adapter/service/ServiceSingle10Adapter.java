/*
 * Binds each ServiceListBean to a row with a title, a subtitle and a Glide-loaded icon. convert
 * stamps module id, module name and position into the bean and tags the parent view with it. It
 * then hides the divider only on the final row.
 */
package cn.fenrator.dcb.adapter.service;

import android.view.View;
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
public class ServiceSingle10Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * 所属模块id
     */
    private String moduleId ;
    /**
     * 所属模块名称
     */
    private String moduleName ;

    public ServiceSingle10Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId ;
        this.moduleName = moduleName ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // This is set again each bind; position 6 is stored as "6".
        item.setServiceIndex(helper.getDataPosition()+"");

        TextView tvTitle = helper.getView(R.id.service_single10_item_title);
        tvTitle.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.service_single10_item_content);
        tvContent.setText(item.getSubTitle());

        helper.getView(R.id.service_single10_item_parent).setTag(R.id.service_single10_item_parent, item);

        ImageView ivImage = helper.getView(R.id.service_single10_item_img);
        // New options are built on each bind, with one drawable passed to three calls and a RoundedCorners made
        // from DensityUtils2.dp2px(4.0F).
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(4.0F)));
        // Glide replaces any earlier request on this ImageView, so a reused row shows the new icon
        // once it loads.
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(ivImage);

        // 最后一项不显示分割线
        View lineView = helper.getView(R.id.service_single10_item_line);
        // For a list of 3 items, only position 2 hides the divider. The else branch restores it on
        // reused rows that were last before.
        if(helper.getDataPosition() == getData().size() - 1){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }

    }

}
