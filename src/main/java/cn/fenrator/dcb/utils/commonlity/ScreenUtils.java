/*
 * Provides static helpers that check whether an activity is unusable and read the screen height
 * from system display metrics.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static boolean isActivityDestroyed(Activity activity) {
        // Counts null, finishing, or destroyed (checked only from API 17, where isDestroyed
        // exists) as destroyed.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }


    private static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    /* 获取屏幕高度 */
    public static int getScreenHeight() {
        // Returns 0 if the metrics are missing.
        return displayMetrics != null ? displayMetrics.heightPixels : 0;
    }
}
