/*
 * Hands a successful list response to AboutUsActivity. onServiceListReceived receives it; every
 * other callback event goes through CallbackDispatcher with this callback as the source.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

import java.util.List;

public final class AboutUsListCallback implements ApiCallback {
    public final AboutUsActivity activity;

    public AboutUsListCallback(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    public final void onSuccess(Object obj) {
        // The raw result is cast to List without element checks, so a non-list result throws
        // ClassCastException here.
        this.activity.onServiceListReceived((List) obj);
    }

    public void onSuccess(BaseResponse baseResponse, Object obj) {
        CallbackDispatcher.onSuccess(this, baseResponse, obj);
    }

    public void onFailure(Object obj) {
        CallbackDispatcher.onFailure(this, obj);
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
