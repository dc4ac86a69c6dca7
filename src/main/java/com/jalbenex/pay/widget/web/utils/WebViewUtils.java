package com.jalbenex.pay.widget.web.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings the SDK's pages need: JavaScript, DOM storage, pages fitted to the screen. */
public class WebViewUtils {
    public static void setDefaultWebSettings(WebView web) {
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
