/*
 * Retrofit calls for weather and address lookups at absolute URLs, which bypass the service's base
 * URL. Weather can be queried by city name or by a source plus coordinates, and both overloads hit
 * the same endpoint with different query parameters.
 */
package cn.fenrator.dcb.common.api;

import cn.fenrator.dcb.common.vo.AddressResp;
import cn.fenrator.dcb.common.vo.WeatherVo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WeatherApi {

    @GET("http://203.0.113.10:8080/dcbweather/weather/getWeather.do")
    Observable<WeatherVo> weather(@Query("cityname") String cityname);

    @GET("http://203.0.113.10:8080/dcbweather/weather/getWeather.do")
    Observable<WeatherVo> weather(@Query("from") String from,
                                  @Query("lat") double lat,
                                  @Query("lng") double lng);

    /**
     * The from parameter is fixed in the URL, so callers pass only the coordinates.
     */
    @GET("http://203.0.113.10:8080/dcbweather/address/getAddress.do?from=5")
    Observable<AddressResp> getDetailAddress(@Query("lat") double lat,
                                             @Query("lng") double lng);
}
