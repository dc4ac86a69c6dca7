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

    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    /**
     * Only this outcome reaches the activity.
     */
    public final void onSucceed(int i, List list) {
        this.activity.onPermissionGranted(i, list);
    }
}
