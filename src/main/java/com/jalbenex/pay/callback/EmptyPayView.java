/*
 * Gives every password-check and base error callback an empty body, so a subclass overrides only
 * the events it needs and the rest are ignored.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.presenter.entity.TFCheckPwdBackBean;

public abstract class EmptyPayView implements CheckPwdView {

    @Override
    public void onCheckPwdFailed(String code, String msg) {
    }

    @Override
    public void onCheckPwdSuccess(TFCheckPwdBackBean checkPwdBean) {
    }

    @Override
    public void onBusinessException(String tip) {
    }

    @Override
    public void onDataException() {
    }

    @Override
    public void onGeneralError(String tip) {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onNetWorkTimeout() {
    }
}
