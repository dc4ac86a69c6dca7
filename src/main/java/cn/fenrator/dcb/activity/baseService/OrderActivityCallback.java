/*
 * Bridges an API request's callbacks to OrderActivity. The single-argument onSuccess casts its
 * result to a List and hands it to onServiceTypesLoaded. Completion, error, failure, two-argument
 * success and onUpExce events all go to CallbackDispatcher, with this callback passed along. The
 * activity reference is fixed at construction.
 */
package cn.fenrator.dcb.activity.baseService;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

import java.util.List;

public final class OrderActivityCallback implements ApiCallback{
    public final OrderActivity orderActivity;

    public OrderActivityCallback(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        // A result of any other type fails the cast with ClassCastException before the activity is
        // reached.
        orderActivity.onServiceTypesLoaded(((List) result));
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
