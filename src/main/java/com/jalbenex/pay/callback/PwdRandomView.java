/*
 * View callback that hands the view a password random bean once it is obtained.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFPwdRandomBean;

public interface PwdRandomView extends BasePayView {

    void onPwdRandom(TFPwdRandomBean pwdRandomBean);
}
