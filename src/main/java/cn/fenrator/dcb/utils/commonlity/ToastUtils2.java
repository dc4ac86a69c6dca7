/*
 * Shows toasts built from custom layouts. showToast puts a centered toast on screen and cancels
 * the one it showed before, so only the latest stays. showNetworkErrorToast sends a fixed
 * network-lost message through showToast on the top activity's UI thread, at most once per second.
 * showSimpleToast uses the stored appContext instead.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.R;

/**
 * 自定义Toast
 */
public class ToastUtils2 {


    /**
     * The last toast shown by showToast, kept so the next call can cancel it.
     */
    private static Toast toast;

    /**
     * While this is null, showSimpleToast returns without showing anything.
     */
    private static Context appContext;
    public static boolean networkAlertEnabled = true;


    public static void showToast(Context context, String text) {
        // Null or empty text shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_black_view, null);
        ((TextView) view.findViewById(R.id.txContent)).setText(text);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        //调整显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    private static long lastNetworkAlertTime = 0;

    public static void showNetworkErrorToast() {
        if (!networkAlertEnabled) {
            return;
        }
        final Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // Shows nothing when the top activity's simple class name is X5WebViewActivity.
        if (activity.getClass().getSimpleName().equals("X5WebViewActivity")) {
            return;
        }
        activity.runOnUiThread(() -> {
            long SCAN_DELAY = 1000; // 1 second
            long currentTime = System.currentTimeMillis();
            // The strict comparison means an alert at t=5000 suppresses calls up to and including
            // t=6000; the check and the update both run on the UI thread.
            if (currentTime > (lastNetworkAlertTime + SCAN_DELAY)) {
                showToast(activity, "网络已断开，请检查网络");
                lastNetworkAlertTime = currentTime;
            }
        });
    }

    public static void showSimpleToast(CharSequence message) {
        if (appContext == null) {
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity != null) {
                appContext = activity.getApplicationContext();
            }
        }
        if (appContext == null) {
            return;
        }
        View mToastLayout = LayoutInflater.from(appContext).inflate(R.layout.widget_toast, null);
        TextView mToastMessage = mToastLayout.findViewById(R.id.tv_toast);
        mToastMessage.setText(message);
        // Unlike showToast, this does not cancel earlier toasts or set a gravity.
        Toast mToast = new Toast(appContext);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(mToastLayout);
        mToast.show();
    }
}
