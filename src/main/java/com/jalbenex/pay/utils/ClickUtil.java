package com.jalbenex.pay.utils;

import android.os.SystemClock;

/** Ignores a second tap within half a second. */
public class ClickUtil {
    private static long lastClick;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
