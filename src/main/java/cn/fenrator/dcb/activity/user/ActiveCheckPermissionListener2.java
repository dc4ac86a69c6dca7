/*
 * Relays a permission grant to ActiveCheckActivity.onPermissionsResult with the same request code
 * and granted list, so the activity can tell which of its requests was answered.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class ActiveCheckPermissionListener2 implements PermissionListener {

    public final ActiveCheckActivity activity;

    public ActiveCheckPermissionListener2(ActiveCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(int requestCode, List grantPermissions) {
        activity.onPermissionsResult(requestCode, grantPermissions);
    }
}
