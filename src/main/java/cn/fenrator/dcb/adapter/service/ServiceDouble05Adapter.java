/*
 * Binds a two-column goods cell: a rounded image, a title, and a price line that may show a
 * struck-through original price. The shown price is the discount amount when one is present,
 * otherwise the plain amount. The original amount appears struck through only when a discount
 * exists and the amount parses as a positive float. Each bean is stamped with the module id, the
 * module name and a zero-based index, and is stored as a keyed tag on the parent layout.
 */
package cn.fenrator.dcb.adapter.service;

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

/**
 * 商品两列 005
 */
public class ServiceDouble05Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble05Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {

        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        // The index is zero-based, unlike the Double01, Double02 and Double03 grids, which add
        // one.
        serviceListBean.setServiceIndex(baseViewHolderEx.getItemPosition() + "");
        // The goods_double06_child_linear block is hidden in every row bound by this adapter.
        baseViewHolderEx.setVisible(R.id.goods_double06_child_linear,false);
        ImageView iconImg = baseViewHolderEx.getView(R.id.goods_double06_child_img);   //商品主图

        RequestOptions goodsIconOption = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dpToPx(6)));

        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(goodsIconOption).into(iconImg);
        baseViewHolderEx.setVisible(R.id.goods_double06_child_title,true);
        ((TextView) baseViewHolderEx.getView(R.id.goods_double06_child_title)).setText(serviceListBean.getTitle());

        // This chooses the sale price text: a null or empty discount amount falls back to getAmt.
        String amt;
        if (TextUtils.isEmpty(serviceListBean.getDiscountAmt())) {
            amt = serviceListBean.getAmt();
            baseViewHolderEx.setGone(R.id.goods_double06_child_discount_amt, true);
        } else {
            amt = serviceListBean.getDiscountAmt();
            // Example: a discount of "79" with an amount of "99" shows ¥79 with ¥99 struck
            // through. An amount of "0" or "-1" hides the struck-through line. An amount of "abc"
            // throws a NumberFormatException, which is caught below and also hides it.
            try {
                if (!TextUtils.isEmpty(serviceListBean.getAmt())) {
                    if (!(Float.parseFloat(serviceListBean.getAmt()) <= 0)) {
                        TextView goodsDiscountStatus = baseViewHolderEx.getView(R.id.goods_double06_child_discount_amt);
                        baseViewHolderEx.setGone(R.id.goods_double06_child_discount_amt, false);
                        goodsDiscountStatus.setText("¥" + serviceListBean.getAmt());
                        // setFlags adds the strike-through flag to the paint's flags, and
                        // invalidate redraws the view with it.
                        goodsDiscountStatus.getPaint().setFlags(goodsDiscountStatus.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        goodsDiscountStatus.invalidate();
                    } else {
                        baseViewHolderEx.setGone(R.id.goods_double06_child_discount_amt, true);
                    }
                } else {
                    baseViewHolderEx.setGone(R.id.goods_double06_child_discount_amt, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                baseViewHolderEx.setGone(R.id.goods_double06_child_discount_amt, true);
            }
        }

        // The sale price is always prefixed with ¥, whichever branch chose amt.
        baseViewHolderEx.setText(R.id.goods_double06_child_amt, "¥" + amt);         //销售价
        LinearLayout layout = baseViewHolderEx.getView(R.id.goods_double06_child_parent);
        // The tag is keyed by the parent's own id, for lookup on click.
        layout.setTag(R.id.goods_double06_child_parent, serviceListBean);
    }
}
