// Stand-in for the ESSC SDK's bundled zxing helper (hc.mhis.paic.com.essclibrary.scancode, not in the tree): keeps the display size.
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    public static int screenWidth;
    public static int screenHeight;

    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
