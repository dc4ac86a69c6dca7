/*
 * The string-request version of the loading-dialog callback. Each step also checks the Activity's
 * state, so the dialog is not shown on a finishing Activity and not dismissed on a destroyed one.
 */
package com.jalbenex.pay.network.callback;

import android.app.Activity;

import com.jalbenex.pay.widget.loading.LoadingDialog2;

public abstract class RequestStringCallBack {
    private final Activity mContext;
    private LoadingDialog2 dialog = null;

    public RequestStringCallBack(Activity context) {
        this.mContext = context;
    }

    public void onBefore(boolean showLoading) {
        if (showLoading) {
            if (dialog == null)
                dialog = new LoadingDialog2(mContext);
            // The dialog is created even for a finishing Activity but is not shown for it.
            if (!mContext.isFinishing()) {
                dialog.show();
            }
        }
    }

    public void onFinish() {
        // Skips dismissing once the Activity is destroyed, leaving the dialog tied to that dead
        // window.
        if (dialog != null && dialog.isShowing() && !mContext.isDestroyed())
            dialog.dismiss();
    }

    public void onSuccess(String data) {
    }

    public void onFailure(String error) {
    }
}
