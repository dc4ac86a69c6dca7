/*
 * WebView subclass that SLUI uses to host the web login page. setupWebView turns on JavaScript and
 * DOM storage, sets zoom and layout options, installs client objects built with this view and
 * exposes the given bridge to page scripts as gzjj. loadUrlWithCallback then loads a page and
 * optionally registers a callback.
 */
package com.lorlario.kys.client;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class JWV extends WebView {

    public JWV(Context context) {
        super(context);
    }

    public JWV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 
     * 可以根据需要设置java和JavaScript的交互 
     */
	public void setupWebView(Object jsBridge) {
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setUseWideViewPort(false);
        //支持手动缩放
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        //隐藏缩放工具
        getSettings().setDisplayZoomControls(false);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setWebViewClient(new AuthWebViewClient(this));
        setWebChromeClient(new AuthWebChromeClient(this));
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge as gzjj, and only its methods annotated with
        // @JavascriptInterface are callable.
        addJavascriptInterface(jsBridge,"gzjj");

    }
    
    public void loadUrlWithCallback(String url, AuthCallback callback){
		super.loadUrl(url);
		// Tells the analytics JavaScript hook about the load after the real load has started.
		JSHookAop.loadUrl(this, url);

		if(callback != null){
    		// Stored under "finish_web_ui", replacing any earlier callback; a null callback
    		// registers nothing.
    		AuthCallbackRegistry.getInstance().register("finish_web_ui", callback);
    	}
    	
	}
}
