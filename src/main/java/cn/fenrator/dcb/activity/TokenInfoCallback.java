/*
 * Forwards a successful token lookup to MainUI by casting the response to TokenInfo and calling
 * onTokenInfo. Every other ApiCallback method delegates to ApiCallbackDefaults, so errors,
 * failures, upstream exceptions and completion get the shared handling with nothing specific to
 * MainUI.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.ApiCallbackDefaults;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.TokenInfo;

public final class TokenInfoCallback implements ApiCallback {
    public final MainUI mainUI;

    public TokenInfoCallback(MainUI mainUI) {
        this.mainUI = mainUI;
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public final void onSuccess(Object response) {
        // The cast throws ClassCastException if the response is not a TokenInfo, so this callback
        // suits only requests that return one.
        this.mainUI.onTokenInfo((TokenInfo) response);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onSuccess(BaseResponse response, Object rawString) {
        ApiCallbackDefaults.$default$onSuccess(this, response, rawString);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onError() {
        ApiCallbackDefaults.$default$onError(this);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onUpExce(BaseResponse response) {
        ApiCallbackDefaults.$default$onUpExce(this, response);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void complete() {
        ApiCallbackDefaults.$default$complete(this);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onFailure(Object errorMess) {
        ApiCallbackDefaults.$default$onFailure(this, errorMess);
    }
}
