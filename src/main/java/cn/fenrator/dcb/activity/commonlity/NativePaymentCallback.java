/*
 * Delivers the result of an order request to MemberActivity by casting the one-argument success
 * value to NativePaymentBean for onOrderResult. Failure, error, onUpExce, complete and the
 * two-argument success are each forwarded to CallbackDispatcher with this callback.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.NativePaymentBean;

// 请求回调：把支付下单结果交给 MemberActivity
public final class NativePaymentCallback implements ApiCallback {
    public final MemberActivity activity;

    public NativePaymentCallback(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Any other type makes the cast throw ClassCastException; a null response reaches
        // onOrderResult as null.
        activity.onOrderResult((NativePaymentBean) response);
    }

    @Override
    public void onFailure(Object errorMsg) {
        CallbackDispatcher.onFailure(this, errorMsg);
    }

    @Override
    public void onSuccess(BaseResponse errResponse, Object response) {
        CallbackDispatcher.onSuccess(this, errResponse, response);
    }

    @Override
    public void onError() {
        CallbackDispatcher.onError(this);
    }

    @Override
    public void onUpExce(BaseResponse errResponse) {
        CallbackDispatcher.onUpExce(this, errResponse);
    }

    @Override
    public void complete() {
        CallbackDispatcher.complete(this);
    }
}
