// Stand-in for StatusBarCompat (com.github.niorgai:StatusBarCompat): colours the window's status bar.
package qiu.niorgai;

import android.app.Activity;

public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int statusColor) {
        activity.getWindow().setStatusBarColor(statusColor);
    }
}
