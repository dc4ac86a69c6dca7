/*
 * View callback that receives the payment response bean when a payment returns.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;

public interface PayView extends BasePayView {

    void onPayResult2(TFPayBackBean payBean);
}
