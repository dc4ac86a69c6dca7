/*
 * Declares Retrofit endpoints for message accounts, their message lists and read state. Each
 * Flowable sends its POST when subscribed and emits a BaseResponse envelope, and callers build
 * every RequestBody themselves, including its media type.
 */
package cn.fenrator.dcb.api;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.dynamicvo.DynamicMessageBean;
import cn.fenrator.dcb.model.DynamicDetailBean;
import cn.fenrator.dcb.model.MessageHelperBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DynamicApi {
    @POST("messageAccount/api/getMessageAccountList")
    Flowable<BaseResponse<List<DynamicMessageBean>>> getMessageAccountList();

    /**
     * The RequestBody passes through unchanged with no serialization step, so the caller owns its
     * encoding and fields.
     */
    @POST("messageAccount/api/getMessageList")
    Flowable<BaseResponse<DynamicDetailBean>> getMessageList(@Body RequestBody body);

    //获取小智的未读消息
    @POST("messageAccount/api/messageHelper")
    Flowable<BaseResponse<MessageHelperBean>> messageHelperApi();

    //更新用户消息未读状态
    @POST("messageAccount/api/messageReadCallback")
    Flowable<BaseResponse<Object>> messageReadCallback(@Body RequestBody body);
}
