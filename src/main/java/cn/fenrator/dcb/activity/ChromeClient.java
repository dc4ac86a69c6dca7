/*
 * Handles the web page's browser-side requests for an X5WebViewActivity: location prompts, page
 * titles, popup windows and file inputs. File inputs go through the activity's permission request,
 * with a listener that opens the right picker once camera and storage permissions are settled. On
 * devices before 6.0, a camera check runs first. A passing result is saved in DataMap under
 * isHasCameraPermission, and once that value is present later calls skip the check.
 */
package cn.fenrator.dcb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.thirdparty.db.DataMap;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class ChromeClient extends X5WebViewActivity.WebChromeClientBase {
    final X5WebViewActivity activity;

    ChromeClient(X5WebViewActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback geolocationPermissionsCallback) {
        // The dialog cannot be dismissed without a choice. Each button answers the origin once,
        // with retain set to false, so the decision is not remembered for later requests.
        new AlertDialog.Builder(this.activity)
                .setMessage("是否允许 " + origin + " 获取您的位置信息?")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        geolocationPermissionsCallback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        geolocationPermissionsCallback.invoke(origin, false, false);
                    }
                })
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // A null or empty title leaves the title view as it was.
        if (!TextUtils.isEmpty(title)) {
            // The view is shown first so a real title
            // undoes any earlier hiding.
            this.activity.tvNavTitle.setVisibility(View.VISIBLE);
            // Titles that are just a URL are hidden
            if (title.startsWith("http") || title.startsWith("dcb:") || title.startsWith("ftp")) {
                this.activity.tvNavTitle.setVisibility(View.GONE);
            } else {
                this.activity.tvNavTitle.setText(title);
            }
        }
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The new WebView is added inside the calling view and handed back through the
        // WebViewTransport message, which the engine needs before it can load the popup.
        WebView childView = new WebView(this.activity);
        view.addView(childView);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(childView);
        resultMsg.sendToTarget();
        childView.setWebViewClient(new WebViewClient() {
            @Override // com.tencent.smtt.sdk.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true after loadUrl keeps every link inside this child view instead of
                // handing it elsewhere.
                webView.loadUrl(url);
                return true;
            }
        });
        return true;
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Before Android 6.0 the camera permission is checked directly and remembered once granted
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The method proceeds when the flag was saved earlier or when the camera check passes.
            // In either case the flag is then written.
            if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue()) && !PermissionChecker2.hasCameraPermission()) {
                Toast.makeText(this.activity, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                filePathCallback.onReceiveValue(null);
                return true;
            }
            DataMap.put("isHasCameraPermission", "hasCameraPermission");
        }
        // This clears any earlier pending callback. FileChooserPermissionListener sets the new one
        // only for video or image picks.
        this.activity.filePathCallback = null;
        // Returning true tells the engine that this client will answer filePathCallback. That
        // happens through the listener after the permission result arrives.
        this.activity.request(new FileChooserPermissionListener(this, fileChooserParams, filePathCallback), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        return true;
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // This is the same pre-6.0 camera check as in onShowFileChooser, written with the
        // saved-flag case first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())) {
                if (PermissionChecker2.hasCameraPermission()) {
                    DataMap.put("isHasCameraPermission", "hasCameraPermission");
                } else {
                    Toast.makeText(this.activity, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                    uploadFile.onReceiveValue(null);
                    return;
                }
            } else {
                DataMap.put("isHasCameraPermission", "hasCameraPermission");
            }
        }
        // The openFileChooser callback takes a single Uri, so this listener and its subscribers
        // answer with one Uri rather than an array.
        this.activity.request(new OpenFileChooserPermissionListener(this, acceptType, uploadFile), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }
}
