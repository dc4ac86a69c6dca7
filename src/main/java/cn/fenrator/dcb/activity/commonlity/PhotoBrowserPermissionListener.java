/*
 * Sends the granted branch of a permission request to a PhotoBrowserActivity instance's
 * onPermissionsGranted, with the request code and the granted list. onFailed and onAnather use the
 * shared handlers in PermissionListenerDefaults, passing this listener.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

// 权限回调：授权成功时交给 PhotoBrowserActivity
public final class PhotoBrowserPermissionListener implements PermissionListener {
    public final PhotoBrowserActivity activity;

    public PhotoBrowserPermissionListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(int requestCode, List grantPermissions) {
        activity.onPermissionsGranted(requestCode, grantPermissions);
    }

    @Override
    public void onFailed(int requestCode, List deniedPermissions) {
        // Denial never reaches the activity; only the default handler runs.
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    @Override
    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }
}
