/*
 * Retrofit calls for configuration data: businesses, banner ads, payment methods and rechargeable
 * areas, each returned as an RxJava Observable.
 */
package cn.fenrator.dcb.unit.basicservice.api;

import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.unit.basicservice.model.BannerAdResp;
import cn.fenrator.dcb.common.vo.AreaResp;
import cn.fenrator.dcb.unit.basicservice.vo.PayMethodResp;

import retrofit2.http.GET;

import rx.Observable;

public interface ConfigApi {

    /**
     * The full URL bypasses the base URL and pins this call to one host with v=2.1 in the query.
     */
    @GET("http://api.service.example/services?v=2.1")
    Observable<BusinessResp> businesses();

    @GET("banner")
    Observable<BannerAdResp> bannerAds();

    @GET("config/pay")
    Observable<PayMethodResp> rechargeTypes();

    @GET("areas")
    Observable<AreaResp> rechargedAreas();
}
