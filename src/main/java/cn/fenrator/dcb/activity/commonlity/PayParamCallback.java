/*
 * Receives the outcome of a request for payment parameters. On the one-argument success path it
 * casts the result to TFPayParamBean and hands it to the activity, together with the order number
 * captured at construction. Every other outcome is routed to CallbackDispatcher with this
 * callback.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.payment.vo.TFPayParamBean;

// 请求回调：把支付参数连同捕获的订单号交给 SwipeBackActivity
public final class PayParamCallback implements ApiCallback {
    public final SwipeBackActivity activity;
    /**
     * Final and stored per instance, so each request's result is paired with the order number its
     * callback was created with.
     */
    public final String orderNo;

    public PayParamCallback(SwipeBackActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException if the response is not a TFPayParamBean; a null
        // response passes through as null.
        activity.onPayParamLoaded(orderNo, (TFPayParamBean) response);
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
