/*
 * Receives WeChat's payment result. Both onCreate and onNewIntent pass the delivering intent to
 * IWXAPI.handleIntent, which calls back onResp. onResp turns the error code into a message string,
 * posts it on EventBus as a Map, and then finishes.
 */
package cn.fenrator.dcb.payment.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.fenrator.dcb.common.activity.BaseActivity;
import cn.fenrator.payment.R;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信客户端回调activity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // Uses the same app id as PaymentActivity so handleIntent accepts the callback for that
        // registration.
        api = WXAPIFactory.createWXAPI(this, PaymentActivity.APP_ID_WECHAT);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d("onPayFinish, errCode = " + resp.errCode);

        Map<String, String> map = new HashMap<String,String>();
        // ERR_OK posts "success", ERR_USER_CANCEL posts "cancle", and ERR_COMM posts "failure".
        // Any other code posts nothing but still finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Logger.d("支付成功");
                map.put("message_key", "success");
                // EventBus delivers this by event type, so only subscribers taking a Map, or a
                // type the HashMap matches, receive it.
                EventBus.getDefault().post(map);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                map.put("message_key", "cancle");
                EventBus.getDefault().post(map);
                Logger.d("用户不支付了，点击取消，返回APP");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                Logger.d("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                map.put("message_key", "failure");
                EventBus.getDefault().post(map);
                break;
            default:
                break;
        }
        // Runs for every response, so this screen never stays open after a result.
        finish();
    }
}
