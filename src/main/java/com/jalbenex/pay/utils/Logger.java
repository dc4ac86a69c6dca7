package com.jalbenex.pay.utils;

import android.util.Log;

/** The payment SDK's log: writes to logcat only while DEBUG is on (the test environment). */
public class Logger {
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
    }
}
