/*
 * Passes a successful permission grant back to ActiveCheckCidActivity.onPermissionSucceed, which
 * starts liveness.
 */
package cn.fenrator.dcb.activity.newActive;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class ActiveCheckCidPermissionListener implements PermissionListener {

    public final ActiveCheckCidActivity activity;

    public ActiveCheckCidPermissionListener(ActiveCheckCidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        this.activity.onPermissionSucceed(requestCode, grantPermissions);
    }
}
