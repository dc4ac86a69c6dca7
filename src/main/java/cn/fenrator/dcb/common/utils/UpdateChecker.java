/*
 * Starts a CheckUpdateTask either as a dialog check that logs when the app is current, or as a
 * quieter notification check.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.util.Log;

public class UpdateChecker {
    /**
     * 检测更新
     *
     * @param context             上下文
     */
    public static void checkForDialog(Context context) {

        // A null context only logs an error; no task starts and nothing is thrown.
        if (context == null) {
            Log.e("UpdateChecker", "The arg context is null");
        } else {
            // 1: 对话框提醒
            new CheckUpdateTask(context, 1, true).execute();
        }
    }

    /**
     * 检测更新 更新方式以通知的方式更新
     *
     * @param context             上下文
     */
    public static void checkForNotification(Context context) {

        if (context == null) {
            Log.e("UpdateChecker", "The arg context is null");
        } else {
            // 2: 通知栏提醒
            new CheckUpdateTask(context, 2, false).execute();
        }
    }

}
