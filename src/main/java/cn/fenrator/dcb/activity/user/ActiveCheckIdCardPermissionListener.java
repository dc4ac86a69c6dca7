/*
 * Forwards a granted permission request to ActiveCheckIdCardActivity.onPermissionsGranted with its
 * code and list. The remaining outcomes fall back to PermissionListenerDefaults.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class ActiveCheckIdCardPermissionListener implements PermissionListener {
    public final ActiveCheckIdCardActivity activity;

    public ActiveCheckIdCardPermissionListener(ActiveCheckIdCardActivity activeCheckIdCardActivity) {
        this.activity = activeCheckIdCardActivity;
    }

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * The request code is passed through so the activity can tell which request was granted.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.onPermissionsGranted(requestCode, permissions);
    }
}
