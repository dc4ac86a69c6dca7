/*
 * Receives the result of launching a WeChat mini program and turns it into a pay result for the
 * SDK's callback. onCreate and onNewIntent both hand the current intent to the WeChat API, which
 * calls onResp. The mini program's extMsg is read as an integer code and mapped to success, fail,
 * cancel or unknown. Each outcome notifies the callback if one is registered, closes the screen
 * and sends the local EXIT_PAY_SDK broadcast.
 */
package com.jalbenex.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.utils.wx.WeChatUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Built in onCreate with WeChatUtils.APP_ID and reused by onNewIntent.
     */
    private IWXAPI api;

    private void sendExitBroadcast() {
        Intent intent = new Intent();
        // Sent through LocalBroadcastManager, so only receivers registered inside this app's
        // process get it.
        intent.setAction("android.intent.action.EXIT_PAY_SDK");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument, true, turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, WeChatUtils.APP_ID, true);

        try {
            Intent intent = getIntent();
            // If dispatching the launching intent throws, the error is printed and the activity
            // stays open.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // setIntent keeps getIntent in step with the latest launch before the WeChat API reads it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("respType" + resp.getType() + ";resp:" + GsonUtils.toJson(resp));
        // Only mini program launch responses are handled; any other type leaves the activity open
        // with no callback.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;

            LogUtils.i("extraData: " + extraData);
            int errCode;
            // The code comes from the extMsg text, not from resp.errCode: "0" parses to ERR_OK and
            // gives success, "-2" is ERR_USER_CANCEL and gives cancel, and an empty extMsg is
            // treated as ERR_SENT_FAILED and gives fail.
            if (!TextUtils.isEmpty(extraData)){
                errCode = Integer.parseInt(extraData);
            }else {
                errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
            }
            switch (errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    // The callback is looked up each time and may be unset; then nothing is
                    // reported, but the screen still closes and the broadcast is still sent.
                    if (TFPayFactory.getInstance().getCallback() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("retCode", "success");
                        intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_wx_success));
                        TFPayFactory.getInstance().getCallback().onPayResult(intent);
                    }
                    finish();
                    sendExitBroadcast();
                }
                break;
                case BaseResp.ErrCode.ERR_SENT_FAILED: {
                    if (TFPayFactory.getInstance().getCallback() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("retCode", "fail");
                        intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_wx_fail));
                        TFPayFactory.getInstance().getCallback().onPayResult(intent);
                    }
                    finish();
                    sendExitBroadcast();
                }
                break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    if (TFPayFactory.getInstance().getCallback() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("retCode", "cancel");
                        intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_wx_cancel));
                        TFPayFactory.getInstance().getCallback().onPayResult(intent);
                    }
                    finish();
                    sendExitBroadcast();
                }
                break;
                // Any other parsed code reports "unknown" with the fail message.
                default: {
                    if (TFPayFactory.getInstance().getCallback() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("retCode", "unknown");
                        intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_wx_fail));
                        TFPayFactory.getInstance().getCallback().onPayResult(intent);
                    }
                    finish();
                    sendExitBroadcast();
                }
                break;
            }
            return;
        }
    }
}
