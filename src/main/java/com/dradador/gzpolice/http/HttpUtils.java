/*
 * Fetches a URL with HTTP GET and returns the response body as a string, or null. Each call builds
 * a fresh DefaultHttpClient using HTTP/1.1 with 30-second connect and read timeouts. The client
 * has a thread-safe connection manager that registers http on port 80 and https on port 443.
 */
package com.dradador.gzpolice.http;

import android.text.TextUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {


	
	private static DefaultHttpClient createHttpClient() {
		BasicHttpParams params = new BasicHttpParams();

		// 默认
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
		// Expect: 100-continue is turned off, so request bodies are sent without waiting for an
		// interim reply.
		HttpProtocolParams.setUseExpectContinue(params, false);
		// 连接超时
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		// 请求超时
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);

		// 设置我们的HttpClient支持HTTP和HTTPS两种模式
		SchemeRegistry schReg = new SchemeRegistry();
		schReg.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schReg.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ThreadSafeClientConnManager threadSafeClientConnManager = new ThreadSafeClientConnManager(
				params, schReg);

		return new DefaultHttpClient(threadSafeClientConnManager, params);
	}

	// httpget
	public static String httpGet(String url) {
		// Returns null for a null or empty URL, for any status other than 200, and when an
		// exception is caught and printed.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		HttpGet getReq = null;
		String responseBody = null;
		DefaultHttpClient dhc = null;
		try {
			dhc = createHttpClient();
			getReq = new HttpGet(url);
			// 执行并获取结果
			HttpResponse myHttpResponse = dhc.execute(getReq);
			// 判断是否请求成功
			if (myHttpResponse.getStatusLine().getStatusCode() == 200) {
				// 获得响应信息
				responseBody = EntityUtils.toString(myHttpResponse.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dhc != null) {
				// Cleanup runs on every path; abort ends the request and frees its connection when
				// the body was not read.
				dhc.clearRequestInterceptors();
				dhc.clearResponseInterceptors();
			}
			if (getReq != null) {
				getReq.abort();
			}
			if (dhc != null) {
				dhc.getConnectionManager().shutdown();
			}
		}
		return responseBody;
	}

}
