package com.jalbenex.pay.widget.web;

import android.app.Activity;
import android.webkit.WebView;

/** The "android" bridge of the SDK's pages: the hosting screen and its web view. */
public class JavaScriptInterface {
    private final Activity activity;
    private final WebView web;

    public JavaScriptInterface(Activity activity, WebView web) {
        this.activity = activity;
        this.web = web;
    }
}
