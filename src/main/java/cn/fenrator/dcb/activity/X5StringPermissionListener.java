/*
 * Keeps a String captured when the permission request was made. Once permission succeeds, it
 * passes that String, with the request code and granted list, to
 * JsInterface.onRecordVideoPermission.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class X5StringPermissionListener implements PermissionListener {
    public final X5WebViewActivity.JsInterface target;
    public final String countTime;

    public X5StringPermissionListener(X5WebViewActivity.JsInterface target, String countTime) {
        this.target = target;
        this.countTime = countTime;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        target.onRecordVideoPermission(countTime, requestCode, grantedPermission);
    }
}
