/*
 * Binds each ServiceListBean into one row of a service grid. It stamps the adapter's module id,
 * module name and row position onto the bean, and fills the title and subtitle. It then walks the
 * bean's remark list to set the button text and background, and loads the icon through Glide with
 * one rounded corner. The bean is stored as a tag on the row's parent layout, so code that reads
 * that tag gets the bean with its module fields and index set by the latest bind.
 */
package cn.fenrator.dcb.adapter.common;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceDouble11Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Both values are fixed for the adapter's lifetime and are copied onto every bean in convert,
     * so all rows of one adapter report the same module.
     */
    private String moduleId,moduleName;

    public ServiceDouble11Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }
    /**
     * Maps the mock_color remark value, a string from "1" to "8", to one of eight button shapes.
     * The keys are not in drawable order: "1" gives bg2 and "3" gives bg1. Any other value falls
     * back to bg4, the same as "4".
     */
    private void setButtonBackground(TextView button,String mock_color){
        // 根据key的不同成色对应不同的图片
        switch (mock_color) {
            case "1":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg2);
                break;
            case "2":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg3);
                break;
            case "3":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg1);
                break;
            case "4":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
                break;
            case "5":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg5);
                break;
            case "6":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg6);
                break;
            case "7":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg7);
                break;
            case "8":
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg8);
                break;
            default:
                button.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
                break;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // The index is the zero-based adapter position, so the first row is stamped "0". It is
        // rewritten on every bind, so it follows the row's current position.
        item.setServiceIndex(String.valueOf(helper.getItemPosition()));

        TextView titleTv = helper.getView(R.id.item_service_double11_title);
        // A null or empty title becomes an empty string before it reaches the view.
        titleTv.setText(TextUtils.isEmpty(item.getTitle()) ?"":item.getTitle());

        TextView subtitleTv = helper.getView(R.id.item_service_double11_subtitle);
        subtitleTv.setText(!TextUtils.isEmpty(item.getSubTitle())?item.getSubTitle():"");

        TextView btnTv = helper.getView(R.id.item_service_double11_btn);
        List<RemarkBean> remark_arr = item.getRemark();
        btnTv.setText("尝个鲜～");
        btnTv.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
        // Every remark is scanned, and later entries win, so with two remark_data entries the last
        // one's text stays. A remark_data entry with an empty value shows the default label
        // instead. The continue skips the colour check, because an entry that matched remark_data
        // cannot also be named mock_color.
        for(RemarkBean remarkBean : remark_arr){
            if ("remark_data".equals(remarkBean.getName())){
                btnTv.setText(TextUtils.isEmpty(remarkBean.getValue()) ? "尝个鲜～" : remarkBean.getValue());
                continue;
            }
            if ("mock_color".equals(remarkBean.getName())) {
                setButtonBackground(btnTv,remarkBean.getValue());
            }
        }

        ImageView iconIv = helper.getView(R.id.item_service_double11_img);
        // Clears any background resource left on the recycled ImageView before the new image
        // loads.
        iconIv.setBackgroundResource(0);
        // Only the bottom-right corner is rounded, with an 8 dp radius converted to pixels by
        // DensityUtils2.dp and a margin of zero.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(DensityUtils2.dp(8.0F), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
        RequestOptions options = RequestOptions.bitmapTransform(transformation);
        // placeholder receives the image_null_shape drawable, and its returned options are the ones applied
        // to the load.
        options = options.placeholder(R.drawable.image_null_shape);
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(iconIv);


        RelativeLayout itemParent = helper.getView(R.id.item_service_double11_parent);
        // The tag key is the parent's own view id, and the value is the bean after its module
        // fields and index were set above.
        itemParent.setTag(R.id.item_service_double11_parent, item);
    }
}
