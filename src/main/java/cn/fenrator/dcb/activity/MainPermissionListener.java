/*
 * A single shared, stateless permission listener for MainUI. A grant needs no further step,
 * while both refusal cases use the shared defaults in PermissionListenerDefaults.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class MainPermissionListener implements PermissionListener {
    /**
     * The private constructor makes this the only instance, so callers always pass INSTANCE.
     */
    public static final MainPermissionListener INSTANCE = new MainPermissionListener();

    private MainPermissionListener() {
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onFailed(int requestCode, List deniedPermissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public final void onSucceed(int requestCode, List grantedPermissions) {
        // The accessor led to an empty lambda in MainUI.requestPermission2: the page asks again through checkPermission.
    }
}
