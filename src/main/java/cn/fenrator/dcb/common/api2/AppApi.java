/*
 * Declares Retrofit endpoints for app-level calls: loading service configuration, binding a WeChat
 * account by authorization code, submitting a scanned barcode and resolving a short link. Bodies
 * are caller-built RequestBody objects sent as they are.
 */
package cn.fenrator.dcb.common.api2;

import cn.fenrator.dcb.common.model.WXOpenIdInfo;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.ServiceBean;
import cn.fenrator.dcb.common.vo3.RealUrlResp;
import cn.fenrator.dcb.common.vo3.ServiceUrlResp;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

    /**
     * 获取服务地址
     */
    @POST("appConfigService/config/common")
    Flowable<BaseResponse<ServiceBean>> getServiceConfig(@Body RequestBody body);

    /**
     * 微信绑定接口
     */
    @GET("userCenterWechatCheck/third/wxApp/bindWx")
    Flowable<BaseResponse<WXOpenIdInfo>> bindWechat(@Query("code") String code);


    /**
     * 扫描条码
     */
    @POST("barcodeCenter/scan")
    Flowable<ServiceUrlResp> scanBarcode(@Body RequestBody body);


    /**
     * An absolute URL in the annotation makes Retrofit skip the base URL for this call; the
     * barcode text goes out as the shortLink query parameter.
     */
    @GET("http://t.shortlink.example/shortLink/info/")
    Flowable<RealUrlResp> getRealUrl(@Query("shortLink") String barcode);
}
