/*
 * Declares one Retrofit Call that sends the refresh token as a URL query parameter on a POST and
 * returns RefreshTokenResp.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.vo.RefreshTokenResp;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Token invalid refresh request interface
 */
public interface AuthTokenApi {

    @POST("userIdCheck/refreshToken")
    Call<RefreshTokenResp> retryRefreshToken(@Query("refreshToken") String refreshToken);

}
