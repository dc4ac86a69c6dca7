/*
 * Lets a fragment show and hide one loading dialog, made lazily on its host activity and then
 * reused.
 */
package cn.fenrator.dcb.common.fragment;

import android.support.v4.app.Fragment;

import cn.fenrator.dcb.common.widget.LoadingDialog;

/** Older layer's base fragment (the home shell's tabs), with a loading dialog. */
public class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;

    protected void showLoadingDialog() {
        // A detached fragment has no activity to host the dialog, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
