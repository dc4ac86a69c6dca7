/*
 * Reports whether a permission request granted everything: false for an empty array or any denied
 * entry, and true only when every entry is granted.
 */
package cn.fenrator.dcb.common.utils;

import android.content.pm.PackageManager;

public abstract class PermissionUtil {
    public static boolean verifyPermissions(int[] grantResults) {
        boolean flag = false;
        if (grantResults.length < 1) {
            return flag;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return flag;
            }
        }
        flag = true;
        return flag;
    }
}
