/*
 * Retrofit interface that posts a news id as the news query parameter to the star endpoint and
 * emits the response as an RxJava Observable.
 */
package cn.fenrator.dcb.common.tmp;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface FavouriteApi {
    @POST("/star")
    Observable<FavouriteResp> favourite(@Query("news") String newsId);
}
