/*
 * Shows a toast of short or given length, and does nothing when the context or the message is
 * null.
 */
package cn.fenrator.dcb.common.widget;

import android.content.Context;
import android.widget.Toast;

/** A plain toast. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence message, int duration) {
        if (context == null || message == null) {
            return;
        }
        // Passing the application context keeps the toast from holding on to the caller's
        // Activity.
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
