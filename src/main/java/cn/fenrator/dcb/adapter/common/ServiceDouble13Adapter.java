/*
 * Binds ServiceListBean items into text rows that show a title and an optional tag label. Like the
 * other service adapters, it writes the module id, module name and position onto the bean, but
 * here the index is one-based. The bean is tagged on the title view rather than on a parent
 * layout.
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

public class ServiceDouble13Adapter  extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    private String moduleId,moduleName;
    public ServiceDouble13Adapter(int layoutResId,  String moduleId,String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // The position plus one is stored, so the first row is stamped "1".
        item.setServiceIndex(String.valueOf(helper.getItemPosition()+1));

        TextView titleTv = helper.getView(R.id.service_double13_child_title);
        titleTv.setText(item.getTitle());
        titleTv.setTag(R.id.service_double13_child_title,item);

        TextView tagTv = helper.getView(R.id.service_double13_child_tag);
        // The tag is hidden first, so a recycled row shows it only when this bean has a
        // remark_data entry. With several such entries, the last value is shown.
        tagTv.setVisibility(View.GONE);
        List<RemarkBean> remark_arr = item.getRemark();
        for(RemarkBean remarkBean : remark_arr){
            if ( "remark_data".equals(remarkBean.getName())){
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(remarkBean.getValue());
            }
        }
    }
}
