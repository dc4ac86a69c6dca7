/*
 * Binds ServiceListBean items for one module to text rows with a title and an optional tag label.
 * Each bind stamps the bean with the module id, the module name and a one-based position, sets the
 * title and tags the title view with the bean. The tag label is hidden first and then shown with
 * the value of a remark named "remark_data", if the bean has one.
 */
package cn.fenrator.dcb.adapter.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CommonDuoGeAdapter1 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;

    public CommonDuoGeAdapter1(int layoutResId, String moduleId, String moduleName, List<ServiceListBean> data) {
        super(layoutResId, data);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // One-based: position 0 becomes "1".
        serviceListBean.setServiceIndex((baseViewHolderEx.getItemPosition() + 1) + "");

        TextView titleTV = baseViewHolderEx.getView(R.id.common_double04_05_child_title);
        titleTV.setText(serviceListBean.getTitle());
        // The bean is tagged on the title view, not on a container, so a reader must look there.
        titleTV.setTag(R.id.common_double04_05_child_title, serviceListBean);

        TextView tag = baseViewHolderEx.getView(R.id.common_double04_05_child_tag);
        // Hidden on every bind before the remark check, so a recycled row never keeps a label from
        // an earlier item that has no "remark_data" remark.
        tag.setVisibility(View.GONE);

        // There is no break, so when several remarks are named "remark_data" the last value wins;
        // getRemark must not be null.
        for (RemarkBean remark : serviceListBean.getRemark()) {
            if ("remark_data".equals(remark.getName())) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(remark.getValue());
            }
        }
    }


}
