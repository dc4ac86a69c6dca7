/*
 * Retrofit interface for the user-account backend: password reset and registration by phone with a
 * verification code, SMS code and login requests, profile reads and edits, linked-account listing
 * and deletion, reminder settings, and token refresh. Every call returns an RxJava Observable. All
 * arguments go as URL query parameters, except for the avatar upload, which is multipart.
 */
package cn.fenrator.dcb.usercenter.api;

import cn.fenrator.dcb.usercenter.vo.AccountDeleteResp;
import cn.fenrator.dcb.usercenter.vo.AccountListResp;
import cn.fenrator.dcb.usercenter.vo.GetReminderResp;
import cn.fenrator.dcb.usercenter.vo.LoginResp;
import cn.fenrator.dcb.common.vo.ModifyUserNameResp;
import cn.fenrator.dcb.usercenter.vo.ProfileResp;
import cn.fenrator.dcb.common.vo.RefreshTokenResp;
import cn.fenrator.dcb.usercenter.vo.RegisterResp;
import cn.fenrator.dcb.usercenter.vo.ResetPasswordResp;
import cn.fenrator.dcb.common.vo.UploadAvatarResp;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi  {

    @POST("password/reset")
    Observable<ResetPasswordResp> resetPasswordResp(@Query("phone") String phone, @Query("password") String password, @Query("verification") String verification);

    @POST("register")
    Observable<RegisterResp> register(@Query("phone") String phone, @Query("password") String password, @Query("verification") String verification);

    @POST("login/sms")
    Observable<ValidateCodeResp> sms(@Query("phone") String phone);

    @POST("login")
    Observable<LoginResp> login(@Query("phone") String phone, @Query("password") String password, @Query("channelType") String channelType);

    @GET("profile")
    Observable<ProfileResp> profile();

    /**
     * The part name closes the quoted name and appends a filename, so the Content-Disposition
     * header names the part avatar with file name image.png. The leading slash resolves the path
     * from the host root rather than from the base URL's path.
     */
    @Multipart()
    @POST("/profile/avatar")
    Observable<UploadAvatarResp> uploadAvatar(@Part("avatar\"; filename=\"image.png\"") RequestBody file);

    @POST("/profile/username")
    Observable<ModifyUserNameResp> modifyUserName(@Query("username") String username);

    @GET("/account/list")
    Observable<AccountListResp> accountList(@Query("type") String type);

    /**
     * postReminder and getReminder share the six identifying parameters. The POST adds remindDate
     * and the on/off value, which the Java parameter calls isSwitch because switch is a reserved
     * word, while the query key stays switch.
     */
    @POST("remind")
    Observable<GetReminderResp> postReminder(@Query("type") String type,
                                             @Query("account") String account,
                                             @Query("orgNo") String orgNo,@Query("orgName") String orgName,
                                             @Query("orgCode") String orgCode,
                                             @Query("name") String name,
                                             @Query("remindDate") String remindDate,
                                             @Query("switch") String isSwitch);

    @GET("remind")
    Observable<GetReminderResp> getReminder(@Query("type") String type,
                                             @Query("account") String account,
                                             @Query("orgNo") String orgNo,@Query("orgName") String orgName,
                                             @Query("orgCode") String orgCode,
                                             @Query("name") String name);

    @POST("token/refresh")
    Observable<RefreshTokenResp> refreshToken(@Query("refreshToken") String refreshToken);

    /**
     * Identifies the account by type, orgNo and account, the same keys the reminder calls send.
     */
    @POST("account/delete")
    Observable<AccountDeleteResp> deleteAccount(@Query("type") String type,
                                                @Query("orgNo") String orgNo,
                                                @Query("account") String account);
}
