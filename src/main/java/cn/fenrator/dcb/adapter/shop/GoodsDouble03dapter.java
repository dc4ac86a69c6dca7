/*
 * Fills one cell of a two-column service list from a ServiceListBean. It writes the module fields
 * and an index onto the bean, loads the icon with rounded corners, and sets the title. It then
 * picks the main price and an optional crossed-out original. The parent layout is tagged with the
 * bean last, so every field set on the bean here is already in place when it is attached.
 */
package cn.fenrator.dcb.adapter.shop;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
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
 * 服务类模板3 的 子类adapter
 */

public class GoodsDouble03dapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;
    private String moduleName;

    public GoodsDouble03dapter(int layoutResId, String moduleId, String moduleName) {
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

        // 图片
        ImageView img = helper.getView(R.id.goods_double03_child_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp(6.0F)));
        Glide.with(getContext())
                .load(data.getIcon())
                .apply(options)
                .into(img);

        helper.setText(R.id.goods_double03_child_title, data.getTitle());


        // The discount wins as the main price; amt is used only when the discount is empty, and
        // then the crossed-out view is hidden.
        String amount = data.getDiscountAmt();
        try {
            if (TextUtils.isEmpty(data.getDiscountAmt())) {
                amount = data.getAmt();
                helper.setGone(R.id.goods_double03_child_discount_amt, true);
            } else {
                // The original is crossed out and shown only when amt parses above zero; discount
                // "5" with amt "7" gives "¥5" and a crossed-out "¥7".
                if (TextUtils.isEmpty(data.getAmt()) || Float.parseFloat(data.getAmt()) <= 0) {
                    helper.setGone(R.id.goods_double03_child_discount_amt, true);
                } else {
                    helper.setGone(R.id.goods_double03_child_discount_amt, false);
                    TextView original = helper.getView(R.id.goods_double03_child_discount_amt);
                    original.setText("¥" + data.getAmt());
                    original.getPaint().setFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    original.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setGone(R.id.goods_double03_child_discount_amt, true);
        }

        // The main price view is hidden through its own reference when both amounts are empty, and
        // shown otherwise.
        TextView amt = helper.getView(R.id.goods_double03_child_amt);
        if (TextUtils.isEmpty(amount)) {
            amt.setVisibility(View.GONE);
        } else {
            amt.setVisibility(View.VISIBLE);
            amt.setText("¥" + amount);
        }

        // 父布局
        LinearLayout parent = helper.getView(R.id.goods_double03_child_parent);
        parent.setTag(R.id.goods_double03_child_parent, data);
    }
}
