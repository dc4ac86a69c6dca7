/*
 * Relays the payload of a successful SMS-code request to RevokeUserInfoActivity.onSmsCodeSent
 * after casting it to ValidateCodeResp.DataBean. The other callback events go to
 * CallbackDispatcher with this instance.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;

public final class RevokeUserInfoValidateCallback implements ApiCallback {
    public final RevokeUserInfoActivity activity;

    public RevokeUserInfoValidateCallback(RevokeUserInfoActivity revokeUserInfoActivity) {
        this.activity = revokeUserInfoActivity;
    }

    /**
     * A result that is not a DataBean throws ClassCastException here.
     */
    public final void onSuccess(Object data) {
        this.activity.onSmsCodeSent((ValidateCodeResp.DataBean) data);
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
