/*
 * Serves as a PermissionListener that passes a granted result, with the context, tag and
 * permission name captured at construction, to UpdateDialog.startApkDownload. The denied and failed
 * callbacks go unchanged to PermissionListenerDefaults.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class PermissionGrantForwarder implements PermissionListener {

    
    public final Context context;
    
    public final String tag;
    
    public final String permissionName;

    public PermissionGrantForwarder(Context context, String tag, String permissionName) {
        this.context = context;
        this.tag = tag;
        this.permissionName = permissionName;
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onFailed(int requestCode, List deniedPermissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    /**
     * Passes the request code and granted list through as received, with context first, unlike
     * PermissionSucceedForwarder.
     */
    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public final void onSucceed(int requestCode, List grantPermissions) {
        UpdateDialog.startApkDownload(this.context, this.tag, this.permissionName, requestCode, grantPermissions);
    }
}
