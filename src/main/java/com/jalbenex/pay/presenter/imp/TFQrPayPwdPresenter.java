/*
 * Pays with a code by sending the encrypted password and the qrno to handlePwdAndCodePay, then
 * reports the outcome to a CheckPwdView. It uses the context and view held by TFBasePresenter
 * rather than copies in its own fields. Response routing matches TFQrOpenPresenter, except that
 * 6606 also goes to onCheckPwdFailed.
 */
package com.jalbenex.pay.presenter.imp;

import android.content.Context;

import com.jalbenex.pay.base.TFBasePresenter;
import com.jalbenex.pay.callback.CheckPwdView;
import com.jalbenex.pay.network.RequestPlugin;
import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.presenter.entity.TFCheckPwdBackBean;
import com.jalbenex.pay.presenter.entity.TFCheckPwdParamBean;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.TFPayUtil;

import java.util.HashMap;
import java.util.Map;

public class TFQrPayPwdPresenter extends TFBasePresenter<CheckPwdView> {


    public TFQrPayPwdPresenter(Context context, CheckPwdView view) {
        super(context, view);
    }


    /**
     * 条码支付
     */
    public void payWithPwd(TFCheckPwdParamBean bean) {
        // Offline calls stop here with onNetWorkError, before the bean is read.
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view.onNetWorkError();
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("clientRandom", bean.getClientRandom());
        param.put("serverRandom", bean.getServerRandom());
        param.put("encryptedValue", bean.getEncryptedValue());
        param.put("partner", bean.getPartner());
        param.put("outmemberno", bean.getOutmemberno());
        // qrno is the only field beyond those sent by openPaymentCode.
        param.put("qrno", bean.getQrno());
        RequestPlugin.getInstance(). doRequest(context,
                TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/handlePwdAndCodePay", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFCheckPwdBackBean>(context) {
                    @Override
                    public void onSuccess(TFCheckPwdBackBean responseBean) {
                        if (null != responseBean) {
                            if (TFPayUtil.isHttpRstSuccess(responseBean.getRetCode())) {
                                view.onCheckPwdSuccess(responseBean);
                            } else {
                                // A 6606 response gets the same treatment as 3131 and 3132: its
                                // code and message reach onCheckPwdFailed, never
                                // onBusinessException.
                                if ("3131".equals(responseBean.getRetCode()) || "3132".equals(responseBean.getRetCode())
                                        || "6606".equals(responseBean.getRetCode())) {
                                    view.onCheckPwdFailed(responseBean.getRetCode(), responseBean.getRetMsg());
                                } else {
                                    view.onBusinessException(responseBean.getRetMsg());
                                }
                            }
                        } else {
                            view.onDataException();
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        // Base handling runs first. Then 9999 reports a timeout, and any other
                        // code, null included, goes to onGeneralError.
                        super.onFailure(code);
                        if ("9999".equals(code)) {
                            view.onNetWorkTimeout();
                        } else {
                            view.onGeneralError(code);
                        }
                    }
                }, TFCheckPwdBackBean.class,true);
    }
}
