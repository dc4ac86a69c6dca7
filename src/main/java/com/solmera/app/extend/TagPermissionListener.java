/*
 * A permission listener that carries a string tag. When permissions are granted, it forwards the
 * tag, the request code and the granted list to DCBApp.onVideoRecordGranted. Refusal and the
 * onAnather case go to the shared PermissionListenerDefaults handlers.
 */
package com.solmera.app.extend;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class TagPermissionListener implements PermissionListener {
    /**
     * The tag is passed unchanged on success so the receiver can tell which request was granted.
     */
    public final String tag;

    public TagPermissionListener(String _tag) {
        tag = _tag;
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        DCBApp.onVideoRecordGranted(this.tag, requestCode, grantPermissions);
    }

    @Override
    public void onFailed(int requestCode, List deniedPermissions) {
        PermissionListenerDefaults.defaultOnFailed(this, requestCode, deniedPermissions);
    }

    @Override
    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.defaultOnAnather(this, requestCode, permissions);
    }
}
