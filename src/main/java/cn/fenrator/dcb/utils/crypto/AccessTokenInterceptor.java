/*
 * Every outgoing OkHttp call passes through here: intercept hands the chain to proceedWithToken,
 * which runs executeRequest and then checks the reply with isTokenExpired. executeRequest reads
 * the original body as text, and buildRequest rebuilds the request with signed headers from
 * DataTranforms and, for most URLs, an encrypted POST body. logResponse then decrypts POST replies
 * and swaps in a plain-text body. When a reply carries a JSON status of 403, the user is logged
 * out only while AuthManager.sessionFlag is below 1. Each result code, or thrown message, is
 * recorded as an analytics event.
 */
package cn.fenrator.dcb.utils.crypto;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintData;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.event.RefreshLoginInfoEvent;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.common.utils.log.JsonUtil;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.utils.ExceptionReporter;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

/**
 * 为请求添加公共请求头与签名并加密请求体，解密响应内容；登录失效时退出登录并通知客户端
 */
public class AccessTokenInterceptor implements Interceptor {


    /**
     * The request goes ahead even when the network check fails, since the toast is only a hint.
     * Any Throwable, including runtime errors from signing or encryption, is reported with the
     * chain and rethrown as a single IOException, so callers only ever handle one checked type.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        try {
            // 判断网络可否
            if (!NetworkUtils3.isNetworkAvailable(AppUtils.getAppContext())) {
                ToastUtils2.showNetworkErrorToast();
            }

            Response response;
            response = proceedWithToken(chain);
            reportHttpRequest(String.valueOf(response.code()), chain.request().url().toString());
            return response;
        } catch (Throwable e) {
            e.printStackTrace();

            // String.valueOf turns a null message into the text "null" instead of throwing.
            reportHttpRequest(String.valueOf(e.getMessage()), chain.request().url().toString());
            ExceptionReporter.reportException(AppUtils.getAppContext(), e, chain);
            throw new IOException("服务器正忙，请再试!");
        }
    }

    /**
     * 上报一次网络请求的结果。
     *
     * @param controlValue 状态码或错误信息
     * @param url          请求路径
     */
    private void reportHttpRequest(String controlValue, String url) {
        try {
            WeakHashMap<String, String> map = Statistics.getCommonParams(true);
            if (map == null) return;
            // The event keys go into a copy, so the map returned by getCommonParams is not
            // modified; any error in reporting is swallowed and never affects the request.
            map = new WeakHashMap<String, String>(map);
            map.put("event_type", "http_request");
            map.put("control_value", controlValue);
            map.put("page_id", url);

            // 不是系统代理 才 进行打点
            if (!ServerUrls.hasSystemProxy())
                ly.count.android.sdk.Countly.sharedInstance().recordEvent("http_request", map, 1);

            LogUtils2.logVerbose("http_request->" + map);

        } catch (Exception e) {
        }
    }

    /**
     * A null body yields an empty string. If writeTo throws, the fixed text "did not work" is
     * returned and is signed and encrypted like any other body.
     */
    private static String readRequestBody(RequestBody body) {
        String curlCmd = "did not work";
        try {
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);

            return buffer.readUtf8();
        } catch (final IOException e) {
            e.printStackTrace();
        }

