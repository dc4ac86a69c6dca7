/*
 * The app's web view (X5 WebView) used by the web container screens and the web fragment.
 */
package cn.fenrator.dcb.utils.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class DCBWebView extends WebView {
    public DCBWebView(Context context) {
        super(context);
    }

    public DCBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
