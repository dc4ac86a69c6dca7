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

    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    /**
     * The success outcome is routed to dispatchGalleryDenied.
     */
    public final void onSucceed(int i, List list) {
        this.activity.dispatchGalleryDenied(i, list);
    }
}
