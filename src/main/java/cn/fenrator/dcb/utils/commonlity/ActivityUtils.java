/*
 * Static shortcuts over the ActivityStackManager singleton: each method fetches the instance on
 * every call and forwards to it. Finding the top activity, finding or finishing an activity by
 * class, and finishing all activities therefore behave exactly as that manager defines them.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.app.Activity;

public class ActivityUtils {

    public static void recordActivity(Activity activity) {
    }

    /**
     * 获取栈顶Activity
     */
    public static Activity getTopActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    /**
     * 根据类型关闭Activity
     */
    public static void closeActivity(final Class<?> cls) {
        ActivityStackManager.getInstance().finishActivityByClass(cls);
    }

    /**
     * 关闭所有Activity
     */
    public static void closeAllActivities() {
        ActivityStackManager.getInstance().finishAllActivities();
    }

    /**
     * 通过Activity类型查找Activity对象
     */
    public static Activity findActivity(final Class<?> cls) {
        return ActivityStackManager.getInstance().findActivity(cls);
    }
}
