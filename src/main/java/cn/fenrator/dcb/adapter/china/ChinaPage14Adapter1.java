/*
 * Shows a row of service titles as tabs and highlights the one at selectedPosition with accent
 * text and a background drawable. Every other tab gets grey text and no background. Each bound
 * item gets its adapter position stored as its service index, and is also tagged on its title view
 * so click code can read it back.
 */
package cn.fenrator.dcb.adapter.china;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChinaPage14Adapter1 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    /**
     * Starts at 0, so the first tab is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        // Writes the position as a string, so the item at position 3 gets "3".
        item.setServiceIndex(holder.getDataPosition() + "");
        TextView title = holder.getView(R.id.china_page_item14_title);
        if (holder.getDataPosition() == selectedPosition) {
            title.setTextColor(Color.parseColor("#FF970A"));
            title.setBackgroundResource(R.drawable.shape_china_page_14_1_bg);
        } else {
            title.setTextColor(Color.parseColor("#A4A5A5"));
            // Resource 0 clears any highlight background left on a recycled view.
            title.setBackgroundResource(0);
        }
        title.setText(item.getTitle());
        title.setTag(R.id.china_page_item14_title, item);
    }

    public ChinaPage14Adapter1(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only stores the value and does not refresh any view, so the highlight moves when rows are
     * bound again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
