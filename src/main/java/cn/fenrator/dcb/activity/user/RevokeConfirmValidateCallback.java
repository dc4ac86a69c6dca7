/*
 * Passes the data of a successful SMS request to RevokeConfirmActivity.onSmsResponse. The result
 * is cast to ValidateCodeResp.DataBean, and every other event is handed to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;

public final class RevokeConfirmValidateCallback implements ApiCallback {
    public final RevokeConfirmActivity activity;

    public RevokeConfirmValidateCallback(RevokeConfirmActivity revokeConfirmActivity) {
        this.activity = revokeConfirmActivity;
    }

    /**
     * A result of any other type throws ClassCastException before onSmsResponse is called.
     */
    public final void onSuccess(Object data) {
        this.activity.onSmsResponse((ValidateCodeResp.DataBean) data);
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
