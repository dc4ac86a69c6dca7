/*
 * Keeps one app-wide flag and a main-thread timer. Scheduling for a listed activity sets the flag
 * and posts a runnable that shows a toast 100 ms later if the flag is still set. Cancelling in the
 * meantime clears the flag and drops the pending runnable, so no toast appears.
 */
package cn.fenrator.dcb.utils.background;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.nirvana.tools.core.ComponentSdkCore;

public class BackgroundSwitcher {

    private boolean switchedToBackground = false;

    /**
     * The handler is bound to the main looper, so the toast is always shown from the UI thread,
     * whatever thread calls in.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable backgroundRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSwitchedToBackground()) {
                // The flag is cleared before the toast, so a later cancel finds nothing pending.
                switchedToBackground = false;
                Toast.makeText(ComponentSdkCore.getApplicationContext(), "多彩宝已切换到后台运行", Toast.LENGTH_SHORT).show();

            }
        }
    };

    private BackgroundSwitcher() {

    }

    // 静态内部类实现单例
    private static class SingletonHolder {
        /**
         * The JVM creates this on the first getInstance call, once and without explicit locking.
         */
        private static final BackgroundSwitcher instance = new BackgroundSwitcher();
    }

    // 获取实例
    public static BackgroundSwitcher getInstance() {
        return BackgroundSwitcher.SingletonHolder.instance;
    }

    /**
     * Goes ahead only when the activity matches the list in isExcludedActivity; any other activity
     * leaves the flag and the timer untouched.
     */
    public synchronized void scheduleBackgroundSwitch(Activity currentActivity) {
        if (!isExcludedActivity(currentActivity)) {
            return;
        }
        setSwitchedToBackground(true);
        // Removing the pending runnable first restarts the 100 ms window, so repeated calls yield
        // at most one toast.
        handler.removeCallbacks(backgroundRunnable);
        handler.postDelayed(backgroundRunnable, 100); // 在100ms后执行 backgroundRunnable
    }

    public boolean isSwitchedToBackground() {

        return switchedToBackground;
    }

    public synchronized boolean isExcludedActivity(Activity currentActivity) {

        if (currentActivity == null) {
            return false;
        }

        String currentActivityName = currentActivity.getClass().getName();

        if (TextUtils.isEmpty(currentActivityName)) {
            return false;
        }

        // This is a substring match on the fully qualified class name, so any class whose name
        // contains one of these also counts.
        if (currentActivityName.contains("LoginNewActivity")
                || currentActivityName.contains("LoginOneKeyActivity")
                || currentActivityName.contains("LoginPasswordActivity")
                || currentActivityName.contains("ModifyPasswordActivity")
                || currentActivityName.contains("X5WebViewActivity")) {
            return true;
        }

        return false;
    }

    public synchronized void cancelBackgroundSwitch() {
        if (isSwitchedToBackground()) {
            setSwitchedToBackground(false);
            handler.removeCallbacks(backgroundRunnable);
        }
    }

    public void setSwitchedToBackground(boolean switchedToBackground) {
        this.switchedToBackground = switchedToBackground;
    }

}
