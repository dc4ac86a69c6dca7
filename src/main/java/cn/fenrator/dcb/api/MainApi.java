/*
 * Declares Retrofit endpoints for region and address lookup, landing and maintenance pages, launch
 * ads, version checks, JS permissions, share passphrases and payment jump parameters. Each method
 * returns a cold Flowable that runs its HTTP call once subscribed and emits one BaseResponse
 * envelope. The endpoints share no state and need no call order.
 */
package cn.fenrator.dcb.api;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.DoWorkPageEntity;
import cn.fenrator.dcb.entity.LandPageInfoEntity;
import cn.fenrator.dcb.entity.LaunchAdEntity;
import cn.fenrator.dcb.entity.MaintainEntity;
import cn.fenrator.dcb.model.JsPermissionListBean;
import cn.fenrator.dcb.model.OpenRegitionBean;
import cn.fenrator.dcb.model.RegitionBean;
import cn.fenrator.dcb.model.UpdateApkBean;
import cn.fenrator.dcb.model.chat.SmartChatBean;
import cn.fenrator.dcb.model.city.AddressSelBean;
import cn.fenrator.dcb.model.city.CitySortModel;
import cn.fenrator.dcb.model.city.CurrentAddBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.payment.vo.TFPayParamBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApi {
    /**
     * This is a relative path, so Retrofit resolves it against the base URL set on the Retrofit
     * builder, keeping any path segment that base URL carries.
     */
    @POST("basicPageConfig/api/v4/getAllCountryCityContent")
    Flowable<BaseResponse<List<ServiceListBean>>> getAllCountryCityContent(@Body RequestBody body);

    @POST("basicZoneLocation/api/getDistrictInfo")
    Flowable<BaseResponse<CurrentAddBean>> getDistrictInfo(@Body RequestBody body);

    /**
     * It returns the same AddressSelBean as getDistrictListByGov below, and the two differ only in
     * endpoint path.
     */
    @POST("basicZoneLocation/api/getDistrictList")
    Flowable<BaseResponse<AddressSelBean>> getDistrictList(@Body RequestBody body);

    @POST("basicZoneLocation/api/getDistrictListByGov")
    Flowable<BaseResponse<AddressSelBean>> getDistrictListByGov(@Body RequestBody body);

    /**
     * It has the same last segment as getDistrictList above but sits under basicAddress, so it
     * reaches a different path and yields a CitySortModel.
     */
    @POST("basicAddress/api/getDistrictList")
    Flowable<BaseResponse<CitySortModel>> getCityList(@Body RequestBody body);

    //根据地区ID 获取地区指定服务信息列表
    @POST("basicPageConfig/api/getLandPageContent")
    Flowable<BaseResponse<LandPageInfoEntity>> getLandPageContent(@Body RequestBody body);

    //获取app启动页广告图片和视频
    @POST("basicPageConfig/api/getOpenScreenAd")
    Flowable<BaseResponse<List<LaunchAdEntity>>> getOpenScreenAd();

    //获取政务接口
    @POST("basicPageConfig/api/getGovServiceListV3")
    Flowable<BaseResponse<DoWorkPageEntity>> getGovServiceListV3(@Body RequestBody body);

    //获取App最新的版本
    @POST("basicVersion/api/appVersionCheck")
    Flowable<BaseResponse<UpdateApkBean>> appVersionCheck();

    //获取地方页面维护接口
    @POST("basicPageConfig/api/getMaintainInfo")
    Flowable<BaseResponse<MaintainEntity>> getMaintainInfo(@Body RequestBody body);

    /**
     * 获取JS支持的权限列表
     */
    @POST("jssdk/permission/list")
    Flowable<BaseResponse<JsPermissionListBean>> getPermissionList(@Body RequestBody body);

    @POST("sharePassphrase/api/passphrase/generate")
    Flowable<BaseResponse<RegitionBean>> getRegition(@Body RequestBody body);

    @POST("sharePassphrase/api/passphrase/check")
    Flowable<BaseResponse<OpenRegitionBean>> getOpenRegition(@Body RequestBody body);

    /**
     * 获取天府通的跳转参数
     */
    @POST("tianFuPay/biz/getJumpParameter")
    Flowable<BaseResponse<TFPayParamBean>> getJumpParameter(@Body RequestBody body);

    @POST("/basicPageConfig/api/getMoreEleCertificationList")
    Flowable<BaseResponse<List<ServiceListBean>>> getMoreEleCertificationList();

    @POST("basicSearch/api/duoGirl")
    Flowable<BaseResponse<SmartChatBean>> duoGirl(@Body RequestBody body);
}
