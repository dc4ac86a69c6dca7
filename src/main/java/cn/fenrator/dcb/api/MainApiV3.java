/*
 * Declares Retrofit endpoints for home, tab and page configuration, service lists, search, the
 * mine page, bubbles, balance and quick start. Every method returns a cold Flowable whose HTTP
 * call runs on subscription and emits a BaseResponse envelope. The methods share no state and
 * impose no order. Names don't track paths: getHomeContentV3 posts to getHomeContent while
 * getHomeContent posts to getHomeContentV4, and getMinePage, getMinePageV3 and getMinePageV5 hit
 * three different mine-content paths. Body-less @POST methods send an empty request body, and
 * quickStart alone uses GET.
 */
package cn.fenrator.dcb.api;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.AllDoWorkPageEntity;
import cn.fenrator.dcb.entity.AllHomePageEntity;
import cn.fenrator.dcb.entity.HomePageEntity;
import cn.fenrator.dcb.model.BalanceBean;
import cn.fenrator.dcb.model.GovMoreBean;
import cn.fenrator.dcb.model.MenuTabBean;
import cn.fenrator.dcb.model.QuickStartBean;
import cn.fenrator.dcb.model.SearchHomeBean;
import cn.fenrator.dcb.model.SearchTabBean;
import cn.fenrator.dcb.model.common.BubbleMessageBean;
import cn.fenrator.dcb.model.common.ChinaPageBean;
import cn.fenrator.dcb.model.common.InternaPageBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreAllBean;
import cn.fenrator.dcb.model.moreservice.ServiceTypeBean;
import cn.fenrator.dcb.model.search.SearchCommonResult;
import cn.fenrator.dcb.model.search.SearchKeyBean;
import cn.fenrator.dcb.model.search.SearchResultBean;
import cn.fenrator.dcb.model.search.SearchSceneBean;
import cn.fenrator.dcb.model.v3.AllMineBaseBean;
import cn.fenrator.dcb.model.v3.MineBaseBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * All paths are relative, so they resolve under the base URL configured on the Retrofit instance
 * that creates this interface.
 */
public interface MainApiV3 {

    //获取主页数据
    @POST("basicPageConfig/api/getHomeContent")
    Flowable<BaseResponse<HomePageEntity>> getHomeContentV3(@Body RequestBody body);

    //获取主页数据
    @POST("basicPageConfig/api/getHomeContentV4")
    Flowable<BaseResponse<HomePageEntity>> getHomeContent(@Body RequestBody body);

    //获取主页数据
    @POST("basicPageConfig/api/getAllCountryHomeContent")
    Flowable<BaseResponse<AllHomePageEntity>> getAllCountryHomeContent();

    //获取首页配置信息
    @POST("basicPageConfig/api/getPageConfig")
    Flowable<BaseResponse<HomePageEntity>> getPageConfig(@Body RequestBody body);

    //获取tab配置信息
    @POST("basicPageConfig/api/getMenuBar")
    Flowable<BaseResponse<MenuTabBean>> getAllTab();

    /**
     * The list sits directly inside the envelope rather than in a wrapper bean, as it also does
     * for getMyLatestServiceList below.
     */
    @POST("basicPageConfig/api/getStateContent")
    Flowable<BaseResponse<List<ServiceListBean>>> getStateContent(@Body RequestBody body);

    //查询全部服务
    @POST("basicPageConfig/api/getAllServiceList")
    Flowable<BaseResponse<MoreAllBean>> getAllServiceList();

    //根据类型获取更多服务
    @POST("basicPageConfig/api/getServiceListByType")
    Flowable<BaseResponse<ServiceTypeBean>> getServiceListByType(@Body RequestBody body);

    //保存app我的服务列表
    @POST("basicPageConfig/api/saveMyServiceList")
    Flowable<BaseResponse<Object>> saveMyServiceList(@Body RequestBody body);

    /**
     * It takes no body, so the request carries nothing beyond what the underlying OkHttp client
     * adds to every call.
     */
    @POST("basicPageConfig/api/getMyLatestServiceList")
    Flowable<BaseResponse<List<ServiceListBean>>> getMyLatestServiceList();

    @POST("basicPageConfig/api/getSearchHomeBySceneId")
    Flowable<BaseResponse<SearchHomeBean>> getSearchHome(@Body RequestBody body);

    //查询所有可搜索的tab
    @POST("basicSearch/api/getTabList")
    Flowable<BaseResponse<List<SearchTabBean>>> getSearchTabList();

    //查询所有可搜索的结果列表
    @POST("basicSearch/api/getList")
    Flowable<BaseResponse<List<SearchResultBean>>> getSearchResult(@Body RequestBody body);

    @POST("basicSearch/api/getSceneById")
    Flowable<BaseResponse<SearchSceneBean>> getSceneById(@Body RequestBody body);

    /**
     * The search endpoints each take one opaque RequestBody, so tab, scene and keyword parameters
     * are not checked at compile time.
     */
    @POST("basicSearch/api/getListByTabId")
    Flowable<BaseResponse<SearchCommonResult>> getListByTabId(@Body RequestBody body);

    /**
     * Every subscription sends a fresh request and the Flowable keeps no result, so repeated
     * keyword matches become repeated calls.
     */
    @POST("basicSearch/api/keywordMatch")
    Flowable<BaseResponse<SearchKeyBean>> keywordMatch(@Body RequestBody body);

    //获取某某市政府接口
    @POST("basicPageConfig/api/getGovServiceListAllCountry")
    Flowable<BaseResponse<AllDoWorkPageEntity>> getGovServiceListAllCountry(@Body RequestBody body);

    //查询贵州全部城市
    @POST("basicPageConfig/api/v4/getGuiZhouCities")
    Flowable<BaseResponse<List<ServiceListBean>>> getGuiZhouCities();

    //多多小精灵
    @POST("basicPageConfig/api/getDuoDuoBubble")
    Flowable<BaseResponse<List<BubbleMessageBean>>> getDuoDuoBubble(@Body RequestBody body);

    //获取当前用户信息
    @POST("basicPageConfig/api/getMineContent")
    Flowable<BaseResponse<MineBaseBean>> getMinePageV3(@Body RequestBody body);

    //获取当前用户信息
    @POST("basicPageConfig/api/getAllCountryMineContent")
    Flowable<BaseResponse<AllMineBaseBean>> getAllCountryMineContent();

    //获取当前用户信息
    @POST("basicPageConfig/api/v4/getMineContent")
    Flowable<BaseResponse<MineBaseBean>> getMinePage(@Body RequestBody body);

    //获取当前用户信息
    @POST("basicPageConfig/api/v5/getMineContent")
    Flowable<BaseResponse<Object>> getMinePageV5(@Body RequestBody body);

    //获取政务服务列表数据
    @POST("basicPageConfig/api/getGovAllServiceList")
    Flowable<BaseResponse<List<GovMoreBean>>> getGovAllServiceList();

    //获取天府通余额
    @POST("tianFuPay/biz/balance")
    Flowable<BaseResponse<BalanceBean>> getBalance();

    /**
     * This path has no version segment, unlike the v4 path of getChinaPageData below, and both
     * post an empty body.
     */
    @POST("basicPageConfig/api/global/home")
    Flowable<BaseResponse<InternaPageBean>> getInternaData();

    //全国一网通数据
    @POST("basicPageConfig/api/v4/getAllCountryHomeContent")
    Flowable<BaseResponse<ChinaPageBean>> getChinaPageData();

    //快速启动
    @GET("appConfiguration/quickStart")
    Flowable<BaseResponse<List<QuickStartBean>>> quickStart();
}
