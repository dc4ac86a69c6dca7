/*
 * Builds Retrofit service proxies for the app's gateways. One static Retrofit.Builder with Gson
 * conversion, an RxJava2 call adapter and the client from getClient is shared by all calls, and it
 * is recreated only on first use or when ServerUrls.debugMode has changed. Each public method
 * picks a base URL from GatewayConfig and passes it to the private createService, which builds a
 * new Retrofit per call. HttpLogger joins logged lines into one block per exchange.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.utils.SslUtils;
import cn.fenrator.dcb.common.utils.log.JsonUtil;
import cn.fenrator.dcb.utils.crypto.AccessTokenInterceptor;

import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Use Retrofit framework to define some interface to get information for client.
 */

public class ApiServiceFactory {

    /**
     * Request-type keys; createServiceOther treats only PAGE_Upload_ERROR specially, and every
     * other value uses the unified gateway.
     */
    public static final String CS_HOST_REQ = "csHostReq";
    public static final String AD_HOST_REQ = "adHostReq";
    public static final String UI_HOST_REQ = "uiHostReq";
    public static final String NEW_HOST_REQ = "newHostReq";
    public static final String SEARCH_HOST_REQ = "searchHostReq";
    public static final String REGITION_HOST_REQ = "regitionHostReq";
    public static final String UC_HOST_REQ = "ucHostReq";
    public static final String TD_HOST_REQ = "tdHostReq";
    public static final String PAGE_HOST_REQ = "pageHostReq";
    public static final String US_HOST_REQ = "usHostReq";
    public static final String ZONE_HOST_REQ = "zoneHostReq";
    public static final String COUPON_HOST_REQ = "couponHostReq";
    public static final String HOST_RELEASE_TESTH5 = "host_release_testh5";
    public static final String PAGE_Upload_ERROR = "pageuploadError";
    public static final String APP_CONFIG = "appConfig";


    /**
     * Shared by all calls and changed by baseUrl, so each built Retrofit keeps the URL set just
     * before build.
     */
    private static Retrofit.Builder retrofitBuilder;

    /**
     * Create a retrofit attach the appropriate data to an implementation of
     * a Retrofit interface.
     *
     * @param url base URL of the service
     */
    private static synchronized <S> S createService(String url, Class<S> serviceClass) {

        // oldDevelop starts false, so on first use the null check alone forces the build. After
        // that, a change in debugMode triggers a rebuild with a new client and pool.
        if (retrofitBuilder == null || oldDevelop != ServerUrls.debugMode) {
            oldDevelop = ServerUrls.debugMode;
            retrofitBuilder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getClient());
        }

        Retrofit retrofit = retrofitBuilder.baseUrl(url).build();

        return retrofit.create(serviceClass);
    }

    public static <S> S createServiceH5(Class<S> serviceClass) {
        return createService(GatewayConfig.getH5GatewayUrl(), serviceClass);
    }

    public static <S> S createServiceOther(Class<S> serviceClass, String type) {
        // Switching on a null type throws NullPointerException; any unknown key falls through to
        // the unified gateway.
        switch (type) {
            case PAGE_Upload_ERROR:
                return createService(GatewayConfig.getConnectionUrl(), serviceClass);
        }
        return createService(GatewayConfig.getUniGatewayUrl(), serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass) {
        return createService(GatewayConfig.getUniGatewayUrl(), serviceClass);
    }

    private static boolean oldDevelop = false;

    /**
     * Each call creates a new client with its own pool, holding up to 15 idle connections for 5
     * minutes. Failed connections are not retried, and connect and read each time out after 15
     * seconds. AccessTokenInterceptor is an application interceptor, so it runs before the
     * network-level logging interceptor.
     */
    public static OkHttpClient getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // 设置okhttp链接
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .addNetworkInterceptor(loggingInterceptor)
                .sslSocketFactory(SslUtils.getSslSocketFactory(), SslUtils.getTrustManager())
                .hostnameVerifier(new SslUtils.SslHostnameVerifier())
                .addInterceptor(new AccessTokenInterceptor())
                .connectionPool(new ConnectionPool(15, 5, TimeUnit.MINUTES))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();

    }

    private static class HttpLogger implements HttpLoggingInterceptor.Logger {

        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求或者响应开始
            if (message.startsWith("--> POST")) {
                // Only a POST start line clears the buffer; lines from other requests keep
                // appending to what is already there.
                mMessage.setLength(0);
            }

            // JSON-shaped lines, such as {"a":1} or [1,2], are reformatted before being buffered.
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonUtil.formatJson(message);
            }
            mMessage.append(message.concat("\n"));
            // 响应结束，打印报文
            if (message.startsWith("<-- END HTTP")) {
                // The whole buffer is passed on at the end of each response, but it is not cleared
                // here.
                Logger.d(mMessage.toString());
            }
        }
    }


}
