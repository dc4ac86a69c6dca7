/*
 * Preconfigures a ProgressDialog with a loading message. The boolean constructor controls back-key
 * cancel and always blocks outside taps.
 */
package cn.fenrator.dcb.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

/** The "loading" spinner dialog shown while a request runs. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        setMessage("加载中...");
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets only the message, leaving cancel behavior at ProgressDialog's defaults.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setMessage("加载中...");
    }
}
