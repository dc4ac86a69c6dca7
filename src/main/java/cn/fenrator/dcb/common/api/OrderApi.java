/*
 * Declares order-centre HTTP endpoints as a Retrofit service interface, so calling a method on the
 * generated service sends one request to its relative path and decodes the reply into the declared
 * model. POST bodies are prebuilt okhttp RequestBody objects, so callers serialise their own JSON.
 * Most replies are wrapped in BaseResponse.
 */
package cn.fenrator.dcb.common.api;

import cn.fenrator.dcb.common.model.NewOrderTypes;
import cn.fenrator.dcb.common.model.OrderData;
import cn.fenrator.dcb.common.model.OrderInfov3;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.CreateOrderResp;
import cn.fenrator.dcb.common.vo.SimpleIconBean;
import cn.fenrator.dcb.common.vo.TrafficDetailResp;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only queryAllMyOrder fixes the Content-Type and Accept headers. The other POST methods rely on
 * the media type carried by their RequestBody. getServiceTypeInfoAndDate is a POST that takes no
 * body parameter.
 */
public interface OrderApi {


    /**
     * 查询订单
     */
    @Headers({"Content-Type:application/json", "Accept:Application/json"})
    @POST("orderCenterSearch/userOrder")//查询订单
    Flowable<BaseResponse<OrderData>> queryAllMyOrder(@Body RequestBody body);


    /**
     * 查询业务类型
     */
    @GET("orderCenterSearch/getServiceTypeInfo")//查询业务类型
    Flowable<BaseResponse<List<SimpleIconBean>>> getServiceTypeInfo();


    /**
     * 查询违章交通订单
     */
    @POST("trafficFine/query")//查询违章交通订单
    Flowable<TrafficDetailResp> queryTrafficDetail(@Body RequestBody body);

    /**
     * 查询我的页面订单
     */
    @POST("orderCenterSearch/queryMinePageOrder")//查询我的页面订单
    Flowable<BaseResponse<Object>> queryMinePageOrder(@Body RequestBody body);

    /**
     * 查询所有订单
     */
    @POST("orderCenterSearch/userOrderV3")//查询所有有订单类型和订单
    Flowable<BaseResponse<OrderInfov3>> queryAllMyOrderV3(@Body RequestBody body);

    /**
     * 查询所有订单类型
     */
    @POST("orderCenterSearch/getServiceTypeInfoAndDate")//查询所有订单类型
    Flowable<BaseResponse<NewOrderTypes>> getServiceTypeInfoAndDate();

    @POST("order/create")//下单：业务类型、支付方式、数量、户号、机构
    Observable<CreateOrderResp> createOrder(@Query("type") String rechargeType, @Query("payType") String payType,
                                            @Query("quantity") String quantity, @Query("accountNo") String accountNo,
                                            @Query("orgNo") String orgNo, @Query("orgCode") String orgCode);
}
