/*
 * One shared, stateless instance passes payment state data to the static
 * PaymentActivityNew.onPaymentStateLoaded, so it keeps no activity reference.
 */
package cn.fenrator.dcb.activity.payment;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.dynamicvo.StateResp;

public final class PaymentStateCallback implements ApiCallback<StateResp.DataBean> {
    public static final PaymentStateCallback INSTANCE = new PaymentStateCallback();

    private PaymentStateCallback() { }

    @Override
    public void onSuccess(StateResp.DataBean data) {
        PaymentActivityNew.onPaymentStateLoaded(data);
    }
}
