/*
 * Declares one GET whose query string is built from each key and value in the given map, returning
 * TokenInfo inside BaseResponse.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.TokenInfo;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TrafficPoliceApi {
    /**
     * 获取 token 信息
     */
    @GET("h5Bridge/traffic/tokenInfo")
    Flowable<BaseResponse<TokenInfo>> tokenInfo(@QueryMap Map<String, String> query);
}
