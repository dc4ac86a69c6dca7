/*
 * Retrofit endpoint that looks up a phone number's segment at an absolute URL, bypassing the base
 * URL, and returns the raw body as a String.
 */
package cn.fenrator.dcb.common.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PhoneApi {
    @GET("https://tcc.taobao.com/cc/json/mobile_tel_segment.htm")
    Observable<String> queryMobileTelSegment(@Query("tel") String phone);
}
