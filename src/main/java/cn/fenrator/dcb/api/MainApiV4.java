/*
 * Declares Retrofit endpoints for v4 tabs, unread counts, JS-bridge authorization, connectivity
 * probes, timeout reporting and a signature request. Each returns a cold Flowable that issues its
 * request on subscription and emits a BaseResponse envelope.
 */
package cn.fenrator.dcb.api;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.SocialSecurityUrlEntity;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.jsbean.JsAuthBean;
import cn.fenrator.dcb.model.jsbean.JsAuthUserBean;
import cn.fenrator.dcb.model.v4.HomeTabBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MainApiV4 {

    @POST("basicPageConfig/api/getTabListV4")
    Flowable<BaseResponse<HomeTabBean>> getTabListV4();

    @POST("messageAccount/api/getUnreadCountV4")
    Flowable<BaseResponse<ServiceListBean>> getUnreadCountV4(@Body RequestBody body);

    //JS授权
    @POST("jssdk/api/authorization/authorize")
    Flowable<BaseResponse<JsAuthBean>> jsAuthorize(@Body RequestBody body);

    //用户中心JS授权
    @POST("jssdk/api/userIdCheck/userInfo")
    Flowable<BaseResponse<JsAuthUserBean>> jsAuthorizeUser(@Body RequestBody body);

    @POST("jssdk/api/authorization/authorizeConfirm")
    Flowable<BaseResponse<Object>> jsAuthorizeConfirm(@Body RequestBody body);

    /**
     * The payload type is Object, so no typed result is mapped for the probe.
     */
    @GET("connectionTest/prob")
    Flowable<BaseResponse<Object>> getApiProb();

    @GET("connectionTest/probFail")
    Flowable<BaseResponse<Object>> getApiProbTest();

    /**
     * It sends the same request as getApiProbTest, with the same GET path and no parameters, so
     * the two differ only in name.
     */
    @GET("connectionTest/probFail")
    Flowable<BaseResponse<Object>> getApiProbTestH5();

    @POST("dcbTimeOutDetector/sendAbnormal")
    Flowable<BaseResponse<Object>> sendAbnormal(@Body RequestBody requestBody);

    //医保签名
    @POST("h5Bridge/socailSecurity/esscSign")
    Flowable<BaseResponse<SocialSecurityUrlEntity>> esscSign(@Body RequestBody requestBody);
}
