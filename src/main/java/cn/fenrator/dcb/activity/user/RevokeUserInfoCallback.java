/*
 * Delivers a successful API result to RevokeUserInfoActivity.onDestroySuccess exactly as received.
 * All non-success events are forwarded, with this callback, to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class RevokeUserInfoCallback implements ApiCallback {
    public final RevokeUserInfoActivity activity;

    public RevokeUserInfoCallback(RevokeUserInfoActivity revokeUserInfoActivity) {
        this.activity = revokeUserInfoActivity;
    }

    /**
     * With no cast here, a result of any type reaches onDestroySuccess.
     */
    public final void onSuccess(Object data) {
        this.activity.onDestroySuccess(data);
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
