/*
 * Binds ServiceListBean items for one module to goods-style rows with an image, a title, a current
 * price and an optional struck-through original price. Each bind stamps the bean with the module
 * id, the module name and a position whose offset depends on styleCode. It then loads the icon
 * through Glide with 6dp rounding and tags the container with the bean. For the price, the
 * discount amount is shown when present, otherwise amt. The old-price view shows amt with a
 * strikethrough only when a discount exists and amt parses as a number above zero.
 */
package cn.fenrator.dcb.adapter.common;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CommonDuoGeAdapter2 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    // 模块ID
    private String moduleId;
    // 模块名称
    private String moduleName;
    /**
     * Sets only the index offset in convert: 9 for style 6004 and 7 for any other style.
     */
    private int styleCode;

    public CommonDuoGeAdapter2(int layoutResId, String moduleId, String moduleName, int styleCode, List<ServiceListBean> data) {
        super(layoutResId, data);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.styleCode = styleCode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        if (styleCode == 6004) {
            // With style 6004, position 0 is stamped "9"; with any other style it is stamped "7".
            serviceListBean.setServiceIndex((baseViewHolderEx.getItemPosition() + 9) + "");
        } else {
            serviceListBean.setServiceIndex((baseViewHolderEx.getItemPosition() + 7) + "");
        }


        //设置图片属性
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .centerCrop()
                .transform(new RoundedCorners(DensityUtils2.dp2px(6)));

        ImageView iconImage = baseViewHolderEx.getView(R.id.iv_top);
        // Options use common_search_lable_bg for three calls, then centerCrop, then RoundedCorners with 6dp converted to
        // pixels.
        Glide.with(getContext()).asBitmap().load(serviceListBean.getIcon()).apply(options).into(iconImage);

        LinearLayout parent = baseViewHolderEx.getView(R.id.goods_double02_child_parent);
        // Tagged under the container's own id, so readers must use goods_double02_child_parent.
        parent.setTag(R.id.goods_double02_child_parent, serviceListBean);

        //价格显示，优先展示折后价格  discountAmt
        String priceTxt = serviceListBean.getDiscountAmt();
        // With no discount, amt becomes the displayed price and the old-price view is hidden
        // in this branch.
        if (TextUtils.isEmpty(serviceListBean.getDiscountAmt())) {   //无折后价格
            priceTxt = serviceListBean.getAmt();
            baseViewHolderEx.setGone(R.id.item_mk20_old_price, true);
        } else {   //有折后价格
            try {
                // Example: a discount of "9.9" with an amt of "12.5" shows "¥12.5" struck through
                // beside "¥9.9". An amt of "0" or "-1" hides the old price.
                if (TextUtils.isEmpty(serviceListBean.getAmt()) || Float.parseFloat(serviceListBean.getAmt()) <= 0) {  //value 为0 或者为空
                    baseViewHolderEx.setGone(R.id.item_mk20_old_price, true);
                } else {
                    TextView oldPriceTV = baseViewHolderEx.getView(R.id.item_mk20_old_price);
                    baseViewHolderEx.setGone(R.id.item_mk20_old_price, false);
                    oldPriceTV.setText("¥"+serviceListBean.getAmt());
                    // The strikethrough is applied through the TextView's paint, and invalidate
                    // redraws the view with it.
                    oldPriceTV.getPaint().setFlags(oldPriceTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //给原价加一个横线
                    oldPriceTV.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
                baseViewHolderEx.setGone(R.id.item_mk20_old_price, true);
            }
        }
        // Runs after both branches, so an empty amt always hides the old price, even when no
        // discount exists.
        if (TextUtils.isEmpty(serviceListBean.getAmt())) { //原价为空，无论是否带折扣，都不显示
            baseViewHolderEx.setGone(R.id.item_mk20_old_price, true);
        }

        //价格显示
        if (TextUtils.isEmpty(priceTxt)) {
            // No discount and no amt leaves priceTxt empty, so the main price view is hidden.
            baseViewHolderEx.setGone(R.id.tv_monkey, true);
        } else {
            baseViewHolderEx.setGone(R.id.tv_monkey, false);
            baseViewHolderEx.setText(R.id.tv_monkey, "¥"+priceTxt);
        }
        baseViewHolderEx.setText(R.id.tv_title, serviceListBean.getTitle());

    }


}
