/* Stand-in for the zxing-library (com.uuzuche.lib_zxing, not served) display helper the code calls as a_2.a: dp to px. */
package com.uuzuche.lib_zxing;

import android.content.Context;

public class a_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
