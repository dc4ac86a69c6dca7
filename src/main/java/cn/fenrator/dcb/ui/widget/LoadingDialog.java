/*
 * The update download's progress dialog: a horizontal progress bar, with a line saying what is
 * downloaded when the update info is shown.
 */
package cn.fenrator.dcb.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setShowUpdateInfo(boolean showUpdateInfo) {
        setMessage(showUpdateInfo ? "正在下载新版本..." : null);
    }
}
