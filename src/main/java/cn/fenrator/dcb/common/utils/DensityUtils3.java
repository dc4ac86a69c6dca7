package cn.fenrator.dcb.common.utils;

import android.content.Context;

/** dp to px with a given context's density. */
public final class DensityUtils3 {
    private DensityUtils3() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
