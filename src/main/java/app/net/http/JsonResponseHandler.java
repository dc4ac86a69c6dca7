/*
 * Turns an HTTP response into one ResultCallback call with a success flag, a message and a result
 * string. q and r report false with a fixed Chinese message (r adds the throwable's message) and a
 * null result. w parses the body as JSON and forwards its success, errorMsg and result fields.
 */
package app.net.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welmelia.dcpaysdk.model.ResultCallback;
import com.loopj.android.http.c_2;

import cz.msebera.android.httpclient.Header;

final public class JsonResponseHandler extends c_2 {

    private final ResultCallback callback;

    public JsonResponseHandler(ResultCallback callback) {
        this.callback=callback;
    }

    @Override
    public void q() {
        callback.onResult(false, "网络请求已取消",null);
    }

    @Override
    public void r(int httpStatus, Header[] headers, byte[] responseBytes, Throwable throwable) {
        callback.onResult(false, "网络请求失败:"+throwable.getMessage(),null);
    }

    @Override
    public void w(int httpStatus, Header[] headers, byte[] responseBytes) {
        try {
            // Decoded with the platform default charset.
            String responseText =new String(responseBytes);
            if (responseText.length()!=0) {

               final String logMessage = "--" + responseText;
            }
            JSONObject json = JSON.parseObject(responseText);
            // A missing success key unboxes a null Boolean and throws, which the catch reports as
            // a parse error with a null result.
            boolean success = json.getBoolean("success");
            // Both branches pass the same fields: a null errorMsg becomes an empty string, and
            // result may be null.
            if (success) {
                String errorMsg = json.getString("errorMsg");//返回错误信息,,,
                String errorCode = json.getString("errorCode");//返回错误信息,,,
                String result = json.getString("result");
                callback.onResult(Boolean.valueOf(success), errorMsg!=null ? errorMsg:"", result);
            } else {
                String errorMsg = json.getString("errorMsg");//返回错误信息,,,
                String errorCode = json.getString("errorCode");//返回错误信息,,,
                String result = json.getString("result");
                callback.onResult(Boolean.valueOf(success), errorMsg!=null ? errorMsg:"", result);
            }

        }
        catch (Exception e) {
            callback.onResult(false, "网络数据解析错误:"+e.getMessage(), null);
        }
    }


}
