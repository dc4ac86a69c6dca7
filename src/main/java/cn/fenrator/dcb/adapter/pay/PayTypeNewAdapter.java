/*
 * Binds each payment method row with its icon, name, selection switch, recommended badge and
 * divider. A method that has activity units gets a nested list driven by a new CCBankItemAdapter,
 * and the click listener from the constructor goes to that nested adapter. The description goes to
 * tv_desc when units exist. Otherwise it goes to tv_ccb, which is otherwise shown only when units
 * exist.
 */
package cn.fenrator.dcb.adapter.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.payment.vo.PayConfigRespEx;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class PayTypeNewAdapter extends BaseQuickAdapter<PayConfigRespEx.PayMethodListBean, BaseViewHolderEx> {
    /**
     * This listener is handed to each nested unit adapter; it is not set on this adapter here.
     */
    private OnItemClickListener itemClickListener;

    public PayTypeNewAdapter(int layoutResId, @Nullable List<PayConfigRespEx.PayMethodListBean> data, OnItemClickListener clickListener) {
        super(layoutResId, data);
        itemClickListener = clickListener;
    }

    /**
     * The field holds only the nested adapter from the most recent bind that had units, since
     * every such bind replaces it.
     */
    public CCBankItemAdapter unitAdapter;

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, PayConfigRespEx.PayMethodListBean item) {
        // A null item or a null type returns at once, so the row keeps whatever it showed from its
        // previous bind.
        if (item == null) return;
        if (item.getType() == null) return;
        ImageView img = helper.getView(R.id.pay_type_item_icon);
        RecyclerView recyclerView = helper.getView(R.id.ac_recycleView);
        Glide.with(getContext()).load(item.getIcon()).into(img);

        helper.setText(R.id.pay_type_item_name, item.getName());
        TextView ccbTv = helper.getView(R.id.tv_ccb);
        // getPayChannelActivityUnitVoList() must not return null, because size() is called on it
        // here and again below.
        if(item.getPayChannelActivityUnitVoList().size() > 0) {
            ccbTv.setVisibility(View.VISIBLE);
        } else {
            ccbTv.setVisibility(View.GONE);
        }

        //设置选中状态
        ImageView switchImg = helper.getView(R.id.pay_type_item_switch);
        if (item.isSelect()) {
            switchImg.setImageResource(R.drawable.pay_type_new_selected_icon);
        } else {
            switchImg.setImageResource(R.drawable.pay_type_new_normal);
        }

        // indexOf compares with equals. With 3 methods, the item at index 2 hides its line and the
        // others show theirs.
        helper.setGone(R.id.pay_type_item_line, getData().indexOf(item) == getData().size() - 1);
        helper.setVisible(R.id.pay_type_item_recommon, item.isRecommed());

        if(item.getPayChannelActivityUnitVoList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new unit adapter is built on every bind and given this row's real position, for
            // example 1 for the second method, so each nested list knows its parent row.
            unitAdapter = new CCBankItemAdapter(R.layout.adapter_ccbbank_layout, item.getPayChannelActivityUnitVoList(), helper.getRealPosition());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(unitAdapter);
            unitAdapter.setOnItemClickListener(itemClickListener);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        /**
         * 使用说明
         * gone：空字符串或者null
         */
        if (!TextUtils.isEmpty(item.getDesc())) {
            // When there are no units, tv_ccb is reused to show the description and tv_desc is
            // hidden. When units exist, tv_ccb keeps its own text and the description goes to
            // tv_desc.
            if(item.getPayChannelActivityUnitVoList().size() <= 0) {
                helper.setGone(R.id.tv_desc, true);
                ccbTv.setVisibility(View.VISIBLE);
                ccbTv.setText(item.getDesc());
            } else {
                helper.setVisible(R.id.tv_desc, true);
                helper.setText(R.id.tv_desc, item.getDesc());
            }
        } else {
            helper.setGone(R.id.tv_desc, true);
        }

    }
}