        return curlCmd;
    }

    /**
     * User-Agent is removed first because headers are added with addHeader, so the value built in
     * DataTranforms becomes the only one. The same plaintext param feeds both the requestHash
     * signature and the encryption.
     */
    private Request.Builder buildRequest(Chain chain, Request request, String param) {
        // 新的请求
        Request.Builder newBuilder = chain.request().newBuilder();
        // 删除原有配置信息
        newBuilder.removeHeader("User-Agent");
        LogUtil.logWithTag("netRequest", "req -> par: -> " + request.url().toString());
        LogUtil.logInChunks("netRequest", "req -> par: -> " + param);
        // 内网地址与超时上报接口的请求体不加密
        String body;
        // These are plain substring checks on the whole URL, so a fragment appearing anywhere in
        // it, path or query included, sends the body as plaintext.
        if (request.url().toString().contains("10.10.9") || request.url().toString().contains("10.10.3") || request.url().toString().contains("dcbTimeOutDetector/sendAbnormal")
                || request.url().toString().contains("10.10.50")) {
            body = param;
        } else {
            body = DataTranforms.encryptBody(param);
        }

        /* 添加请求头信息*/
        HashMap<String, String> headers = DataTranforms.buildRequestHeaders(request, param, request.method());
        // The location names were already escaped in buildHeaders, and escaping them again changes
        // nothing because encoded text is printable ASCII. A null value, for example a missing
        // Authorization, throws here and ends in intercept's IOException.
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            Objects.requireNonNull(value);
            newBuilder.addHeader(key, DataTranforms.encodeHeaderValue(value));
        }

        // Only POST bodies are replaced, keeping the original content type. Bodies whose text
        // contains "form-data", as multipart parts do, are left unchanged. Other methods keep
        // their original body but still get signed headers.
        if (request.method().equals("POST") && !param.contains("form-data")) {
            if (null != request.body()) {
                try {
                    // If creation fails, the builder keeps the original body and the request is
                    // still sent.
                    RequestBody requestBody = RequestBody.create(request.body().contentType(), body);
                    // 设置body
                    newBuilder = newBuilder.post(requestBody);
                } catch (Exception e) {
                    LogUtils2.logDebug(e.getMessage());
                }
            }
        }

        // 设置url
        newBuilder = newBuilder.url(request.url());
        return newBuilder;
    }

    /**
     * 读取响应体内容，不消耗原响应体
     *
     * @return 响应体字符串，无内容时为 null
     */
    @Nullable
    private String readResponseBody(Response response) throws IOException {
        // request(Long.MAX_VALUE) loads the whole body into the source's buffer, and reading from
        // a clone leaves that buffer intact. This lets a reply that logResponse returned unchanged
        // be read again by isTokenExpired. Only a declared length of exactly 0 gives null; an
        // unknown length of -1 is still read.
        ResponseBody body = response.body();
        String result = null;
        if (body == null) {
            LogUtil.logWithTag("DuoCaiBao_LOG", response.code() + " -> ret: -> 空响应");
            return null;
        }
        BufferedSource source = body.source();
        // Buffer the entire body.
        source.request(Long.MAX_VALUE);
        okio.Buffer buffer = source.buffer();
        long contentLength = body.contentLength();
        if (contentLength != 0) {
            result = buffer.clone().readString(StandardCharsets.UTF_8);
        }
        return result;
    }

    /**
     * 判断是否过期
     */
    private boolean isTokenExpired(Response response) {
        // Only HTTP 401 counts as expired. A JSON status of 403 triggers logout but still returns
        // false. Unparseable bodies also fall through to false.
        if (response.code() == 401) {
            return true;
        }
        try {
            String content = readResponseBody(response);
            JSONObject returnResponse = JSON.parseObject(content);
            if (returnResponse == null) {
                return false;
            }
            if (returnResponse.containsKey("status")) {
                if (returnResponse.getInteger("status") == 403) {
                    // With sessionFlag 0 and a bound phone, the first 403 marks that phone's login
                    // code past due, logs out, posts RefreshLoginInfoEvent(true) and raises the
                    // flag to 1. Later 403s skip this block while the flag stays at 1 or more.
                    if (AuthManager.sessionFlag < 1 && AuthManager.getInstance().hasBoundPhone()) {
                        FingerprintData.getInstance().setLoginCodePastDue(AuthManager.getInstance().getProfile().getPhone(), "true");

                        AuthManager.getInstance().logout();
                        EventBus.getDefault().post(new RefreshLoginInfoEvent(true));
                        AuthManager.sessionFlag++;
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * POST replies are treated as JSON whose base field is decrypted, while other replies pass
     * through as read. A non-null result becomes a new body with the original content type. A null
     * result (no body, or no base field) or an exception returns the original response, whose body
     * is still unread thanks to the clone.
     */
    private Response logResponse(Request request, Response response) throws IOException {

        String responseStr = readResponseBody(response);

        try {
            String result = responseStr;
            if (request.method().equals("POST")) {
                result = DataTranforms.decryptResponse(responseStr);
            }
            if (response.body() != null && result != null) {
                String logStr = result.replace("\n", "").replace("\t", "");
                // This cleanup is for logging only: {"a":1,"b":null} becomes {"a":1,} and then
                // {"a":1}. The returned body uses the unmodified result.
                logStr = logStr.replaceAll("\"\\w*\":null,?", "");
                logStr = logStr.replace(",}", "}");
                if (logStr.startsWith("{") && logStr.endsWith("}") || logStr.startsWith("[") && logStr.endsWith("]")) {
                    String s = JsonUtil.formatJson(logStr);
                    LogUtil.logInChunks("DuoCaiBao_LOG", "\n------------------------------------------Response------------------------------------");
                    LogUtil.logInChunks("DuoCaiBao_LOG", s);
                    LogUtil.logInChunks("DuoCaiBao_LOG", "------------------------------------------end------------------------------------");
                }

                ResponseBody returnBody = ResponseBody.create(response.body().contentType(), result);
                return response.newBuilder().body(returnBody).build();
            } else {
                LogUtil.logWithTag("DuoCaiBao_LOG", response.code() + " -> err: -> " + request.url().toString());
            }
        } catch (Exception e) {
            LogUtil.logWithTag("DuoCaiBao_LOG", response.code() + " -> err: -> " + request.url().toString());
            LogUtil.logInChunks("DuoCaiBao_LOG", response.code() + " -> err: -> " + responseStr);
        }
        return response;
    }

    /**
     * isTokenExpired runs on every non-null response, so its 403 logout handling applies to every
     * call through this interceptor.
     */
    private Response proceedWithToken(Chain chain) throws IOException {
        // 原始的鉴权证书
        AuthToken oldToken = AuthManager.getInstance().getAuthToken();
        // 正常发送请求获取数据
        Response response = executeRequest(chain);
        // 数据为null，直接返回
        if (response == null) {
            return null;
        }
        // 没有过期，直接返回请求结果
        if (!isTokenExpired(response)) {
            return response;
        }
        // 过期且原令牌为空时暂不处理
        if (TextUtils.isEmpty(oldToken.getToken())) {
        }
        // 返回数据
        return response;
    }

    private Response executeRequest(Chain chain) throws IOException {
        // 拿到请求
        Request request = chain.request();
        // 读取请求字符串
        String param = readRequestBody(request.body());
        // 新的请求
        Request.Builder newBuilder = buildRequest(chain, request, param);

        Response proceed = chain.proceed(newBuilder.build());

        // 日志打印
        Response response = logResponse(newBuilder.build(), proceed);

        return response;
    }
}
