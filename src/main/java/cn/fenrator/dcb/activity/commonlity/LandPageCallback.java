/*
 * Hands the landing-page result of a request to BusinessSuccActivity. The one-argument success
 * value is cast to LandPageInfoEntity and passed to onLandPageLoaded. The remaining five callback
 * methods delegate to CallbackDispatcher with this instance.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.LandPageInfoEntity;

// 请求回调：把落地页信息交给 BusinessSuccActivity
public final class LandPageCallback implements ApiCallback {
    public final BusinessSuccActivity activity;

    public LandPageCallback(BusinessSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Only this overload reaches the activity; the two-argument onSuccess goes to the
        // dispatcher instead, and a wrong type here throws ClassCastException.
        activity.onLandPageLoaded((LandPageInfoEntity) response);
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
