/*
 * Bridges a PermissionListener success to JsInterface.onQrScanPermission, passing the request code
 * and granted permissions through.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class X5ListenerSucceedCallback implements PermissionListener {
    public final X5WebViewActivity.JsInterface target;

    public X5ListenerSucceedCallback(X5WebViewActivity.JsInterface target) {
        this.target = target;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        // Nothing is filtered or kept, so the list reaches the target exactly as received.
        target.onQrScanPermission(requestCode, grantedPermission);
    }
}
