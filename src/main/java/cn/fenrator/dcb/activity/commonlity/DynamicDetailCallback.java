/*
 * Ties a detail request to a DynamicDetailActivity instance. A one-argument success result is cast
 * to DynamicDetailBean and given to onDetailLoaded. Failure, error, onUpExce, complete and the
 * two-argument success all delegate to CallbackDispatcher, passing this callback.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.DynamicDetailBean;

// 请求回调：把动态详情交给 DynamicDetailActivity
public final class DynamicDetailCallback implements ApiCallback {
    public final DynamicDetailActivity activity;

    public DynamicDetailCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Unlike DynamicDetailSuccessCallback, which passes the raw Object to a static method,
        // this casts first, so a wrong type throws ClassCastException here.
        activity.onDetailLoaded((DynamicDetailBean) response);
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
