/*
 * Receives WeChat Pay results. The SDK parses the launching or re-delivered intent and calls
 * onResp, which maps the response's error code to EventBus events and then always finishes.
 * Success posts WeChatPaySuccessEvent. Cancel and communication errors show a toast and post both
 * a map under "message_key" and a PayFailEvent. Any other code posts nothing, while onReq,
 * setListener and initData do nothing at all.
 */
package cn.fenrator.dcb.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.common.event.WeChatPaySuccessEvent;
import cn.fenrator.dcb.event.PayFailEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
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
 * 微信支付
 */
@Route(path = "/dcb/WXPayEntryPage")
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        setPageName("NONE");
        setPageTitle("NONE");
        // This uses the two-argument overload, without the signature-check flag used in
        // WXEntryActivity.
        wxApi = WXAPIFactory.createWXAPI(this, "");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            //返回结果
            String result = "";
            // Each handled case overwrites result before logging it.
            result += JSON.toJSONString(resp);
            Map<String, String> map = new HashMap<>();
            // Error code to outcome: ERR_OK means success, ERR_USER_CANCEL means "cancle",
            // ERR_COMM means "failure".
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "";
                    Logger.d(result);
                    map.put("message_key", "success");
                    // In the success case the map is filled but only WeChatPaySuccessEvent is
                    // posted.
                    EventBus.getDefault().post(new WeChatPaySuccessEvent());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "", Toast.LENGTH_LONG).show();
                    result = "";
                    map.put("message_key", "cancle");
                    // The raw HashMap is posted, so subscribers receive it by its Map type and
                    // compare the literal value "cancle".
                    EventBus.getDefault().post(map);
                    EventBus.getDefault().post(new PayFailEvent());
                    Logger.d(result);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "\u7b7e\u540d\u9519\u8bef\u3001\u672a\u6ce8\u518cAPPID\u3001\u9879\u76ee\u8bbe\u7f6eAPPID\u4e0d\u6b63\u786e\u3001\u6ce8\u518c\u7684APPID\u4e0e\u8bbe\u7f6e\u7684\u4e0d\u5339\u914d\u3001\u5176\u4ed6\u5f02\u5e38\u7b49\u3002", Toast.LENGTH_LONG).show();
                    result = "\u7b7e\u540d\u9519\u8bef\u3001\u672a\u6ce8\u518cAPPID\u3001\u9879\u76ee\u8bbe\u7f6eAPPID\u4e0d\u6b63\u786e\u3001\u6ce8\u518c\u7684APPID\u4e0e\u8bbe\u7f6e\u7684\u4e0d\u5339\u914d\u3001\u5176\u4ed6\u5f02\u5e38\u7b49\u3002";
                    Logger.d(result);
                    map.put("message_key", "failure");
                    EventBus.getDefault().post(map);
                    EventBus.getDefault().post(new PayFailEvent());
                    break;
                // Other codes, for example ERR_AUTH_DENIED, post no event but still reach
                // finish().
                default:
                    break;
            }
        } finally {
            // finally closes the screen even if a subscriber throws during a post.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest result.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

}
