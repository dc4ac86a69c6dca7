/*
 * Binds ServiceListBean items for one module to rows with an image, a title and a content label.
 * Each bind stamps the bean with the module id, the module name and its zero-based position. The
 * content label shows the subtitle, or a fixed default text when the subtitle is empty. Its
 * background is chosen by setContentBg from the first remark whose name is "mock_color". The row
 * container is tagged with the bean so it can be read back later.
 */
package cn.fenrator.dcb.adapter.common;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommonDouble13Adapter2 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;

    public CommonDouble13Adapter2(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // Zero-based: the first row is stamped "0".
        serviceListBean.setServiceIndex((baseViewHolderEx.getItemPosition()) + "");
        ImageView img = baseViewHolderEx.getView(R.id.common_double13_child_img);
        Glide.with(getContext()).asBitmap().load(serviceListBean.getIcon()).into(img);
        baseViewHolderEx.setText(R.id.common_double13_child_title, serviceListBean.getTitle());
        TextView content = baseViewHolderEx.getView(R.id.common_double13_child_content);
        // A null or empty subtitle shows the fixed label "立即查看" in its place.
        content.setText(TextUtils.isEmpty(serviceListBean.getSubTitle())?"立即查看": serviceListBean.getSubTitle());
        // The label's original background is kept on first bind and restored on every bind.
        Object savedBg = content.getTag(R.id.common_double13_child_content);
        if (savedBg == null) {
            savedBg = new Drawable[]{content.getBackground()};
            content.setTag(R.id.common_double13_child_content, savedBg);
        }
        content.setBackground(((Drawable[]) savedBg)[0]);
        // getRemark must return a non-null list, because iterating over null throws a
        // NullPointerException; an empty list keeps the label's original background.
        for (RemarkBean remark: serviceListBean.getRemark()
             ) {
            if ("mock_color".equals(remark.getName())) {
                setContentBg(content, remark.getValue());
                // The break means only the first "mock_color" remark decides the style, even if
                // later ones exist.
                break;
            }
        }
        // The tag is placed on the container under the container's own id.
        baseViewHolderEx.getView(R.id.common_double13_child_parent).setTag(R.id.common_double13_child_parent, serviceListBean);
    }

    /**
     * Maps a style id string to a button background. The order is not one-to-one: "1" gives bg2,
     * "2" gives bg3, "3" gives bg1, and "4" to "8" give the drawable with the same number. Any
     * other non-null string, for example "9" or "", falls back to bg4. A null styleId throws a
     * NullPointerException, because switching on a null String fails.
     */
    private void setContentBg(TextView textView, String styleId) {
        switch (styleId) {
            case "1":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg2);
                break;
            case "2":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg3);
                break;
            case "3":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg1);
                break;
            case "4":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
                break;
            case "5":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg5);
                break;
            case "6":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg6);
                break;
            case "7":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg7);
                break;
            case "8":
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg8);
                break;
            default:
                textView.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
        }
    }

}
