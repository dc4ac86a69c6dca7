/*
 * Builds and maintains the "my" page as a RecyclerView list of mixed entities. loadData sets up
 * the adapter over the shared entities list, then a background thread reads the cached page JSON
 * while loadProfile requests the page configuration and the user profile. Page data from the
 * cache, the server or a bundled asset file goes through bindMineData, which rebuilds the list,
 * updates the message flag in DataMap, starts the float-window and popup requests and writes the
 * cache, except for asset data. Float and popup results come back through onServiceListLoaded, which limits the popup by
 * remark settings, a date range and DataMap counters. Load-more fetches feed pages with OkHttp and
 * returns to the main thread through PageHandler.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.MultiTypeAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.dcb.common.event.DynamicEvent;
import cn.fenrator.dcb.common.event.RefreshProfileEvent;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;
import cn.fenrator.dcb.common.vo.UpdateRedDot;
import cn.fenrator.dcb.entity.MultipleMk26EntityV3;
import cn.fenrator.dcb.entity.MultipleMk27EntityV3;
import cn.fenrator.dcb.entity.MultipleMk28EntityV3;
import cn.fenrator.dcb.entity.MultipleMkAll27EntityV3;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.event.AddSuccessEvent;
import cn.fenrator.dcb.event.RefreshFragmentBean;
import cn.fenrator.dcb.listener.ServiceListListener;
import cn.fenrator.dcb.listener.VisibilityListener;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.v3.AllMineBaseBean;
import cn.fenrator.dcb.model.v3.MineBaseBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.widget.CampaignDialog;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.AssetsJsonUtil;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.utils.RemarkUtils;
import cn.fenrator.dcb.utils.TianFuPayHolder;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyFragmentV3 extends BaseBindFragment implements OnLoadMoreListener, VisibilityListener, OnRefreshListener, ServiceListListener {

    @BindView(R.id.fragment_my_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_home_net_error)
    LinearLayout netError;

    /**
     * Read from the arguments in initViewAndData; sent with the page request and handed to the
     * adapter.
     */
    private String pageId;
    private String pageConfigId;

    /**
     * Created by the first showServiceDialog call and kept; later calls build a new builder but
     * reuse this instance.
     */
    public CampaignDialog serviceDialog;//广告弹窗

    @BindView(R.id.home_refresh_header)
    BaseRefreshHeader refreshHeader;
    @BindView(R.id.view_stated_line)
    View view_stated_line;

    @BindView(R.id.linear_window_float)
    LinearLayoutCompat linear_window_float;
    @BindView(R.id.iv_shop_float)
    AppCompatImageView iv_shop_float;
    @BindView(R.id.iv_order_float)
    AppCompatImageView iv_order_float;
    @BindView(R.id.my_recyclerview)
    RecyclerView my_recyclerview;
    @BindView(R.id.frame_data)
    FrameLayout frame_data;
    @BindView(R.id.iv_window_gif)
    AppCompatImageView iv_window_gif;
    private ViewShowCountUtils exposureTracker;

    private int floatWindowMode = 1; //浮窗展示方式，1 左侧单图，2 左侧双图，3 非左侧的单图或 GIF

    private com.ethanhua.skeleton.RecyclerViewSkeletonScreen skeletonScreen;//骨架分屏
    /**
     * Starts at 1 and is set to 2 by showPopup; nothing in this class sets it back, so
     * bindMineData asks for the popup at most once per fragment instance.
     */
    private int popupState = 1;
    /**
     * Set by bindMineData and read by showPopup for the popup source.
     */
    private PageBean.PageCfgBean pageCfg;

    /**
     * Holds the last non-empty float-window service list from onServiceListLoaded.
     */
    private List<ServiceListBean> serviceList;

    public MultiTypeAdapter adapter;
    /**
     * The same list instance is given to the adapter. bindMineData clears and refills it, so index
     * 0 is always the top entity and index 1 the message and common-service entity; the
     * single-item refresh and loadProfile depend on those two positions.
     */
    List<QuickMultipleEntity> entities;
    /**
     * Reset to 1 by C and incremented by N before each request, so the first load-more asks for
     * page 2.
     */
    private int pageIndex = 1; // 当前展示的是第几页的数据
    /**
     * Key used both to write the serialized page in bindMineData and to read it back in
     * loadCachedData.
     */
    private String cacheKey = "MYPAGECACHE";
    /**
     * Set by addSuccessEvent and cleared by the next bindMineData, which then replaces only item 1
     * instead of rebuilding the list.
     */
    private boolean pendingItemRefresh = false;
    private boolean serverPageBound = false;
    private boolean bindingLocalData = false;
    /**
     * True from initViewAndData until onDestroy; bindMineData stops early once it is false, so
     * late network or cache results do not touch the views.
     */
    private boolean alive = false;
    /**
     * Maps module code strings to adapter view type ids. While it is null, loadMinePageIfReady
     * sends no page request.
     */
    private ConcurrentHashMap<String, Integer> viewTypeIds;
    /**
     * Built in initViewAndData, so it runs messages on the looper of the thread that made it;
     * requestFeedPage uses it to get results off the OkHttp thread.
     */
    PageHandler pageHandler;

    /**
     * Packs the ids into the arguments; "showType" is set to "PrePage" only when isPrePage is
     * true, and loadCachedData skips the cache for such instances.
     */
    public static MyFragmentV3 newInstance(String pageId, String pageConfigId, boolean isPrePage) {

        MyFragmentV3 fragment = new MyFragmentV3();
        Bundle args = new Bundle();
        args.putString("pageId", pageId);
        args.putString("pageConfigId", pageConfigId);
        if (isPrePage) {
            args.putString("showType", "PrePage");
        }

        fragment.setArguments(args);
        fragment.setPageState(pageId);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_v3;
    }

    @Override
    protected void initViewAndData() {
        List<String> mDatas = new ArrayList<>();
        alive = true;
        viewTypeIds = PageCodeRegistry.getInstance().getCodeMap();
        pageHandler = new PageHandler(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            //获取activity传过来得值
            pageId = arguments.getString("pageId");
            pageConfigId = arguments.getString("pageConfigId");
            pageName = arguments.getString("showType");
        }
    }

    @Override
    protected void loadData() {
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        entities = new ArrayList<QuickMultipleEntity>();
        my_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MultiTypeAdapter(entities, pageId);
        // With no item animator, the notifyItemChanged calls in loadProfile and onUpdateData
        // rebind rows in place instead of cross-fading them.
        my_recyclerview.setItemAnimator(null);
        my_recyclerview.setAdapter(adapter);
        refreshHeader.loadRefreshTip();
        refreshHeader.reset();
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        ((SwipeBackActivity) activity).setListener(this);
        exposureTracker = new ViewShowCountUtils();
        // Called last because the cache and network callbacks write into entities and adapter,
        // which must already exist.
        initData();
    }

    /**
     * 初始化数据：在子线程读取缓存数据，同时请求页面数据和用户信息
     */
    private void initData() {
        // The cache read and the network requests run at the same time; both results are bound
        // through bindMineData on the UI thread, and the cache result is skipped once server data is bound.
        new Thread(this::loadCachedData).start();
        MyFragmentV3.this.loadProfile();
    }

    @Subscribe
    public void refreshDataEvent(RefreshFragmentBean myBean) {
        shouldRefresh = true;
        refreshHeader.loadRefreshTip();
        refreshHeader.reset();
        if (adapter != null) {
            adapter.pageId = pageId;
        }
        pendingFirstShow = true;
    }

    /**
     * 加载全部页面的数据
     */
    private void loadMinePageIfReady() {
        // When the registry map is not ready the page is not requested; loadProfile still sends
        // the profile request.
        if (viewTypeIds == null) return;
        requestMinePage();
    }

    /**
     * 请求总页面的数据
     */
    private void requestMinePage() {
        // Sends pageId and pageConfigId as a JSON body. On success the page is bound and the
        // skeleton is dismissed; on error or failure the bundled local file (type 1) is bound
        // instead, so the list is never left empty by a failed request.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageId", pageId);
        paramMap.put("pageConfigId", pageConfigId);
        io.reactivex.Flowable flowable = ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq")
                .getMinePageV3(JsonUtils.toJsonRequestBody(paramMap));
        ((SwipeBackActivity) activity).post(flowable, new ApiCallback<MineBaseBean>() {
            @Override
            public void onSuccess(MineBaseBean mineBaseBean) {
                serverPageBound = true;
                bindMineData(mineBaseBean);
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
            }

            @Override
            public void onError() {
                refreshLayout.finishRefresh();
                loadLocalData(1);
            }

            @Override
            public void onFailure(Object o) {
                refreshLayout.finishRefresh();
                loadLocalData(1);
            }
        }, false);
    }

    /**
     * 读取缓存的页面数据，有缓存时进行数据刷新
     */
    private void loadCachedData() {
        // Runs on a plain background thread, so binding is posted back with runOnUiThread.
        String cachedData = CacheDiskStaticUtils.getString(cacheKey);
        // An empty or missing cache, or a pre-page fragment, leaves the list as it is.
        if (!TextUtils.isEmpty(cachedData) && !"PrePage".equals(pageName)) {
            try {
                MineBaseBean mineBaseBean = new Gson().fromJson(cachedData, MineBaseBean.class);
                getActivity().runOnUiThread(() -> bindCachedData(mineBaseBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindCachedData(MineBaseBean mineBaseBean) {
        if (serverPageBound) return;
        bindMineData(mineBaseBean);
    }

    /**
     * Adds each module that has at least one service; modules with an empty service list are
     * dropped. Adding ModuleDataBean straight to the list means it is itself a
     * QuickMultipleEntity.
     */
    private void addModuleEntities(List<QuickMultipleEntity> entities, List<ModuleDataBean> moduleDataBeanList) {
        if (PageCodeRegistry.getInstance().getCodeMap() == null)
            return;
        for (int i = 0; i < moduleDataBeanList.size(); i++) {
            if (moduleDataBeanList.get(i).getServiceList().size() > 0) {
                entities.add(moduleDataBeanList.get(i));
            }
        }
    }

    public void openServiceWithDelay(ServiceListBean serviceListBean) {
        if (serviceListBean != null) {
            try {
                // The service click is posted 10 ms later on a Handler for the calling thread's
                // looper. If that thread has no looper, the Handler constructor throws and the
                // exception is caught here.
                new Handler().postDelayed(() -> handleServiceClick(serviceListBean), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null service means no popup will show, so MainActivity is told right away to
            // continue with showRegirition and onPopupFinished.
            if (context instanceof MainActivity) {
                ((MainActivity) context).showRegirition();
                ((MainActivity) context).onPopupFinished();
            }
        }
    }

    /**
     * Common bind path for server, cache and local type-1 data. It ends the refresh state first,
     * even for a dead fragment, then either replaces only item 1 or rebuilds the whole list.
     */
    private void bindMineData(MineBaseBean mineBaseBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (viewTypeIds == null) {
            viewTypeIds = PageCodeRegistry.getInstance().getCodeMap();
        }
        if (!alive)
            return;
        frame_data.setVisibility(View.VISIBLE);
        netError.setVisibility(View.GONE);
        //添加成功后，只需要刷新第二个模块
        if (pendingItemRefresh) {
            // This shortcut needs at least two items already in entities; it returns before the
            // message flag, ads and cache are updated.
            pendingItemRefresh = false;
            MultipleMk27EntityV3 mk01Entity = new MultipleMk27EntityV3(viewTypeIds.get("mk_feedflow_double_02_v3"), mineBaseBean.getMessage(), mineBaseBean.getCommonlyService());
            entities.set(1, mk01Entity);
            adapter.notifyItemChanged(1);
            return;
        }

        pageCfg = mineBaseBean.getPage().getPageCfg();
        entities.clear();
        List<ServiceListBean> newServiceList = mineBaseBean.getCommonlyService();

        //根据是否有数据,显示和隐藏数据值
        DataMap.put("userMessageData", "");
        for (ServiceListBean serviceListBean : newServiceList) {
            if (TextUtils.isEmpty(serviceListBean.getTitle())) {
                continue;
            }
            if (serviceListBean.getTitle().contains("消息")) {
                if (null != serviceListBean.getRemark() && serviceListBean.getRemark().size() > 0) {
                    String remark = RemarkUtils.getRemarkData(serviceListBean.getRemark());
                    if (!TextUtils.isEmpty(remark) && !remark.equals("0")) {
                        DataMap.put("userMessageData", "hasData");
                        break;
                    }
                }
            }
        }
        // Posted after DataMap is updated so subscribers read the new message flag.
        EventBus.getDefault().post(new DynamicEvent());
        MultipleMk26EntityV3 topEntity = new MultipleMk26EntityV3(viewTypeIds.get("mk_feedflow_double_v3_01"), mineBaseBean.getOrderClassify(), mineBaseBean.getLocalConfig());
        MultipleMk27EntityV3 mk01Entity = new MultipleMk27EntityV3(viewTypeIds.get("mk_feedflow_double_02_v3"), mineBaseBean.getMessage(), mineBaseBean.getCommonlyService());
        entities.add(topEntity);
        entities.add(mk01Entity);
        //moduleData 不为空时添加模块数据
        if (mineBaseBean.getPage().getModuleData().size() > 0) {
            addModuleEntities(entities, mineBaseBean.getPage().getModuleData());
        }
        // The feed's more-content URL is stored in AppFlags.emptyText, which requestFeedPage
        // later uses as the load-more endpoint.
        AppFlags.emptyText = mineBaseBean.getFeedFlowContent().getMoreContentUrl();
        if (mineBaseBean.getFeedFlowContent().getContent().size() <= 0) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableAutoLoadMore(false);
            adapter.clearFeedData();
        }
        if (mineBaseBean.getFeedFlowContent().getContent().size() > 0) {
            // The feed block is always the last entity, after the top, message and module entries.
            entities.add(mineBaseBean.getFeedFlowContent());
        }
        adapter.setList(entities);
        //判断是否显示浮窗广告
        setupFloatWindow(mineBaseBean.getPage().getPageCfg());
        //判断是否显示弹窗广告
        if (pageCfg.getIsPopup() == 2 && popupState == 1) {
            showPopup(mineBaseBean.getPage().getPageCfg());
        }
        //缓存页面数据
        String myResponse = new Gson().toJson(mineBaseBean);
        if (!bindingLocalData) {
            CacheDiskStaticUtils.put(cacheKey, myResponse);
        }
        exposureTracker.bindRecyclerListener(my_recyclerview, adapter.lastServiceList);
    }

    /**
     * Passes the service id as the source string that the confirm handler forwards to
     * openServiceTarget.
     */
    private void handleServiceClick(ServiceListBean serviceListBean) {
        showServiceDialog(serviceListBean.getTargetUrl(), serviceListBean.getIcon(), serviceListBean.getId(), serviceListBean);
    }

    /**
     * 读取本地json文件
     *
     * @param fileType 1 本地配置，其他 全国配置
     */
    private void loadLocalData(int fileType) {
        Gson gson = new Gson();
        String fileName = "";
        if (fileType == 1) {
            fileName = "guiyang_my.json";
        } else {
            fileName = "china_my.json";
        }
        netError.setVisibility(View.GONE);
        String jsonStr = AssetsJsonUtil.readAssetText(context, fileName);
        if (fileType == 1) {
            MineBaseBean myBaseBean = gson.fromJson(jsonStr, MineBaseBean.class);
            if (myBaseBean == null) {
                return;
            }
            bindingLocalData = true;
            bindMineData(myBaseBean);
            bindingLocalData = false;
        } else {
            AllMineBaseBean allMineBean = gson.fromJson(jsonStr, AllMineBaseBean.class);
            if (allMineBean == null) {
                return;
            }
            entities.clear();
            bindAllMineData(allMineBean);
        }
        //更新骨架
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Same message-flag logic as bindMineData, but it fills three entities keyed by
     * "my_china_top", "my_all_pagetop2" and "my_all_pagetop3" and uses setNewInstance. It does not
     * cache, show ads or start exposure tracking.
     */
    private void bindAllMineData(AllMineBaseBean mineBaseBean) {
        List<ServiceListBean> newServiceList = mineBaseBean.getCommonlyService();
        //根据是否有数据,显示和隐藏数据值
        DataMap.put("userMessageData", "");
        for (ServiceListBean serviceListBean : newServiceList) {
            if (TextUtils.isEmpty(serviceListBean.getTitle())) {
                continue;
            }
            if (serviceListBean.getTitle().contains("消息")) {
                if (null != serviceListBean.getRemark() && serviceListBean.getRemark().size() > 0) {
                    String remark = RemarkUtils.getRemarkData(serviceListBean.getRemark());
                    if (!TextUtils.isEmpty(remark) && !remark.equals("0")) {
                        DataMap.put("userMessageData", "hasData");
                        break;
                    }
                }
            }
        }
        EventBus.getDefault().post(new DynamicEvent());
        MultipleMk26EntityV3 topEntity = new MultipleMk26EntityV3(viewTypeIds.get("my_china_top"), mineBaseBean.getOrderClassify(), mineBaseBean.getLocalConfig());
        MultipleMkAll27EntityV3 myChinaTop2 = new MultipleMkAll27EntityV3(viewTypeIds.get("my_all_pagetop2"), mineBaseBean.getShoppingCart());
        MultipleMk28EntityV3 myChinaTop3 = new MultipleMk28EntityV3(viewTypeIds.get("my_all_pagetop3"), mineBaseBean.getCommonlyService());
        entities.add(topEntity);
        entities.add(myChinaTop2);
        entities.add(myChinaTop3);
        adapter.setNewInstance(entities);
    }

    /**
     * 加载更多信息流数据
     */
    private void requestFeedPage(String pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", "" + 10);
        map.put("pageIndex", pageIndex);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
        Request request = null;
        if (!TextUtils.isEmpty(AppFlags.emptyText)) {
            if (AppFlags.emptyText.startsWith("http")) {
                // The final post(...) call sets the method, so the request goes out as POST with
                // the JSON body.
                request = new Request.Builder().url(AppFlags.emptyText)
                        .get()
                        .post(requestBody)
                        .build();
            }
        }

        if (request == null) {
            refreshLayout.finishLoadMore();
            return;
        }

        try {
            // OkHttp runs these callbacks on a background thread, which is why results go through
            // pageHandler or runOnUiThread before views are touched. A network or parse failure
            // ends the load-more and steps the page index back.
            ApiServiceFactory.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    finishAfterError();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        ResponseBody responseBody = response.body();
                        if (response.body() != null) {
                            String jsonData = responseBody.string();
                            JSONObject object = new JSONObject(jsonData);
                            JSONObject data = object.optJSONObject("data");
                            // A positive "total" with a "list" array is parsed into ModuleDataBean
                            // items and sent as what = 1; a missing "data" object or a total of 0
                            // takes the no-more-data path. A null body does nothing.
                            if (data != null && data.optInt("total", 0) > 0) {
                                JSONArray jsonArrayArticleContent = data.getJSONArray("list");
                                if (jsonArrayArticleContent != null) {
                                    List<ModuleDataBean> moduleDataBeans= new Gson().fromJson(jsonArrayArticleContent.toString(), new TypeToken<List<ModuleDataBean>>() {
                                    }.getType());
                                    Message message = Message.obtain();
                                    message.what = 1;
                                    message.obj = moduleDataBeans;
                                    pageHandler.sendMessage(message);
                                }
                            } else {
                                refreshAfterFailure();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finishAfterError();
                    }
                }

                private void finishAfterError() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            MyFragmentV3.this.pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        });
                    }
                }

                // Moves the load-more state changes to the UI thread and is skipped once the
                // fragment is detached.
                private void refreshAfterFailure() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableAutoLoadMore(false);
                            adapter.clearFeedData();
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_refresh})
    public void click(View view) {
        loadProfile();
    }

    @Subscribe
    public void addSuccessEvent(AddSuccessEvent event) {
        pendingItemRefresh = true;
        loadProfile();
    }

    /**
     * 展示悬浮窗
     *
     * @param pageCfg
     */
    private void setupFloatWindow(PageBean.PageCfgBean pageCfg) {
        if (pageCfg.getIsFloatWindow() == 2) {
            if (!TextUtils.isEmpty(pageCfg.getFloatWindowSource())) {
                loadPageContent(pageCfg.getFloatWindowSource(), 1, this, pageCfg);
            }
        } else {
            linear_window_float.setVisibility(View.GONE);
            iv_order_float.setVisibility(View.GONE);
        }
    }

    /**
     * serviceDialog 弹窗广告
     *
     * @param pageCfg
     */

    private void showPopup(PageBean.PageCfgBean pageCfg) {
        if (!shouldRefresh) {
            return;
        }
        shouldRefresh = false;
        popupState = 2;
        if (!TextUtils.isEmpty(this.pageCfg.getPopupSource())) {
            loadPageContent(this.pageCfg.getPopupSource(), 2, this, pageCfg);
        }
    }

    /**
     * 获取浮窗接口数据后展示,悬浮窗和 弹窗广告
     *
     * @param serviceList 悬浮窗和 弹窗广告数据
     * @param type        接口请求类型 1悬浮窗数据 2弹窗数据
     */
    @Override
    public void onServiceListLoaded(List<ServiceListBean> serviceList, int type, PageBean.PageCfgBean pageCfgBean) {
        // Type 1 sets the float layout: "left" with a count of 1 or less gives mode 1 with one
        // image; "left" with a higher count gives mode 2 with both images and the divider; any
        // other position gives mode 3 with the single GIF view. An empty result hides both
        // containers.
        if (type == 1) {
            if (serviceList != null && serviceList.size() > 0) {
                if (pageCfgBean.getFloatWindowPosition().equals("left")) {
                    iv_window_gif.setVisibility(View.GONE);
                    linear_window_float.setVisibility(View.VISIBLE);
                    if (pageCfgBean.getFloatWindowNum() <= 1) {
                        iv_shop_float.setVisibility(View.VISIBLE);
                        view_stated_line.setVisibility(View.GONE);
                        iv_order_float.setVisibility(View.GONE);
                        floatWindowMode = 1;
                    } else {
                        iv_shop_float.setVisibility(View.VISIBLE);
                        view_stated_line.setVisibility(View.VISIBLE);
                        iv_order_float.setVisibility(View.VISIBLE);
                        floatWindowMode = 2;
                    }
                } else {
                    linear_window_float.setVisibility(View.GONE);
                    iv_window_gif.setVisibility(View.VISIBLE);
                    floatWindowMode = 3;
                }
                this.serviceList = serviceList;
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.common_search_lable_bg)
                        .error(R.drawable.common_search_lable_bg)
                        .fallback(R.drawable.common_search_lable_bg)
                        .override(DensityUtils2.dp2px(25.0F), DensityUtils2.dp2px(25.0F));
                com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.common_search_lable_bg)
                        .error(R.drawable.common_search_lable_bg)
                        .fallback(R.drawable.common_search_lable_bg);
                if (floatWindowMode == 1 || floatWindowMode == 2) {
                    com.bumptech.glide.Glide.with(context).load(serviceList.get(0).getIcon()).apply(options).into(iv_shop_float);
                    // In mode 2 with only one service, only the first icon is loaded and the
                    // second image view stays visible without a new image.
                    if (floatWindowMode == 2 && serviceList.size() > 1) {
                        com.bumptech.glide.Glide.with(context).load(serviceList.get(1).getIcon()).apply(options).into(iv_order_float);
                    }
                } else {
                    String icon = serviceList.get(0).getIcon();
                    // An icon URL ending in "gif" uses a separate Glide load chain from ordinary
                    // images.
                    if (icon.endsWith("gif")) {
                        com.bumptech.glide.Glide.with(context).asGif().load(icon).apply(imageOptions).into(iv_window_gif);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(icon).apply(imageOptions).into(iv_window_gif);
                    }
                }
            } else {
                iv_window_gif.setVisibility(View.GONE);
                linear_window_float.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // Type 2 decides whether the popup shows. An empty remark list, no display_times and
            // no display_date, or a time outside the date range all return without notifying
            // MainActivity. A parse failure in the times or the dates is caught here and tells
            // MainActivity the popup is finished.
            try {
                if (serviceList != null && serviceList.size() > 0) {
                    ServiceListBean serviceListBean = serviceList.get(0);
                    if (serviceListBean.getRemark().size() <= 0)
                        return;
                    boolean displayTimesFlag = true; // 未配置展示次数
                    boolean displayDateFlag = true; // 未配置展示日期
                    int displayTimes = 0; // 具体展示的次数
                    int dayNumber = 1; // 今天是否首次访问
                    for (RemarkBean remark : serviceListBean.getRemark()) {
                        if ("display_times".equals(remark.getName())) {
                            displayTimesFlag = false;
                        }
                        if ("display_date".equals(remark.getName())) {
                            displayDateFlag = false;
                        }
                    }
                    // 既没有配置展示次数，又没有配置展示日期，直接返回
                    if (displayDateFlag && displayTimesFlag)
                        return;
                    if (isWithinDisplayDate(serviceListBean))
                        return;
                    // Stores the last visit day as yyyyMMdd under a key for each ad; dayNumber is
                    // 1 only for the first check of a day, which also writes today's date.
                    String newKey = "indexAdId" + serviceListBean.getId();
                    String visitTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
                    if (!DataMap.get(newKey).getValue().equals(visitTime)) {
                        DataMap.put(newKey, visitTime);
                        dayNumber = 1;
                    } else {
                        dayNumber = 0;
                    }

                    for (RemarkBean remark : serviceListBean.getRemark()) {
                        if ("display_times".equals(remark.getName())) {
                            // If several display_times remarks exist, the last one wins; with only
                            // display_date configured, displayTimes stays 0.
                            displayTimes = Integer.parseInt(remark.getValue());
                        }
                    }
                    // MyPopAdvTime is one counter shared by all ads. With displayTimes 2: counter
                    // 0 shows and becomes 1, then 1 shows and becomes 2; a third check on the same
                    // day shows nothing. On the next day it is reset to 1 and shows again. With
                    // displayTimes 0 the popup shows once per day.
                    int haveShowTimes = DataMap.get("MyPopAdvTime").getIntValue();
                    if (haveShowTimes < displayTimes) {
                        DataMap.put("MyPopAdvTime", DataMap.get("MyPopAdvTime").getIntValue() + 1);
                        openServiceWithDelay(serviceListBean);
                    } else {
                        if (dayNumber != 0) {
                            DataMap.put("MyPopAdvTime", 1);
                            openServiceWithDelay(serviceListBean);
                        } else {
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).showRegirition();
                                ((MainActivity) context).onPopupFinished();
                            }
                        }
                    }
                } else {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).showRegirition();
                        ((MainActivity) context).onPopupFinished();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (context instanceof MainActivity) {
                    ((MainActivity) context).showRegirition();
                    ((MainActivity) context).onPopupFinished();
                }
            }
        }
    }

    /**
     * Returns true when the current time is before the first part or after the second part of any
     * display_date value, formatted "yyyy-MM-dd HH:mm" and separated by a comma. A value with one
     * part checks only the start. An unparsable part, including an empty value, throws
     * ParseException to the caller.
     */
    private boolean isWithinDisplayDate(ServiceListBean serviceListBean) throws ParseException {
        long currentTime = System.currentTimeMillis(); // 获取当前时间戳

        for (RemarkBean item : serviceListBean.getRemark()) {
            if ("display_date".equals(item.getName())) {
                String[] dateRange = item.getValue().split(",");

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // 当前时间早于开始时间或晚于结束时间时返回 true
                if (dateRange.length > 0 && currentTime < dateFormat.parse(dateRange[0]).getTime()) {
                    return true;
                }
                if (dateRange.length > 1 && currentTime > dateFormat.parse(dateRange[1]).getTime()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Nothing happens when the icon URL is empty. The dialog is shown only when
     * UpdateConfig.updateFlag is "1"; otherwise it is built but stays hidden. Closing it in any
     * way goes through onPopupDismiss.
     */
    public void showServiceDialog(String targetUrl, String iconUrl, String sourceStr, ServiceListBean serviceListBean) {
        if (!TextUtils.isEmpty(iconUrl)) {
            CampaignDialog.Builder mCompleteDialog = new CampaignDialog.Builder(context, serviceListBean, activity);
            mCompleteDialog.setImageAndListener(iconUrl, (dialog_sucess, which) -> {
                onPopupConfirm(targetUrl, sourceStr, dialog_sucess, which);
            });
            if (serviceDialog == null) {
                serviceDialog = mCompleteDialog.create();
            }
            if (UpdateConfig.updateFlag.equals("1")) {
                serviceDialog.show();
            }
            serviceDialog.setCanceledOnTouchOutside(true);
            serviceDialog.setOnDismissListener(dialog -> {
                onPopupDismiss(dialog);
            });
        }
    }
    /**
     * 确定打开
     *
     * @param targetUrl
     * @param sourceStr
     * @param dialog_sucess
     * @param which         用于埋点统计
     */
    @SensorsDataInstrumented
    private void onPopupConfirm(String targetUrl, String sourceStr, DialogInterface dialog_sucess, int which) {
        // Opens the target before dismissing, and the dismiss then fires onPopupDismiss, so
        // MainActivity's hooks run after the confirm as well.
        openServiceTarget(targetUrl, sourceStr);
        serviceDialog.dismiss();
        if (context instanceof SwipeBackActivity) {
            ((SwipeBackActivity) context).showRegirition();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog_sucess, which);
    }

    /**
     * 弹窗关闭后操作
     *
     * @param dialog
     */
    private void onPopupDismiss(DialogInterface dialog) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).showRegirition();
            ((MainActivity) context).onPopupFinished();
        }
    }

    /**
     * 底部上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        requestFeedPage("" + pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        this.refreshLayout.setEnableLoadMore(true);
        refreshLayout.resetNoMoreData();
        loadProfile();

    }

    /**
     * 刷新用户信息
     */
    protected void loadProfile() {
        // Requests the page (when the registry map is ready) and the profile side by side.
        loadMinePageIfReady(); //加载全部页面的数据
        io.reactivex.Flowable flowable = ApiServiceFactory.createServiceOther(UserApi.class, "uiHostReq").profile();
        ((SwipeBackActivity) activity).post(flowable, new ApiCallback<ProfileWalletResp>() {
            @Override
            public void onSuccess(ProfileWalletResp profileWalletResp) {
                // The pay holder is cleared on every result before anything else, so a failed
                // request never leaves an old value behind. On success the selected wallet fields
                // are copied into a ProfileResp and cached.
                TianFuPayHolder.getInstance().clear();
                if (profileWalletResp != null) {
                    ProfileResp profileResp = new ProfileResp();
                    profileResp.setPermanentProvinceCode(profileWalletResp.getPermanentProvinceCode());
                    profileResp.setPhone(profileWalletResp.getPhone());
                    profileResp.setAuthStatus(profileWalletResp.getAuthStatus());
                    profileResp.setPrivacy(profileWalletResp.isPrivacy());
                    profileResp.setAvatar(profileWalletResp.getAvatar());
                    profileResp.setAuthStatusDesc(profileWalletResp.getAuthStatusDesc());
                    profileResp.setDdbCount(profileWalletResp.getDdbCount());
                    profileResp.setUsername(profileWalletResp.getUsername());
                    profileResp.setAuthName(profileWalletResp.getAuthName());
                    profileResp.setLivingToken(profileWalletResp.getLivingToken());
                    ProfileCache.getInstance().saveProfileSilently(profileResp);
                    TianFuPayHolder.getInstance().setTianFuPay(profileWalletResp.getTianFuPay());
                }
                // Rebinds the first two rows, the ones built from the top and message entities,
                // and the size checks skip positions that do not exist yet.
                if (adapter.getData().size() > 0) {
                    adapter.notifyItemChanged(0);
                }
                if (adapter.getData().size() > 1) {
                    adapter.notifyItemChanged(1);
                }
            }

            @Override
            public void onError() {
                TianFuPayHolder.getInstance().clear();
                if (adapter.getData().size() > 0) {
                    adapter.notifyItemChanged(0);
                }
                if (adapter.getData().size() > 1) {
                    adapter.notifyItemChanged(1);
                }
            }

            @Override
            public void onFailure(Object o) {
                TianFuPayHolder.getInstance().clear();
                if (adapter.getData().size() > 0) {
                    adapter.notifyItemChanged(0);
                }
                if (adapter.getData().size() > 1) {
                    adapter.notifyItemChanged(1);
                }
            }
        });
    }

    /**
     * An empty target is ignored. A SwipeBackActivity context routes the jump through
     * onServiceItemClick with the id; any other context opens the URL directly.
     */
    public void openServiceTarget(String targetUrl, String id) {
        if (!TextUtils.isEmpty(targetUrl)) {
            if (context instanceof SwipeBackActivity) {
                ((SwipeBackActivity) context).onServiceItemClick(new JumpServiceBean(id, targetUrl));
            } else {
                UrlUtils2.openUrl(context, targetUrl);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        alive = false;
    }

    @Subscribe
    public void onLoginOut(RefreshProfileEvent obj) {
        loadProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(UpdateRedDot obj) {
        if (adapter != null) {
            int total = adapter.getItemCount();
            if (total > 0) {
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void onShow() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void onHide() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    /**
     * Holds the fragment through a WeakReference so that queued messages do not keep a destroyed
     * fragment alive; only messages with what 1 and a live fragment are handled.
     */
    private static class PageHandler extends Handler {
        private WeakReference<MyFragmentV3> fragmentRef;

        public PageHandler(MyFragmentV3 fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MyFragmentV3 fragment = fragmentRef.get();
            if (message.what == 1 && fragment != null) {
                List<ModuleDataBean> moduleDataBeans = (List<ModuleDataBean>) message.obj;
                if (moduleDataBeans != null) {
                    fragment.entities.addAll(moduleDataBeans);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.refreshLayout.finishLoadMore();
            }
        }
    }
}
