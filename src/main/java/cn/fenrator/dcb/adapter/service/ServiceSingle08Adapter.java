/*
 * Binds each ServiceListBean to a row with a title, a subtitle and a label button, and shows no
 * icon. convert stamps module id, module name and position into the bean, fills the texts, then
 * takes the label's text and background from the bean's remark entries, and finally tags the
 * parent view with the bean.
 */
package cn.fenrator.dcb.adapter.service;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 〈标题+描述+标签按钮布局适配器〉
 */
public class ServiceSingle08Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * 所属模块id
     */
    private String moduleId ;
    /**
     * 所属模块名称
     */
    private String moduleName ;

    public ServiceSingle08Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId ;
        this.moduleName = moduleName ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // This is refreshed on each bind; position 4 is stored as "4".
        item.setServiceIndex(helper.getDataPosition()+"");

        TextView tvTitle = helper.getView(R.id.service_single08_item_title);
        tvTitle.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.service_single08_item_content);
        tvContent.setText(item.getSubTitle());

        TextView tvButton = helper.getView(R.id.service_single08_item_btn);

        // Only remark_data, which sets the text, and mock_color, which sets the background, take
        // effect. A later entry with the same name overrides an earlier one, and the remark list
        // must not be null.
        tvButton.setText("");
        tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
        for (RemarkBean remark : item.getRemark()) {
            if("remark_data".equals(remark.getName())){
                tvButton.setText(remark.getValue());
            }else if("mock_color".equals(remark.getName())){
                setButtonBackground(tvButton, remark.getValue());
            }
        }


        // The tag key is the parent's own id, so getTag needs that same id.
        helper.getView(R.id.service_single08_item_parent).setTag(R.id.service_single08_item_parent, item);

    }

    /**
     * 设置背景色
     */
    private void setButtonBackground(TextView tvButton, String value) {
        // "1", "2" and "3" map to bg2, bg3 and bg1, and "4" to "8" map to their own number. Any
        // other value, such as "9", falls back to bg4, and a null value throws
        // NullPointerException.
        switch (value){
            case "1":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg2);
                break;
            case "2":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg3);
                break;
            case "3":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg1);
                break;
            case "4":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
                break;
            case "5":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg5);
                break;
            case "6":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg6);
                break;
            case "7":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg7);
                break;
            case "8":
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg8);
                break;
            default:
                tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
                break;
        }
    }
}
