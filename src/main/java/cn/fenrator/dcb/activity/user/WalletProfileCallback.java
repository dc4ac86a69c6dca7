/*
 * Routes a successful wallet-profile response into
 * ChangePhoneObserver.saveProfile. It
 * captures nothing, and every non-success event is handed to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class WalletProfileCallback implements ApiCallback {
    /**
     * Holding no state, one shared instance serves every call, and the private constructor keeps
     * it the only one.
     */
    public static final WalletProfileCallback INSTANCE = new WalletProfileCallback();

    private WalletProfileCallback() {
    }

    /**
     * A result that is not a ProfileWalletResp throws ClassCastException.
     */
    public final void onSuccess(Object data) {
        ChangePhoneObserver.saveProfile((ProfileWalletResp) data);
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
