/*
 * Retrofit endpoint that checks for an update, sending the product type as the type query
 * parameter.
 */
package cn.fenrator.dcb.common.api;

import cn.fenrator.dcb.common.vo.CheckUpdateResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 应用程序启动API
 */
public interface ApplicationApi {

    @GET("update")
    Observable<CheckUpdateResp> checkUpdate(@Query("type") String productType);
}
