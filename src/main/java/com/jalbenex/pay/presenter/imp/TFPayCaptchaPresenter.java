/*
 * Drives the SMS code step of a payment: getCaptcha asks the server to issue a code and
 * checkCaptcha submits the one the user typed. Both post to the same handleCode endpoint and
 * differ only in the handletype field and the extra sms field. Each method first checks
 * connectivity, then builds a string map from its param bean and hands it to RequestPlugin with a
 * RequestModelCallBack. That callback turns the parsed response into exactly one CaptchaView
 * callback: success, the codes 3131 and 3132, other business errors, a null body, or a transport
 * failure where 9999 means timeout.
 */
package com.jalbenex.pay.presenter.imp;

import android.content.Context;

import com.jalbenex.pay.base.TFBasePresenter;
import com.jalbenex.pay.callback.CaptchaView;
import com.jalbenex.pay.network.RequestPlugin;
import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.presenter.entity.TFCheckCaptchaBackBean;
import com.jalbenex.pay.presenter.entity.TFCheckCaptchaParamBean;
import com.jalbenex.pay.presenter.entity.TFGetCaptchaBackBean;
import com.jalbenex.pay.presenter.entity.TFGetCaptchaParamBean;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.TFPayUtil;

import java.util.HashMap;

public class TFPayCaptchaPresenter extends TFBasePresenter<CaptchaView> {

    /**
     * Same Context that was handed to super; used for the connectivity check, the request and the
     * callback's constructor.
     */
    private final Context context;
    private final CaptchaView captchaView;

    public TFPayCaptchaPresenter(Context context, CaptchaView view) {
        super(context, view);
        this.context = context;
        this.captchaView = view;
    }

    /**
     * Submits the entered code, with handletype "1" against "0" in getCaptcha. When offline, only
     * onNetWorkError fires and the bean is never read.
     */
    public void checkCaptcha(TFCheckCaptchaParamBean bean) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            captchaView.onNetWorkError();
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("seqid", String.valueOf(bean.getSeqid()));
        param.put("handletype", "1");
        param.put("sms", bean.getSms());
        param.put("transaction_id", bean.getTransaction_id());

        // URL is main URL + sub URL + "/sdk/handleCode"; passing TFCheckCaptchaBackBean.class
        // makes the plugin parse the body into that type before onSuccess.
        RequestPlugin.getInstance(). doRequest(context,
                TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/handleCode", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFCheckCaptchaBackBean>(context) {
                    @Override
                    public void onSuccess(TFCheckCaptchaBackBean responseBean) {
                        if (null != responseBean) {
                            if (TFPayUtil.isHttpRstSuccess(responseBean.getRetCode())) {
                                captchaView.onCheckCaptchaSuccess(responseBean);
                            } else {
                                // Only 3131 and 3132 reach onCaptchaError with both code and
                                // message; any other non-success code gives the view just the
                                // message through onBusinessException.
                                if ("3131".equals(responseBean.getRetCode()) || "3132".equals(responseBean.getRetCode())) {
                                    captchaView.onCaptchaError(responseBean.getRetCode(), responseBean.getRetMsg());
                                } else {
                                    captchaView.onBusinessException(responseBean.getRetMsg());
                                }
                            }
                        } else {
                            captchaView.onDataException();
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        // Base handling runs first, then the code picks the view callback: "9999"
                        // goes to onNetWorkTimeout, anything else, null included, to
                        // onGeneralError.
                        super.onFailure(code);
                        if ("9999".equals(code)) {
                            captchaView.onNetWorkTimeout();
                        } else {
                            captchaView.onGeneralError(code);
                        }
                    }
                }, TFCheckCaptchaBackBean.class);
    }

    /**
     * Asks the server to issue a code for the given seqid and transaction_id; no sms field is
     * sent, and handletype is "0".
     */
    public void getCaptcha(TFGetCaptchaParamBean bean) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            captchaView.onNetWorkError();
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("seqid", String.valueOf(bean.getSeqid()));
        param.put("handletype", "0");
        param.put("transaction_id", bean.getTransaction_id());

        RequestPlugin.getInstance(). doRequest(context,
                TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/handleCode", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFGetCaptchaBackBean>(context) {
                    @Override
                    public void onSuccess(TFGetCaptchaBackBean responseBean) {
                        if (null != responseBean) {
                            if (TFPayUtil.isHttpRstSuccess(responseBean.getRetCode())) {
                                captchaView.onGetCaptchaSuccess(responseBean);
                            } else {
                                // Same routing as in checkCaptcha; only the success target
                                // differs, onGetCaptchaSuccess.
                                if ("3131".equals(responseBean.getRetCode()) || "3132".equals(responseBean.getRetCode())) {
                                    captchaView.onCaptchaError(responseBean.getRetCode(), responseBean.getRetMsg());
                                } else {
                                    captchaView.onBusinessException(responseBean.getRetMsg());
                                }
                            }
                        } else {
                            captchaView.onDataException();
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        super.onFailure(code);
                        if ("9999".equals(code)) {
                            captchaView.onNetWorkTimeout();
                        } else {
                            captchaView.onGeneralError(code);
                        }
                    }
                }, TFGetCaptchaBackBean.class);

    }
}
