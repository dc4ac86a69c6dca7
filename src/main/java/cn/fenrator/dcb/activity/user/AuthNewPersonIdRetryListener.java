/*
 * Forwards the success outcome of a permission request to
 * AuthNewPersonIDActivity.dispatchGalleryDenied with the request code and list. onAnather and
 * onFailed use PermissionListenerDefaults.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class AuthNewPersonIdRetryListener implements PermissionListener {
    public final AuthNewPersonIDActivity activity;

    public AuthNewPersonIdRetryListener(AuthNewPersonIDActivity authNewPersonIDActivity) {
        this.activity = authNewPersonIDActivity;
    }

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * The success outcome is routed to dispatchGalleryDenied.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.dispatchGalleryDenied(requestCode, permissions);
    }
}
