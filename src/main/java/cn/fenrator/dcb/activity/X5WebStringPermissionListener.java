/*
 * When the permission request succeeds, passes a String captured at construction to
 * X5WebViewActivity.onSaveFilePermission, along with the request code and granted permissions.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class X5WebStringPermissionListener implements PermissionListener {
    public final X5WebViewActivity activity;
    public final String url;

    public X5WebStringPermissionListener(X5WebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        // The captured value comes first in the argument order.
        activity.onSaveFilePermission(url, requestCode, grantedPermission);
    }
}
