/*
 * Pairs an account-status response with the payment method captured at creation and hands both to
 * onAccountStatusLoaded.
 */
package cn.fenrator.dcb.activity.payment;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.entity.AccountStatusEntity;
import cn.fenrator.dcb.payment.vo.PayConfigRespEx;

public final class AccountStatusCallback implements ApiCallback<AccountStatusEntity> {
    public final PaymentActivityNew activity;
    /**
     * Fixed per request, so each status query reports back with its own method even when several
     * are outstanding.
     */
    public final PayConfigRespEx.PayMethodListBean payMethod;

    public AccountStatusCallback(PaymentActivityNew activity, PayConfigRespEx.PayMethodListBean payMethod) {
        this.activity = activity;
        this.payMethod = payMethod;
    }

    @Override
    public void onSuccess(AccountStatusEntity response) {
        this.activity.onAccountStatusLoaded(payMethod, response);
    }
}
