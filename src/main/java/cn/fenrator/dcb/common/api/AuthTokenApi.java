/*
 * Two Retrofit methods POST the refresh token to token/refresh: refreshToken returns an Observable
 * for asynchronous use, and retryRefreshToken returns a Call that the interceptor executes
 * synchronously.
 */
package cn.fenrator.dcb.common.api;

import cn.fenrator.dcb.common.vo.RefreshTokenResp;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * AuthToken API
 */
public interface AuthTokenApi {

    @POST("token/refresh")
    Observable<RefreshTokenResp> refreshToken(@Query("refreshToken") String refreshToken);

    @POST("token/refresh")
    Call<RefreshTokenResp> retryRefreshToken(@Query("refreshToken") String refreshToken);

}
