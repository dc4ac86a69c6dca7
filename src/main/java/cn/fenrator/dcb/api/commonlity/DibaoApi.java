/*
 * Retrofit declarations for two endpoints returning BaseResponse payloads: a list of DibaoIconBean
 * and a DibaoVersionInfo.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.model.DibaoVersionInfo;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.DibaoIconBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 地宝
 */
public interface DibaoApi {
    @GET("gzllesAppApi/getDcbAppImg")
    Flowable<BaseResponse<List<DibaoIconBean>>> getDcbAppImg();

    /**
     * A POST that sends no body or parameters.
     */
    @POST("gzllesAppApi/getDataVersion")
    Flowable<BaseResponse<DibaoVersionInfo>> getDataJsonVersion();
}
