/*
 * Builds a scrolling home page from one of two server layouts and keeps it refreshed. A stored
 * district code starting with "52" selects the HomePageEntity layout; any other code selects the
 * all-country AllHomePageEntity layout. Either response becomes a list of QuickMultipleEntity
 * items for MultiTypeAdapter, with a disk cache or a bundled asset JSON used as a fallback. After
 * each bind, the page config may trigger two follow-up loads that return through
 * onServiceListLoaded: a floating service window (type 1) and a popup advertisement (type 2).
 * Popup ads are ordered and rotated using show counts and a next-ad icon kept in DataMap. EventBus
 * events and the refresh layout callbacks re-enter loadHomeContent or loadTabList, and
 * popupPending and shouldRefresh gate the popup so it is requested at most once per cycle.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.MultiTypeAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.BaiduLocation;
import cn.fenrator.dcb.common.account.GpsLocator;
import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.dcb.common.event.SelectAreaEvent;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.UrlParamUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;
import cn.fenrator.dcb.common.vo.LocationResp;
import cn.fenrator.dcb.entity.AllCommonIremMultipleEntity;
import cn.fenrator.dcb.entity.AllHomePageEntity;
import cn.fenrator.dcb.entity.AllTopBannerMultipleEntity;
import cn.fenrator.dcb.entity.CommonStationEntity;
import cn.fenrator.dcb.entity.HomeAllCityEntity;
import cn.fenrator.dcb.entity.HomePageEntity;
import cn.fenrator.dcb.entity.HomeTopMultipleEntity;
import cn.fenrator.dcb.entity.LocalConfigEntity;
import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.event.ChangeEvent;
import cn.fenrator.dcb.event.FeedTabSwichEvent;
import cn.fenrator.dcb.event.LocationReqResultEvent;
import cn.fenrator.dcb.event.MainShimerBean;
import cn.fenrator.dcb.event.MoreServiceChangeEvent;
import cn.fenrator.dcb.event.PopAdLoadEvent;
import cn.fenrator.dcb.event.RefreshFragmentBean;
import cn.fenrator.dcb.event.RefreshUserLoginInfoEvent;
import cn.fenrator.dcb.listener.ServiceListListener;
import cn.fenrator.dcb.model.AllTopBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.city.CurrentAddBean;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.model.common.PopWindowAdvBean;
import cn.fenrator.dcb.model.common.PopWindowAdvTimeBean;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.view.AllPowerfulLayout;
import cn.fenrator.dcb.ui.widget.CampaignDialog;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.AssetsJsonUtil;
import cn.fenrator.dcb.utils.RecentTimeChecker;
import cn.fenrator.dcb.utils.background.BackgroundSwitcher;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements two refresh-layout listener interfaces, whose callbacks N and C below page the feed
 * and reload the page, plus ServiceListListener, which receives the floating-window and popup
 * service lists.
 */
public class HomeFragmentV3 extends BaseBindFragment implements OnLoadMoreListener, ServiceListListener, OnRefreshListener {


