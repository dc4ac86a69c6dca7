/*
 * Binds ServiceListBean items into title-only cells. Each bean is stamped with the module id,
 * module name and zero-based position, and the parent layout is tagged with the bean.
 */
package cn.fenrator.dcb.adapter.common;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ServiceDouble15Adapter  extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId,moduleName;

    public ServiceDouble15Adapter(int layoutResId,String moduleId,String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        item.setServiceIndex(String.valueOf(helper.getItemPosition()));

        // The divider line shows on even positions only: positions 0, 2 and 4 show it, while 1, 3
        // and 5 hide it. Both branches set visibility, so a recycled cell never keeps the other
        // state.
        if (helper.getItemPosition() % 2 ==0){
            helper.setVisible(R.id.service_double15_child_line,true);
        }else {
            helper.setVisible(R.id.service_double15_child_line,false);
        }


        helper.setText(R.id.service_double15_child_title,item.getTitle());

        LinearLayout parentLayout = helper.getView(R.id.service_double15_child_parent);
        parentLayout.setTag(R.id.service_double15_child_parent,item);
    }
}
