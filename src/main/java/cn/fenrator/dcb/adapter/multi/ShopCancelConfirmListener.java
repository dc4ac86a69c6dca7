/*
 * Confirm action of the shop cancel dialog. It reads the adapter, the entity's batch number and
 * the row position held by the ShopButtonItemListener that created it, and passes them to
 * cancelOrder.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ShopCancelConfirmListener implements View.OnClickListener {

    final ShopButtonItemListener listener;

    ShopCancelConfirmListener(ShopButtonItemListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        listener.orderMultiAdapter.cancelOrder(listener.entity.getService().getBatchNo(), listener.itemPosition);
    }
}
