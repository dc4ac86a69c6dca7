/*
 * Binds each ServiceListBean to a row with a title, a subtitle, a label button and an icon.
 * convert first writes the adapter's module id, module name and the row's position into the bean.
 * It then fills the two texts and reads the bean's remark entries to set the label's text and
 * background. Last, it loads the icon with Glide and tags the row's parent view with the bean, so
 * whoever reads that tag gets a bean that already carries these values.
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
public class ServiceSingle01Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * 所属模块id
     */
    private String moduleId ;
    /**
     * 所属模块名称
     */
    private String moduleName ;

    /**
     * layoutResId must contain every view id that convert looks up, or getView finds nothing to
     * bind.
     */
    public ServiceSingle01Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId ;
        this.moduleName = moduleName ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // This is rewritten on every bind, so the bean holds the position it was last bound at;
        // position 3 is stored as the string "3".
        item.setServiceIndex(helper.getDataPosition()+"");

        TextView tvTitle = helper.getView(R.id.service_single01_item_title);
        tvTitle.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.service_single01_item_content);
        tvContent.setText(item.getSubTitle());

        TextView tvButton = helper.getView(R.id.service_single01_item_btn);

        // An entry named remark_data sets the label text and one named mock_color sets its
        // background, while entries with other names are skipped. If a name repeats, the later
        // entry is applied last and wins. The remark list must not be null, since it is iterated
        // directly.
        tvButton.setText("");
        tvButton.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
        for (RemarkBean remark : item.getRemark()) {
            if("remark_data".equals(remark.getName())){
                tvButton.setText(remark.getValue());
            }else if("mock_color".equals(remark.getName())){
                setButtonBackground(tvButton, remark.getValue());
            }
        }

        ImageView ivImage = helper.getView(R.id.service_single01_item_img);
        // A new options object is built on each bind: the same drawable goes to three calls, and
        // the value from DensityUtils2.dp2px(4.0F) goes into a RoundedCorners.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(4.0F)));
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(ivImage);

        // The key is the parent's own id, so getTag must use that same id to read the bean back.
        helper.getView(R.id.service_single01_item_parent).setTag(R.id.service_single01_item_parent, item);


    }

    /**
     * 设置背景色
     */
    private void setButtonBackground(TextView tvButton, String value) {
        // "1", "2" and "3" map to bg2, bg3 and bg1, and "4" to "8" map to the drawable with the
        // same number. Any other value, such as "9", falls back to bg4. A null value throws
        // NullPointerException, as a string switch does.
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
