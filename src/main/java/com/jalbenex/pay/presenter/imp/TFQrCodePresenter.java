/*
 * Requests a payment QR code for signed order data from getQRcode and reports it to a QrCodeView.
 * The request carries the sign data, the device IP from DeviceInfo and the account type from the
 * static accountType field. A success response is still checked for a non-empty qrno. Two specific
 * non-success codes are reported as expired or scanned states rather than as errors.
 */
package com.jalbenex.pay.presenter.imp;

import android.content.Context;
import android.text.TextUtils;

import com.jalbenex.pay.base.TFBasePresenter;
import com.jalbenex.pay.callback.QrCodeView;
import com.jalbenex.pay.network.RequestPlugin;
import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.network.security.DeviceInfo;
import com.jalbenex.pay.presenter.entity.TFQrCodeBean;
import com.jalbenex.pay.utils.Logger;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.TFPayUtil;

import java.util.HashMap;
import java.util.Map;

public class TFQrCodePresenter extends TFBasePresenter<QrCodeView> {


    /**
     * Static and public, so every instance shares one value that must be set before requestQrCode.
     * If it is still null, the map carries a null account_type.
     */
    public static String accountType;

    private Context context;
    private QrCodeView qrCodeView;

    public TFQrCodePresenter(Context context, QrCodeView view) {
        super(context, view);
        this.context = context;
        this.qrCodeView = view;
    }

    public void requestQrCode(String data) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            qrCodeView.onNetWorkError();
            return;
        }

        // Logs the raw sign data before the request is built.
        Logger.d("TFQrCodePresenter", "data " + data);

        Map<String, String> param = new HashMap<>();
        param.put("sign_params", data);
        // The source IP is read from the device at each call, not cached.
        param.put("source_ip", DeviceInfo.getIpAddress(context));
        param.put("account_type", accountType);

        RequestPlugin.getInstance(). doRequest(context,
                TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/getQRcode", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFQrCodeBean>(context) {
                    @Override
                    public void onSuccess(TFQrCodeBean responseBean) {
                        if (null != responseBean) {
                            String retCode = responseBean.getRetCode();
                            if (TFPayUtil.isHttpRstSuccess(retCode)) {

                                // A success code alone is not enough: an empty or missing qrno
                                // goes to onQrCodeFailed with the whole response.
                                if (TextUtils.isEmpty(responseBean.getQrno())) {
                                    qrCodeView.onQrCodeFailed(responseBean);
                                } else {
                                    qrCodeView.onQrCodeGenerated(responseBean);
                                }
                            } else {
                                // 3080 goes to onQrCodeExpired and 3081 to onQrCodeScanned, each
                                // with the full response. Any other code passes only its message
                                // to onBusinessException.
                                if ("3080".equals(retCode)) {
                                    qrCodeView.onQrCodeExpired(responseBean);
                                } else if ("3081".equals(retCode)) {
                                    qrCodeView.onQrCodeScanned(responseBean);
                                } else {
                                    qrCodeView.onBusinessException(responseBean.getRetMsg());
                                }
                            }
                        } else {
                            qrCodeView.onDataException();
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        super.onFailure(code);
                        // "9999" goes to onNetWorkTimeout; any other code, null included, goes to
                        // onGeneralError.
                        if ("9999".equals(code)) {
                            qrCodeView.onNetWorkTimeout();
                        } else {
                            qrCodeView.onGeneralError(code);
                        }
                    }
                }, TFQrCodeBean.class, true);
    }

}
