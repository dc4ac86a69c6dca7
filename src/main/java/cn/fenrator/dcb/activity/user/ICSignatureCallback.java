/*
 * Hands a successful API result, uncast, to ICSignatureActivity.showUploadSuccess. Failure,
 * error, completion and onUpExce go to CallbackDispatcher with this instance.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class ICSignatureCallback implements ApiCallback {
    public final ICSignatureActivity activity;

    public ICSignatureCallback(ICSignatureActivity iCSignatureActivity) {
        this.activity = iCSignatureActivity;
    }

    /**
     * Because nothing is cast here, showUploadSuccess decides how to read the result.
     */
    public final void onSuccess(Object data) {
        this.activity.showUploadSuccess(data);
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
