/*
 * Binds rows of a vertical progress list shown after payment, each with an icon, a title, a
 * description, and connector lines above and below. Line visibility depends on the row's place in
 * getData: the first row has no upper line, the last row has no lower line, and a single-row list
 * shows neither.
 */
package cn.fenrator.dcb.adapter.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.PayResultProgRow;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PaySuccessProAdapter extends BaseQuickAdapter<PayResultProgRow, BaseViewHolderEx> {

    public PaySuccessProAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, PayResultProgRow item) {
        TextView titleTV = baseViewHolder.getView(R.id.crowTitle);
        TextView descTV = baseViewHolder.getView(R.id.crowDesc);
        View upperView = baseViewHolder.getView(R.id.crowUpperLine);
        View lowerView = baseViewHolder.getView(R.id.crowLowerLine);

        // hide the connecting lines at the ends of the progress list
        if (baseViewHolder.getItemPosition() == 0 && baseViewHolder.getItemPosition() ==
                this.getData().size() - 1) {
            upperView.setVisibility(View.INVISIBLE);
            lowerView.setVisibility(View.INVISIBLE);
        } else if (baseViewHolder.getItemPosition() == 0) {
            upperView.setVisibility(View.INVISIBLE);
            lowerView.setVisibility(View.VISIBLE);
        } else if (baseViewHolder.getItemPosition() == this.getData().size() - 1) {
            lowerView.setVisibility(View.INVISIBLE);
            upperView.setVisibility(View.VISIBLE);
        } else {
            upperView.setVisibility(View.VISIBLE);
            lowerView.setVisibility(View.VISIBLE);
        }

        // An empty title or description hides that text view with GONE, freeing its space, instead
        // of showing an empty string.
        if (TextUtils.isEmpty(item.getTitle())) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(item.getTitle());
        }
        if (TextUtils.isEmpty(item.getDescription())) {
            descTV.setVisibility(View.GONE);
        } else {
            descTV.setVisibility(View.VISIBLE);
            descTV.setText(item.getDescription());
        }
        ((ImageView) baseViewHolder.getView(R.id.pay_success_row_icon)).setImageResource(item.getImgRes());

    }

}
