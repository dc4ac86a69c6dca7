/*
 * Retrofit calls for order history and for the gas-bottle service. The gas-bottle calls cover
 * available cities and goods, a user's delivery addresses with add, update and delete, order
 * creation, and listing a user's orders. Apart from orderHistory, every call uses an absolute URL
 * on one fixed host, which bypasses the base URL. Request bodies are okhttp RequestBody objects
 * built by the caller.
 */
package cn.fenrator.dcb.unit.basicservice.api;

import cn.fenrator.dcb.unit.basicservice.vo.GasAddAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasBottleCreateOrderResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasBottleOrderResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasCityResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasbottleResp;
import cn.fenrator.dcb.unit.basicservice.vo.OrderHistoryResp;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {

    /**
     * Paged: the page number and type go in the query string.
     */
    @GET("order/history")
    Observable<OrderHistoryResp> orderHistory(@Query("page") int page, @Query("type") String type);


    @GET("http://203.0.113.10/gasbottle/availableCities")
    Observable<GasCityResp> gasCity();

    @GET("http://203.0.113.10/gasbottle/availableGoods")
    Observable<GasbottleResp> gasbottle();

    @GET("http://203.0.113.10/gasbottle/address/availableAddresses")
    Observable<GasAddressResp> gasAddress(@Query("userId") String userId);

    /**
     * Add and update declare JSON Content-Type and Accept headers; createOrder declares none, so
     * its content type comes only from its RequestBody.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("http://203.0.113.10/gasbottle/address/addAddress")
    Observable<GasAddAddressResp> addGasAddress(@Body RequestBody body);

    /**
     * 删除地址
     * @param addressId 地址ID
     */
    @POST("http://203.0.113.10/gasbottle/address/deleteAddress")
    Observable<GasAddAddressResp> deleteAddress(@Query("addressId") int addressId);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("http://203.0.113.10/gasbottle/address/updateAddress")
    Observable<GasAddAddressResp> updataGasAddress(@Body RequestBody body);

    @POST("http://203.0.113.10/gasbottle/order/create")
    Observable<GasBottleCreateOrderResp> createOrder(@Body RequestBody body);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("http://203.0.113.10/gasbottle/order/getOrders")
    Observable<GasBottleOrderResp> getGasBottleOrders(@Query("userId") String userid);
}
