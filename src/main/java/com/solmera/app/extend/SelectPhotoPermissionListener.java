/*
 * Holds the module, callback and parameters from MediaModule.selectPhoto until the camera and
 * storage request resolves. On grant, it returns all three to onSelectPhotoGranted, which starts
 * the background select-and-save. Refusal and the onAnather case go to PermissionListenerDefaults,
 * so the page callback is never invoked on those paths.
 */
package com.solmera.app.extend;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.List;

public final class SelectPhotoPermissionListener implements PermissionListener {
    public final MediaModule module;
    public final JSCallback callback;
    public final HashMap params;

    public SelectPhotoPermissionListener(MediaModule _module, JSCallback _jsCallback, HashMap _params) {
        module = _module;
        callback = _jsCallback;
        params = _params;
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        // The stored params map is passed on as is; selectAndSavePhotos reads count, path and name
        // from it.
        module.onSelectPhotoGranted(this.callback, this.params, requestCode, grantPermissions);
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
