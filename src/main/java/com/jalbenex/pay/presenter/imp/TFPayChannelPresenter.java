/*
 * Fetches the payment channels for a signed order from the signAuth endpoint and passes them to a
 * PayChannelsView. The caller's JSON sign parameters are parsed, stripped of an empty partner
 * entry and re-serialized before sending. On success the view gets the response first, then four
 * order fields are passed to CacheMemoryStaticUtils.put under fixed keys. Every failure path ends with onNoChannels
 * after its error callback.
 */
package com.jalbenex.pay.presenter.imp;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.jalbenex.pay.base.TFBasePresenter;
import com.jalbenex.pay.callback.PayChannelsView;
import com.jalbenex.pay.network.RequestPlugin;
import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.presenter.entity.TFGetPayChannelsBackBean;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.TFPayUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TFPayChannelPresenter extends TFBasePresenter<PayChannelsView> {


    public TFPayChannelPresenter(Context context, PayChannelsView view) {
        super(context, view);
    }


    /**
     * signParams must be a JSON object string. loadLocalChannels is sent as its decimal text in
     * show_default_type, so 1 becomes "1".
     */
    public void getPayChannels(String signParams, int loadLocalChannels) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view.onNetWorkError();
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        JSONObject signParamJson = null;
        try {
            signParamJson = new JSONObject(signParams);
            // getString throws when partner is absent. The catch only logs, and because
            // signParamJson is already set, the request still goes out with the JSON unchanged.
            String partner = signParamJson.getString("partner");
            // A partner that is empty or the literal text "null" is removed. For example,
            // {"partner":"","a":1} is sent as {"a":1}.
            if (null == partner || partner.equals("null") || partner.isEmpty()) {
                signParamJson.remove("partner");
            }
        } catch (JSONException e) {
            LogUtils.d("参数异常");
        }
        // Null only when the string itself failed to parse; that case is reported with
        // onNetWorkError and nothing is sent.
        if (null == signParamJson) {
            view.onNetWorkError();
            return;
        }

        param.put("sign_params", signParamJson.toString());
        param.put("show_default_type", loadLocalChannels+"");
        RequestPlugin.getInstance(). doRequest(context,
                TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/signAuth", param,
                TFHttpUtil.getHttpCommHeader(), new RequestModelCallBack<TFGetPayChannelsBackBean>(context) {
                    @Override
                    public void onSuccess(TFGetPayChannelsBackBean responseBean) {
                        if (null != responseBean) {
                            if (TFPayUtil.isHttpRstSuccess(responseBean.getRetCode())) {
                                view.onGetPayChannels(responseBean);

                                // These writes run after onGetPayChannels has returned, each under
                                // the literal key shown.
                                CacheMemoryStaticUtils.put("OUT_TRADE_NO", responseBean.getOut_trade_no());
                                CacheMemoryStaticUtils.put("TOTAL_FEE", responseBean.getTotal_fee());
                                CacheMemoryStaticUtils.put("GOODS_NAME", responseBean.getGoods_name());
                                CacheMemoryStaticUtils.put("transaction_id", responseBean.getTransaction_id());

                            } else {
                                view.onBusinessException(responseBean.getRetMsg());
                                view.onNoChannels();
                            }
                        } else {
                            view.onDataException();
                            view.onNoChannels();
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
                        // Runs for both timeout and other failure codes, so every failed request
                        // ends with onNoChannels.
                        view.onNoChannels();
                    }
                }, TFGetPayChannelsBackBean.class);
    }
}
