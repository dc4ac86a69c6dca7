/*
 * Holds the module, activity and image URLs from MediaModule.saveImage while write-storage
 * permission is pending. On grant, onSaveImageGranted starts a DownloadImagesTask on the stored
 * activity. Refusal and the onAnather case go to PermissionListenerDefaults; because saveImage
 * takes no callback, the page gets no result either way.
 */
package com.solmera.app.extend;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class SaveImagePermissionListener implements PermissionListener {
    public final MediaModule module;
    public final SwipeBackActivity activity;
    public final String[] imageUrls;

    public SaveImagePermissionListener(MediaModule _module, SwipeBackActivity _activity, String[] _imageUrls) {
        module = _module;
        activity = _activity;
        imageUrls = _imageUrls;
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        // The activity captured at request time is reused, so the downloads are tied to the screen
        // that asked for them.
        module.onSaveImageGranted(this.activity, this.imageUrls, requestCode, grantPermissions);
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
