/*
 * Bridges an API request's callbacks to TrafficNewAccountActivity. The single-argument onSuccess
 * casts its result to a List and delivers it to onBannerItemsReceived. Every other event,
 * including the two-argument onSuccess, goes to CallbackDispatcher with this callback as its first
 * argument. The activity reference is final and is set once.
 */
package cn.fenrator.dcb.activity.baseService;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

import java.util.List;

public final class TrafficAccountCallback implements ApiCallback{
    public final TrafficNewAccountActivity trafficAccountActivity;

    public TrafficAccountCallback(TrafficNewAccountActivity trafficAccountActivity) {
        this.trafficAccountActivity = trafficAccountActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast is unchecked: the list's element type is not verified here, only that the
        // result is a List.
        trafficAccountActivity.onBannerItemsReceived(((List) result));
    }

    @Override
    public void complete() {
        CallbackDispatcher.complete(this);
    }

    @Override
    public void onError() {
        CallbackDispatcher.onError(this);
    }

    @Override
    public void onFailure(Object result) {
        CallbackDispatcher.onFailure(this, result);
    }

    @Override
    public void onSuccess(BaseResponse response, Object result) {
        CallbackDispatcher.onSuccess(this, response, result);
    }

    @Override
    public void onUpExce(BaseResponse response) {
        CallbackDispatcher.onUpExce(this, response);
    }
}
