/*
 * Renders each activity unit of a payment method as a row with its name and a selection icon. A
 * unit whose status is "1" is selectable: it gets a teal title with the selected icon when
 * selected, and a grey title with the unselected icon otherwise. Any other status only gets a pale
 * title. The position field keeps the outer row index given at construction.
 */
package cn.fenrator.dcb.adapter.pay;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.payment.vo.PayConfigRespEx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CCBankItemAdapter extends BaseQuickAdapter<PayConfigRespEx.PayMethodListBean.UnitListBean, BaseViewHolder> {
    public int position = 0;

    public CCBankItemAdapter(int layoutResId, @Nullable List<PayConfigRespEx.PayMethodListBean.UnitListBean> data, int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayConfigRespEx.PayMethodListBean.UnitListBean item) {
        helper.setText(R.id.tv_title, item.getActName());
        AppCompatImageView ivSelect = helper.getView(R.id.iv_select);
        // getActStatus() must not return null, or equals throws. The selected styling needs both
        // the select flag and status "1", so a selected unit with another status falls through to
        // the pale colour below.
        if (item.isSelect() && item.getActStatus().equals("1")) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF16BBBF"));
            ivSelect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_select_bank));
        } else if (item.getActStatus().equals("1")) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF666666"));
            ivSelect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_noselect_bank));
        }
        // This check is separate from the branch above, so a unit whose status is not "1" gets the
        // pale title colour and no icon here.
        if (!item.getActStatus().equals("1")) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FFE5E5E5"));
            ivSelect.setImageDrawable(null);
        }

    }
}
