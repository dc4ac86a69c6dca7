/*
 * Starts a CheckUpdateTask with task type 1, passing both flags through, and does nothing for a
 * null context.
 */
package cn.fenrator.dcb.utils;

import android.content.Context;

public class TaskLauncher {
    /**
     * 以任务类型 1 启动 CheckUpdateTask
     *
     * @param context 上下文
     */
    public static void launchTask(Context context, boolean verbose, boolean matchVersion) {
        if (context != null) {
            new CheckUpdateTask(context, 1, verbose, matchVersion).execute();
        }
    }
}
