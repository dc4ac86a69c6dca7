/*
 * Posts a runnable to the main thread's queue to run after at least the given delay, from any
 * thread.
 */
package cn.fenrator.dcb.news.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class ThreadUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runInUIThread(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
