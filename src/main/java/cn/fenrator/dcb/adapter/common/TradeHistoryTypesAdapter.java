/*
 * Renders a list of SimpleIconBean filters as text chips whose style depends on each bean's
 * selected flag. The list passed to the constructor is the adapter's initial data.
 */
package cn.fenrator.dcb.adapter.common;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.vo.SimpleIconBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class TradeHistoryTypesAdapter extends BaseQuickAdapter<SimpleIconBean, BaseViewHolder> {
    public TradeHistoryTypesAdapter(int layoutResId, @Nullable List<SimpleIconBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimpleIconBean item) {
        item.getType();
        TextView titleTv = helper.getView(R.id.order_filter_item_title);
        String title = item.getName();
        // A name longer than five characters goes through StringUtils.substring with 0 and 5 and gets "..."
        // appended. A name of five characters or fewer, or a null name, is passed on unchanged.
        if (title != null && title.length() > 5) {
            title = StringUtils.substring(title, 0 ,5) + "...";
        }
        titleTv.setText(title);
        // Both branches set the background and the text colour, so a recycled chip always reflects
        // the current isSelected value.
        if (item.isSelected()) {
            titleTv.setBackgroundResource(R.drawable.commondouble13_shape);
            titleTv.setTextColor(Color.parseColor("#16BBBF"));
        } else {
            titleTv.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
            titleTv.setTextColor(Color.parseColor("#333333"));
        }
    }
}
