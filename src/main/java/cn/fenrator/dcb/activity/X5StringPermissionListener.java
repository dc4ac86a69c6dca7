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
    public final String value;

    public X5StringPermissionListener(X5WebViewActivity.JsInterface target, String value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        target.onRecordVideoPermission(value, requestCode, grantedPermission);
    }
}
