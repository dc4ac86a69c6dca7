package com.jalbenex.pay.utils.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opens the WeChat mini program that pays a "wx_lite" order (its app id, user name, path and type). */
public class WeChatUtils {
    public static String APP_ID, PATH, USER_NAME;
    public static int MINI_PROGRAM_TYPE;

    public static WeChatUtils newInstance() {
        return new WeChatUtils();
    }

    public void launchMiniProgram(Context context) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = USER_NAME;
        req.path = PATH;
        req.miniprogramType = MINI_PROGRAM_TYPE;
        WXAPIFactory.createWXAPI(context, APP_ID).sendReq(req);
    }
}
