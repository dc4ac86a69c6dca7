/*
 * Retrofit declarations for share passphrase endpoints: generating link content and a poster,
 * confirming a share, and recording the share purpose type.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.common.SharePosterBean;
import cn.fenrator.dcb.model.common.ShareResBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShareApi {
    @POST("sharePassphrase/api/passphrase/generateForWeChatLinkV4")
    Flowable<BaseResponse<ShareResBean>> getShareContent(@Body RequestBody body);

    @POST("sharePassphrase/api/passphrase/generateForWeChatPosterV4")
    Flowable<BaseResponse<SharePosterBean>> getSharePoster(@Body RequestBody body);

    /**
     * shareSucc and upShareType return BaseResponse<Object>, so callers read only the wrapper, not
     * a typed payload.
     */
    @POST("sharePassphrase/api/passphrase/checkV4")
    Flowable<BaseResponse<Object>> shareSucc(@Body RequestBody body);

    @POST("sharePassphrase/api/passphrase/writeSharePurposeType")
    Flowable<BaseResponse<Object>> upShareType(@Body RequestBody body);
}
