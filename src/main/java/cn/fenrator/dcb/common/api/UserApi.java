/*
 * Declares the account endpoints as a Retrofit service interface: several login forms,
 * registration, SMS and voice codes, real-name and ID-card checks, profile edits, token refresh,
 * push-token upload and account destruction. Each method maps to one relative POST path. Most take
 * a caller-built okhttp RequestBody, a few add query-string parameters, and two upload a single
 * multipart file part. Replies decode into the declared models, mostly wrapped in BaseResponse and
 * sometimes as a standalone response class.
 */
package cn.fenrator.dcb.common.api;

import cn.fenrator.dcb.common.model.Account;
import cn.fenrator.dcb.common.model.CardGoneBean;
import cn.fenrator.dcb.common.model.DestroyCheckBean;
import cn.fenrator.dcb.common.model.PhoneExiteResp;
import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.common.model.RefreshTokenBean;
import cn.fenrator.dcb.common.model.ShareConfig;
import cn.fenrator.dcb.common.model.UploadIdCardResp;
import cn.fenrator.dcb.common.model.WitnessComparison;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.ChangePhoneResp;
import cn.fenrator.dcb.common.vo.LoginResp;
import cn.fenrator.dcb.common.vo.ModifyUserNameResp;
import cn.fenrator.dcb.common.vo.NewAvatarResp;
import cn.fenrator.dcb.common.vo.ResetPasswordResp;
import cn.fenrator.dcb.common.vo.TicketScanResp;
import cn.fenrator.dcb.common.vo.UploadAvatarResp;
import cn.fenrator.dcb.common.vo.UserAuthInfoResp;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * login, loginByFingerprint, loginBySms, oneKeyPhone and register all decode into LoginResp,
     * so callers can share one response handler across every sign-in route.
     */
    @POST("userIdCheck/loginV5")//登录
    Flowable<LoginResp> login(@Body RequestBody body);

    @POST("userIdCheck/loginByFingerprint")//指纹登录
    Flowable<LoginResp> loginByFingerprint(@Body RequestBody body);


    @POST("userIdCheck/loginBySmsV5")//短信登录
    Flowable<LoginResp> loginBySms(@Body RequestBody body);


    @POST("userIdCheck/oneClickLogin/verifyMobile")//一键登录
    Flowable<LoginResp> oneKeyPhone(@Body RequestBody body);


    @POST("userIdCheck/registerV5")//注册
    Flowable<LoginResp> register(@Body RequestBody body);

    /**
     * sms4 and sms4New hit the same path and differ only in decoding. sms4 reads the whole reply
     * as ValidateCodeResp, while sms4New reads it as a BaseResponse whose data is
     * ValidateCodeResp.DataBean.
     */
    @POST("userIdCheck/sms/sendFourDigits")//验证码
    Flowable<ValidateCodeResp> sms4(@Body RequestBody body);

    @POST("userIdCheck/sms/sendFourDigits")//验证码
    Flowable<BaseResponse<ValidateCodeResp.DataBean>> sms4New(@Body RequestBody body);

    @POST("userIdCheck/idCheckV6")//查询实名信息
    Flowable<BaseResponse<String>> idCheck(@Body RequestBody body);


    @POST("userInfo/profile")//用户中心，钱包
    Flowable<BaseResponse<ProfileWalletResp>> profile( );

    /**
     * uploadIdCard, uploadIdCardToCheck and supplementIdentityCardWithoutReview use different
     * paths but all decode into UploadIdCardResp.
     */
    @POST("userIdCheck/uploadIdCard")//上传身份证
    Flowable<UploadIdCardResp> uploadIdCard(@Body RequestBody body);

    @POST("userIdCheck/uploadIdCardToCheck")//上传身份证
    Flowable<UploadIdCardResp> uploadIdCardToCheck(@Body RequestBody body);


    /**
     * cardNo and name are sent in the URL query string in addition to the body, so they appear in
     * the request URL itself.
     */
    @POST("userIdCheck/realNameCheckV6")//实名校验
    Flowable<BaseResponse<String>> realNameCheck(@Query("cardNo") String cardNo, @Query("name") String name, @Body RequestBody body);

    @POST("userIdCheck/profile/avatarV5")//上传头像
    @Multipart
    Flowable<BaseResponse<UploadAvatarResp>> uploadAvatar(@Part MultipartBody.Part file);


    @POST("userIdCheck/profile/avatarV6")//上传头像
    @Multipart
    Flowable<BaseResponse<NewAvatarResp>> uploadAvatarv6(@Part MultipartBody.Part file);


    @POST("userIdCheck/profile/modifyPhone")//修改号码
    Flowable<BaseResponse<ChangePhoneResp>> changePhone(@Body RequestBody body);


    /**
     * Takes no arguments, so the caller supplies no request body for this POST.
     */
    @POST("user/refreshLoginToken")//刷新token
    Flowable<BaseResponse<RefreshTokenBean>> refreshLoginToken();

    @POST("userIdCheck/password/reset")//重置密码
    Flowable<ResetPasswordResp> resetPasswordResp(@Body RequestBody body);

    @POST("userIdCheck/profile/usernameV5")//修改用户名
    Flowable<BaseResponse<ModifyUserNameResp>> modifyUserName(@Body RequestBody body);


    @POST("userIdCheck/bindUserDestroy")//校验是否注销
    Flowable<BaseResponse<Object>> bindUserDestroy(@Body RequestBody body);

    @POST("trafficFine/ticketScan")//上传图片
    Flowable<TicketScanResp> uploadTickerImages(@Body RequestBody body);

    @POST("appConfiguration/appShareInfo")//分享引导
    Flowable<BaseResponse<ShareConfig>> shareConfig(@Body RequestBody body);

    @POST("idPhoto/receiptSignature")//确认授权签约标志
    Flowable<BaseResponse<Object>> receiptSignature(@Body RequestBody body);

    @POST("userIdCheck/userDestroyCheck")//销户校验接口
    Flowable<BaseResponse<DestroyCheckBean>> userDestroyCheck();

    /**
     * getCardState and confirmAuthInfo both decode into UserAuthInfoResp, although only
     * confirmAuthInfo sends a body.
     */
    @POST("userIdCheck/getCardState")//查询卡类型
    Flowable<BaseResponse<UserAuthInfoResp>> getCardState();//查询卡类型

    @POST("userIdCheck/userDestroy")//销户接口
    Flowable<BaseResponse<Object>> userDestroy(@Body RequestBody body);

    @POST("userIdCheck/authInfo")//查询审核信息
    Flowable<BaseResponse<UserAuthInfoResp>> confirmAuthInfo(@Body RequestBody body);

    /**
     * Uses a raw BaseResponse, so the data field is untyped for callers, and authToken travels in
     * the query string.
     */
    @POST("userIdCheck/applyArtificialReview")//申请人工审核
    Flowable<BaseResponse> applyArtificialReview(@Query("authToken") String authToken);

    @POST("userIdCheck/sendVoiceSms")//获取语音验证码
    Flowable<BaseResponse<Object>> sendVoiceSms(@Body RequestBody body);

    @POST("userIdCheck/submitIdCard")//提交身份证
    Flowable<BaseResponse<Object>> submitIdCard(@Body RequestBody body);

    /**
     * userDestroyCheck, userDestroy, userDestroyConfirm and witnessComparison are separate
     * endpoints; nothing in this interface enforces an order between them.
     */
    @POST("userIdCheck/userDestroyConfirm")//二次确认销户接口
    Flowable<BaseResponse<Object>> userDestroyConfirm(@Body RequestBody body);

    /**
     * destroyUserId is placed in the query string, and the rest of the comparison input goes in
     * the body.
     */
    @POST("userIdCheck/witnessComparisonByUserId")//销户比对接口
    Flowable<BaseResponse<WitnessComparison>> witnessComparison(@Query("destroyUserId") String destroyUserId, @Body RequestBody body);

    @POST("userIdCheck/updateName")//修改姓名
    Flowable<BaseResponse<Object>> updateName(@Body RequestBody body);

    @POST("userIdCheck/supplementIdentityCardWithoutReview")//补充身份证
    Flowable<UploadIdCardResp> supplementIdentityCardWithoutReview(@Body RequestBody body);

    /**
     * The path sits under notification/api rather than userIdCheck, and the reply is a raw
     * BaseResponse with untyped data.
     */
    @POST("notification/api/addUserPushToken")//修改登录后推送标识
    Flowable<BaseResponse> uploadPushToken(@Body RequestBody body);
    @POST("userIdCheck/getUserBindList")//查询用户绑定的账号列表
    Flowable<BaseResponse<List<Account>>> getUserBindList(@Body RequestBody body);

    @POST("userIdCheck/realNameRegistered")//查询用户是否已实名注册
    Flowable<BaseResponse<PhoneExiteResp>> realNameRegistered(@Body RequestBody body);

    @POST("userIdCheck/realNamePass")//实名通过
    Flowable<BaseResponse<String>> realNamePass();

    @POST("userIdCheck/getCardMessage")//获取卡片相关信息
    Flowable<BaseResponse<CardGoneBean>> getCardMessage();

    /**
     * The data field is decoded as a HashMap, so callers read result fields by key rather than
     * through a model class.
     */
    @POST("userIdCheck/tacsAuthClient")//TACS激活上报
    Flowable<BaseResponse<HashMap<String, Object>>> uploadActive(@Body RequestBody body);


}
