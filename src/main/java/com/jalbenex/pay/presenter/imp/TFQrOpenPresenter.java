/*
 * Enables payment codes for a member by posting an encrypted password to openMemberPaymentCode.
 * Results are reported through the CheckPwdView callbacks also used by the password presenters.
 * The request carries the client and server randoms, the encrypted value, partner and outmemberno
 * from the bean. A success code maps to onCheckPwdSuccess, 3131 and 3132 to onCheckPwdFailed,
 * other codes to onBusinessException, and a null body to onDataException.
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

public class TFQrOpenPresenter extends TFBasePresenter<CheckPwdView> {

    private CheckPwdView openView;
    private Context openContext;

    public TFQrOpenPresenter(Context context, CheckPwdView view) {
        super(context, view);
        this.openContext = context;
        this.openView = view;
    }

    /**
     * 开通条码支付
     *
     * @param bean
     */
    public void openPaymentCode(TFCheckPwdParamBean bean) {
        // When offline, only onNetWorkError fires and the bean is never touched. A null bean
        // therefore passes here but throws once a connection exists.
        if (!TFHttpUtil.isNetworkConnected(openContext)) {
            openView.onNetWorkError();
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("clientRandom", bean.getClientRandom());
        param.put("serverRandom", bean.getServerRandom());
        param.put("encryptedValue", bean.getEncryptedValue());
        param.put("partner", bean.getPartner());
        // Unlike checkPwd, no transaction_id, seqid or trans_channel is sent; the member is
        // identified by partner and outmemberno.
        param.put("outmemberno", bean.getOutmemberno());

        RequestPlugin.getInstance(). doRequest(openContext,
                TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/openMemberPaymentCode", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFCheckPwdBackBean>(openContext) {
                    @Override
                    public void onSuccess(TFCheckPwdBackBean responseBean) {
                        if (null != responseBean) {
                            if (TFPayUtil.isHttpRstSuccess(responseBean.getRetCode())) {
                                openView.onCheckPwdSuccess(responseBean);
                            } else {

                                // Only these two codes reach onCheckPwdFailed with their code;
                                // TFQrPayPwdPresenter adds 6606 to this set.
                                if ("3131".equals(responseBean.getRetCode()) || "3132".equals(responseBean.getRetCode())) {
                                    openView.onCheckPwdFailed(responseBean.getRetCode(), responseBean.getRetMsg());
                                } else {
                                    openView.onBusinessException(responseBean.getRetMsg());
                                }
                            }
                        } else {
                            openView.onDataException();
                        }

                    }

                    @Override
                    public void onFailure(String code) {
                        // Base handling runs first, then "9999" reports a timeout and any other
                        // code goes to onGeneralError.
                        super.onFailure(code);
                        if ("9999".equals(code)) {
                            openView.onNetWorkTimeout();
                        } else {
                            openView.onGeneralError(code);
                        }

                    }
                }, TFCheckPwdBackBean.class,true);
    }
}
