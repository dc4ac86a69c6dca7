/*
 * Passes a successful payment-configuration response unchanged to onPayConfigLoaded on the
 * PaymentActivityNew given at construction.
 */
package cn.fenrator.dcb.activity.payment;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.payment.vo.PayConfigRespEx;

public final class PayConfigCallback implements ApiCallback<PayConfigRespEx> {
    public final PaymentActivityNew activity;

    public PayConfigCallback(PaymentActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayConfigRespEx payConfigResp) {
        this.activity.onPayConfigLoaded(payConfigResp);
    }
}
