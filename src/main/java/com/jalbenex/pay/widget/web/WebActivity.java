/*
 * Hosts a ProgressWebView that loads the URL passed in the start intent, falling back to a bundled
 * error page when the URL is empty or a page load fails. The title bar follows the title of the
 * current history entry. The top-left button and the back key step back through history and finish
 * the activity once history is empty. A navigation to any URL containing close-btn.html closes the
 * activity. A JavaScriptInterface is exposed to pages as "android", and every loadUrl is also
 * passed to the Sensors Data JS hook.
 */
package com.jalbenex.pay.widget.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbenex.pay.R;
import com.jalbenex.pay.utils.ClickUtil;
import com.jalbenex.pay.utils.Logger;
import com.jalbenex.pay.utils.RxPermissionsUtil;
import com.jalbenex.pay.widget.web.utils.WebViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class WebActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String KEY_PATH = "path";
    private static final String KEY_CLOSE_BTN = "close-btn.html";
    private static final String ERROR_URL = "file:///android_asset/error/error.html";
    private ProgressWebView web = null;
    private TextView tvTitle;

    private void findView() {
        findViewById(R.id.layout_top_left).setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        web = findViewById(R.id.web);
    }

    /**
     * Reads the title from the current history entry rather than from the callback argument. A
     * null entry leaves the shown title unchanged.
     */
    private void getWebTitle() {
        WebBackForwardList webBackForwardList = web.copyBackForwardList();
        WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
        if (null != currentItem) {
            setTitle(currentItem.getTitle());
        }
    }

    private void goBack() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    private void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The client, settings and bridge object are installed before loadUrl, so the first page
     * already sees "android" and has its navigations routed through MyWebViewClient.
     */
    private void setWeb(String url) {
        web.setWebViewClient(new MyWebViewClient());
        WebViewUtils.setDefaultWebSettings(web);
        web.addJavascriptInterface(new JavaScriptInterface(this, web), "android");
        web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                getWebTitle();
            }
        });
        web.loadUrl(url);
        JSHookAop.loadUrl(web, url);

    }

    /**
     * The URL travels as the "path" extra. If act is not an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK for startActivity, and this intent does not set it.
     */
    public static void start(Context act, String url) {
        Logger.d("WebActivity", "url : " + url);
        Intent intent = new Intent(act, WebActivity.class);
        intent.putExtra(KEY_PATH, url);
        act.startActivity(intent);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_top_left) {
            // Ignores taps that ClickUtil treats as a fast repeat, so one double tap cannot step
            // back twice. The tap is still tracked either way.
            if (!ClickUtil.isFastDoubleClick()) {
                goBack();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tf_activity_web);
        findView();
        String url = getIntent().getStringExtra(KEY_PATH);
        if (!TextUtils.isEmpty(url)) {
            setWeb(url);
        } else {
            setWeb(ERROR_URL);
        }
        // Acquires the shared permission helper for this activity, and onDestroy releases it with
        // unregister().
        RxPermissionsUtil.getInstance().getPermissions(this);
    }

    @Override
    public void onDestroy() {
        RxPermissionsUtil.getInstance().unregister();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down always runs goBack, so history is stepped before the activity finishes,
        // and the superclass back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains(KEY_CLOSE_BTN)) {
                finish();
            } else {
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        /**
         * Replaces the failed page with the bundled error page, so the error page is what the user
         * sees.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.loadUrl(ERROR_URL);
            JSHookAop.loadUrl(view, ERROR_URL);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
