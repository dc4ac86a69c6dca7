/*
 * Performs a two-request key handshake. fetchPublicKey posts the sign parameters to
 * getSdkPublicKey and stores the returned key with TFShakeUtil.savePublicKey. fetchToken reads a
 * key with TFShakeUtil.getPublicKey and does nothing when it is empty, so the exchange depends on
 * that order. fetchToken then RSA-encrypts a generated client key, sends it to getSdkToken, and
 * decrypts the returned token with the client key before saving it. Both URLs are main URL plus an
 * "acmegate/sdk/" path, with no sub URL.
 */
package com.jalbenex.pay.presenter.imp;

import android.content.Context;
import android.text.TextUtils;

import vendor.crypto.cipher.symmetric.core.SymmetricCipher;

import com.blankj.utilcode.util.AppUtils;
import com.jalbenex.pay.base.TFBasePresenter;
import com.jalbenex.pay.callback.LoadingView;
import com.jalbenex.pay.network.RequestPlugin;
import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.presenter.entity.TFGetTFPayPKeyBackBean;
import com.jalbenex.pay.presenter.entity.TFGetTFPayTokenBackBean;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.TFPayUtil;
import com.jalbenex.pay.utils.scy.Base64;
import com.jalbenex.pay.utils.scy.RSAKeysUtil;
import com.jalbenex.pay.utils.scy.TFShakeUtil;

import java.util.HashMap;

public class TFPayShakePresenter extends TFBasePresenter<LoadingView> {

    public TFPayShakePresenter(Context context, LoadingView view) {
        super(context, view);
    }

    public void fetchToken() {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view.onNetWorkError();
            return;
        }
        // Only the RSA-encrypted form of this key is sent. onSuccess later decrypts with the key
        // it obtains from getPrivateKey16.
        String clientRandom = TFShakeUtil.generatePrivateKey16();
        String publicKey = TFShakeUtil.getPublicKey();

        // When either value is empty, the method returns without calling the view.
        if (TextUtils.isEmpty(clientRandom) || TextUtils.isEmpty(publicKey)) {
            return;
        }
        // An empty RSA result likewise ends the call with no view callback.
        String encryptKey = RSAKeysUtil.encryptEncryptStrByPublicKey(clientRandom, publicKey);
        if (TextUtils.isEmpty(encryptKey)) return;

        HashMap<String, String> param = new HashMap<>();
        param.put("encrypt_key", encryptKey);

        RequestPlugin.getInstance(). doRequest(context, TFHttpUtil.getMainUrl() + "acmegate/sdk/getSdkToken", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFGetTFPayTokenBackBean>(context) {
                    @Override
                    public void onSuccess(TFGetTFPayTokenBackBean responseBean) {
                        if (null != responseBean) {
                            if (TFPayUtil.isHttpRstSuccess(responseBean.getRetCode())) {

                                // An empty token or empty key gives onDataException followed by
                                // dismissRetry, the same pair used for a null body.
                                String privateKey16 = TFShakeUtil.getPrivateKey16();
                                if (TextUtils.isEmpty(responseBean.getToken()) || TextUtils.isEmpty(privateKey16)) {
                                    view.onDataException();
                                    view.dismissRetry();
                                    return;
                                }

                                // Order matters: the token is Base64-decoded first, then decrypted
                                // with the UTF-8 bytes of the client key, and the plain bytes are
                                // read as UTF-8.
                                try {
                                    // The token comes back encrypted with the locally generated key
                                    byte[] decryptKey = SymmetricCipher.decrypt(privateKey16.getBytes("UTF-8"),
                                            Base64.decode(responseBean.getToken()));
                                    String result = new String(decryptKey, "UTF-8");
                                    // The token is saved only after decryption succeeds, and
                                    // hideLoading is the only success signal. An exception from
                                    // decoding, decryption or charset lookup is reported like a
                                    // bad response.
                                    TFShakeUtil.savePToken(result);
                                    view.hideLoading();
                                } catch (Exception e) {
                                    view.onDataException();
                                    view.dismissRetry();
                                }
                            } else {
                                view.onBusinessException(responseBean.getRetMsg());
                                view.dismissRetry();
                            }
                        } else {
                            view.onDataException();
                            view.dismissRetry();
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        super.onFailure(code);
                        if ("9999".equals(code)) {
                            view.onNetWorkTimeout();
                        } else {
                            view.onGeneralError(code);
                        }
                        // Every failure code also ends with dismissRetry, matching the other
                        // failure branches of fetchToken.
                        view.dismissRetry();
                    }
                }, TFGetTFPayTokenBackBean.class);
    }

    /**
     * First step of the handshake. signParams is sent exactly as given, without the partner
     * cleanup applied in TFPayChannelPresenter.
     */
    public void fetchPublicKey(String signParams) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view.onNetWorkError();
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("signParams", signParams);
        param.put("bundle_id", AppUtils.getAppPackageName());

        RequestPlugin.getInstance(). doRequest(context,
                TFHttpUtil.getMainUrl() + "acmegate/sdk/getSdkPublicKey", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFGetTFPayPKeyBackBean>(context) {
                    @Override
                    public void onSuccess(TFGetTFPayPKeyBackBean responseBean) {
                        if (null != responseBean) {
                            if (TFPayUtil.isHttpRstSuccess(responseBean.getRetCode())) {
                                // The key is saved before showRetry. The failure branches call
                                // showLoading instead, the reverse of fetchToken, which pairs
                                // errors with dismissRetry.
                                TFShakeUtil.savePublicKey(responseBean.getPublic_key());
                                view.showRetry();
                            } else {
                                view.onBusinessException(responseBean.getRetMsg());
                                view.showLoading();
                            }
                        } else {
                            view.onDataException();
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onFailure(String code) {

                        // 9999 is not treated as a timeout here: every failure code goes to
                        // onGeneralError, then showLoading.
                        super.onFailure(code);
                        view.onGeneralError(code);
                        view.showLoading();

                    }
                }, TFGetTFPayPKeyBackBean.class);
    }

}
