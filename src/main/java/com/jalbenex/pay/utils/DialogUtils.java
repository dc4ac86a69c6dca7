/*
 * Shows a one-button notice whose button only closes it, since no listener is attached; nothing is
 * shown for a null or finishing activity.
 */
package com.jalbenex.pay.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalbenex.pay.R;

/** A plain notice with one confirm button. */
public class DialogUtils {
    public static void showDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.main_confirm, null).show();
    }
}
