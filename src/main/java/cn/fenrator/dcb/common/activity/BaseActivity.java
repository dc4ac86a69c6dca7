/*
 * Gives screens empty initData and setListener hooks to override, plus one loading dialog that is
 * created on first use and shared by the show and hide calls.
 */
package cn.fenrator.dcb.common.activity;

import android.app.Activity;

import cn.fenrator.dcb.common.widget.LoadingDialog;

/** Base of the older layer's screens: a loading dialog and the initData/setListener steps. */
public class BaseActivity extends Activity {
    protected LoadingDialog loadingDialog;

    public void initData() {
    }

    public void setListener() {
    }

    public void showLoadingDialog() {
        // A finishing screen gets no dialog. The single dialog is reused, so repeated calls never
        // stack dialogs.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses first, so the dialog does not outlive its screen.
        hideLoadingDialog();
        super.onDestroy();
    }
}
