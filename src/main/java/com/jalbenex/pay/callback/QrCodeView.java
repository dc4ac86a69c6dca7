/*
 * View callbacks that follow a QR code through its states (generated, scanned, expired or failed),
 * each receiving the current QR code bean.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFQrCodeBean;

public interface QrCodeView extends BasePayView {

    void onQrCodeGenerated(TFQrCodeBean qrCodeBean);

    void onQrCodeScanned(TFQrCodeBean qrCodeBean);

    void onQrCodeExpired(TFQrCodeBean qrCodeBean);

    void onQrCodeFailed(TFQrCodeBean qrCodeBean);
}
