/*
 * Captures four strings when a permission request is made. On success, it calls
 * MainUI.PermissionTarget.onPermissionGranted with those strings followed by the request code and
 * granted permissions.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class MainPermissionListener2 implements PermissionListener {
    public final MainUI.PermissionTarget target;
    /**
     * The four strings are passed by position in field order, so swapping constructor arguments
     * also swaps them at the target.
     */
    public final String appId;
    public final String appSecret;
    public final String callbackName;
    public final String deviceId;

    public MainPermissionListener2(MainUI.PermissionTarget target, String appId, String appSecret, String callbackName, String deviceId) {
        this.target = target;
        this.appId = appId;
        this.appSecret = appSecret;
        this.callbackName = callbackName;
        this.deviceId = deviceId;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        target.onPermissionGranted(appId, appSecret, callbackName, deviceId, requestCode, grantedPermission);
    }
}
