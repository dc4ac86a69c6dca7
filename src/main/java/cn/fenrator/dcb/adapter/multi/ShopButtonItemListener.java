/*
 * Handles taps on a shop row's action buttons, using the adapter, entity and row position captured
 * at bind time. A button with click type 01 opens a cancel confirmation whose confirm action is
 * ShopCancelConfirmListener. Any other button opens its target URL through openService with an
 * empty id.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.adapter.baseservice.OrderBtnAdapter;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.model.OrderInfov3;
import cn.fenrator.dcb.entity.OrderMultiEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class ShopButtonItemListener implements OnItemClickListener {

    final OrderMultiAdapter orderMultiAdapter;
    final OrderMultiEntity entity;
    final int itemPosition;

    ShopButtonItemListener(OrderMultiAdapter orderMultiAdapter, OrderMultiEntity entity, int itemPosition) {
        this.orderMultiAdapter = orderMultiAdapter;
        this.entity = entity;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // The shared field may point at another row's adapter by now, so it is reset to the
        // clicked adapter before the button is read by position.
        orderMultiAdapter.shopButtonAdapter = (OrderBtnAdapter) adapter;
        OrderInfov3.ContentBean.ButtonBean bean = (OrderInfov3.ContentBean.ButtonBean) orderMultiAdapter.shopButtonAdapter.getData().get(position);

        // Only the exact string 01 leads to the dialog. The confirm callback reaches cancelOrder
        // through this listener's fields.
        if (bean.getClickType().equals("01")) {//取消
            new ConfirmDialog(orderMultiAdapter.getContext() ,
                    "取消订单",
                    "取消后无法恢复，确定取消吗？",
                    "确认",
                    "取消",
                    new ShopCancelConfirmListener(this));

        } else {
            orderMultiAdapter.openService("", bean.getTargetUrl());
        }
    }
}
