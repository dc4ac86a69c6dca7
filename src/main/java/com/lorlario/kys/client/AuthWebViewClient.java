package com.lorlario.kys.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the login page's links inside its web view. */
final class AuthWebViewClient extends WebViewClient {
    AuthWebViewClient(JWV webView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
