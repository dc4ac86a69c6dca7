/*
 * Started by MediaModule.videoRecord on API 23 and above. When camera, storage and audio are
 * granted, it starts capture on the held WXPageActivity, which then answers through the video
 * callback stored earlier. Refusal and the onAnather case use PermissionListenerDefaults.
 */
package com.solmera.app.extend;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import com.solmera.app.WXPageActivity;

import java.util.List;

public final class VideoRecordPermissionListener implements PermissionListener {
    public final WXPageActivity activity;

    public VideoRecordPermissionListener(WXPageActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        this.activity.startVideoCapture();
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
