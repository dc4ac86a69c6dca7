package cn.fenrator.dcb.common.utils;

import java.util.List;

/** The default bodies of PermissionListener's optional members. */
public final class PermissionListenerDefaults {
    private PermissionListenerDefaults() {
    }

    public static void $default$onFailed(PermissionListener listener, int requestCode, List list) {
    }

    public static void $default$onAnather(PermissionListener listener, int requestCode, List list) {
    }
}
