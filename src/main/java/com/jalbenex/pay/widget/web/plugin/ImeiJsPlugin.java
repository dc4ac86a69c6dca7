/*
 * Gives a web page the device IMEI. execute asks for the phone-state permission on the UI thread;
 * on grant, the page's onGetIMEIBack function is called with the value, while a refusal only calls
 * ToastUtils.r with a permission message and the page gets no reply.
 */
package com.jalbenex.pay.widget.web.plugin;

import android.Manifest;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.network.security.DeviceInfo;
import com.jalbenex.pay.widget.web.base.JsPlugin;

import org.json.JSONObject;

public class ImeiJsPlugin extends JsPlugin {

    /**
     * 申请读取手机状态权限
     */
    private void requestCameraPermission() {
        mRxPermissions.n(Manifest.permission.READ_PHONE_STATE).subscribe(this::handlePermission);
    }

    private void handlePermission(Boolean permission) throws Exception {
        if (permission) {
            getIMEIJsBack();
        } else {
            ToastUtils.showShort(R.string.tf_permission);
        }
    }

    private void checkPermission(AppCompatActivity activity) {
        activity.runOnUiThread(this::requestCameraPermission);
    }

    private void getIMEIJsBack() {
        String imei = DeviceInfo.getImei();
        // Posted to the WebView, so the script runs on its thread; the value goes in as a quoted JS
        // string, and the script's return value is ignored.
        mWebView.post(() -> {
            String url = "javascript:onGetIMEIBack(" + JSONObject.quote(imei) + ")";
            mWebView.evaluateJavascript(url, value -> {

            });
        });
    }

    @Override
    public void execute(AppCompatActivity activity, String action, WebView webView) {
        super.execute(activity, action, webView);
        checkPermission(activity);
    }
}
