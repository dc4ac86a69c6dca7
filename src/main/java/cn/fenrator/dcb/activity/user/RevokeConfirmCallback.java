/*
 * Passes a successful API result to RevokeConfirmActivity.onDestroyResponse as an uncast Object.
 * Every other event is handed to CallbackDispatcher together with this callback.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class RevokeConfirmCallback implements ApiCallback {
    public final RevokeConfirmActivity activity;

    public RevokeConfirmCallback(RevokeConfirmActivity revokeConfirmActivity) {
        this.activity = revokeConfirmActivity;
    }

    /**
     * Any type checking is left to onDestroyResponse, since nothing is cast here.
     */
    public final void onSuccess(Object data) {
        this.activity.onDestroyResponse(data);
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
