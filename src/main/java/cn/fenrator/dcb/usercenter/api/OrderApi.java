/*
 * One Retrofit call that fetches order history, paged by the integer query parameter "page".
 */
package cn.fenrator.dcb.usercenter.api;

import cn.fenrator.dcb.unit.basicservice.vo.OrderHistoryResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {
    @GET("order/history")
    Observable<OrderHistoryResp> orderHistory(@Query("page") int page);
}
