/*
 * Forwards a permission success, with its request code and granted list, to
 * JsInterface.onDialogPermission. It captures no extra context.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class X5ListenerPermissionListener implements PermissionListener {
    public final X5WebViewActivity.JsInterface target;

    public X5ListenerPermissionListener(X5WebViewActivity.JsInterface target) {
        this.target = target;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        // The arguments keep the order in which onSucceed received them.
        target.onDialogPermission(requestCode, grantedPermission);
    }
}
