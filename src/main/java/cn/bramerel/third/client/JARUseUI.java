/*
 * Base activity for screens that host a JWTWebView and call back into its page's JavaScript.
 * Subclasses supply the web view and the page title. callJsFunction and callJsFunctionWithArgs
 * build a javascript: URL with escaped string arguments in single quotes and load it on the UI
 * thread. setAppInfo and setUserInfo2 store values in the protected fields for subclasses to use.
 */
package cn.bramerel.third.client;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public abstract class JARUseUI  extends Activity{

	protected String appId;
	protected String appSecret;
	protected String userToken;
	protected String callbackName;
	protected String deviceId;
	protected String scanRequestCode;
	public abstract JWTWebView getWebView();
	public abstract String getPageTitle();

	/**
	 * 转义字符串，使其可安全放入单引号包裹的js字符串中
	 */
	private static String escapeJsString(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are escaped first so that the backslashes added for quotes and line breaks
		// are not doubled; for example it's becomes it\'s. A null value returns null, which
		// concatenation turns into the text null inside the quotes.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * js调用回调方法
	 * @param methodName
	 * @param data
	 */
	public void callJsFunction(final String methodName,final String data){
		// Posted to the UI thread because WebView calls must run there; the URL is loaded and then
		// passed to JSHookAop with the same view.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				WebView view = getWebView();
				String url = "javascript:"+methodName+"('"+escapeJsString(data)+"')";
				view.loadUrl(url);
				JSHookAop.loadUrl(view,url);
			}
		});

	}

	/**
	 * js调用回调方法
	 * @param methodName
	 * @param args
	 */
	public void callJsFunctionWithArgs(final String methodName,final String... args){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Quotes each argument, joins them with commas and removes the trailing comma:
				// args "a" and "b" give methodName('a','b'), and no args give methodName().
				String param="";
				for(String s:args){
					param+="'"+escapeJsString(s)+"',";
				}
				if(param.length()>0){
					param=param.substring(0, param.length()-1);
				}
				WebView view = getWebView();
				String url = "javascript:"+methodName+"("+param+")";
				view.loadUrl(url);
				JSHookAop.loadUrl(view,url);
			}
		});

	}


	/**
	 * 把app信息传递给sdk
	 * @param AppKey
	 * @param AppSercret
	 * @param token
	 * @param deviceId
	 */
	public void setAppInfo(String AppKey,String AppSercret,String token,String deviceId){
		this.appId=AppKey;
		this.appSecret=AppSercret;
		this.userToken=token;
		this.deviceId=deviceId;
	}

	/**
	 * 把webview传过来的扫码信息传递给sdk：回传数据、扫码请求码、js回调方法名
	 */
	public void setUserInfo2(String data,String requestCode,String callback){
		this.deviceId=data;
		this.scanRequestCode=requestCode;
		this.callbackName=callback;
	}

	@SensorsDataInstrumented
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this,intent);
	}

}
