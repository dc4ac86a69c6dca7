/*
 * Reads the platform's status bar height resource and checks whether a string is an 11-digit
 * mobile number.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;

/** Status bar height and mobile-number check. */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isMobile(String number) {
        // matches must cover the whole string: 13812345678 passes, while 12812345678 (second digit
        // 2) and any 10- or 12-digit string fail.
        return number != null && number.matches("1[3-9][0-9]{9}");
    }
}
