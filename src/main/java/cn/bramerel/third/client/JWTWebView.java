/*
 * WebView subclass whose initWebView turns on JavaScript, DOM storage and built-in zoom with its
 * controls hidden. It keeps every link navigation inside this view and exposes the given bridge
 * object to page scripts under the name gzjj.
 */
package cn.bramerel.third.client;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class JWTWebView extends WebView {
	public JWTWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public JWTWebView(Context context) {
		super(context);
	}


	public void initWebView(Object jsBridge){
		this.getSettings().setDefaultTextEncodingName("UTF-8");
		this.getSettings().setUseWideViewPort(false);
		this.getSettings().setSupportZoom(true); // 设置出现缩放工具
		this.getSettings().setBuiltInZoomControls(true);
		this.getSettings().setJavaScriptEnabled(true);
		this.getSettings().setDomStorageEnabled(true); // 支持h5 的 本地数据库
		this.getSettings().setDisplayZoomControls(false);
		this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
				view.loadUrl(url);
				// Loads the URL in this view and returns true, so links do not open an external
				// browser; the load is also passed to JSHookAop.
				JSHookAop.loadUrl(view,url);
				return true;
			}

		});

		this.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
									 JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		this.getSettings().setLayoutAlgorithm
				(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 优先使用单列渲染
		this.getSettings().setJavaScriptEnabled(true);
		// Page scripts reach the exposed methods of jsBridge through the gzjj object.
		this.addJavascriptInterface(jsBridge, "gzjj");
	}

}
