/*
 * View callbacks for a two-step captcha flow, first fetching and then checking, with one shared
 * error callback that carries a code and a message.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFCheckCaptchaBackBean;
import com.jalbenex.pay.presenter.entity.TFGetCaptchaBackBean;

public interface CaptchaView extends BasePayView {

    void onGetCaptchaSuccess(TFGetCaptchaBackBean captchaBean);

    void onCaptchaError(String code, String msg);

    void onCheckCaptchaSuccess(TFCheckCaptchaBackBean checkCaptchaBean);
}
