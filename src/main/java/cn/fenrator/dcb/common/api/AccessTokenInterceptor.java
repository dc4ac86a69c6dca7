/*
 * Adds an access token to outgoing HTTP requests and, when the server reports that the token has
 * expired, refreshes it once and sends the request again. intercept reads the stored token from
 * AuthTokenManager, and without one the request passes through unchanged. With a token it adds the
 * headers and inspects the response body through isAfterRequestTokenExpired. On a 401 status or
 * code it runs a blocking refresh call, saves the new token through AuthTokenManager and retries.
 * Each request gets at most one refresh and one retry, and a failed refresh returns the first
 * response.
 */
package cn.fenrator.dcb.common.api;

import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.model.BaseResp;
import cn.fenrator.dcb.common.vo.RefreshTokenResp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;

public class AccessTokenInterceptor implements Interceptor {

    /**
     * Default charset used to read the response body when the content type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override public Response intercept(Chain chain) throws IOException {
        Response response;
        AuthToken authToken = AuthTokenManager.getInstance().getAuthToken();
        if (authToken != null) {
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("User-Agent", "DCB-Android")
                    .addHeader("X-Access-Token", authToken.getToken())
                    .build();

            response = chain.proceed(request);
            boolean tokenExpired = isAfterRequestTokenExpired(response);
            Connection connection = chain.connection();
            // The protocol is used only in the log line; HTTP/1.1 is assumed when the chain
            // exposes no connection, as happens in application interceptors.
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
            String requestStartMessage = "--> "
                    + request.method()
                    + ' '
                    + request.url()
                    + ' '
                    + protocol;
            Logger.d("请求[" + requestStartMessage + "]的response已收到");
            Logger.d("Token是否过期:" + tokenExpired);
            if (tokenExpired) {
                Logger.d("Token已经过期需开始新同步刷新Token...");
                AuthTokenApi authTokenApi = ApiServiceFactory.createDcbService(AuthTokenApi.class);
                Call<RefreshTokenResp> refreshTokenRespCall = authTokenApi.retryRefreshToken(authToken.getRefreshToken());
                // The refresh runs synchronously on the interceptor thread; a null body is treated
                // like a failed refresh.
                RefreshTokenResp refreshTokenResp = refreshTokenRespCall.execute().body();
                // Only a non-null body whose status equals BaseResp.SUCC counts as success;
                // otherwise the first response is returned as it is.
                if (refreshTokenResp != null && refreshTokenResp.getStatus() == BaseResp.SUCC) {
                    // The data is serialized back to JSON and parsed as AuthToken, converting
                    // whatever type getData returns into the token model.
                    AuthToken newAuthToken = JSON.parseObject(JSON.toJSONString(refreshTokenResp.getData()), AuthToken.class);
                    //Store Token & RefreshToken
                    AuthTokenManager.getInstance().saveUserToken(newAuthToken);

                    // 使用新的Token重新发送此次请求
                    Request newRequest = chain.request()
                            .newBuilder()
                            .addHeader("X-Access-Token", newAuthToken != null ? newAuthToken.getToken() : authToken.getToken())
                            .build();

                    // The first response is closed before the request is sent again with the new
                    // token.
                    response.close();
                    response = chain.proceed(newRequest);
                }
            }
        } else {
            response = chain.proceed(chain.request());
        }

        return response;
    }

    /**
     * @param response http response
     * @return 响应码为404时返回true; 否则false
     */
    private boolean isBeforeRequestTokenExpired(Response response) {
        return response.code() == 404;
    }

    /**
     * 返回值包含字段"status"或"code"为401时表示token过期
     * @param response http response
     * @return true 的情况表示token过期 ，否则false
     */
    private boolean isAfterRequestTokenExpired (Response response) {
        boolean tokenExpired = false;
        try {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer so it can be inspected from memory.
            source.request(Long.MAX_VALUE); // buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading a clone leaves the buffered bytes in place, so the caller of intercept can
            // still read the full body afterwards.
            String result = buffer.clone().readString(charset);
            // A body that is not a JSON object fails parsing; that failure is caught below and the
            // token is treated as not expired.
            JSONObject resultJsonObject = JSON.parseObject(result);
            // Example: {"status":401} or {"code":401} marks the token expired, and so does
            // {"status":200,"code":401}, because code is checked whenever status is not 401. A
            // status key holding null makes the unboxing throw, and the catch below then reports
            // the token as not expired.
            if (resultJsonObject.containsKey("status")
                    && resultJsonObject.getInteger("status") == 401) {
                tokenExpired = true;
            } else if (resultJsonObject.containsKey("code")
                    && resultJsonObject.getInteger("code") == 401) {
                tokenExpired = true;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return tokenExpired;
    }
}
