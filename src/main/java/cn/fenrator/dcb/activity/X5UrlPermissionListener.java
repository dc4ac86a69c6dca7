/*
 * Keeps the url string supplied when permission was requested and passes it to
 * X5WebViewActivity.onCallPhonePermission once the request succeeds.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class X5UrlPermissionListener implements PermissionListener {
    public final X5WebViewActivity activity;
    public final String url;

    public X5UrlPermissionListener(X5WebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        // The url comes before the request code and the granted list.
        activity.onCallPhonePermission(url, requestCode, grantedPermission);
    }
}
