/*
 * Feeds the result of a phone-existence check into AccountPhoneChangeActivity.PhoneCheckObserver.
 * Success is cast to PhoneExiteResp and given to onPhoneExistResult, and the remaining events go
 * to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.model.PhoneExiteResp;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class PhoneExistCallback implements ApiCallback {
    public final AccountPhoneChangeActivity.PhoneCheckObserver observer;

    public PhoneExistCallback(AccountPhoneChangeActivity.PhoneCheckObserver phoneCheckObserver) {
        this.observer = phoneCheckObserver;
    }

    /**
     * A result of another type throws ClassCastException here rather than reaching the observer.
     */
    public final void onSuccess(Object data) {
        this.observer.onPhoneExistResult((PhoneExiteResp) data);
    }

    public void onSuccess(BaseResponse baseResponse, Object data) {
        CallbackDispatcher.onSuccess(this, baseResponse, data);
    }

    public void onFailure(Object data) {
        CallbackDispatcher.onFailure(this, data);
    }

    public void onError() {
        CallbackDispatcher.onError(this);
    }

    public void complete() {
        CallbackDispatcher.complete(this);
    }

    public void onUpExce(BaseResponse baseResponse) {
        CallbackDispatcher.onUpExce(this, baseResponse);
    }
}
