/*
 * After a login where no fingerprint set-up page is due, opens the page the login was asked for.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;

import cn.fenrator.dcb.common.utils.UrlUtils2;

public class FingerprintJumpUtil {
    public static void jumpToPage(Context context, String targetUrl) {
        UrlUtils2.openUrl(context, targetUrl);
    }
}
