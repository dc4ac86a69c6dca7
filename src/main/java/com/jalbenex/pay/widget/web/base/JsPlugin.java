/*
 * Serves as the base for JavaScript bridge plugins. execute stores the activity and WebView,
 * fetches the shared RxPermissions instance, and parses the JSON request into a string map whose
 * success, error and method entries become fields. A subclass answers the page by calling
 * loadJsMethod with one of those callback names. The answer is posted to the WebView's thread as a
 * javascript: URL that calls the named function with an object holding the escaped result and
 * method.
 */
package com.jalbenex.pay.widget.web.base;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbenex.pay.utils.RxPermissionsUtil;
import com.jalbenex.pay.widget.web.utils.JsJson2MapUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Locale;

public class JsPlugin {
    protected WebView mWebView = null;
    protected AppCompatActivity mActivity = null;
    protected RxPermissions mRxPermissions = null;
    protected HashMap<String, String> mHashMap;
    protected String success;
    protected String error;
    protected String method;
    private static final String KEY_METHOD = "method";
    private static final String KEY_ERROR = "error";
    private static final String KEY_SUCCESS = "success";

    /**
     * execute must run before loadJsMethod, because until then mWebView is null and no answer is
     * posted. Keys absent from the map leave success, error or method null.
     */
    public void execute(AppCompatActivity activity, String json, WebView web) {
        this.mActivity = activity;
        this.mWebView = web;
        this.mRxPermissions = RxPermissionsUtil.getInstance().getPermissions(activity);
        this.mHashMap = JsJson2MapUtils.getMap(json);
        this.success = mHashMap.get(KEY_SUCCESS);
        this.error = mHashMap.get(KEY_ERROR);
        this.method = mHashMap.get(KEY_METHOD);
    }

    protected void loadJsMethod(final String result, final String state, final String method) {
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    WebView web = mWebView;
                    // state is inserted unescaped as the function name, while result and method
                    // are escaped. A null result is concatenated as the text null rather than as a
                    // quoted string.
                    String url = "javascript:" + state + "({'json':'" + escapeJsString(result) + "','method':'" + escapeJsString(method) + "'})";
                    web.loadUrl(url);
                    JSHookAop.loadUrl(web, url);
                }
            });
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
