/*
 * Bridges an API request's callbacks to BaseSearchActivityV3. The single-argument onSuccess casts
 * the result to a List and passes it to onSearchTabsLoaded. Every other callback event goes to
 * CallbackDispatcher, with this callback as the first argument. The activity is held for as long
 * as the callback lives.
 */
package cn.fenrator.dcb.activity.baseService;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

import java.util.List;

public final class BaseSearchCallback implements ApiCallback{
    public final BaseSearchActivityV3 searchActivity;

    public BaseSearchCallback(BaseSearchActivityV3 searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast is unchecked, so a result that is not a List throws ClassCastException here.
        searchActivity.onSearchTabsLoaded(((List) result));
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
