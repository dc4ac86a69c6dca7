/*
 * Sends the pre-order (reserve pay) request for one transaction and routes the server's answer to
 * a PayView. requestReservePay first checks connectivity and builds a flat string map holding
 * transaction_id and trans_channel. addRequestParams then attaches an optional JSON-encoded "map"
 * entry chosen by channel, and the request is posted to the reservatePay path through
 * RequestPlugin. The callback splits the outcome into success, business error, empty body, timeout
 * and other failure, and reports each to a different PayView method.
 */
package com.jalbenex.pay.presenter.imp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.base.TFBasePresenter;
import com.jalbenex.pay.callback.PayView;
import com.jalbenex.pay.network.RequestPlugin;
import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.presenter.entity.TFPayParamBean;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.TFPayUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预下单接口
 */
public class TFToPayPresenter extends TFBasePresenter<PayView> {

    /**
     * Kept for the connectivity check and as the context of the outgoing request.
     */
    private final Context context;
    private final PayView payView;

    public TFToPayPresenter(Context context,PayView payView) {
        super(context, payView);
        this.context = context;
        this.payView = payView;
    }

    /**
     * Adds at most one "map" entry, whose value is a JSON object string. The wallet and coin_purse
     * channels always carry outmemberno from the factory's bean. Every other channel carries seqid
     * only when it is nonzero, so a seqid of 0 sends no map entry. Example: a non-wallet channel
     * with seqid 12 gives map = {"seqid":"12"}.
     */
    private void addRequestParams(TFPayParamBean param,Map<String, String> payMap,String transChannel){
        // The literals are the receivers of equals, so a null channel raises no exception and
        // falls into the seqid branch.
        if(("wallet".equals(transChannel))||("coin_purse".equals(transChannel))){
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("outmemberno", TFPayFactory.getInstance().getBean().getOutmemberno());
            JSONObject paramJson = new JSONObject(paramMap);
            payMap.put("map", paramJson.toString());
        }else {
            if (param.getSeqid() != 0) {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("seqid", "" + param.getSeqid());
                JSONObject paramJson = new JSONObject(paramMap);
                payMap.put("map", paramJson.toString());
            }
        }
    }

    /**
     * 预下单接口
     */
    public void requestReservePay(@NonNull TFPayParamBean param){
        // Without a network nothing is sent, and no request callback will fire for this call.
        if (!TFHttpUtil.isNetworkConnected(context)) {
            payView.onNetWorkError();
            return;
        }
        Map<String, String> payMap = new HashMap<>();
        payMap.put("transaction_id", param.getTransaction_id());
        String transChannel=param.getTrans_channel();
        payMap.put("trans_channel", transChannel);
        addRequestParams(param, payMap, transChannel);
        // The URL is the main URL, sub URL and "/sdk/reservatePay" joined in that order, and the
        // response is parsed as TFPayBackBean.
        RequestPlugin.getInstance().doRequest(context, TFHttpUtil.getMainUrl() + TFHttpUtil.getSubUrl() + "/sdk/reservatePay", payMap, TFHttpUtil.getHttpCommHeader(),

                new RequestModelCallBack<TFPayBackBean>(context) {

                    @Override
                    public void onSuccess(TFPayBackBean backBean) {
                        if(backBean!=null){
                            // The two CacheMemoryStaticUtils.put calls run before onPayResult2 on success only. Their
                            // keys are the same ones TFPayResultActivity.initViews passes to CacheMemoryStaticUtils.get
                            // to decide whether to show the update button.
                            if(TFPayUtil.isHttpRstSuccess(backBean.getRetCode())){
                                CacheMemoryStaticUtils.put("android.intent.action.updateUserInfoSuccess",backBean.isElement_complete());
                                CacheMemoryStaticUtils.put("UPDATE_USER_INFO_URL",backBean.getElement_url());
                                payView.onPayResult2(backBean);
                            } else {
                                payView.onBusinessException(backBean.getRetMsg());
                            }
                        } else {
                            payView.onDataException();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The base handling runs first, then the error string picks the view
                        // method.
                        super.onFailure(error);
                        // The string "9999" is treated as a timeout. Any other value, including
                        // null, goes to onGeneralError.
                        if("9999".equals(error)){
                            payView.onNetWorkTimeout();
                        } else {
                            payView.onGeneralError(error);
                        }
                    }

                }, TFPayBackBean.class,true);
    }

}
