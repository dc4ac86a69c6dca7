/*
 * Declares Retrofit POST endpoints that each take a raw request body: one returns user info and
 * one returns a Boolean comparison result. Both responses are wrapped in BaseResponse inside the
 * type k from io.reactivex.
 */
package cn.fenrator.dcb.activity.lcwebview;

import cn.fenrator.dcb.common.vo.BaseResponse;

import io.reactivex.k;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LangChaoApi {

   @POST("userIdCheck/api/guiRenService/userInfo")
    k<BaseResponse<LangChaoUserEntity>> getUserInfo(@Body RequestBody requestBody);

    //人证比较
   @POST("userIdCheck/openApi/idCheck/witnessComparison")
   k<BaseResponse<Boolean>> witnessComparison(@Body RequestBody requestBody);
}
