package com.lorlario.kys.client;

import android.webkit.WebChromeClient;

/** The login page's chrome client (the system defaults). */
final class AuthWebChromeClient extends WebChromeClient {
    AuthWebChromeClient(JWV webView) {
    }
}
