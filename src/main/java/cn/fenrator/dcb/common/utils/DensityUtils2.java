/*
 * Converts dp to pixels with the system Resources' display density, rounding to the nearest pixel;
 * the other three methods are aliases of dp2px.
 */
package cn.fenrator.dcb.common.utils;

import android.content.res.Resources;

/** dp to px with the display's density, no Context needed. */
public final class DensityUtils2 {
    private DensityUtils2() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: 10dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }
}
