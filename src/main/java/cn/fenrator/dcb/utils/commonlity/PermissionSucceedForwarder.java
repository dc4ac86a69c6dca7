/*
 * Serves as a PermissionListener that passes a granted result, together with the tag, context and
 * permission name captured at construction, to UpdateDialog.startUpdateDownload. The denied and failed
 * callbacks go unchanged to PermissionListenerDefaults.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class PermissionSucceedForwarder implements PermissionListener {

    
    public final String tag;
    
    public final Context context;
    
    public final String permissionName;

    public PermissionSucceedForwarder(String tag, Context context, String permissionName) {
        this.tag = tag;
        this.context = context;
        this.permissionName = permissionName;
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onAnather(int requestCode, List deniedList) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, deniedList);
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onFailed(int requestCode, List exeList) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, exeList);
    }

    /**
     * Passes the request code and granted list through as received. The argument order puts tag
     * before context, the reverse of PermissionGrantForwarder.
     */
    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public final void onSucceed(int requestCode, List succeedList) {
        UpdateDialog.startUpdateDownload(this.tag, this.context, this.permissionName, requestCode, succeedList);
    }
}
