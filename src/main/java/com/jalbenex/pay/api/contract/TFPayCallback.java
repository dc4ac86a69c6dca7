/*
 * The pay SDK's answer to its caller: the result Intent (extras retCode and retMsg) of a payment.
 */
package com.jalbenex.pay.api.contract;

import android.content.Intent;

public interface TFPayCallback {
    void onPayResult(Intent data);
}
