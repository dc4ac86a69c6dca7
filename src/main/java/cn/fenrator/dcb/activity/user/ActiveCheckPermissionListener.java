/*
 * Relays a permission result to ActiveCheckBaseActivity. A grant is handed to onPermissionGranted
 * with the request code and list, while onAnather and onFailed keep the PermissionListenerDefaults
 * behaviour.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class ActiveCheckPermissionListener implements PermissionListener {
    public final ActiveCheckBaseActivity activity;

    public ActiveCheckPermissionListener(ActiveCheckBaseActivity activeCheckBaseActivity) {
        this.activity = activeCheckBaseActivity;
    }

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * Only this outcome reaches the activity.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.onPermissionGranted(requestCode, permissions);
    }
}
