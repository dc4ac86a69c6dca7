/*
 * Retrofit endpoints for the news categories and for a news list, where num fills the path, e.g.
 * "2" requests news/list/2.
 */
package cn.fenrator.dcb.news.api;

import cn.fenrator.dcb.news.vo.NewsContentResp;
import cn.fenrator.dcb.news.vo.NewsResp;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface NewsApi {

    @GET("news")
    Observable<NewsResp> newsCategory();

    @GET("news/list/{num}")
    Observable<NewsContentResp> newsContentResp(@Path("num") String num);

}
