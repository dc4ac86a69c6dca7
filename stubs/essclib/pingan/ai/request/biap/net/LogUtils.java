// Stand-in for the Ping An ESSC SDK's log helper (essclib.pingan.ai.request.biap.net, not served): logcat when DEBUG is on.
package essclib.pingan.ai.request.biap.net;

import android.util.Log;

public class LogUtils {
    private static boolean DEBUG = true;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void e(String msg) {
        e("essc", msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
