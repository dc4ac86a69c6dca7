/*
 * Declares native methods for HTTP posting, library set-up and file download, all backed by the
 * jni_curl library, which the static block loads when the class is first initialised.
 */
package cn.bramerel.third.client;

public class HTTPCallJNI {
	static{
		System.loadLibrary("jni_curl");
	}

	public HTTPCallJNI() {
	}

	public native String post(String url, String requestHeaders, String requestParams, String pemFile);

	public native int curlInit();

	public native int init(String params, boolean isBenwang);

	public native String uninit();

	public native int download(String url, String params, String head, JNIListener callback, String pemFile);

}
