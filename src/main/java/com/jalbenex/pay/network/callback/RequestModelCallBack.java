/*
 * Shows and hides a loading dialog for model requests. onBefore creates the dialog once and shows
 * it again on later calls, and onFinish dismisses it only while it is showing.
 */
package com.jalbenex.pay.network.callback;

import android.content.Context;

import com.jalbenex.pay.widget.loading.LoadingDialog2;

public abstract class RequestModelCallBack<T> {
    private final Context mContext;
    private LoadingDialog2 dialog = null;

    public RequestModelCallBack(Context context) {
        this.mContext = context;
    }

    public void onBefore(boolean showLoading) {
        // With false nothing is created or shown, so onFinish then finds no dialog and does
        // nothing.
        if (showLoading) {
            if (dialog == null)
                dialog = new LoadingDialog2(mContext);
            dialog.show();
        }
    }

    public void onFinish() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    public void onSuccess(T data) {
    }

    public void onFailure(String error) {
    }
}
