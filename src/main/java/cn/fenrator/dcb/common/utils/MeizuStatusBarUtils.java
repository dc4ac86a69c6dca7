/*
 * Sets or clears Flyme's dark status-bar icon bit in the window's layout params through
 * reflection, and reports whether that worked.
 */
package cn.fenrator.dcb.common.utils;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/** Dark status-bar icons on Flyme, through its WindowManager.LayoutParams flags. */
public final class MeizuStatusBarUtils {
    private MeizuStatusBarUtils() {
    }

    public static boolean setStatusBarDarkIcon(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // When either field is missing from LayoutParams, getDeclaredField throws, and the
            // method returns false without touching the window.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static constant, hence the null receiver; OR sets it for dark icons,
            // and AND with its complement clears it, leaving the other meizuFlags bits as they
            // were.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // Writing the params back is what makes the window apply the changed flags.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
