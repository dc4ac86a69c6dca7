/*
 * Declares Retrofit POST endpoints for orders: detail lookup, bill query, cancellation, refund
 * request and deletion. Each one sends a caller-built RequestBody unchanged, and the three
 * state-changing calls share the StateResp result type.
 */
package cn.fenrator.dcb.common.api2;

import cn.fenrator.dcb.common.vo3.OrderCommerceDetailResp;
import cn.fenrator.dcb.common.vo3.QueryBillResp;
import cn.fenrator.dcb.common.vo3.StateResp;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApi2 {

    /*查询账单detail*/
    @POST("orderCenterSearch/userOrderDetail")
    Flowable<OrderCommerceDetailResp> getOrderDetail(@Body RequestBody body);

    /*账单中心查询*/
    @POST("commonCharge/query/bill")
    Flowable<QueryBillResp> queryBill(@Body RequestBody body);

    /*取消订单*/
    @POST("orderCenter/cancelOrder")
    Flowable<StateResp> cancelOrder(@Body RequestBody body);

    /**
     * 退款申请
     */
    @POST("orderCenter/applyRefundInitiative")
    Flowable<StateResp> applyRefund(@Body RequestBody body);

    /**
     * Deletion uses the same StateResp result as cancel and refund.
     */
    @POST("orderCenter/deleteUserOrders")
    Flowable<StateResp> deleteUserOrders(@Body RequestBody body);
}
