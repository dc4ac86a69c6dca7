/*
 * Fills one cell of a two-column service list from a ServiceListBean. It writes the module fields
 * and an index onto the bean and loads the rounded icon. It then works out a main price and a
 * struck-through original price, sets the title, and tags the parent layout with the bean. When a
 * discount is present, the main price shows the discount and the original amt sits beside it
 * crossed out.
 */
package cn.fenrator.dcb.adapter.shop;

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
 * 服务类模板1 的 子类adapter
 */

public class GoodsDouble01dapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;
    private String moduleName;

    public GoodsDouble01dapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean data) {
        data.setModuleId(moduleId);
        data.setModuleName(moduleName);
        // The index is helper.getRealPosition() plus one, so a getRealPosition() of 0 is stored as "1".
        data.setServiceIndex((helper.getRealPosition() + 1) + "");

        ImageView img = helper.getView(R.id.goods_double01_child_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp(6.0F)));
        Glide.with(getContext())
                .load(data.getIcon())
                .apply(options)
                .into(img);


        // The main price starts as the discount and falls back to amt only when the discount is
        // empty; in that case the strike-through view is hidden.
        String amount = data.getDiscountAmt();
        try {
            if (TextUtils.isEmpty(data.getDiscountAmt())) {
                amount = data.getAmt();
                helper.setGone(R.id.goods_double01_child_discount_amt, true);
            } else {
                // An original price is shown only if amt parses to a value above zero. For
                // example, discount "8" with amt "10" gives "¥8" plus a crossed-out "¥10", while
                // amt "0" hides the crossed-out view.
                if (TextUtils.isEmpty(data.getAmt()) || Float.parseFloat(data.getAmt()) <= 0) {
                    helper.setGone(R.id.goods_double01_child_discount_amt, true);
                } else {
                    helper.setGone(R.id.goods_double01_child_discount_amt, false);
                    TextView original = helper.getView(R.id.goods_double01_child_discount_amt);
                    original.setText("¥" + data.getAmt());
                    // setFlags adds strike-through to the paint's flag set.
                    original.getPaint().setFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    original.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setGone(R.id.goods_double01_child_discount_amt, true);
        }

        // Here amount is the discount when present, else amt; the main price is hidden only when
        // both are empty.
        if (TextUtils.isEmpty(amount)) {
            helper.setGone(R.id.goods_double01_child_amt, true);
        } else {
            helper.setGone(R.id.goods_double01_child_amt, false);
            helper.setText(R.id.goods_double01_child_amt, "¥" + amount);
        }
        helper.setText(R.id.goods_double01_child_title, data.getTitle());
        LinearLayout parent = helper.getView(R.id.goods_double01_child_parent);
        parent.setTag(R.id.goods_double01_child_parent, data);
    }
}
