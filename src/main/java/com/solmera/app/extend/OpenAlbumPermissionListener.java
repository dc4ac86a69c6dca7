/*
 * Keeps the requested image count and page callback from MediaModule.openAlbum until camera
 * permission resolves. On grant, onAlbumGranted opens the picker with maxCount. Refusal and the
 * onAnather case use the PermissionListenerDefaults handlers, so the callback receives nothing on
 * those paths.
 */
package com.solmera.app.extend;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import com.taobao.weex.bridge.JSCallback;

import java.util.List;

public final class OpenAlbumPermissionListener implements PermissionListener {
    public final MediaModule module;
    public final int maxCount;
    public final JSCallback callback;

    public OpenAlbumPermissionListener(MediaModule _module, int _maxCount, JSCallback _callback) {
        module = _module;
        maxCount = _maxCount;
        callback = _callback;
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        module.onAlbumGranted(maxCount, callback, requestCode, grantPermissions);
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
