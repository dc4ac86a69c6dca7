/*
 * Holds the X5 WebView HitTestResult that was current when permission was requested, so
 * X5WebViewActivity.onSaveImagePermission can act on it after the request succeeds.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.PermissionListener;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

public final class HitTestPermissionListener implements PermissionListener {
    public final X5WebViewActivity activity;
    /**
     * Captured at construction, so the result used is the one from the request time rather than
     * one read again later.
     */
    public final WebView.HitTestResult hitResult;

    public HitTestPermissionListener(X5WebViewActivity activity, WebView.HitTestResult hitResult) {
        this.activity = activity;
        this.hitResult = hitResult;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermission) {
        activity.onSaveImagePermission(hitResult, requestCode, grantedPermission);
    }
}
