package cn.fenrator.dcb.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;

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
}
