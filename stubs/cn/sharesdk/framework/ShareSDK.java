// Stand-in for ShareSDK's ShareSDK entry point (MobTech ShareSDK, not served).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context ctx) {
    }

    public static void setPlatformDevInfo(String platform, java.util.HashMap<String, Object> info) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
