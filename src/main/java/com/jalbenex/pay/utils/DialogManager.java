/*
 * A single shared instance shows one two-button dialog that cannot be cancelled. Both public
 * methods show the same dialog; only the caller's choice of name tells them apart. Confirm calls
 * onConfirm and the "quit" button calls onCancel.
 */
package com.jalbenex.pay.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalbenex.pay.R;

/** The checkout's two questions: the user's details are incomplete (showNotification), a payment failed (showFailure). */
public class DialogManager {
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Created once, up front; it holds no state between dialogs.
     */
    private static final DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    public void showNotification(Activity activity, String content, Callback callback) {
        show(activity, content, callback);
    }

    public void showFailure(Activity activity, String content, Callback callback) {
        show(activity, content, callback);
    }

    private void show(Activity activity, String content, Callback callback) {
        // If the activity is gone or finishing, nothing is shown and neither callback ever runs.
        if (activity == null || activity.isFinishing()) return;
        // Because the dialog cannot be cancelled, it closes only through a button, so one of the
        // two callbacks always runs; the callback must not be null.
        new AlertDialog.Builder(activity).setMessage(content).setCancelable(false)
                .setPositiveButton(R.string.main_confirm, (d, w) -> callback.onConfirm())
                .setNegativeButton(R.string.quit, (d, w) -> callback.onCancel()).show();
    }
}
