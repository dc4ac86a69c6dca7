package cn.fenrator.dcb.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

/** The test plays WeChat: what it hands to the app's WeChat entries (a response or a request, as a bundle). */
public final class WeChatSteps {
    private WeChatSteps() {
    }

    public static Intent fromWeChat(Class<?> entry, Bundle message) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = message;
        args.content = "weixin://sendresp";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** WeChat's answer to a payment (errCode 0 paid, -2 cancelled, -1 failed), to the app's pay entry. */
    public static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return fromWeChat(WXPayEntryActivity.class, bundle);
    }

    /** WeChat's answer to a bind's sign-in: its code, with the state the app asked with. */
    public static Bundle authAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wxAuth2";
        Bundle b = new Bundle();
        resp.toBundle(b);
        return b;
    }
}
