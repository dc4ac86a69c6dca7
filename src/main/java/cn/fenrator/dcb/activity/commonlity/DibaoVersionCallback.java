/*
 * Pairs a version-info response with the order number captured when the callback was built. The
 * one-argument success result is cast to DibaoVersionInfo and passed with orderNo to
 * onDibaoVersionLoaded on SwipeBackActivity. All other outcomes go to CallbackDispatcher with this
 * instance.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.model.DibaoVersionInfo;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

// 请求回调：把版本信息连同捕获的订单号交给 SwipeBackActivity
public final class DibaoVersionCallback implements ApiCallback {
    public final SwipeBackActivity activity;
    /**
     * Final and set once per instance, so requests in flight at the same time each keep their own
     * order number.
     */
    public final String orderNo;

    public DibaoVersionCallback(SwipeBackActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(Object response) {
        activity.onDibaoVersionLoaded(orderNo, (DibaoVersionInfo) response);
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
