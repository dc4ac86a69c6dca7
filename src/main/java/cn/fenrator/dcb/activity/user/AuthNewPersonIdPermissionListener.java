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

    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    /**
     * The request code and permission list are passed unchanged.
     */
    public final void onSucceed(int i, List list) {
        this.activity.dispatchCameraGranted(i, list);
    }
}
