/*
 * Forwards a successful permission request to RecorderNActivity's onPermissionsGranted, with its
 * request code and granted permissions. Denial and onAnather are handled by
 * PermissionListenerDefaults, which receives this listener.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

// 权限回调：授权成功时交给 RecorderNActivity
public final class RecorderPermissionListener implements PermissionListener {
    public final RecorderNActivity activity;

    public RecorderPermissionListener(RecorderNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(int requestCode, List grantPermissions) {
        activity.onPermissionsGranted(requestCode, grantPermissions);
    }

    @Override
    public void onFailed(int requestCode, List deniedPermissions) {
        // The activity is not told about denied permissions here; only the default handler runs.
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    @Override
    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }
}
