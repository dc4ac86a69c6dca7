/*
 * Hands the data of a successfully created order to onOrderCreated on the PaymentActivityNew given
 * at construction.
 */
package cn.fenrator.dcb.activity.payment;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.CreateOrderResp;

public final class CreateOrderCallback implements ApiCallback<CreateOrderResp.DataBean> {
    public final PaymentActivityNew activity;

    public CreateOrderCallback(PaymentActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CreateOrderResp.DataBean data) {
        this.activity.onOrderCreated(data);
    }
}
