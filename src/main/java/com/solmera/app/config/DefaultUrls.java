package com.solmera.app.config;

/** The Weex page opened when WXPageActivity is given no url: the bundled start page. */
public class DefaultUrls {
    public static String getDefaultUrl() {
        return "file:///android_asset/index.js";
    }
}
