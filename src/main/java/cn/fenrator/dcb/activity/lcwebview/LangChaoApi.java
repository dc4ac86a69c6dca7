/*
 * Declares Retrofit POST endpoints that each take a raw request body: one returns user info and
 * one returns a Boolean comparison result. Both responses are wrapped in BaseResponse inside the
 * a Flowable.
 */
package cn.fenrator.dcb.activity.lcwebview;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.LangChaoUserEntity;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LangChaoApi {

   @POST("userIdCheck/api/guiRenService/userInfo")
    Flowable<BaseResponse<LangChaoUserEntity>> getUserInfo(@Body RequestBody requestBody);

    //人证比较
   @POST("userIdCheck/openApi/idCheck/witnessComparison")
   Flowable<BaseResponse<Boolean>> witnessComparison(@Body RequestBody requestBody);
}
