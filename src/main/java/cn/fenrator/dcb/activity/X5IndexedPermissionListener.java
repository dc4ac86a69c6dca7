/*
 * Carries an int index, fixed at construction, into the permission result so that
 * JsInterface.onOpenOfficePermission receives it along with the request code and granted list.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class X5IndexedPermissionListener implements PermissionListener {
    public final X5WebViewActivity.JsInterface target;
    public final int index;

    public X5IndexedPermissionListener(X5WebViewActivity.JsInterface target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        // The captured index is the first argument, ahead of the values from the permission
        // callback.
        target.onOpenOfficePermission(index, requestCode, grantedPermission);
    }
}
