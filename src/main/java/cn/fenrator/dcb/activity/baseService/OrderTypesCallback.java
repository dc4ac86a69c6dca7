/*
 * Bridges an API request's callbacks to OrderActivityV3. The single-argument onSuccess casts its
 * result to NewOrderTypes and stores it through setOrderTypes. All other events are routed to
 * CallbackDispatcher with this callback as the first argument. The constructor parameter
 * orderActivity is stored in the final field orderActivityV3.
 */
package cn.fenrator.dcb.activity.baseService;

import cn.fenrator.dcb.common.model.NewOrderTypes;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class OrderTypesCallback implements ApiCallback{
    public final OrderActivityV3 orderActivityV3;

    public OrderTypesCallback(OrderActivityV3 orderActivity) {
        orderActivityV3 = orderActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a NewOrderTypes instance, or the cast throws before setOrderTypes
        // runs.
        orderActivityV3.setOrderTypes(((NewOrderTypes) result));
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
