package com.lorlario.kys.client;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

public class JsBridge {

	@JavascriptInterface
	public void setGzjjUserAuth(String data1, String data2){
		
		if(TextUtils.isEmpty(data1))
			return;
		
		Thread loginThread = new Thread(new AuthRequestRunnable(this, data1));
		loginThread.start();
		
	}
}
