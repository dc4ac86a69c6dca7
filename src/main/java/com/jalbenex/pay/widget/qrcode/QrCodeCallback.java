/*
 * Receives a QR code outcome as an int code together with the parsed account info.
 */
package com.jalbenex.pay.widget.qrcode;

import com.jalbenex.pay.presenter.entity.TFQrCodeBean;

public interface QrCodeCallback {
    void onQrCodeResult(int code, TFQrCodeBean.AccountInfo info);
}
