/*
 * Binds a two-column text cell with a title and an optional tag label taken from the bean's remark
 * list. Unlike the image grids, it tags the bean on the title view rather than on a parent layout.
 * Before that, the bean is stamped with the module id, the module name and a one-based index.
 */
package cn.fenrator.dcb.adapter.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 两列文字+标签 009
 *
 */
public class ServiceDouble09Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble09Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        serviceListBean.setServiceIndex( (baseViewHolderEx.getItemPosition() + 1) + "");

        TextView title = baseViewHolderEx.getView(R.id.service_double09_child_title);
        title.setText(serviceListBean.getTitle());
        // Click handling must read the bean from the title view, using
        // service_double09_child_title as the key.
        title.setTag(R.id.service_double09_child_title, serviceListBean);

        TextView tag = baseViewHolderEx.getView(R.id.service_double09_child_tag);
        // The label is hidden first, so a recycled view never keeps a previous item's label. It
        // reappears only if a matching remark is found.
        tag.setVisibility(View.GONE);

        List<RemarkBean> remarks = serviceListBean.getRemark();
        // Every remark named "remark_data" overwrites the label, so with duplicates the last one
        // wins. An empty list leaves the label hidden, and the loop needs a non-null list.
        for(RemarkBean remark : remarks){
            if("remark_data".equals(remark.getName())){
                tag.setVisibility(View.VISIBLE);
                tag.setText(remark.getValue());
            }
        }
    }
}
