/*
 * Renders a payment method's activity units as rows with a name and a selection icon. Status "1"
 * units get a teal title with the selected icon when selected, and a grey title with the
 * unselected icon otherwise. Units with any other status only get a pale title.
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

public class TFBankCardAdapter extends BaseQuickAdapter<PayConfigRespEx.PayMethodListBean.UnitListBean, BaseViewHolder> {
    public TFBankCardAdapter(int layoutResId, @Nullable List<PayConfigRespEx.PayMethodListBean.UnitListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayConfigRespEx.PayMethodListBean.UnitListBean item) {
        helper.setText(R.id.tv_title, item.getActName());
        AppCompatImageView ivSelect = helper.getView(R.id.iv_select);
        // getActStatus() must not return null. Selected styling needs both the select flag and
        // status "1".
        if (item.isSelect() && item.getActStatus().equals("1")) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF16BBBF"));
            ivSelect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_select_bank));
        } else if (item.getActStatus().equals("1")) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF666666"));
            ivSelect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_noselect_bank));
        }
        // This runs after the branch above, so a unit whose status is not "1" has its title
        // recoloured and its icon cleared.
        if (!item.getActStatus().equals("1")) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FFE5E5E5"));
            ivSelect.setImageDrawable(null);
        }

    }
}
