/*
 * Maps a non-null route string to the activity class that should open it, using substring checks
 * in fixed order; the first match wins, and anything unmatched opens X5WebViewActivity.
 */
package cn.fenrator.dcb.utils;

import cn.fenrator.dcb.activity.X5WebViewActivity;
import cn.fenrator.dcb.activity.baseService.BaseSearchActivityV3;
import cn.fenrator.dcb.activity.baseService.ScannerActivity;
import cn.fenrator.dcb.activity.user.AccountSettingsActivity;

public class ActivityRouter {
    public static Class<?> resolveActivityClass(String url) {
        if (url.contains("searchApps")) {
            return BaseSearchActivityV3.class;
        }
        //扫一扫
        if (url.contains("scanQRcode")) {
            return ScannerActivity.class;
        }
        //个人设置
        if (url.contains("userSettings")) {
            return AccountSettingsActivity.class;
        }
        return X5WebViewActivity.class;
    }
}