    /**
     * Hosts every home module; initRecyclerView attaches the adapter and the layout manager before
     * the first load.
     */
    @BindView(R.id.home_recyclerView)
    AllPowerfulLayout homeRecyclerView;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_refresh_header)
    BaseRefreshHeader refreshHeader;
    /**
     * iv_shop_float and iv_order_float form the left-side pair inside linear_window_float, while
     * iv_window_gif is the single float used for any other position; onServiceListLoaded decides
     * which group is visible.
     */
    @BindView(R.id.iv_shop_float)
    AppCompatImageView iv_shop_float;
    @BindView(R.id.view_stated_line)
    View view_stated_line;
    @BindView(R.id.iv_order_float)
    AppCompatImageView iv_order_float;
    @BindView(R.id.linear_window_float)
    LinearLayoutCompat linear_window_float;
    @BindView(R.id.iv_window_gif)
    AppCompatImageView iv_window_gif;
    /**
     * Services behind the floating window. It starts empty, so click() returns early until a
     * type-1 load replaces it. click() reads index 0 and, for the order float, index 1.
     */
    private List<ServiceListBean> serviceList;
    /**
     * Becomes true after the first successful load in either branch. The success path asks for
     * location only once, and later "52"-branch successes set AppFlags.homeReloaded.
     */
    private boolean hasLoadedOnce;
    /**
     * 1 means a single left float, 2 a left pair, and 3 the separate iv_window_gif float; the
     * value picks which views receive images.
     */
    private int windowType = 1;

    /**
     * Derives pageId and pageConfigId from the URL and keeps the whole URL as requestUrl for
     * loadTabList. It also starts with popupPending true, so the first network bind on page 0 can
     * show the popup directly.
     */
    public static HomeFragmentV3 newInstance(String url, int pageIndex) {
        HomeFragmentV3 fragment = new HomeFragmentV3();
        Bundle bundle = new Bundle();
        bundle.putString("pageId", UrlParamUtils.getPageId(url));
        bundle.putString("pageConfigId", UrlParamUtils.getPageConfigId(url));
        bundle.putInt("pageIndex", pageIndex);
        fragment.setArguments(bundle);
        fragment.setRequestUrl(url);
        fragment.setPopupPending(true);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_v3;
    }

    private boolean refreshOnStart = false;// start阶段是否需要刷新首页，默认不刷新
    /**
     * Mirrors setUserVisibleHint; onTabSwitch ignores tab changes while this is false.
     */
    private boolean visibleToUser = false;
    /**
     * Set by a pull-refresh on a non-first tab so the next qualifying tab switch reloads that tab
     * from page 1.
     */
    private boolean pendingRefresh = false;
    /**
     * Handshake flag between a network bind and PopAdLoadEvent: whichever of the two arrives
     * second requests the popup, provided the page config has isPopup 2.
     */
    private boolean popupPending = false;


    /**
     * Configures the list and refresh header, resets tab state, then builds the address label
     * before loadHomeContent. The order matters because bindHomePage copies addressInfo into the
     * top module.
     */
    private void initRecyclerView() {
        ((SimpleItemAnimator) Objects.requireNonNull(homeRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        homeRecyclerView.setItemAnimator(null);
        homeRecyclerView.setAdapter(adapter);
        homeRecyclerView.setupLayoutManager(getActivity());
        tabIndex = 0;
        pendingRefresh = false;
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        // Must run before the first load so addressInfo is not null when the top entity is built.
        updateDistrictName();
        loadHomeContent();

    }

    /**
     * Set in loadData only when an activity exists. Both the background cache read and
     * cacheHomePage use this one file path.
     */
    private String cachePath;
    /**
     * Set once a network page has been bound; a cached page read later is then not shown.
     */
    private boolean networkPageBound;
    /**
     * Either "city·district" or "province·city", built by updateDistrictName and copied into the
     * top module's local config.
     */
    private String addressInfo;
    /**
     * Created anew on each showServiceDialog call for the selected ad; dismissed on confirm and
     * in onDestroy.
     */
    public CampaignDialog popupDialog;
    /**
     * Page config from the latest bind. showPopupAd reads its popup source, and shouldLoadAd
     * checks its isPopup value.
     */
    private PageBean.PageCfgBean pageCfg;
    /**
     * Always the first entity of the list once bound. applyCurrentAddress mutates its local config
     * and refreshes position 0.
     */
    private HomeTopMultipleEntity homeTopEntity;
    /**
     * Holds a located address that arrived before any top entity existed. The next bind copies its
     * two fields into the response and clears it.
     */
    private LocalConfigEntity localConfig;

    /**
     * Creates the lists, reads the arguments and registers for events. The adapter is created only
     * when it is null, so it survives a view rebuild. newInstance never puts "showType", so for
     * fragments built there pageName stays null and loadData starts the cache read.
     */
    @Override
    protected void initViewAndData() {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(getActivity(), true);
        entities = new ArrayList<>();
        serviceList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageId = bundle.getString("pageId");
            pageConfigId = bundle.getString("pageConfigId");
            pageName = bundle.getString("showType");
            pageIndex = bundle.getInt("pageIndex");

        }
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter is built around this initial list. Later binds replace its contents through
        // setNewInstance rather than rebuilding it.
        if (adapter == null) {
            adapter = new MultiTypeAdapter(entities, pageId);
        }
    }

    /**
     * Handles the popup dialog's confirm button: it routes to the ad's target, dismisses the
     * dialog, lets a SwipeBackActivity host call showRegirition, and finally reports the click to
     * the analytics helper.
     */
    @SensorsDataInstrumented
    private void onServiceDialogConfirm(String url, String serviceId, DialogInterface dialog, int which) {
        openServiceOrBrowser(url, serviceId);
        popupDialog.dismiss();
        if (context instanceof SwipeBackActivity) {
            ((SwipeBackActivity) context).showRegirition();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Runs on every popup dismissal and tells a MainActivity host that the popup flow is over. It
     * uses the same pair of calls that every other no-popup path in this class makes.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            activity.showRegirition();
            activity.onPopupAdHandled();
        }
    }

    /**
     * An isFloatWindow value of 2 starts an asynchronous service-list load whose result comes back
     * to onServiceListLoaded with type 1. Any other value hides the left pair and the order float.
     */
    private void handleFloatWindow(PageBean.PageCfgBean pageCfg) {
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
     * shouldRefresh is consumed here, so only one popup request goes out until refreshDataEvent
     * sets it again. The source comes from the field, which every caller has just set to the same
     * config it passes in. The result arrives in onServiceListLoaded with type 2.
     */
    private void showPopupAd(PageBean.PageCfgBean pageCfg) {
        if (!shouldRefresh) return;
        shouldRefresh = false;
        if (!TextUtils.isEmpty(this.pageCfg.getPopupSource())) {
            loadPageContent(this.pageCfg.getPopupSource(), 2, this, pageCfg);
        }
    }


    private List<MultipleTabEntity.TabListBean> tabList;
    private int tabIndex;//tab位置
    /**
     * Stays true until the first switch to a non-first tab loads its feed; refreshDataEvent sets
     * it again.
     */
    private boolean firstTabLoad = true;
    private ArrayList<QuickMultipleEntity> entities;
    private MultiTypeAdapter adapter;
    private String pageId;
    private String pageConfigId;
    private int pageIndex;
    /**
     * Last tab index seen while visible; C hands it to the adapter before reloading.
     */
    private int currentTab;
    /**
     * Endpoint for the tab feed, taken from the URL given to newInstance.
     */
    private String requestUrl;

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setPopupPending(boolean popupPending) {
        this.popupPending = popupPending;
    }

    /**
     * Receives both follow-up loads. Type 1 lays out and fills the floating window. Type 2 orders
     * the popup candidates against stored show records, then passes them to filterPopupAds. An
     * empty type-2 list ends the popup flow at once.
     */
    @Override
    public void onServiceListLoaded(List<ServiceListBean> list, int type, PageBean.PageCfgBean pageCfg) {
        if (type == 1) {
            if (list != null && list.size() > 0) {
                // "left" selects the shop/order pair; any other position uses the single image
                // float.
                if (pageCfg.getFloatWindowPosition().equals("left")) {
                    iv_window_gif.setVisibility(View.GONE);
                    linear_window_float.setVisibility(View.VISIBLE);
                    // A floatWindowNum of 0 or 1 shows one icon; a larger value shows the pair and
                    // divider. The second image is loaded only when the list really has two or
                    // more entries.
                    if (pageCfg.getFloatWindowNum() <= 1) {
                        iv_shop_float.setVisibility(View.VISIBLE);
                        view_stated_line.setVisibility(View.GONE);
                        iv_order_float.setVisibility(View.GONE);
                        windowType = 1;
                    } else {
                        iv_shop_float.setVisibility(View.VISIBLE);
                        view_stated_line.setVisibility(View.VISIBLE);
                        iv_order_float.setVisibility(View.VISIBLE);
                        windowType = 2;
                    }
                } else {
                    linear_window_float.setVisibility(View.GONE);
                    iv_window_gif.setVisibility(View.VISIBLE);
                    windowType = 3;
                }
                serviceList = list;
                // Two option sets share the same drawable for all three slots. The first, used for
                // the left pair, also receives the dp2px of 25 twice.
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.common_search_lable_bg)
                        .error(R.drawable.common_search_lable_bg)
                        .fallback(R.drawable.common_search_lable_bg)
                        .override(DensityUtils2.dp2px(25f), DensityUtils2.dp2px(25f));
                com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.common_search_lable_bg)
                        .error(R.drawable.common_search_lable_bg)
                        .fallback(R.drawable.common_search_lable_bg);
                // Window types 1 and 2 load icons into the left pair. Type 3 loads into
                // iv_window_gif and uses a separate request chain when the URL ends in "gif".
                if (windowType == 1 || windowType == 2) {
                    com.bumptech.glide.Glide.with(context).load(list.get(0).getIcon()).apply(options).into(iv_shop_float);

                    if (windowType == 2 && list.size() > 1) {
                        com.bumptech.glide.Glide.with(context).load(list.get(1).getIcon()).apply(options).into(iv_order_float);
                    }
                } else {
                    String url = list.get(0).getIcon();
                    if (url.endsWith("gif")) {
                        com.bumptech.glide.Glide.with(context).asGif().load(url).apply(imageOptions).into(iv_window_gif);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(url).apply(imageOptions).into(iv_window_gif);
                    }


                }
            } else {
                iv_window_gif.setVisibility(View.GONE);
                linear_window_float.setVisibility(View.GONE);
            }

        } else if (type == 2) {
            if (list != null && list.size() > 0) {
                List<PopWindowAdvBean> popWindowAdvBeans = null;
                // The JSON list of url and showTime pairs written at the end of filterPopupAds
                // during the previous popup run.
                String popWindowAdvData = DataMap.get("PopWindowAdvData").getValue();
                if (!TextUtils.isEmpty(popWindowAdvData)) {
                    Gson gson = new Gson();
                    TypeToken<List<PopWindowAdvBean>> token = new TypeToken<List<PopWindowAdvBean>>() {
                    };
                    popWindowAdvBeans = gson.fromJson(popWindowAdvData, token.getType());
                }
                // Puts ads already present in the stored records first and new ones after, keeping
                // server order within each group. For example, server [A,B,C] with stored [C,A]
                // gives result [A,C,B].
                List<ServiceListBean> result = new ArrayList<>();
                if (popWindowAdvBeans != null && popWindowAdvBeans.size() > 0) {
                    for (ServiceListBean serviceListBean : list) {
                        for (PopWindowAdvBean popWindowAdvBean : popWindowAdvBeans) {
                            if (!TextUtils.isEmpty(popWindowAdvBean.getUrl()) && popWindowAdvBean.getUrl().equals(serviceListBean.getIcon())) {
                                result.add(serviceListBean);
                                break;
                            }
                        }
                    }
                }
                if (result.size() > 0) {
                    list.removeAll(result);

                }
                if (list.size() > 0) {
                    result.addAll(list);
                }

                // Stored show counts are reused only on the same calendar day (yyyyMMdd). On a new
                // day the else branch stores today's date and rebuilds the list without the old
                // counts.
                String date = DataMap.get("PopWindowAdvDate").getValue();
                String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
                if (!TextUtils.isEmpty(date) && date.equals(currentDate)) {
                    List<PopWindowAdvTimeBean> sortAdvBeans = new ArrayList<>();
                    List<String> diffIcons = new ArrayList<>();
                    if (popWindowAdvBeans != null && popWindowAdvBeans.size() > 0) {
                        // Each ad whose icon matches a stored URL carries over that stored
                        // showTime. An ad is added to diffIcons only after the last stored entry
                        // fails to match it. With result [A,C,B] and stored [C,A], A and C get
                        // counts, and B is appended afterwards without one.
                        for (int i = 0; i < result.size(); i++) {
                            for (int j = 0; j < popWindowAdvBeans.size(); j++) {
                                ServiceListBean serviceListBean = result.get(i);
                                PopWindowAdvBean popWindowAdvBean = popWindowAdvBeans.get(j);
                                if (!TextUtils.isEmpty(popWindowAdvBean.getUrl()) && popWindowAdvBean.getUrl().equals(serviceListBean.getIcon())) {
                                    PopWindowAdvTimeBean advTimeBean = new PopWindowAdvTimeBean();
                                    advTimeBean.setShowTime(popWindowAdvBean.getShowTime());
                                    copyServiceToPopup(advTimeBean, serviceListBean);
                                    sortAdvBeans.add(advTimeBean);
                                    break;
                                } else {
                                    if (j == popWindowAdvBeans.size() - 1) {
                                        diffIcons.add(result.get(i).getIcon());
                                    }
                                }
                            }

                        }
                        if (diffIcons.size() > 0) {
                            for (String icon : diffIcons) {
                                for (ServiceListBean serviceListBean : result) {
                                    if (!TextUtils.isEmpty(icon) && icon.equals(serviceListBean.getIcon())) {
                                        PopWindowAdvTimeBean advTimeBean = new PopWindowAdvTimeBean();
                                        copyServiceToPopup(advTimeBean, serviceListBean);
                                        sortAdvBeans.add(advTimeBean);
                                        break;
                                    }
                                }
                            }

                        }
                    } else {
                        // No stored records exist, so every candidate enters in result order
                        // without a previous count.
                        for (ServiceListBean serviceListBean : result) {
                            PopWindowAdvTimeBean advTimeBean = new PopWindowAdvTimeBean();
                            copyServiceToPopup(advTimeBean, serviceListBean);
                            sortAdvBeans.add(advTimeBean);
                        }
                    }
                    filterPopupAds(sortAdvBeans);
                } else {
                    // A new day: the date is recorded and candidates start without stored counts,
                    // so display_times limits apply afresh.
                    DataMap.put("PopWindowAdvDate", currentDate);
                    List<PopWindowAdvTimeBean> listData = new ArrayList<>();
                    for (ServiceListBean serviceListBean : result) {
                        PopWindowAdvTimeBean advTimeBean = new PopWindowAdvTimeBean();
                        copyServiceToPopup(advTimeBean, serviceListBean);
                        listData.add(advTimeBean);
                    }
                    filterPopupAds(listData);
                }
            } else {
                // No popup candidates, so the host is told the popup step is finished.
                if (context instanceof MainActivity) {
                    MainActivity activity = (MainActivity) context;
                    activity.showRegirition();
                    activity.onPopupAdHandled();
                }
            }

        }

    }


    /**
     * Copies the service fields into the popup bean. url is set to the icon, so the persisted
     * record key always equals the icon compared elsewhere. showTime is left to the caller, and
     * the returned bean is the same object passed in.
     */
    private PopWindowAdvTimeBean copyServiceToPopup(PopWindowAdvTimeBean advTimeBean, ServiceListBean serviceListBean) {
        advTimeBean.setAmt(serviceListBean.getAmt());
        advTimeBean.setCategoryId(serviceListBean.getCategoryId());
        advTimeBean.setDiscountAmt(serviceListBean.getDiscountAmt());
        advTimeBean.setDivisionId(serviceListBean.getDivisionId());
        advTimeBean.setDivisionName(serviceListBean.getDivisionName());
        advTimeBean.setIcon(serviceListBean.getIcon());
        advTimeBean.setIconHeight(serviceListBean.getIconHeight());
        advTimeBean.setIconWidth(serviceListBean.getIconWidth());
        advTimeBean.setId(serviceListBean.getId());
        advTimeBean.setModuleId(serviceListBean.getModuleId());
        advTimeBean.setModuleName(serviceListBean.getModuleName());
        advTimeBean.setRemark(serviceListBean.getRemark());
        advTimeBean.setRootCategoryId(serviceListBean.getRootCategoryId());
        advTimeBean.setRootCategoryIdMsg(serviceListBean.getRootCategoryIdMsg());
        advTimeBean.setSales(serviceListBean.getSales());
        advTimeBean.setServiceIndex(serviceListBean.getServiceIndex());
        advTimeBean.setStateId(serviceListBean.getStateId());
        advTimeBean.setStateName(serviceListBean.getStateName());
        advTimeBean.setStrategyId(serviceListBean.getStrategyId());
        advTimeBean.setStrategyName(serviceListBean.getStrategyName());
        advTimeBean.setSubTitle(serviceListBean.getSubTitle());
        advTimeBean.setTargetUrl(serviceListBean.getTargetUrl());
        advTimeBean.setTitle(serviceListBean.getTitle());
        advTimeBean.setUrl(serviceListBean.getIcon());
        advTimeBean.setAdvertResourceType(serviceListBean.getAdvertResourceType());
        advTimeBean.setResType(serviceListBean.getResType());
        return advTimeBean;
    }

    /**
     * Starts the cache read on a worker thread, unless the page name is "PrePage", and then sets
     * up the list. initRecyclerView issues the network request, so the cache and network loads run
     * in parallel.
     */
    @Override
    protected void loadData() {
        if (getActivity() != null) {
            cachePath = getActivity().getCacheDir().getAbsolutePath() + "/dcbCache/main/HomePageNewData.json";
            //启动线程获取本地首页缓存数据
            if (TextUtils.isEmpty(pageName) || !"PrePage".equals(pageName)) {
                startCacheLoad();
            }
        }
        //设置页面内容
        initRecyclerView();
        // Binds the view-count tracking helper to the home list after the adapter is attached.
        new ViewShowCountUtils().bindSingleListListener(homeRecyclerView);
    }

    /**
     * File reading and JSON parsing stay off the UI thread.
     */
    private void startCacheLoad() {
        new Thread(() -> loadCachedHome()).start();
    }

    /**
     * An empty file or a detached fragment does nothing. Parse errors are printed and ignored. A
     * successful parse is bound on the UI thread.
     */
    private void loadCachedHome() {
        String jsonStr = FileUtils2.readFileText(cachePath);

        if (!TextUtils.isEmpty(jsonStr) && getActivity() != null) {
            try {
                HomePageEntity entity = new Gson().fromJson(jsonStr, HomePageEntity.class);
                getActivity().runOnUiThread(() -> onCachedHomeLoaded(entity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the "52" branch binds the cache, because cacheHomePage writes only HomePageEntity
     * responses. fromCache true keeps the popup handshake from advancing.
     */
    private void onCachedHomeLoaded(HomePageEntity cachedEntity) {
        if (networkPageBound) {
            return;
        }
        if (DataMap.get("districtCode").getValue().startsWith("52")) {
            bindHomePage(cachedEntity, true);
        }
    }

    /**
     * Reads a display_date remark whose value is "start,end" in yyyy-MM-dd HH:mm form. It returns
     * true when now is before start or after end; with only one part, only start is checked.
     * Having no display_date remark gives false. An empty or malformed value throws
     * ParseException, which filterPopupAds catches.
     */
    private boolean isOutOfDisplayDate(PopWindowAdvTimeBean bean) throws ParseException {
        boolean isExpired = false;
        long currentTime = System.currentTimeMillis();
        List<RemarkBean> list = bean.getRemark();
        for (RemarkBean remarkBean : list) {
            if ("display_date".equals(remarkBean.getName())) {
                String value = remarkBean.getValue();
                String[] strings = value.split(",");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if (strings.length > 0) {
                    if (currentTime < sdf.parse(strings[0]).getTime()) {
                        isExpired = true;
                        break;
                    }
                }
                if (strings.length > 1) {
                    if (currentTime > sdf.parse(strings[1]).getTime()) {
                        isExpired = true;
                        break;
                    }
                }

            }
        }
        return isExpired;
    }

    /**
     * True when a display_times remark holds a number above the current showTime. With value "3",
     * showTime 2 returns true and showTime 3 returns false. Having no such remark gives false, and
     * a non-numeric value throws NumberFormatException.
     */
    private boolean hasRemainingDisplayTimes(PopWindowAdvTimeBean bean) {
        List<RemarkBean> list = bean.getRemark();
        for (int i = 0; i < list.size(); i++) {
            RemarkBean remarkBean = list.get(i);
            if ("display_times".equals(remarkBean.getName())) {
                if (!TextUtils.isEmpty(remarkBean.getValue())) {// 显示次数
                    if (bean.getShowTime() < Integer.parseInt(remarkBean.getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Builds the all-country list: the top entity, then an optional title and banner pair, then an
     * optional city module. View types come from PageCodeRegistry, and nothing happens if its map
     * is null or the fragment is detached. The popup handling at the end mirrors bindHomePage.
     */
    private void bindAllCountryHome(AllHomePageEntity allHomePageEntity, boolean fromCache) {
        entities = new ArrayList<>();
        ConcurrentHashMap<String, Integer> pageTypeMap = PageCodeRegistry.getInstance().getCodeMap();
        if (pageTypeMap != null && getActivity() != null) {
            homeTopEntity = new HomeTopMultipleEntity(pageTypeMap.get("home_alltop"));
            // Applies a located address that arrived before this bind, then clears it so it is
            // used only once.
            if (localConfig != null) {
                allHomePageEntity.setIsShowAdd(localConfig.getIsShowAdd());
                allHomePageEntity.setLocationAdd(localConfig.getLocationAdd());
                localConfig = null;
            }
            if (allHomePageEntity.getTopBackgroundPic() != null) {
                LocalConfigEntity localConfigEntity = new LocalConfigEntity();
                localConfigEntity.setAddressInfo(addressInfo);
                localConfigEntity.setTopBackgroundPic(allHomePageEntity.getTopBackgroundPic());
                homeTopEntity.setLocalConfig(localConfigEntity);
            }
            homeTopEntity.setGuiZhouGoodsBean(allHomePageEntity.getGuiZhouGoods());
            entities.add(homeTopEntity);
            // Each inner list becomes one banner: its first item supplies the banner fields and
            // the rest become the banner's extra items. For [[X,Y,Z],[]], one banner X with [Y,Z]
            // is built and the empty list is skipped.
            if (allHomePageEntity.getInGuiZhouItem() != null) {
                if (allHomePageEntity.getInGuiZhouItem().getItems().size() > 0) {
                    List<List<ServiceListBean>> beanList = allHomePageEntity.getInGuiZhouItem().getItems();
                    List<AllTopBean> bannerList = new ArrayList<>();
                    for (int k = 0; k < beanList.size(); k++) {
                        if (beanList.get(k).size() > 0) {
                            AllTopBean topBannerBean = new AllTopBean();
                            topBannerBean.setUrl(beanList.get(k).get(0).getIcon());
                            topBannerBean.setTargetUrl(beanList.get(k).get(0).getTargetUrl());
                            topBannerBean.setId(beanList.get(k).get(0).getId());
                            topBannerBean.setTitle(beanList.get(k).get(0).getTitle());
                            topBannerBean.setStateId(beanList.get(k).get(0).getStateId());
                            topBannerBean.setStateName(beanList.get(k).get(0).getStateName());
                            topBannerBean.setLists(beanList.get(k).subList(1, beanList.get(k).size()));
                            bannerList.add(topBannerBean);
                        }

                    }
                    entities.add(new AllCommonIremMultipleEntity(pageTypeMap.get("mk_common_allstation"), allHomePageEntity.getInGuiZhouItem().getTitleType(), allHomePageEntity.getInGuiZhouItem().getTargetUrl(), allHomePageEntity.getInGuiZhouItem().getTitle(), allHomePageEntity.getInGuiZhouItem().getSubTitle()));
                    entities.add(new AllTopBannerMultipleEntity(pageTypeMap.get("home_china_banner"), bannerList));
                }
            }

            // The city module is added only when its item list is non-empty; getCityItem itself
            // must not be null.
            if (allHomePageEntity.getCityItem().getItems().size() > 0) {
                entities.add(new HomeAllCityEntity(pageTypeMap.get("home_china_guizhou"), allHomePageEntity.getCityItem()));
            }
            // Posted before the adapter update, as the "52" branch and the error paths also do.
            EventBus.getDefault().post(new MainShimerBean());
            adapter.setNewInstance(entities);
            handleFloatWindow(allHomePageEntity.getPage());
            // On page 0 a network bind either fires the popup, when PopAdLoadEvent has already
            // arrived, or stores pageCfg and arms popupPending for it. Cache binds only store
            // pageCfg. On other pages the popup is requested directly, still limited by
            // shouldRefresh.
            if (pageIndex == 0) {
                if (popupPending) {
                    if (!fromCache) {
                        pageCfg = allHomePageEntity.getPage();
                        if (pageCfg != null && pageCfg.getIsPopup() == 2) {
                            popupPending = false;
                            showPopupAd(pageCfg);
                        }
                    }
                } else {
                    pageCfg = allHomePageEntity.getPage();
                    if (!fromCache) {
                        popupPending = true;
                    }
                }
            } else {
                pageCfg = allHomePageEntity.getPage();
                showPopupAd(pageCfg);
            }
        }
    }


    /**
     * Builds the "52"-branch list: the top entity carrying follow and fixed-service data, then the
     * server module data in order, then an optional bottom background entity. Popup gating matches
     * bindAllCountryHome.
     */
    private void bindHomePage(HomePageEntity homePageEntity, boolean fromCache) {
        entities = new ArrayList<>();
        EventBus.getDefault().post(new MainShimerBean());

        ConcurrentHashMap<String, Integer> pageTypeMap = PageCodeRegistry.getInstance().getCodeMap();
        if (pageTypeMap != null && getActivity() != null) {
            homeTopEntity = new HomeTopMultipleEntity(pageTypeMap.get("mk_home_top_01_v3"));
            homeTopEntity.setPeopleFollow(homePageEntity.getPeopleFollow());
            homeTopEntity.setFixedService(homePageEntity.getFixedService());
            // The pending located address overrides the response's own values; the response's
            // local config must exist when localConfig is set.
            if (localConfig != null) {
                homePageEntity.getLocalConfig().setIsShowAdd(localConfig.getIsShowAdd());
                homePageEntity.getLocalConfig().setLocationAdd(localConfig.getLocationAdd());
                localConfig = null;
            }
            if (homePageEntity.getLocalConfig() != null) {
                homeTopEntity.setLocalConfig(homePageEntity.getLocalConfig());
                // Top module gets the current "city·district" label from updateDistrictName.
                homeTopEntity.getLocalConfig().setAddressInfo(addressInfo);
            }
            entities.add(homeTopEntity);
            entities.addAll(homePageEntity.getPage().getModuleData());
            // A non-empty bottom background adds one trailing CommonStationEntity after all
            // modules.
            if (homeTopEntity.getLocalConfig() != null && !TextUtils.isEmpty(homeTopEntity.getLocalConfig().getBottomBackgroundPic())) {
                entities.add(new CommonStationEntity(pageTypeMap.get("mk_common_station_b"), homeTopEntity.getLocalConfig().getBottomBackgroundPic()));
            }
            adapter.setNewInstance(entities);
            handleFloatWindow(homePageEntity.getPage().getPageCfg());
            if (pageIndex == 0) {
                if (popupPending) {
                    if (!fromCache) {
                        pageCfg = homePageEntity.getPage().getPageCfg();
                        if (pageCfg != null && pageCfg.getIsPopup() == 2) {
                            popupPending = false;
                            showPopupAd(pageCfg);
                        }
                    }
                } else {
                    pageCfg = homePageEntity.getPage().getPageCfg();
                    if (!fromCache) {
                        popupPending = true;
                    }
                }
            } else {
                pageCfg = homePageEntity.getPage().getPageCfg();
                showPopupAd(pageCfg);
            }
        }

    }

    /**
     * Codes starting with "52" produce "city·district" and store a default city name when none is
     * stored. Other codes produce "province·city". An empty label or a bare "·" falls back to a
     * fixed default city and district.
     */
    private void updateDistrictName() {
        if (DataMap.get("districtCode").getValue().startsWith("52")) {
            if (TextUtils.isEmpty(DataMap.get("cityName").getValue())) {
                DataMap.put("cityName", "贵阳市");
            }
            addressInfo = DataMap.get("cityName").getValue() + "·" + DataMap.get("districtName").getValue();
        } else {
            addressInfo = DataMap.get("provinceName").getValue() + "·" + DataMap.get("cityName").getValue();
        }
        if (TextUtils.isEmpty(addressInfo) || addressInfo.equals("·")) {
            addressInfo = "贵阳市·观山湖";
        }
    }

    /**
     * Picks the endpoint by district code prefix. The "52" branch posts pageId and pageConfigId as
     * JSON, and the all-country branch sends no body. The host activity must be a
     * SwipeBackActivity, or the cast throws ClassCastException. On error or failure, the matching
     * asset JSON is bound instead and location is requested again.
     */
    protected void loadHomeContent() {
        if (DataMap.get("districtCode").getValue().startsWith("52")) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("pageId", pageId);
            params.put("pageConfigId", pageConfigId);
            io.reactivex.Flowable apiService = cn.fenrator.dcb.api.commonlity.ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getHomeContentV3(JsonUtils.toJsonRequestBody(params));
            ((SwipeBackActivity) getActivity()).post(apiService, new ApiCallback<HomePageEntity>() {
                @Override
                public void onSuccess(HomePageEntity response) {
                    refreshLayout.finishRefresh();
                    // A null response only ends the refresh; the current list stays on screen.
                    if (response == null) {
                        return;
                    }
                    // homeReloaded is set only on the second and later "52"-branch successes.
                    if (hasLoadedOnce) {
                        AppFlags.homeReloaded = true;
                    }
                    networkPageBound = true;
                    bindHomePage(response, false);
                    if (!hasLoadedOnce) {
                        requestLocationPermission();// 询问定位
                        hasLoadedOnce = true;
                    }
                    // The cache file is written on a worker thread; only this branch writes it.
                    new Thread(() -> cacheHomePage(response)).start();
                }

                @Override
                public void onError() {
                    EventBus.getDefault().post(new MainShimerBean());
                    refreshLayout.finishRefresh();
                    // Type 1 selects the "52"-branch asset file.
                    loadLocalHomeJson(1);
                    requestLocationPermission();// 询问定位

                }

                @Override
                public void onFailure(Object e) {
                    EventBus.getDefault().post(new MainShimerBean());
                    refreshLayout.finishRefresh();
                    loadLocalHomeJson(1);
                    requestLocationPermission();// 询问定位

                }
            });


        } else {

            io.reactivex.Flowable apiService = cn.fenrator.dcb.api.commonlity.ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getAllCountryHomeContent();
            ((SwipeBackActivity) getActivity()).post(apiService, new ApiCallback<AllHomePageEntity>() {
                @Override
                public void onSuccess(AllHomePageEntity response) {
                    refreshLayout.finishRefresh();
                    if (response == null) {
                        return;
                    }
                    // All-country responses are bound but never cached, so onCachedHomeLoaded has
                    // nothing to read for this branch.
                    bindAllCountryHome(response, false);
                    if (!hasLoadedOnce) {
                        requestLocationPermission();// 询问定位
                        hasLoadedOnce = true;
                    }

                }

                @Override
                public void onError() {
                    EventBus.getDefault().post(new MainShimerBean());
                    refreshLayout.finishRefresh();
                    loadLocalHomeJson(2);
                    requestLocationPermission();// 询问定位


                }

                @Override
                public void onFailure(Object e) {
                    EventBus.getDefault().post(new MainShimerBean());
                    refreshLayout.finishRefresh();
                    loadLocalHomeJson(2);
                    requestLocationPermission();// 询问定位

                }
            });
        }

    }

    /**
     * Overwrites the single cache file with the whole response as JSON.
     */
    private void cacheHomePage(HomePageEntity response) {
        Gson gson = new Gson();
        FileUtils2.writeStringToFile(cachePath, gson.toJson(response));
    }

    /**
     * Type 1 reads guiyang_home.json into HomePageEntity; any other type reads china_home.json
     * into AllHomePageEntity. Gson returns null for null or empty text, and then nothing is bound.
     * fromCache false lets the popup handshake proceed.
     */
    private void loadLocalHomeJson(int type) {
        Gson gson = new Gson();
        String path = "guiyang_home.json";
        if (type != 1) {
            path = "china_home.json";
        }
        String jsonStr = AssetsJsonUtil.readAssetText(context, path);
        if (type == 1) {
            HomePageEntity entity = gson.fromJson(jsonStr, HomePageEntity.class);
            if (entity == null) {
                return;
            }
            bindHomePage(entity, false);
        } else {
            AllHomePageEntity entity = gson.fromJson(jsonStr, AllHomePageEntity.class);
            if (entity == null) {
                return;
            }
            bindAllCountryHome(entity, false);
        }
    }


    /**
     * Posts stateId, a page size of 10 and the current tab's pageIndex to requestUrl. The response
     * is parsed on the HTTP client's thread, and adapter updates are posted to the UI thread. A
     * network failure is only printed.
     */
    private void loadTabList(boolean isLoadMore) {
        if (tabList == null) {
            return;
        }
        if (tabIndex > tabList.size()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("stateId", tabList.get(tabIndex).getStateId());
        params.put("pageSize", "10");

        params.put("pageIndex", "" + tabList.get(tabIndex).getPageIndex());
        String jsonObject = "----" + JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        Request request = new Request.Builder().url(requestUrl).get()//默认就是GET请求，可以不写
                .post(requestBody)
                .build();
        try {
            cn.fenrator.dcb.api.commonlity.ApiServiceFactory.getClient().newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                        }
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            // A missing "total" counts as 0. A first-page request with no data
                            // clears the feed, while an empty load-more leaves it as it is.
                            if (dataObject != null && dataObject.optInt("total", 0) > 0) {
                                JSONArray jsonArray = dataObject.getJSONArray("list");
                                if (jsonArray != null) {
                                    Gson gson = new Gson();
                                    TypeToken<List<ModuleDataBean>> typeToken = new TypeToken<List<ModuleDataBean>>() {
                                    };
                                    List<ModuleDataBean> moduleDataBeans = gson.fromJson(jsonArray.toString(), typeToken.getType());
                                    // The parsed list is copied into an ArrayList before the
                                    // UI-thread lambdas capture it.
                                    ArrayList<ModuleDataBean> tempList = new ArrayList<>(moduleDataBeans);
                                    if (getActivity() != null) {
                                        if (isLoadMore) {
                                            getActivity().runOnUiThread(() -> showMoreData(tempList));
                                        } else {
                                            getActivity().runOnUiThread(() -> showFirstPageData(tempList));
                                        }
                                    }
                                }
                            } else {
                                if (!isLoadMore) {
                                    getActivity().runOnUiThread(() -> clearAdapterList());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs on the UI thread through runOnUiThread: load-more appends, while first-page
                // and empty results replace the feed.
                private void showMoreData(List data) {
                    adapter.addFeedData(data);
                }

                private void showFirstPageData(List data) {
                    adapter.setFeedData(data);
                }

                private void clearAdapterList() {
                    adapter.setFeedData(new ArrayList<>());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page counter for the first tab only; C resets it to 1.
     */
    private int pageIndexCounter = 1;

    /**
     * On the first tab the index is first set from the counter and then incremented once more.
     * With the counter at 1, the index becomes 1, the counter becomes 2, and the request asks for
     * page 2; the next call asks for page 3. Other tabs simply add one to their stored index
     * before loading more.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (tabIndex == 0) {
            tabList.get(tabIndex).setPageIndex(pageIndexCounter);
            pageIndexCounter++;
        }
        tabList.get(tabIndex).setPageIndex(tabList.get(tabIndex).getPageIndex() + 1);
        loadTabList(true);
    }

    /**
     * Reloads the whole page. On a non-first tab it also marks pendingRefresh, disarms
     * popupPending so the coming bind only arms the handshake again, and reloads that tab's first
     * request. On the first tab it resets the page counter.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        adapter.setCurrentTab(currentTab);
        loadHomeContent();
        if (tabIndex != 0) {
            pendingRefresh = true;
            popupPending = false;
            loadTabList(false);
        } else {
            pageIndexCounter = 1;
        }
    }


    /**
     * Runs only for page index 0 with an attached activity. With permission already granted, it
     * starts location and posts LocationReqResultEvent. Otherwise it skips the prompt when the
     * last denial stored under noLocationKey is within the hour, and asks again when it is not.
     */
    public void requestLocationPermission() {
        if (getActivity() != null && pageIndex == 0) {
            if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                BaiduLocation.startLocation();
                EventBus.getDefault().post(new LocationReqResultEvent());
            } else {
                if (RecentTimeChecker.isWithinLastHour(DataMap.get(AppFlags.noLocationKey).getValue())) {
                    return;
                }

                PermissionUtils permission = PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                permission.callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        for (String str : permissionsGranted) {
                            LogUtils2.logError("HXSPRESS", "成功的权限===" + str);
                        }
                        BaiduLocation.startLocation();
                        EventBus.getDefault().post(new LocationReqResultEvent());
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date time = new Date();
                        String dateString = formatter.format(time);
                        LogUtils.d("HXSTIME", "拒绝的时间===" + dateString);
                        DataMap.put(AppFlags.noLocationKey, dateString);
                        EventBus.getDefault().post(new LocationReqResultEvent());

                    }

                });
                permission.request();

            }
        }

    }


    /**
     * tabIndex always follows the event. A feed load happens only while visible, only for a tab
     * after the first, and only when a refresh is pending or no tab has loaded yet; that load
     * restarts the tab at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(FeedTabSwichEvent event) {
        tabIndex = event.getCurrentTab();
        if (visibleToUser) {
            currentTab = event.getCurrentTab();
            if (pendingRefresh || firstTabLoad) {
                if (tabIndex > 0 && tabList != null) {
                    tabList.get(tabIndex).setPageIndex(1);
                    loadTabList(false);
                    pendingRefresh = false;
                    firstTabLoad = false;
                }
            }
        }
    }


    /**
     * Ignores status 403, any manually chosen city and an initialVersion of 2. Otherwise it sends
     * the coordinates and their coordinate source to the district lookup and hands the result to
     * HomeFragmentV3Callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(LocationResp event) {
        if (event != null) {
            if (event.getStatus() != 403) {
                if (TextUtils.isEmpty(DataMap.get("chooseed_city").getValue())) {
                    if (UpdateConfig.initialVersion != 2) {
                        if (getActivity() == null) return;
                        if (getActivity() instanceof SwipeBackActivity) {
                            SwipeBackActivity activity = (SwipeBackActivity) getActivity();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("lng", event.getLontitude());
                            params.put("lat", event.getLatitude());
                            params.put("type", GpsLocator.coordSource);
                            LogUtil.logWithTag("requestParam", JsonUtils.toJson(params));
                            io.reactivex.Flowable apiService = ApiServiceFactory.createServiceOther(MainApi.class, "zoneHostReq").getDistrictInfo(JsonUtils.toJsonRequestBody(params));
                            activity.post(apiService, new HomeFragmentV3Callback(HomeFragmentV3.this));

                        }

                    }
                }

            }

        }

    }

    /**
     * The shop float and the gif float open the first service. The order float opens the second
     * only when two or more services exist, and falls back to the first otherwise.
     * SwipeBackActivity hosts route through onServiceItemClick, and other hosts open the URL
     * directly.
     */
    @OnClick({R.id.iv_shop_float, R.id.iv_order_float, R.id.iv_window_gif})
    public void click(View view) {
        if (serviceList.size() <= 0) return;
        if (context instanceof SwipeBackActivity) {
            SwipeBackActivity activity = (SwipeBackActivity) context;
            if (view.getId() == R.id.iv_order_float && serviceList.size() > 1) {
                activity.onServiceItemClick(new JumpServiceBean(serviceList.get(1).getId(), serviceList.get(1).getTargetUrl()));
            } else {
                activity.onServiceItemClick(new JumpServiceBean(serviceList.get(0).getId(), serviceList.get(0).getTargetUrl()));
            }
        } else {
            if (view.getId() == R.id.iv_order_float && serviceList.size() > 1) {
                UrlUtils2.openUrl(context, serviceList.get(1).getTargetUrl());
            } else {
                UrlUtils2.openUrl(context, serviceList.get(0).getTargetUrl());
            }
        }


    }


    /**
     * Dismisses any popup and unregisters from EventBus if still registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Releases the adapter and unregisters with the same guard as onDestroy, so whichever runs
     * second finds nothing left to unregister.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Cancels any pending background switch each time the page resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        BackgroundSwitcher.getInstance().cancelBackgroundSwitch();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 显示弹窗服务窗口
     *
     * @param url       服务窗口地址
     * @param iamgePath 服务窗口图片地址
     */
    public void showServiceDialog(String url, String iamgePath, String serviceId, ServiceListBean bean) {
        // Nothing is built while the activity is gone or finishing, or when there is no image
        // path.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(iamgePath)) {
            return;
        }
        CampaignDialog.Builder builder = new CampaignDialog.Builder(context, bean, getActivity());
        builder.setImageAndListener(iamgePath, (dialog, which) -> onServiceDialogConfirm(url, serviceId, dialog, which));
        // Each call creates the dialog from this call's builder, so it shows the selected ad.
        popupDialog = builder.create();
        // An update flag of "1" makes the popup grayscale.
        if (UpdateConfig.updateFlag.equals("1")) {
            popupDialog.applyGrayscale();

        }
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }

    /**
     * 打开/跳转Web页面
     */
    public void openServiceOrBrowser(String url, String serviceId) {
        // An empty URL does nothing. Otherwise SwipeBackActivity hosts route by service id and
        // URL, and other hosts open the URL directly.
        if (!TextUtils.isEmpty(url)) {


            if (context instanceof SwipeBackActivity) {
                SwipeBackActivity activity = (SwipeBackActivity) context;
                activity.onServiceItemClick(new JumpServiceBean(serviceId, url));


            } else {
                UrlUtils2.openUrl(context, url);
            }

        }

    }


    /**
     * Reloads after a service edit without an immediate popup: popupPending false makes the coming
     * bind only store pageCfg and arm the handshake.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditService(MoreServiceChangeEvent event) {
        if (adapter != null) {
            adapter.pageId = pageId;
        }
        popupPending = false;
        loadHomeContent();
    }

    /**
     * Updates the label only; the new label appears once the next bind copies it into the top
     * module.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAreaEvent(SelectAreaEvent event) {
        updateDistrictName();
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread. It re-arms the popup flags
     * and resets the header. The page reloads only when EntryAddType is "Home" or "Gov"; that path
     * also resets the adapter's tab, channel and first-tab state.
     */
    @Subscribe
    public void refreshDataEvent(RefreshFragmentBean event) {
        popupPending = true;
        shouldRefresh = true;
        adapter.selectionActive = false;
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        pendingFirstShow = true;
        String entryAddType = DataMap.get("EntryAddType").getValue();
        if (!TextUtils.isEmpty(entryAddType) && (entryAddType.equals("Home") || entryAddType.equals("Gov"))) {
            pendingFirstShow = false;
            if (adapter != null) {
                adapter.setCurrentTab(0);
                adapter.pageId = pageId;
            }
            firstTabLoad = true;
            if (adapter != null) {
                adapter.setChannelId("");
            }
            loadHomeContent();

        }

    }

    /**
     * Defers the reload to onStart so it runs when the fragment is next started.
     */
    @Subscribe
    public void onUserUpdate(RefreshUserLoginInfoEvent event) {
        if (adapter != null) {
            adapter.pageId = pageId;
        }

        refreshOnStart = true;
    }

    /**
     * Performs the reload deferred by onUserUpdate, disarming popupPending so the reload does not
     * show a popup directly.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (refreshOnStart) {
            popupPending = false;
            loadHomeContent();
            refreshOnStart = false;
        }
    }

    /**
     * The second half of the handshake. If a network bind has already armed popupPending and
     * pageCfg has isPopup 2, the popup is requested now. Otherwise the flag is armed for the next
     * network bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldLoadAd(PopAdLoadEvent event) {
        if (popupPending) {
            if (pageCfg != null && pageCfg.getIsPopup() == 2) {
                popupPending = false;
                showPopupAd(pageCfg);

            }
        } else {
            popupPending = true;
        }
    }


    /**
     * Only acts while the main activity's tab index is 0; it rebuilds the address label and then
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ChangeEvent event) {
        if (MainActivity.currentTabIndex != 0) return;
        updateDistrictName();
        loadHomeContent();// 重新请求数据
    }

    /**
     * Stores visibility for onTabSwitch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    /**
     * 按展示次数和有效时间挑选要弹出的广告，并保存展示记录
     *
     * @param list
     */
    private void filterPopupAds(List<PopWindowAdvTimeBean> list) {
        try {
            // PopWindowAdvId holds the icon of the ad to try next; when empty, the first candidate
            // is used.
            String url = DataMap.get("PopWindowAdvId").getValue();
            if (list.size() <= 0) {
                if (context instanceof MainActivity) {
                    MainActivity activity = (MainActivity) context;
                    activity.showRegirition();
                    activity.onPopupAdHandled();
                }
                return;
            }
            if (TextUtils.isEmpty(url)) {
                url = list.get(0).getIcon();
            }
            boolean noneMatched = true;
            boolean noneChecked = true;

            for (int i = 0; i < list.size(); i++) {
                PopWindowAdvTimeBean bean = list.get(i);
                // Entries are skipped until one matches url. url may advance inside the loop, so
                // later entries are checked in turn.
                if (TextUtils.isEmpty(url) || !url.equals(bean.getIcon())) {
                    continue;
                }
                List<RemarkBean> remarks = bean.getRemark();
                boolean timeIs = true;
                boolean dateIs = true;
                for (RemarkBean remarkBean : remarks) {
                    if ("display_times".equals(remarkBean.getName())) {
                        timeIs = false;
                    }
                    if ("display_date".equals(remarkBean.getName())) {
                        dateIs = false;
                    }
                }
                if (timeIs && dateIs) {// 没有展示时间次数，也没有有效时间
                    // An ad without either rule is never shown; the pointer moves to the next ad,
                    // and from the last ad it wraps to the first.
                    if (i < list.size() - 1) {
                        url = list.get(i + 1).getIcon();
                    } else {
                        DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                    }
                    noneMatched = false;
                    continue;
                }
                //首先判断是否在时间范围
                if (isOutOfDisplayDate(bean)) {
                    // An ad outside its date window moves the pointer the same way.
                    if (i < list.size() - 1) {
                        url = list.get(i + 1).getIcon();
                    } else {
                        DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                    }
                    noneMatched = false;
                    continue;
                }
                boolean isShow = false;
                for (RemarkBean remarkBean : remarks) {
                    if ("display_times".equals(remarkBean.getName())) {
                        // Example: with candidates [A,B], url A, and A having display_times "2"
                        // and showTime 0, A is shown and its count becomes 1. PopWindowAdvId
                        // becomes B if B is in its date window with shows left; otherwise it wraps
                        // to A.
                        if (!TextUtils.isEmpty(remarkBean.getValue()) && Integer.parseInt(remarkBean.getValue()) > 0
                                && bean.getShowTime() < Integer.parseInt(remarkBean.getValue())) {
                            // 显示当前广告，并记下下次要显示的广告
                            if (i < list.size() - 1) {
                                boolean notFound = true;
                                for (int k = i + 1; k < list.size(); k++) {
                                    if (!isOutOfDisplayDate(list.get(k)) && hasRemainingDisplayTimes(list.get(k))) {
                                        notFound = false;
                                        DataMap.put("PopWindowAdvId", list.get(k).getIcon());
                                        break;
                                    }
                                }
                                if (notFound) {
                                    DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                                }
                            } else {
                                DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                            }
                            // The increment is persisted by the record write after the try block.
                            bean.setShowTime(bean.getShowTime() + 1);
                            openServiceDelayed(bean);
                            isShow = true;
                        } else if (i < list.size() - 1) {// 已经超出次数
                            url = list.get(i + 1).getIcon();
                        } else {
                            DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                        }
                    } else if (!isShow && remarks.indexOf(remarkBean) == remarks.size() - 1) {// 其他备注信息，且是最后一个
                        if (i < list.size() - 1) {
                            url = list.get(i + 1).getIcon();
                        } else {
                            DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                        }
                    }
                }
                // No ad could be shown by the last candidate, so the host is released.
                if (i == list.size() - 1 && !isShow) {// 假如遍历到最后一项
                    if (context instanceof MainActivity) {
                        MainActivity activity = (MainActivity) context;
                        activity.showRegirition();
                        activity.onPopupAdHandled();
                    }
                }
                noneMatched = false;
                noneChecked = false;
                if (isShow) {
                    break;
                }
            }
            // Reached when no candidate had the stored icon, including when every candidate has
            // changed. The pointer resets to the first candidate and the host is released.
            if (noneMatched) {// 当前URL没有匹配上
                DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                if (context instanceof MainActivity) {
                    MainActivity activity = (MainActivity) context;
                    activity.showRegirition();
                    activity.onPopupAdHandled();
                }
            } else if (noneChecked) {
                if (context instanceof MainActivity) {
                    MainActivity activity = (MainActivity) context;
                    activity.showRegirition();
                    activity.onPopupAdHandled();
                }
            }


        } catch (Exception e) {
            // A ParseException or NumberFormatException from the remark values ends the selection
            // and releases the host.
            e.printStackTrace();
            if (context instanceof MainActivity) {
                MainActivity activity = (MainActivity) context;
                activity.showRegirition();
                activity.onPopupAdHandled();
            }
        }

        // Runs whatever the outcome: the url and showTime of every candidate, new ones included,
        // become the records that onServiceListLoaded reads on the next type-2 load.
        List<PopWindowAdvBean> advBeans = new ArrayList<>();
        for (PopWindowAdvTimeBean bean : list) {
            PopWindowAdvBean advBean = new PopWindowAdvBean();
            advBean.setShowTime(bean.getShowTime());
            advBean.setUrl(bean.getUrl());
            advBeans.add(advBean);

        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(advBeans);
        DataMap.put("PopWindowAdvData", jsonStr);

    }


    /**
     * Shows the popup after 10 ms through a Handler on the calling thread's looper; a null bean
     * releases the host instead.
     */
    public void openServiceDelayed(ServiceListBean bean) {
        if (bean != null) {
            try {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpToService(bean);
                    }
                }, 10L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (context instanceof MainActivity) {
                MainActivity activity = (MainActivity) context;
                activity.showRegirition();
                activity.onPopupAdHandled();
            }
        }

    }

    /**
     * Maps the bean's target URL, icon and id onto the popup dialog's arguments.
     */
    private void jumpToService(ServiceListBean bean) {
        showServiceDialog(bean.getTargetUrl(), bean.getIcon(), bean.getId(), bean);
    }

    /**
     * 定位到的区县与当前选择不同时，在顶部显示定位地址
     */
    private void applyCurrentAddress(CurrentAddBean bean) {
        // The located address is shown when it differs from a stored non-empty district code. With
        // no stored code, it is shown unless the located code is "520115".
        if (bean != null && bean.getDistrictCode() != null) {
            if (homeTopEntity != null) {
                if (homeTopEntity.getLocalConfig() == null) {
                    LocalConfigEntity localConfigEntity = new LocalConfigEntity();
                    localConfigEntity.setAddressInfo(addressInfo);
                    homeTopEntity.setLocalConfig(localConfigEntity);
                }
                if (!TextUtils.isEmpty(DataMap.get("districtCode").getValue())
                        && !bean.getDistrictCode().equals(DataMap.get("districtCode").getValue())
                        || TextUtils.isEmpty(DataMap.get("districtCode").getValue())
                        && !bean.getDistrictCode().equals("520115")) {
                    homeTopEntity.getLocalConfig().setIsShowAdd("2");
                    // Label format follows both codes: a "52" stored code shows the district name
                    // when the located code also starts with "52", and the city name otherwise. A
                    // non-"52" stored code shows "city·district" or "province·city".
                    if (DataMap.get("districtCode").getValue().startsWith("52")) {
                        if (bean.getDistrictCode().startsWith("52")) {
                            homeTopEntity.getLocalConfig().setLocationAdd(bean.getDistrictName());
                        } else {
                            homeTopEntity.getLocalConfig().setLocationAdd(bean.getCityName());
                        }
                    } else if (bean.getDistrictCode().startsWith("52")) {
                        homeTopEntity.getLocalConfig().setLocationAdd(bean.getCityName() + "·" + bean.getDistrictName());
                    } else {
                        homeTopEntity.getLocalConfig().setLocationAdd(bean.getProvinceName() + "·" + bean.getCityName());
                    }
                    // The top entity is always at position 0, so only that row is refreshed.
                    adapter.setCurrentAddress(bean);
                    adapter.notifyItemChanged(0);
                    adapter.updateHomeTop(homeTopEntity);
                } else {
                    homeTopEntity.getLocalConfig().setIsShowAdd("1");
                }
            } else {
                // With no top entity yet, the address is stored for the next bind to apply.
                localConfig = new LocalConfigEntity();
                localConfig.setIsShowAdd("2");
                if (DataMap.get("districtCode").getValue().startsWith("52")) {
                    if (bean.getDistrictCode().startsWith("52")) {
                        localConfig.setLocationAdd(bean.getDistrictName());
                    } else {
                        localConfig.setLocationAdd(bean.getCityName());
                    }
                } else if (bean.getDistrictCode().startsWith("52")) {
                    localConfig.setLocationAdd(bean.getCityName() + "·" + bean.getDistrictName());
                } else {
                    localConfig.setLocationAdd(bean.getProvinceName() + "·" + bean.getCityName());
                }
                adapter.updateHomeTop(homeTopEntity);
            }
        }
    }

    /**
     * Public entry point for district lookup results.
     */
    public void updateCurrentAddress(CurrentAddBean bean) {
        applyCurrentAddress(bean);
    }


}
