/*
 * Hands an update check straight to UpdateChecker.checkForDialog with the caller's context.
 */
package cn.fenrator.dcb.common.manager;

import android.content.Context;

import cn.fenrator.dcb.common.utils.UpdateChecker;

/**
 * 检查更新管理器
 */
public class CheckUpdateManager {

    /**
     * 检查工具
     */
    public static void checkUpdate(Context context, boolean needTipHasBeenLatestVersion) {
        UpdateChecker.checkForDialog(context);
    }
}
