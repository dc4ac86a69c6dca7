/*
 * Sends a granted permission result to ICCameraPreActivity.onPermissionsGranted with the request
 * code and list. The other outcomes are left to PermissionListenerDefaults.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class ICCameraPrePermissionListener implements PermissionListener {
    public final ICCameraPreActivity activity;

    public ICCameraPrePermissionListener(ICCameraPreActivity iCCameraPreActivity) {
        this.activity = iCCameraPreActivity;
    }

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * Only a grant reaches the activity from this listener.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.onPermissionsGranted(requestCode, permissions);
    }
}
