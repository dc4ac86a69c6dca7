/*
 * Sends an encrypted password check to the handlePwdAndSms endpoint and reports the result to a
 * CheckPwdView. checkPwd copies the client and server randoms, the encrypted value, the channel,
 * the transaction id and the seqid from the param bean into the request. The callback sends a
 * success code to onCheckPwdSuccess and any other code, with its message, to onCheckPwdFailed.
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

public class TFPayPwdPresenter extends TFBasePresenter<CheckPwdView> {

    private final Context context;
    private final CheckPwdView checkPwdView;

    public TFPayPwdPresenter(Context context, CheckPwdView view) {
        super(context, view);
        this.context = context;
        this.checkPwdView = view;
    }


    /**
     * Returns early with onNetWorkError when offline. Here doRequest gets an extra true argument,
     * as in the QR presenters.
     */
    public void checkPwd(TFCheckPwdParamBean bean) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            checkPwdView.onNetWorkError();
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("clientRandom", bean.getClientRandom());
        param.put("serverRandom", bean.getServerRandom());
        param.put("encryptedValue", bean.getEncryptedValue());
        param.put("trans_channel", bean.getTrans_channel());
        param.put("transaction_id", bean.getTransaction_id());
        // Concatenating with "" turns whatever getSeqid returns into text; a null value is sent as
        // "null".
        param.put("seqid", bean.getSeqid()+"");

        RequestPlugin.getInstance(). doRequest(context,
                TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/handlePwdAndSms", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFCheckPwdBackBean>(context) {
                    @Override
                    public void onSuccess(TFCheckPwdBackBean responseBean) {
                        // No code gets special handling: every non-success code, with its message,
                        // goes to onCheckPwdFailed.
                        String retCode = responseBean.getRetCode();
                        if (TFPayUtil.isHttpRstSuccess(retCode)) {
                            checkPwdView.onCheckPwdSuccess(responseBean);
                        } else {
                            checkPwdView.onCheckPwdFailed(retCode, responseBean.getRetMsg());
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        super.onFailure(code);
                        if ("9999".equals(code)) {
                            checkPwdView.onNetWorkTimeout();
                        } else {
                            checkPwdView.onGeneralError(code);
                        }
                    }
                }, TFCheckPwdBackBean.class,true);
    }
}
