/*
 * Retrofit calls for TV package orders: reading a package's detail, placing a pre-order with a
 * caller-built request body, and reading the package set.
 */
package cn.fenrator.dcb.unit.basicservice.api;

import cn.fenrator.dcb.unit.basicservice.vo.TvOrderDetailResp;
import cn.fenrator.dcb.unit.basicservice.vo.TvOrderReturnResp;
import cn.fenrator.dcb.unit.basicservice.vo.TvsetResp;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ElectricityChargesApi {

    @GET("tvproduct/prubctv/search/{areaId}/{pruBctyId}")
    Observable<TvOrderDetailResp> fetchTvOrderDetaiResp(@Path("areaId") String areaId, @Path("pruBctyId") String id);


    @POST("tvproduct/prubctv/preorder")
    Observable<TvOrderReturnResp> tvOrder(@Body RequestBody body);


    /**
     * Same path and parameters as fetchTvOrderDetaiResp; only the response type differs, so one
     * endpoint is parsed into two shapes.
     */
    @GET("tvproduct/prubctv/search/{areaId}/{pruBctyId}")
    Observable<TvsetResp> fetchTvsetResp(@Path("areaId") String areaId, @Path("pruBctyId") String oid);
}
