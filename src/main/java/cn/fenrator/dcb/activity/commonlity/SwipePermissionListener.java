/*
 * Routes the granted branch of a permission request to BusinessExActivity, together with a tag
 * stored at construction. Denial and onAnather fall back to the shared handlers in
 * PermissionListenerDefaults, which receive this listener.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

// 权限回调：授权成功时连同捕获的 tag 交给 BusinessExActivity
public final class SwipePermissionListener implements PermissionListener {
    public final BusinessExActivity activity;
    /**
     * Final and stored per instance, so each permission request reports the tag its listener was
     * created with.
     */
    public final String tag;

    public SwipePermissionListener(BusinessExActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onSucceed(int requestCode, List grantPermissions) {
        activity.onCallPermissionGranted(tag, requestCode, grantPermissions);
    }

    @Override
    public void onFailed(int requestCode, List deniedPermissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    @Override
    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }
}
