/*
 * Renders order action buttons, one per ButtonBean. It sets the label, then picks one of two
 * background drawables and text colours based on the bean's colour string.
 */
package cn.fenrator.dcb.adapter.baseservice;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.model.OrderInfov3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderBtnAdapter extends BaseQuickAdapter<OrderInfov3.ContentBean.ButtonBean, BaseViewHolder> {
    public OrderBtnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderInfov3.ContentBean.ButtonBean item) {

        AppCompatTextView textView = helper.getView(R.id.tv_order_btn);

        textView.setText(item.getButtonName());

        // Any colour string containing "16" picks shape_common_pay with white text; null or any
        // other value picks shape_shops with #333333 text. Both branches set both values, so a
        // recycled row never keeps the other style.
        if (item.getColor() != null && item.getColor().contains("16")) {
            textView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_common_pay));
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_shops));
            textView.setTextColor(Color.parseColor("#333333"));

        }
    }
}
