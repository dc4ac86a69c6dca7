/*
 * Receives WeChat Pay results and reports them to the SDK's pay callback. The API is created with
 * the app id held by TFPayFactory, and onCreate and onNewIntent pass the intent to it, which then
 * calls onResp. A pay response's errCode picks success, fail, cancel or unknown, after which the
 * screen closes and the local EXIT_PAY_SDK broadcast is sent. The back key also closes the screen,
 * and a result for request code 2 sets RESULT_OK and finishes.
 */
package com.jalbenex.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = WXPayEntryActivity.class.getSimpleName();
    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI wxApi;

    private void sendExitBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.EXIT_PAY_SDK");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the only one acted on, and it passes RESULT_OK to the caller whatever
        // resultCode came back.
        if (requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike WXEntryActivity, the two-argument form is used, and the app id comes from
        // TFPayFactory instead of a constant.
        wxApi = WXAPIFactory.createWXAPI(this, TFPayFactory.getInstance().getAppId());

        try {
            Intent intent = getIntent();
            // If dispatching throws, the error is printed and the activity stays up.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without reporting any pay result to the callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // setIntent keeps getIntent current before the API reads the new intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.iTag(TAG, "onResp: " + resp.errCode + ", " + resp.getType());
        // Only pay responses are handled; any other type is ignored and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //根据resp.errCode判断
            switch (resp.errCode) {    //此处的BaseResp.ErrCode同resp.errCode
                // The mapping is 0 (ERR_OK) to success, -3 (ERR_SENT_FAILED) to fail and -2
                // (ERR_USER_CANCEL) to cancel, with anything else going to unknown.
                case BaseResp.ErrCode.ERR_OK: {
                    // The callback may be unset; the screen still closes and the broadcast still
                    // goes out either way.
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
                // Other codes, such as ERR_AUTH_DENIED, report "unknown" with the fail message.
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
        }
    }

}
