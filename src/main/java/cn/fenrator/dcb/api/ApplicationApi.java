/*
 * Declares Retrofit endpoints for coupons, new-user activity info and a licence lookup. Each
 * returns a cold Flowable that sends its request on subscribe and emits one BaseResponse.
 */
package cn.fenrator.dcb.api;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.ResultVo;
import cn.fenrator.dcb.vo.CouponInfoResp;
import cn.fenrator.dcb.vo.LiveLicenseInfo;
import cn.fenrator.dcb.vo.NewUserInfoResp;
import cn.fenrator.dcb.vo.OfflineMessageCountResp;
import cn.fenrator.dcb.vo.PromotionActivityResp;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApplicationApi {

    //领取优惠券
    @POST("redpacket/couponinfo")
    Flowable<BaseResponse<CouponInfoResp>> getCouponinfo(@Body RequestBody body);


    /**
     * Retrofit leaves a null activityId out of the query string, so the GET then goes out with no
     * id.
     */
    @GET("redpacket/newuserinfo")
    Flowable<BaseResponse<NewUserInfoResp>> getNewUserInfo(@Query("id") String activityId);

    @POST("appConfiguration/aLiveLicense")
    Flowable<BaseResponse<LiveLicenseInfo>> getLiveLicense(@Body RequestBody body);

    // The older home shell (MainActivity): promotion pop-up, device registration, unread count.
    @GET("promotion/activities")
    Observable<PromotionActivityResp> getPromotionActivities();

    @FormUrlEncoded
    @POST("device/register")
    Observable<ResultVo> registerDevice(@Field("deviceId") String deviceId, @Field("platform") String platform, @Field("phoneNum") String phoneNum);

    @GET("message/offline/count")
    Observable<OfflineMessageCountResp> getOfflineMessageCount(@Query("phoneNum") String phoneNum);
}
