/*
 * Bridges an API success into a CertificateObserver.ResultCallback supplied by the caller. The
 * result reaches onResult as a plain Object with no cast, so this class never rejects a result
 * type. Failure, error, completion and onUpExce are all handed to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class AccountPhoneCertificateCallback implements ApiCallback {
    public final AccountPhoneCertificateActivity.CertificateObserver.ResultCallback callback;

    public AccountPhoneCertificateCallback(AccountPhoneCertificateActivity.CertificateObserver.ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    /**
     * The conversion to a concrete type is left to onResult.
     */
    public final void onSuccess(Object obj) {
        this.callback.onResult(obj);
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
