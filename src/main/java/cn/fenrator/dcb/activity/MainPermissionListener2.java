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
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public MainPermissionListener2(MainUI.PermissionTarget target, String first, String second, String third, String fourth) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        target.onPermissionGranted(first, second, third, fourth, requestCode, grantedPermission);
    }
}
