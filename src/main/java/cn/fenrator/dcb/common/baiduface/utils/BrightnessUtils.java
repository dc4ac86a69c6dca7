/*
 * Reads the system-wide screen brightness setting and overrides brightness for a single Activity
 * window. The setter changes only that window's layout attributes, not the system setting.
 */
package cn.fenrator.dcb.common.baiduface.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 功能描述   获取屏幕的亮度
 */
public class BrightnessUtils {


    /**
     * 得到当前屏幕的亮度
     */
    public static int getBrightness(Activity context) {
        int screenBrightness = 0;
        ContentResolver contentResolver = context.getContentResolver ();//获取当前屏幕亮度
        try {
            // If the setting cannot be read, the exception is caught and the method returns 0.
            screenBrightness = Settings.System.getInt ( contentResolver, Settings.System.SCREEN_BRIGHTNESS );
        } catch (Exception e) {
            e.printStackTrace ();
        }


        return screenBrightness;
    }


    /**
     * 设置亮度
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow ().getAttributes ();
        // Scales a 0–255 value to the window's 0.0–1.0 range; for example, 128 becomes about
        // 0.502.
        lp.screenBrightness = Float.valueOf ( brightness ) * (1f / 255f);
        activity.getWindow ().setAttributes ( lp );
    }


}
