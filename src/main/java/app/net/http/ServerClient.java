/*
 * Sends JSON POST requests through one static HTTP client created when the class loads, with a
 * JsonResponseHandler relaying the reply to the caller's ResultCallback. The static context field
 * is passed along with every request.
 */
package app.net.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.welmelia.dcpaysdk.model.ResultCallback;
import com.loopj.android.http.a_2;

import cz.msebera.android.httpclient.entity.AbstractHttpEntity;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.Map;

public class ServerClient {

    public static Context context;
    public static a_2 httpClient;

    static {
        httpClient = new a_2();
    }

    public static void postJson(String uri, Map<String, Object> requestBody, ResultCallback callback) {
        String url =uri.startsWith("http://") ? uri: "http://api.example" + "/"+ uri;
        AbstractHttpEntity httpEntity = null;
        try {
            String requestText =JSON.toJSONString(requestBody);
            httpEntity = new ByteArrayEntity(requestText.getBytes("UTF-8"));
            httpEntity.g(new BasicHeader("Content-Type", "application/json"));
        }catch (Exception e){
            e.printStackTrace();
        }
        String logMessage = "httpJSONPost:"+httpClient + "--" + url + "--" + (String) null;
        httpClient.k(context, url, null, httpEntity, "application/json", new JsonResponseHandler(callback));
    }
}
