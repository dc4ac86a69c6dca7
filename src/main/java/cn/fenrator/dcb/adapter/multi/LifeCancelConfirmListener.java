/*
 * Confirm action of the life-service cancel dialog. It reads the adapter, the entity's batch
 * number and the row position held by its LifeButtonItemListener, and passes them to cancelOrder.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LifeCancelConfirmListener implements View.OnClickListener {

    final LifeButtonItemListener listener;

    LifeCancelConfirmListener(LifeButtonItemListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        listener.orderMultiAdapter.cancelOrder(listener.entity.getService().getBatchNo(), listener.itemPosition);
    }
}
