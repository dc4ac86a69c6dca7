/*
 * Binds each ServiceListBean to a row with only a title and a subtitle, after stamping module id,
 * module name and position into the bean, and tags the parent view with it.
 */
package cn.fenrator.dcb.adapter.service;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 〈标题+描述布局适配器〉
 */
public class ServiceSingle05Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * 所属模块id
     */
    private String moduleId ;
    /**
     * 所属模块名称
     */
    private String moduleName ;

    public ServiceSingle05Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId ;
        this.moduleName = moduleName ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // This is written on every bind, so position 5 is stored as "5".
        item.setServiceIndex(helper.getDataPosition()+"");

        TextView tvTitle = helper.getView(R.id.service_single05_item_title);
        tvTitle.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.service_single05_item_content);
        tvContent.setText(item.getSubTitle());


        // The bean is read back with getTag under this same id.
        helper.getView(R.id.service_single05_item_parent).setTag(R.id.service_single05_item_parent, item);

    }

}
