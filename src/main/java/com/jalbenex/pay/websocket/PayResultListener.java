/*
 * Callback that receives a payment result bean pushed over the websocket.
 */
package com.jalbenex.pay.websocket;

import com.jalbenex.pay.presenter.entity.TFPayBackBean;

public interface PayResultListener {

    void onPayResult(TFPayBackBean payResultBean);
}
