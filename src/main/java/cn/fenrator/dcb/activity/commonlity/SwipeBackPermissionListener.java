/*
 * Holds no state, so a single shared instance serves every permission request made for
 * SwipeBackActivity. A grant is forwarded to the static onPermissionSucceed, and denial or
 * onAnather go to PermissionListenerDefaults.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

// 无状态的权限回调单例，授权成功时交给 SwipeBackActivity 的静态方法
public final class SwipeBackPermissionListener implements PermissionListener {
    public static final SwipeBackPermissionListener INSTANCE = new SwipeBackPermissionListener();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private SwipeBackPermissionListener() {}

    @Override
    public void onSucceed(int requestCode, List grantPermissions) {
        SwipeBackActivity.onPermissionSucceed(requestCode, grantPermissions);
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
