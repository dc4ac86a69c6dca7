/*
 * Two overloads post feedback text as a query parameter. The multipart one also sends request
 * bodies under a part name that embeds a filename. The leading slash resolves /feedback from the
 * host root rather than the base URL's path.
 */
package cn.fenrator.dcb.usercenter.api;

import cn.fenrator.dcb.usercenter.vo.FeedbackResp;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface FeedbackApi {
    @Multipart()
    @POST("/feedback")
    Observable<FeedbackResp> updateFeedback(@Query("content") String content,@Part("screenshot\"; filename=\"image.png\"") List<RequestBody> file);

    @POST("/feedback")
    Observable<FeedbackResp> updateFeedback(@Query("content") String content);
}
