/*
 * Binds each ServiceListBean to a row with a title and a subtitle, tags the parent view with the
 * bean, and shows a divider under every row except the last.
 */
package cn.fenrator.dcb.adapter.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 〈标题+描述〉
 */
public class ServiceSingle09Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * 所属模块id
     */
    private String moduleId ;
    /**
     * 所属模块名称
     */
    private String moduleName ;

    public ServiceSingle09Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId ;
        this.moduleName = moduleName ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // This is rewritten on every bind; position 1 becomes "1".
        item.setServiceIndex(helper.getDataPosition()+"");

        TextView tvTitle = helper.getView(R.id.service_single09_item_title);
        tvTitle.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.service_single09_item_content);
        tvContent.setText(item.getSubTitle());

        helper.getView(R.id.service_single09_item_parent).setTag(R.id.service_single09_item_parent, item);

        // 最后一项不显示分割线
        View lineView = helper.getView(R.id.service_single09_item_line);
        // With 5 items, position 4 equals 5 - 1, so its divider is hidden. Both branches set
        // visibility because rows are reused, and a row that was once last would otherwise keep
        // its divider hidden.
        if(helper.getDataPosition() == getData().size() - 1){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }

    }

}
