/*
 * View callbacks for a password check, reporting failure with a code and message or success with
 * its bean.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFCheckPwdBackBean;

public interface CheckPwdView extends BasePayView {

    void onCheckPwdFailed(String code, String msg);

    void onCheckPwdSuccess(TFCheckPwdBackBean checkPwdBean);
}
