/*
 * Activity that shows the web login page in a JWV. start registers the caller's callback under
 * "h5_login" and passes a finish flag in the intent. onCreate inflates the layout and finds views
 * by name through ResourceUtils, wires the back button, installs a JsBridge and loads a login URL
 * built from AppConfig's app key and package name. An AuthResultCallback is registered for the
 * page only when the finish flag is set.
 */
package com.lorlario.kys.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SLUI extends Activity{
	
	private JWV webView;
	private boolean finishAfterAuth;
	
	protected TextView backButton;
	protected TextView titleView;
	
	
	/**
	 * The callback is registered before the activity is started, so it is already in the registry
	 * when the page loads.
	 */
	public static void start(Activity activity, AuthCallback callback, boolean finish){
		
		if(callback != null){
    		AuthCallbackRegistry.getInstance().register("h5_login", callback);
    	}
    	Intent intent = new Intent(activity, SLUI.class);
    	intent.putExtra("finish" , finish);
    	activity.startActivity(intent);
	}

	protected void initViews() {
		// Views are found by string name through ResourceUtils, so these names must exist in the
		// client_sl_ui layout.
		RelativeLayout headLayout = findViewById(ResourceUtils.getResourceId(this, "id", "head_view_layout"));
        backButton = findViewById(ResourceUtils.getResourceId(this, "id", "btn_leftTop"));
        TextView moreButton = findViewById(ResourceUtils.getResourceId(this, "id", "btn_rightTop"));
        titleView = findViewById(ResourceUtils.getResourceId(this, "id", "tv_head"));
        
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getResourceId(this, "layout", "client_sl_ui"));
        // Defaults to false when the activity was launched without start.
        finishAfterAuth = getIntent().getBooleanExtra("finish" , false);
        initViews();
        
        // titleView and backButton are assigned in initViews, which has to run after
        // setContentView.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("贵州交警授权登录");
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(ResourceUtils.getResourceId(this, "drawable", "bg_btn_back"));
        backButton.setOnClickListener(new BackClickListener(this));
        webView = findViewById(ResourceUtils.getResourceId(this, "id", "client_sl_ui_webview"));
        webView.setupWebView(new JsBridge());
        // The query carries appid, package and ctype=1; AppConfig is a singleton, so its values
        // come from whichever activity created it first.
        String url = "https://h5.lorlario.gov.cn/Pages/ohterPages/userAuth/LoadIn.aspx?appid="+AppConfig.getInstance(this).getAppKey()+"&package="+AppConfig.getInstance(this).getPackageName()+"&ctype=1";
        // When finish is false, nothing is registered under finish_web_ui.
        webView.loadUrlWithCallback(url, finishAfterAuth ? new AuthResultCallback(this) : null);
	}
	

	@Override
	@SensorsDataInstrumented
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

}
