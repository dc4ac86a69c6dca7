/*
 * Binds service entries into rows whose title comes from the bean, while the amount and badge text
 * come from keys parsed out of the bean's remark by RemarkUtils. The amount view is hidden when
 * its "text2" value is empty or "0". The badge is shown only when "text" has a value, with a
 * rounded background and text colour taken from "bgColor" and "textColor". The row container is
 * tagged with the bean for click handling.
 */
package cn.fenrator.dcb.adapter.china;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * china_page_11  服务展示
 */
public class ChinaPage11Adapter2 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public ChinaPage11Adapter2(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Returns a new drawable on every call: a solid fill of the given ARGB colour with all corners
     * rounded by 10dp, so no two views share one instance.
     */
    public static GradientDrawable createRoundedBackground(int backgroundColor) {
        // 创建 GradientDrawable 对象
        GradientDrawable drawable = new GradientDrawable();

        // 设置圆角半径
        drawable.setCornerRadius(DensityUtils2.dp2px(10.0F));

        // 设置背景颜色
        drawable.setColor(backgroundColor);

        return drawable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        item.setServiceIndex(String.valueOf(holder.getItemPosition()));
        holder.setText(R.id.china_page_11_item_title, item.getTitle());
        TextView textView = holder.getView(R.id.china_page_11_item_sub_title);
        String amountText = RemarkUtils.findTrimmedRemarkValue(item.getRemark(), "text2");

        // An empty value or the literal "0" hides the amount; any other value is shown as text and
        // is never parsed as a number.
        if (TextUtils.isEmpty(amountText) || amountText.equals("0")) {
            holder.setGone(R.id.china_page_11_item_amt,true);
        } else {
            holder.setGone(R.id.china_page_11_item_amt, false);
            holder.setText(R.id.china_page_11_item_amt, amountText);
        }

        String tagText = RemarkUtils.findTrimmedRemarkValue(item.getRemark(), "text");


        // 检查 tagText 是否有效
        if (!TextUtils.isEmpty(tagText)) {
            textView.setVisibility(View.VISIBLE);

            // 从 remark 中解析颜色值
            String bgColor = RemarkUtils.findRemarkValueWithDefault(item.getRemark(), "bgColor", "#00FF00");
            String textColor = RemarkUtils.findRemarkValueWithDefault(item.getRemark(), "textColor", "#032DC4");

            textView.setBackground(createRoundedBackground(Color.parseColor(bgColor)));
            textView.setTextColor(Color.parseColor(textColor));
            textView.setText(tagText);
        } else {
            // 字符串为空时隐藏 TextView
            textView.setVisibility(View.GONE);
        }

        LinearLayout layout11 = holder.getView(R.id.china_page_item11_parent);
        layout11.setTag(R.id.china_page_item11_parent, item);
    }
}
