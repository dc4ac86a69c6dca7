/*
 * Connects a permission request from AuthNewPersonIDActivity to its dispatchCameraGranted handler.
 * Only success is handled here; the other outcomes keep the default helpers.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class AuthNewPersonIdPermissionListener implements PermissionListener {
    public final AuthNewPersonIDActivity activity;

    public AuthNewPersonIdPermissionListener(AuthNewPersonIDActivity authNewPersonIDActivity) {
        this.activity = authNewPersonIDActivity;
    }

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * The request code and permission list are passed unchanged.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.dispatchCameraGranted(requestCode, permissions);
    }
}
