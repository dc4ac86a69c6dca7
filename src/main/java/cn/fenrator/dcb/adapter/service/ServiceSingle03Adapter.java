/*
 * Binds each ServiceListBean to a row with a title, a subtitle, a label button and an icon. The
 * bean gets the module id, module name and row position first. Next come the texts, then the
 * label's text and background taken from the remark entries, then the Glide icon load. Tagging the
 * parent view with the finished bean comes last.
 */
package cn.fenrator.dcb.adapter.service;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 〈标题+描述+标签按钮+图标布局适配器〉
 */
public class ServiceSingle03Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * 所属模块id
     */
    private String moduleId ;
    /**
     * 所属模块名称
     */
    private String moduleName ;

    /**
     * The module id and name passed here are copied into every bean this adapter binds, and
     * layoutResId must hold all the ids convert uses.
     */
    public ServiceSingle03Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId ;
        this.moduleName = moduleName ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // Because this runs on every bind, the index follows the row's current position; position
        // 7 is stored as "7".
        item.setServiceIndex(helper.getDataPosition()+"");

        TextView tvTitle = helper.getView(R.id.service_single03_item_title);
        tvTitle.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.service_single03_item_content);
        tvContent.setText(item.getSubTitle());

        TextView tvButton = helper.getView(R.id.service_single03_item_btn);

        // remark_data sets the label text and mock_color picks its background; any other name does
        // nothing. With duplicates, the last matching entry decides. An empty list leaves the
        // button with no text and the default background, and a null list cannot be iterated.
        tvButton.setText("");
        tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
        for (RemarkBean remark : item.getRemark()) {
            if("remark_data".equals(remark.getName())){
                tvButton.setText(remark.getValue());
            }else if("mock_color".equals(remark.getName())){
                setButtonBackground(tvButton, remark.getValue());
            }
        }

        ImageView ivImage = helper.getView(R.id.service_single03_item_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(4.0F)));
        // Glide drops an earlier request on the same ImageView, so a reused row shows this item's
        // icon once the load completes.
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(ivImage);

        // The tag is stored under the parent's own id, so it is read back with that id.
        helper.getView(R.id.service_single03_item_parent).setTag(R.id.service_single03_item_parent, item);


    }

    /**
     * 设置背景色
     */
    private void setButtonBackground(TextView tvButton, String value) {
        // "1" maps to bg2, "2" to bg3 and "3" to bg1, while "4" to "8" keep their matching number.
        // Anything else, for example "9", gets bg4. The value must be non-null, since switching on
        // a null string throws.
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
