/*
 * Binds selectable date-range options into filter chips, shortening long descriptions and styling
 * each chip by its selected flag. The selection is held on each DateConfigBean, so whatever
 * changes it must refresh the adapter to restyle the chips.
 */
package cn.fenrator.dcb.adapter.common;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.model.DateConfigBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class OrderTimeTypesAdapter extends BaseQuickAdapter<DateConfigBean, BaseViewHolder> {

    public OrderTimeTypesAdapter(int layoutResId, @Nullable List<DateConfigBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DateConfigBean item) {
        TextView title = baseViewHolder.getView(R.id.order_filter_item_title);
        String mTitle = item.getDesc();
        // Descriptions longer than five characters keep the first five and gain "...", so a
        // seven-character text shows as five characters plus the ellipsis. A null description is
        // passed straight to setText.
        if (mTitle != null && mTitle.length() > 5) {
            mTitle = StringUtils.substring(mTitle, 0, 5) + "...";
        }
        title.setText(mTitle);
        // Both branches set the background and the text colour, because a recycled chip may still
        // carry the other style.
        if (item.isSelected()) {
            title.setBackgroundResource(R.drawable.commondouble13_shape);
            title.setTextColor(Color.parseColor("#16BBBF"));
        } else {
            title.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
            title.setTextColor(Color.parseColor("#333333"));
        }
    }
}
