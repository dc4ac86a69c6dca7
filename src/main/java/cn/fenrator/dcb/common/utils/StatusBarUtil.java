/*
 * Styles the status bar: it adds the translucent flag, tells MIUI and Flyme apart from other
 * systems, and sets MIUI's dark-icon flag. Both the detection and the MIUI flag go through
 * reflection on platform classes outside the public SDK. Every reflective failure turns into an
 * empty string or false instead of an exception.
 */
package cn.fenrator.dcb.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import cn.fenrator.dcb.common.model.SystemType;

import java.lang.reflect.Method;

/** Status bar styling: translucent bar, and dark icons on MIUI. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static SystemType SystemType(Context context) {
        // MIUI is checked first, by a non-empty ro.miui.ui.version.name property; Flyme is matched
        // by "flyme" anywhere in the build display string, ignoring case.
        if (systemProperty("ro.miui.ui.version.name").length() > 0) {
            return SystemType.SYSTEM_TYPE_MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return SystemType.SYSTEM_TYPE_FLYMESET;
        }
        return SystemType.SYSTEM_TYPE_OTHER;
    }

    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The static flag is read by reflection; setExtraFlags(value, mask) gets the flag as
            // mask, with value equal to the flag to set it or 0 to clear it.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String systemProperty(String key) {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            // SystemProperties.get(key, default) with an empty default makes an unset property
            // read as an empty string.
            Object v = sp.getMethod("get", String.class, String.class).invoke(null, key, "");
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
