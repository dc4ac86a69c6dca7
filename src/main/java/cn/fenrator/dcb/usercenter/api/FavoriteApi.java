/*
 * Retrofit calls for reading the favourites list and for removing one favourite, with the news id
 * sent as the query parameter "news" on a POST.
 */
package cn.fenrator.dcb.usercenter.api;

import cn.fenrator.dcb.usercenter.vo.MyFavouriteDeleteResp;
import cn.fenrator.dcb.usercenter.vo.MyFavouriteResp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface FavoriteApi {
    @GET("favorites")
    Observable<MyFavouriteResp> myFavorite();

    @POST("unstar")
    Observable<MyFavouriteDeleteResp> deleteNews(@Query("news") int newsId);
}
