/*
 * Fills one cell of a service list from a ServiceListBean. It stamps the module id, module name
 * and an index onto the bean, loads the icon with rounded corners, and tags the parent layout with
 * the bean before any price is worked out. The discount is shown as the main price, with amt
 * crossed out beside it when amt is a positive number. Without a discount, amt becomes the main
 * price.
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
 * .- 服务类模板7的子类adapter
 * .- 服务类模板2的子类adapter
 */
public class GoodsDouble02And07Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    private String moduleId;
    private String moduleName;

    public GoodsDouble02And07Adapter(int layoutResId, String moduleId, String moduleName) {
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
        // 请求配置
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp(6.0F)));
        // 图片
        ImageView img = helper.getView(R.id.iv_top);

        // Unlike the other loads, this chain calls asBitmap() before load(); the options and target are
        // the same.
        Glide.with(getContext())
                .asBitmap()
                .load(data.getIcon())
                .apply(options)
                .into(img);

        // 父布局
        LinearLayout parent = helper.getView(R.id.goods_double02_child_parent);
        // The tag is written before the price logic, so the bean is attached even if that logic
        // fails.
        parent.setTag(R.id.goods_double02_child_parent, data);


        // With no discount, amount falls back to amt and the old-price view is hidden.
        String amount = data.getDiscountAmt();
        try {
            if (TextUtils.isEmpty(data.getDiscountAmt())) {
                amount = data.getAmt();
                helper.setGone(R.id.item_mk20_old_price, true);
            } else {
                // The old price needs amt to be non-empty and above zero: amt "12.5" with discount
                // "10" shows "¥10" and a crossed-out "¥12.5", while amt "-1" hides it.
                if(TextUtils.isEmpty(data.getAmt()) || Float.parseFloat(data.getAmt()) <= 0){
                    helper.setGone(R.id.item_mk20_old_price, true);
                } else {
                    helper.setGone(R.id.item_mk20_old_price, false);
                    TextView original = helper.getView(R.id.item_mk20_old_price);
                    original.setText("¥"+data.getAmt());
                    original.getPaint().setFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    original.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setGone(R.id.item_mk20_old_price, true);
        }

        // The main price is hidden only when both the discount and amt are empty.
        if (TextUtils.isEmpty(amount)) {
            helper.setGone(R.id.tv_monkey, true);
        } else {
            helper.setGone(R.id.tv_monkey, false);
            helper.setText(R.id.tv_monkey, "¥"+amount);
        }
        helper.setText(R.id.tv_title,data.getTitle());
    }
}
