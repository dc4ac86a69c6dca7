/*
 * A WebView built from layout XML through the two-argument constructor the inflater calls; it adds
 * nothing else to WebView.
 */
package com.jalbenex.pay.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The SDK's web view (WebActivity's page). */
public class ProgressWebView extends WebView {
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
