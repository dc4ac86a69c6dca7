/*
 * Holds empty static bodies for PermissionListener's onFailed and onAnather defaults, so a
 * listener that implements only onSucceed ignores denials and the other answer.
 */
package cn.fenrator.dcb.common.utils;

import java.util.List;

/** The default bodies of PermissionListener's optional members, under the two names their callers use. */
public final class PermissionListenerDefaults {
    private PermissionListenerDefaults() {
    }

    public static void $default$onFailed(PermissionListener listener, int requestCode, List list) {
    }

    public static void $default$onAnather(PermissionListener listener, int requestCode, List list) {
    }

    /**
     * The default-prefixed names forward to the $default$ ones and likewise do nothing.
     */
    public static void defaultOnFailed(PermissionListener listener, int requestCode, List list) {
        $default$onFailed(listener, requestCode, list);
    }

    public static void defaultOnAnather(PermissionListener listener, int requestCode, List list) {
        $default$onAnather(listener, requestCode, list);
    }
}
