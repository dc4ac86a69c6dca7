package cn.fenrator.dcb.common.utils;

import java.util.List;

/** Outcome of a runtime permission request: granted, denied, or the other answer (e.g. denied for good). */
public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);

    default void onFailed(int requestCode, List<String> deniedPermissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    default void onAnather(int requestCode, List<String> permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }
}
