/*
 * Retrofit declarations for two POST endpoints that each take a caller-built RequestBody; one
 * returns a LangChaoUserEntity, the other the Boolean outcome of witnessComparison.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.LangChaoUserEntity;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LangChaoApi {


    @POST("userIdCheck/api/guiRenService/userInfo")
    Flowable<BaseResponse<LangChaoUserEntity>> getUserInfo(
            @Body RequestBody requestBody);


    @POST("userIdCheck/openApi/idCheck/witnessComparison")
    Flowable<BaseResponse<Boolean>> witnessComparison(
            @Body RequestBody requestBody);
}
