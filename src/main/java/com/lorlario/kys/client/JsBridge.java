/*
 * Bridge object exposed to page scripts: a non-empty auth code starts AuthRequestRunnable on a new
 * thread, while an empty or null code is ignored.
 */
package com.lorlario.kys.client;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

public class JsBridge {

	@JavascriptInterface
	public void setGzjjUserAuth(String authCode, String data2){
		
		if(TextUtils.isEmpty(authCode))
			return;
		
		Thread loginThread = new Thread(new AuthRequestRunnable(this, authCode));
		loginThread.start();
		
	}
}
