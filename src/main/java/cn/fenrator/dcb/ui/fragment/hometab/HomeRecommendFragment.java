/*
 * Builds the home recommendation tab: it asks the server for the home page, renders the reply into
 * a multi-type RecyclerView list and writes it to a cache file. If the request fails it falls back
 * to a bundled asset, and at start it may first show the cached copy. The page config in the reply
 * decides whether loadPageContent fetches a float-window service list (type 1) and a pop-up ad
 * list (type 2). Both come back through onServiceListLoaded. Pop-up ads rotate using values kept
 * in DataMap (the next ad's icon, per-ad show counts and the day), and the chosen ad is turned
 * into a CampaignDialog after a short delay. EventBus events and a set of boolean flags decide
 * when content reloads and when the pop-up may appear; whenever no ad will be shown, MainActivity
 * is told to carry on through showRegirition and onHomePopupFinished.
 */
package cn.fenrator.dcb.ui.fragment.hometab;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.MultiTypeAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.CommonStationEntity;
import cn.fenrator.dcb.entity.HomePageEntity;
import cn.fenrator.dcb.entity.HomeTopMultipleEntity;
import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.event.FeedTabSwichEvent;
import cn.fenrator.dcb.event.HomeRefreshEvent;
import cn.fenrator.dcb.event.MainShimerBean;
import cn.fenrator.dcb.event.MoreServiceChangeEvent;
import cn.fenrator.dcb.event.NewGuideEvent;
import cn.fenrator.dcb.event.ParentTopBackBean;
import cn.fenrator.dcb.event.RefreshUserLoginInfoEvent;
import cn.fenrator.dcb.event.ShowMyGuide;
import cn.fenrator.dcb.event.ShowPopEvent;
import cn.fenrator.dcb.listener.FinishListener;
import cn.fenrator.dcb.listener.ServiceListListener;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.model.common.PopWindowAdvBean;
import cn.fenrator.dcb.model.common.PopWindowAdvTimeBean;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.widget.CampaignDialog;
import cn.fenrator.dcb.utils.AssetsJsonUtil;
import cn.fenrator.dcb.utils.ExecutorProvider;
import cn.fenrator.dcb.utils.bubble.BubbleMessageController;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.runtime.reflect.Factory;

import io.reactivex.Flowable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import ly.count.android.sdk.Countly;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ServiceListListener so that the lists requested by loadPageContent with type 1 (float
 * window) or type 2 (pop-up ads) are handed back to onServiceListLoaded.
 */
public class HomeRecommendFragment extends BaseBindFragment implements ServiceListListener {
    /**
     * Static and overwritten by every newInstance call, so all instances share the listener passed
     * last; the request callbacks call it on success, error and failure alike.
     */
    public static FinishListener finishListener;
    private MultiTypeAdapter adapter;
    /**
     * Rebuilt on every render in this order: the top entity, the page's module data, then an
     * optional bottom station entry.
     */
    private ArrayList<QuickMultipleEntity> entityList;
    private String cacheFilePath;
    /**
     * selectedTab changes only while the fragment is visible to the user; currentTab follows every
     * FeedTabSwichEvent regardless of visibility.
     */
    private int selectedTab;
    private int currentTab;
    private HomeTopMultipleEntity topHomeEntity;
    private List<MultipleTabEntity.TabListBean> tabList;
    /**
     * Read from the "pageIndex" argument; newInstance never puts that key, so for fragments it
     * creates, Bundle.getInt returns 0 and the pop-up handshake in renderHomePage applies.
     */
    private int pageIndex;
    private String pageConfigId;
    /**
     * Set by onUserUpdate and consumed once in onStart, which reloads the page without a pop-up.
     */
    private boolean shouldRefresh = false;
    /**
     * 1 means one icon in the left container, 2 means two icons there, 3 means the single image on
     * the other side; onServiceListLoaded uses it to pick the loading branch.
     */
    private int floatWindowType = 1;
    private List<ServiceListBean> serviceList;
    private String pageId;
    private PageBean.PageCfgBean pageCfg;
    private boolean visibleToUser = false;
    /**
     * Set by refreshTabs when a non-first tab was current, and cleared by onTabSwitch once that
     * tab's page index has been reset to 1.
     */
    private boolean shouldReload = false;
    /**
     * Works as a two-party handshake between renderHomePage and shouldLoadAd: whichever arrives
     * while it is false sets it to true, and the one that finds it true shows the pop-up and
     * clears it. newInstance starts it as true, so the first network render may show the pop-up at
     * once.
     */
    private boolean shouldShowPop = false;
    private boolean canShowPopup = true;
    /**
     * Set once a network or asset page has been rendered; a cached page read later is then not
     * shown.
     */
    private boolean freshPageShown = false;
    /**
     * True only until the first visible switch to a tab with index above 0, so that tab's page
     * index is reset to 1 once even without a refresh.
     */
    private boolean shouldShowTabReload = true;
    /**
     * Built once in showCampaignView and then reused; setShowMyGuide shows or dismisses this same
     * instance.
     */
    public CampaignDialog campaignDialog;
    /**
     * Page counter for tab 0 only; it starts at 1, advancePageIndex increments it and refreshTabs
     * resets it to 1 while tab 0 is current.
     */
    private int pageIndexS = 1;

    /**
     * Float-window views bound by ButterKnife: the left container with its two icons and divider
     * line, and the separate GIF/image view used when the position is not "left".
     */
    @BindView(R.id.iv_window_gif)
    AppCompatImageView iv_window_gif;
    @BindView(R.id.linear_window_float)
    LinearLayoutCompat linear_window_float;
    @BindView(R.id.iv_shop_float)
    AppCompatImageView iv_shop_float;
    @BindView(R.id.iv_order_float)
    AppCompatImageView iv_order_float;
    @BindView(R.id.view_stated_line)
    View view_stated_line;
    @BindView(R.id.recyclerView)
    RecyclerView homeRecyclerView;
    /**
     * Taken from ExecutorProvider in initViewAndData; the scroll listener uses it to build and
     * send exposure data off the main thread.
     */
    private ExecutorService executor;
    /**
     * Remembers the ad last given to showCampaignView so setShowMyGuide can rebuild the dialog
     * from it when none exists yet.
     */
    private ServiceListBean serviceListBean;

    /**
     * Runs whenever the campaign dialog closes, including after onCampaignConfirmed dismisses it.
     * If no guide is being shown, it sets guideDismissed so later ShowMyGuide events never reopen
     * the dialog, and lets MainActivity finish its pop-up step.
     */
    private void onCampaignDismissed(DialogInterface dialogInterface) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).showRegirition();
            if (!guideShowing) {
                guideDismissed = true;
                ((MainActivity) context).onHomePopupFinished();
            }
        }
    }

    /**
     * The prePage flag becomes a "showType" argument of "PrePage", which makes initViewAndData
     * skip the cached render. setPopupPending(true) lets the first network render show the pop-up
     * without waiting for a NewGuideEvent.
     */
    public static HomeRecommendFragment newInstance(String pageId, String pageConfigId, boolean prePage, FinishListener listener) {
        finishListener = listener;
        HomeRecommendFragment homeRecommendFragment = new HomeRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageId", pageId);
        bundle.putString("pageConfigId", pageConfigId);
        if (prePage) {
            bundle.putString("showType", "PrePage");
        }
        homeRecommendFragment.setArguments(bundle);
        homeRecommendFragment.setPageState(pageId);
        homeRecommendFragment.setPopupPending(true);
        return homeRecommendFragment;
    }

    /**
     * Asset fallback used by the request's onError and onFailure paths, which both pass 1. The
     * result is rendered as fresh data (fromCache false), so the pop-up logic runs just as it
     * would for a server reply. The null check skips rendering when the asset parses to nothing.
     */
    private void loadLocalHome(int type) {
        Gson gson = new Gson();
        String assetName = type == 1 ? "guiyang_home.json" : "china_home.json";
        HomePageEntity homePageEntity = gson.fromJson(AssetsJsonUtil.readAssetText(context, assetName), HomePageEntity.class);
        if (homePageEntity != null) {
            renderHomePage(homePageEntity, false);
        }
    }

    /**
     * File reading and JSON parsing happen on a plain new thread; loadCachedHomeData moves the
     * rendering back to the UI thread.
     */
    private void loadCachedHomeAsync() {
        new Thread(() -> {
            loadCachedHomeData();
        }).start();
    }

    /**
     * Fills the given bean field by field from the service and returns the same instance, so
     * callers can preset showTime before the copy and keep it, since showTime is not among the
     * copied fields.
     */
    private PopWindowAdvTimeBean copyServiceToPopBean(PopWindowAdvTimeBean popWindowAdvTimeBean, ServiceListBean serviceListBean) {
        popWindowAdvTimeBean.setAmt(serviceListBean.getAmt());
        popWindowAdvTimeBean.setCategoryId(serviceListBean.getCategoryId());
        popWindowAdvTimeBean.setDiscountAmt(serviceListBean.getDiscountAmt());
        popWindowAdvTimeBean.setDivisionId(serviceListBean.getDivisionId());
        popWindowAdvTimeBean.setDivisionName(serviceListBean.getDivisionName());
        popWindowAdvTimeBean.setIcon(serviceListBean.getIcon());
        popWindowAdvTimeBean.setIconHeight(serviceListBean.getIconHeight());
        popWindowAdvTimeBean.setIconWidth(serviceListBean.getIconWidth());
        popWindowAdvTimeBean.setId(serviceListBean.getId());
        popWindowAdvTimeBean.setModuleId(serviceListBean.getModuleId());
        popWindowAdvTimeBean.setModuleName(serviceListBean.getModuleName());
        popWindowAdvTimeBean.setRemark(serviceListBean.getRemark());
        popWindowAdvTimeBean.setRootCategoryId(serviceListBean.getRootCategoryId());
        popWindowAdvTimeBean.setRootCategoryIdMsg(serviceListBean.getRootCategoryIdMsg());
        popWindowAdvTimeBean.setSales(serviceListBean.getSales());
        popWindowAdvTimeBean.setServiceIndex(serviceListBean.getServiceIndex());
        popWindowAdvTimeBean.setStateId(serviceListBean.getStateId());
        popWindowAdvTimeBean.setStateName(serviceListBean.getStateName());
        popWindowAdvTimeBean.setStrategyId(serviceListBean.getStrategyId());
        popWindowAdvTimeBean.setStrategyName(serviceListBean.getStrategyName());
        popWindowAdvTimeBean.setSubTitle(serviceListBean.getSubTitle());
        popWindowAdvTimeBean.setTargetUrl(serviceListBean.getTargetUrl());
        popWindowAdvTimeBean.setTitle(serviceListBean.getTitle());
        // url takes the icon value, so the urls saved in PopWindowAdvData line up with service
        // icons when onServiceListLoaded matches saved counts back to services.
        popWindowAdvTimeBean.setUrl(serviceListBean.getIcon());
        return popWindowAdvTimeBean;
    }

    /**
     * With isFloatWindow equal to 2 and a non-empty source, the float list is requested as type 1
     * and arrives in onServiceListLoaded. With 2 and an empty source the views keep their current
     * visibility; with any other value both float views are hidden.
     */
    private void showFloatWindow(PageBean.PageCfgBean pageCfgBean) {
        if (pageCfgBean.getIsFloatWindow() == 2) {
            if (!TextUtils.isEmpty(pageCfgBean.getFloatWindowSource())) {
                loadPageContent(pageCfgBean.getFloatWindowSource(), 1, this, pageCfgBean);
            }
        } else {
            this.linear_window_float.setVisibility(View.GONE);
            this.iv_order_float.setVisibility(View.GONE);
            this.iv_window_gif.setVisibility(View.GONE);
        }
    }

    private void renderHomePage(HomePageEntity homePageEntity, boolean fromCache) {
        if (!fromCache) this.freshPageShown = true;
        this.entityList = new ArrayList<>();
        // These two events go out before the guard below, so the shimmer and the parent's top
        // background update even when the list itself cannot be built; without a local config the
        // background list is empty.
        EventBus.getDefault().post(new MainShimerBean());
        EventBus.getDefault().post(new ParentTopBackBean(homePageEntity.getLocalConfig() != null ?
                homePageEntity.getLocalConfig().getTopBackgroundPic() : new ArrayList<>()));
        ConcurrentHashMap<String, Integer> codeMap = PageCodeRegistry.getInstance().getCodeMap();
        // Nothing is rendered when PageCodeRegistry has no code map yet or the fragment is
        // detached, which can happen when the cached render arrives late.
        if (codeMap != null && getActivity() != null) {
            HomeTopMultipleEntity homeTopMultipleEntity = new HomeTopMultipleEntity(codeMap.get("mk_home_top_01"));
            this.topHomeEntity = homeTopMultipleEntity;
            homeTopMultipleEntity.setPeopleFollow(homePageEntity.getPeopleFollow());
            this.topHomeEntity.setFixedService(homePageEntity.getFixedService());
            this.topHomeEntity.setBannerData(homePageEntity.getBanner());
            if (homePageEntity.getLocalConfig() != null) {
                this.topHomeEntity.setLocalConfig(homePageEntity.getLocalConfig());
            }
            this.entityList.add(this.topHomeEntity);
            this.entityList.addAll(homePageEntity.getPage().getModuleData());
            // The bottom station entry is added only when the local config carries a non-empty
            // bottom background picture.
            if (!(this.topHomeEntity.getLocalConfig() == null || TextUtils.isEmpty(this.topHomeEntity.getLocalConfig().getBottomBackgroundPic()))) {
                this.entityList.add(new CommonStationEntity(codeMap.get("mk_common_station_b"), this.topHomeEntity.getLocalConfig().getBottomBackgroundPic()));
            }
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            multiTypeAdapter.isNewData = true;
            multiTypeAdapter.setNewInstance(this.entityList);
            // Float-window handling runs on every render, cached ones included, so a cached page
            // can already trigger the type 1 service-list request.
            showFloatWindow(homePageEntity.getPage().getPageCfg());
            // A fragment with pageIndex 0 waits for the shouldShowPop handshake; any other page
            // index shows the pop-up straight away. Either way the pop-up is skipped while
            // AppConfigCache.isFirstHomeGuide() returns true.
            if (this.pageIndex == 0) {
                if (this.shouldShowPop) {
                    // Cached renders never show a pop-up and leave the flag unchanged, so only
                    // network or asset data can complete the handshake.
                    if (!fromCache) {
                        PageBean.PageCfgBean newPageCfg = homePageEntity.getPage().getPageCfg();
                        this.pageCfg = newPageCfg;
                        // isPopup 2 means a pop-up is configured; clearing the flag first keeps a
                        // later NewGuideEvent from starting it a second time.
                        if (newPageCfg != null && newPageCfg.getIsPopup() == 2) {
                            this.shouldShowPop = false;
                            if (!AppConfigCache.isFirstHomeGuide()) {
                                showPopupAd(this.pageCfg);
                            }
                        } else if (context instanceof MainActivity) {
                            ((MainActivity) context).showRegirition();
                            ((MainActivity) context).onHomePopupFinished();
                        }
                    }
                } else {
                    // The config is stored even for cached data, so a later NewGuideEvent or
                    // ShowPopEvent can still use it; the flag is raised only for fresh data.
                    this.pageCfg = homePageEntity.getPage().getPageCfg();
                    if (!fromCache) {
                        this.shouldShowPop = true;
                    }
                }
            } else {
                this.pageCfg = homePageEntity.getPage().getPageCfg();
                if (!AppConfigCache.isFirstHomeGuide()) {
                    showPopupAd(this.pageCfg);
                }
            }
        }
    }

    /**
     * canShowPopup works as a one-shot gate: it is cleared before loading, so repeated
     * ShowPopEvent or NewGuideEvent calls start at most one type 2 request. The source is read
     * from the pageCfg field, while the parameter is what goes on to onServiceListLoaded.
     */
    private void showPopupAd(PageBean.PageCfgBean pageCfgBean) {
        if (this.canShowPopup) {
            this.canShowPopup = false;
            if (!TextUtils.isEmpty(this.pageCfg.getPopupSource())) {
                loadPageContent(this.pageCfg.getPopupSource(), 2, this, pageCfgBean);
            }
        }
    }



    /**
     * Static join-point descriptors prepared once at class load; the catch blocks and
     * showCampaignView pass them to the Statistics aspect along with the exception or the call
     * arguments.
     */
    private static JoinPoint.StaticPart pointcutPopQueue;
    private static JoinPoint.StaticPart pointcutDelayedCampaign;
    private static JoinPoint.StaticPart pointcutShowCampaignView;
    private static JoinPoint.StaticPart pointcutCacheRead;

    static {
        initPointcuts();
    }

    /**
     * Runs from the static initializer, so every descriptor exists before any instance can throw
     * or call showCampaignView.
     */
    private static  void initPointcuts(){
        Factory factory =new Factory("HomeRecommendFragment.java",HomeRecommendFragment.class);
        pointcutPopQueue = factory.makeSJP("method-call",factory.makeMethodSig("1","printStackTrace","java.lang.Exception","","","","void"),842);
        pointcutDelayedCampaign = factory.makeSJP("method-call",factory.makeMethodSig("1","printStackTrace","java.lang.Exception","","","","void"),910);
        pointcutShowCampaignView = factory.makeSJP("method-execution",factory.makeMethodSig("1","showCampaignView","cn.fenrator.dcb.ui.fragment.hometab.HomeRecommendFragment","cn.fenrator.dcb.model.common.ServiceListBean:java.lang.String:java.lang.String:java.lang.String","advBean:linkUrl:imgUrl:id","","void"),929);
        pointcutCacheRead = factory.makeSJP("method-call",factory.makeMethodSig("1","printStackTrace","java.lang.Exception","","","","void"),494);
    }

    // Rotates through the pop-up ads by the stored id, honouring their display count and date limits
    private void showPopWindowQueue(List<PopWindowAdvTimeBean> list) {
        try {
            // PopWindowAdvId holds the icon of the ad expected next. When it is empty, the first
            // entry becomes the expected one.
            String expectedIcon = DataMap.get("PopWindowAdvId").getValue();
            // With nothing to rotate, the main flow is released at once and the empty list is
            // still saved below.
            if (list.size() <= 0) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).showRegirition();
                    ((MainActivity) context).onHomePopupFinished();
                }
                return;
            }
            // noneMatched stays true when no entry carries the expected icon; noneChecked stays
            // true when no matched entry reached the display_times check.
            boolean noneMatched = true;
            boolean noneChecked = true;
            if (TextUtils.isEmpty(expectedIcon)) {
                expectedIcon = list.get(0).getIcon();
            }
            int advIndex = 0;
            // Single pass over the list: whenever the expected entry cannot be shown, expectedIcon moves
            // to the next icon so that entry is tried in turn. Example: list A,B,C with B stored
            // and B having no rules, expectedIcon becomes C, and C is examined next.
            while (true) {
                if (advIndex < list.size()) {
                    PopWindowAdvTimeBean popWindowAdvTimeBean = list.get(advIndex);
                    // Entries whose icon differs from the expected one are passed over without any
                    // check.
                    if (TextUtils.isEmpty(expectedIcon) || !expectedIcon.equals(popWindowAdvTimeBean.getIcon())) {
                        advIndex++;
                    } else {
                        List<RemarkBean> remark = popWindowAdvTimeBean.getRemark();
                        boolean noTimesRule = true;
                        boolean noDateRule = true;
                        boolean shown = false;
                        for (RemarkBean remarkBean : remark) {
                            if ("display_times".equals(remarkBean.getName())) {
                                noTimesRule = false;
                            }
                            if ("display_date".equals(remarkBean.getName())) {
                                noDateRule = false;
                            }
                        }
                        // An entry with neither rule is never shown; if it is the last entry, the
                        // stored id wraps to the first so the next visit starts over.
                        if (noTimesRule && noDateRule) {
                            if (advIndex < list.size() - 1) {
                                expectedIcon = list.get(advIndex + 1).getIcon();
                            } else {
                                DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                            }
                            noneMatched = false;
                            advIndex++;
                        } else if (isOutOfDisplayDate(popWindowAdvTimeBean)) {
                            if (advIndex < list.size() - 1) {
                                expectedIcon = list.get(advIndex + 1).getIcon();
                            } else {
                                DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                            }
                            noneMatched = false;
                            advIndex++;
                        } else {
                            // The entry has rules and is inside its date window, so each remark is
                            // checked. A display_times remark that is positive and above showTime
                            // means the ad is shown now.
                            for (RemarkBean remarkBean : remark) {
                                if ("display_times".equals(remarkBean.getName())) {
                                    // Example: a value of "3" with showTime 1 passes, and showTime
                                    // becomes 2 below. A non-numeric value makes Integer.parseInt
                                    // throw, and the outer catch releases the main flow.
                                    if (!TextUtils.isEmpty(remarkBean.getValue()) && Integer.parseInt(remarkBean.getValue()) > 0 && popWindowAdvTimeBean.getShowTime() < Integer.parseInt(remarkBean.getValue())) {
                                        if (advIndex < list.size() - 1) {
                                            // Looks ahead for the next ad that is inside its dates
                                            // and still has views left, and stores it as the next
                                            // expected id. If none is found, or this is the last
                                            // entry, the id wraps to the first entry.
                                            int nextIndex = advIndex + 1;
                                            boolean found = true;
                                            while (true) {
                                                if (nextIndex >= list.size()) {
                                                    found = false;
                                                    break;
                                                } else if (!isOutOfDisplayDate(list.get(nextIndex)) && hasPendingDisplayTimes(list.get(nextIndex))) {
                                                    DataMap.put("PopWindowAdvId", list.get(nextIndex).getIcon());
                                                    break;
                                                } else {
                                                    nextIndex++;
                                                }
                                            }
                                            if (!found) {
                                                DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                                            }
                                        } else {
                                            DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                                        }
                                        // The count rises before the dialog is scheduled; the
                                        // saved PopWindowAdvData at the end then carries the new
                                        // value for later calls on the same day.
                                        popWindowAdvTimeBean.setShowTime(popWindowAdvTimeBean.getShowTime() + 1);
                                        showCampaignAfterDelay(popWindowAdvTimeBean);
                                        shown = true;
                                    } else if (advIndex < list.size() - 1) {
                                        expectedIcon = list.get(advIndex + 1).getIcon();
                                    } else {
                                        DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                                    }
                                } else if (!shown && remark.indexOf(remarkBean) == remark.size() - 1 && advIndex < list.size() - 1) {
                                    expectedIcon = list.get(advIndex + 1).getIcon();
                                } else if (!shown && remark.indexOf(remarkBean) == remark.size() - 1) {
                                    DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                                }
                            }
                            // When the last entry is reached without showing anything,
                            // MainActivity is released here.
                            if (advIndex == list.size() - 1 && !shown) {
                                if (context instanceof MainActivity) {
                                    ((MainActivity) context).showRegirition();
                                    ((MainActivity) context).onHomePopupFinished();
                                }
                            }
                            noneMatched = false;
                            noneChecked = false;
                            // At most one ad is shown per call; the loop stops right after
                            // scheduling it.
                            if (!shown) {
                                advIndex++;
                            } else {
                                break;
                            }
                        }
                    }
                } else {
                    break;
                }
            }
            // No entry matched the stored icon, for example because that ad is no longer in the
            // list, so the rotation restarts at the first entry.
            if (noneMatched) {
                DataMap.put("PopWindowAdvId", list.get(0).getIcon());
                if (context instanceof MainActivity) {
                    ((MainActivity) context).showRegirition();
                    ((MainActivity) context).onHomePopupFinished();
                }
            } else if (noneChecked && (context instanceof MainActivity)) {
                ((MainActivity) context).showRegirition();
                ((MainActivity) context).onHomePopupFinished();
            }
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(pointcutPopQueue, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            if (context instanceof MainActivity) {
                ((MainActivity) context).showRegirition();
                ((MainActivity) context).onHomePopupFinished();
            }
        }
        // Runs even after an exception: the url and show count of every ad are saved so
        // onServiceListLoaded can carry the counts over on later loads the same day.
        ArrayList<PopWindowAdvBean> savedAds = new ArrayList<>();
        for (PopWindowAdvTimeBean advTimeBean : list) {
            PopWindowAdvBean popWindowAdvBean = new PopWindowAdvBean();
            popWindowAdvBean.setShowTime(advTimeBean.getShowTime());
            popWindowAdvBean.setUrl(advTimeBean.getUrl());
            savedAds.add(popWindowAdvBean);
        }
        DataMap.put("PopWindowAdvData", new Gson().toJson(savedAds));
    }

    /**
     * True when some display_times remark has a non-empty value above the current showTime. Unlike
     * the main check, there is no positivity test here, but a value of 0 still fails unless
     * showTime is negative.
     */
    private boolean hasPendingDisplayTimes(PopWindowAdvTimeBean popWindowAdvTimeBean) {
        List<RemarkBean> remark = popWindowAdvTimeBean.getRemark();
        for (int remarkIndex = 0; remarkIndex < remark.size(); remarkIndex++) {
            RemarkBean remarkBean = remark.get(remarkIndex);
            if ("display_times".equals(remarkBean.getName()) && !TextUtils.isEmpty(remarkBean.getValue())
                    && popWindowAdvTimeBean.getShowTime() < Integer.parseInt(remarkBean.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from loadData. requireNonNull throws if the RecyclerView has no animator; after
     * change animations are turned off, the animator is removed altogether. The view then starts
     * on tab 0 with no pending reload and requests the page before adding the exposure listener.
     */
    private void initRecyclerView() {
        RecyclerView.ItemAnimator itemAnimator = this.homeRecyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        this.homeRecyclerView.setItemAnimator(null);
        this.homeRecyclerView.setAdapter(this.adapter);
        this.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.currentTab = 0;
        this.shouldReload = false;
        loadHomeContent();
        this.homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The exposure event is sent each
                // time scrolling comes to rest, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    HomeRecommendFragment.this.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            WeakHashMap commonParams;
                            try {
                                WeakHashMap commParams = Statistics.getCommonParams(false);
                                // The common parameters are copied into a new map before the
                                // control fields are added, so the map returned by Statistics is
                                // not changed.
                                if (commParams != null && (commonParams = new WeakHashMap<>(commParams)) != null) {
                                    commonParams.put("control_id", "home_top_bg");
                                    commonParams.put("control_value", "首页顶部头图");
                                    commonParams.put("event_type", "exposure");
                                    // Sent only when the top entity has at least one top
                                    // background picture, and the first picture describes the
                                    // exposure.
                                    if (HomeRecommendFragment.this.topHomeEntity != null && HomeRecommendFragment.this.topHomeEntity.getLocalConfig() != null && HomeRecommendFragment.this.topHomeEntity.getLocalConfig().getTopBackgroundPic() != null && HomeRecommendFragment.this.topHomeEntity.getLocalConfig().getTopBackgroundPic().size() > 0) {
                                        Statistics.initServiceListBean(commonParams, HomeRecommendFragment.this.topHomeEntity.getLocalConfig().getTopBackgroundPic().get(0));
                                        LogUtils2.logVerbose("exposure->" + commonParams);
                                        // The report is skipped whenever
                                        // ServerUrls.hasSystemProxy() returns true.
                                        if (!ServerUrls.hasSystemProxy()) {
                                            Countly.sharedInstance().recordEvent("exposure", commonParams, 1);
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The display_date value holds a start time and an optional end time, separated by a comma, in
     * the yyyy-MM-dd HH:mm pattern. Being before the start or after the end counts as out of
     * range. A value that cannot be parsed throws ParseException to the caller.
     */
    private boolean isOutOfDisplayDate(PopWindowAdvTimeBean popWindowAdvTimeBean) throws ParseException {
        long currentTimeMillis = System.currentTimeMillis();
        List<RemarkBean> remark = popWindowAdvTimeBean.getRemark();
        for (RemarkBean remarkBean : remark) {
            if ("display_date".equals(remarkBean.getName())) {
                String[] dateRange = remarkBean.getValue().split(",");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if (dateRange.length > 0 && currentTimeMillis < simpleDateFormat.parse(dateRange[0]).getTime()) {
                    return true;
                }
                if (dateRange.length > 1 && currentTimeMillis > simpleDateFormat.parse(dateRange[1]).getTime()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The cached page is rendered only when the stored districtCode starts with "52"; otherwise
     * the cache is read but left unused, and the screen waits for the network reply.
     */
    private void renderCachedHomeForDistrict(HomePageEntity homePageEntity) {
        if (this.freshPageShown) return;
        if (DataMap.get("districtCode").getValue().startsWith("52")) {
            renderHomePage(homePageEntity, true);
        }
    }

    private void onServiceClicked(ServiceListBean serviceListBean) {
        showCampaignView(serviceListBean, serviceListBean.getTargetUrl(), serviceListBean.getIcon(), serviceListBean.getId());
    }

    /**
     * Runs on the background thread started by loadCachedHomeAsync. An empty or missing cache does
     * nothing, and a parse failure is reported and printed without retrying.
     */
    private void loadCachedHomeData() {
        String readFileText = FileUtils2.readFileText(this.cacheFilePath);
        if (!TextUtils.isEmpty(readFileText) && getActivity() != null) {
            try {
                HomePageEntity homePageEntity = new Gson().fromJson(readFileText, HomePageEntity.class);
                getActivity().runOnUiThread(() -> renderCachedHomeForDistrict(homePageEntity));
            } catch (Exception e) {
                JoinPoint joinPoint = Factory.makeJP(pointcutCacheRead, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the ad's target and dismisses the dialog, which also fires the dismiss listener set in
     * showCampaignView. The Sensors click tracking runs last.
     */
    @SensorsDataInstrumented
    private void onCampaignConfirmed(String linkUrl, String id, DialogInterface dialogInterface, int which) {
        openTargetUrl(linkUrl, id);
        this.campaignDialog.dismiss();
        if (this.context instanceof SwipeBackActivity) {
            ((SwipeBackActivity) this.context).showRegirition();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    /**
     * Type 1 fills the float window and type 2 feeds the pop-up rotation; other types are ignored.
     */
    @Override
    public void onServiceListLoaded(List<ServiceListBean> list, int type, PageBean.PageCfgBean pageCfgBean) {
        if (type == 1) {
            // An empty float list hides both float containers and leaves serviceList as it was.
            if (list == null || list.size() <= 0) {
                this.iv_window_gif.setVisibility(View.GONE);
                this.linear_window_float.setVisibility(View.GONE);
                return;
            }
            // "left" uses the container with one or two icons chosen by floatWindowNum; any other
            // position uses the single image view as type 3.
            if (pageCfgBean.getFloatWindowPosition().equals("left")) {
                this.iv_window_gif.setVisibility(View.GONE);
                this.linear_window_float.setVisibility(View.VISIBLE);
                if (pageCfgBean.getFloatWindowNum() <= 1) {
                    this.iv_shop_float.setVisibility(View.VISIBLE);
                    this.view_stated_line.setVisibility(View.GONE);
                    this.iv_order_float.setVisibility(View.GONE);
                    this.floatWindowType = 1;
                } else {
                    this.iv_shop_float.setVisibility(View.VISIBLE);
                    this.view_stated_line.setVisibility(View.VISIBLE);
                    this.iv_order_float.setVisibility(View.VISIBLE);
                    this.floatWindowType = 2;
                }
            } else {
                this.linear_window_float.setVisibility(View.GONE);
                this.iv_window_gif.setVisibility(View.VISIBLE);
                this.floatWindowType = 3;
            }
            // Stored so click() can open the first or second service's target.
            this.serviceList = list;
            // Both option sets use the same placeholder drawable; the one for the left icons also
            // gets a 25dp by 25dp size from DensityUtils2.dp2px, and the one for the single image
            // does not.
            com.bumptech.glide.request.RequestOptions baseOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.common_search_lable_bg).error(R.drawable.common_search_lable_bg).fallback(R.drawable.common_search_lable_bg);
            com.bumptech.glide.request.RequestOptions iconOptions = baseOptions.override(DensityUtils2.dp2px(25.0f), DensityUtils2.dp2px(25.0f));
            com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.common_search_lable_bg).error(R.drawable.common_search_lable_bg).fallback(R.drawable.common_search_lable_bg);
            int windowType = this.floatWindowType;
            // The first icon always goes to the shop icon. The second icon is loaded only in type
            // 2 with at least two services; otherwise the order icon keeps whatever it showed
            // before.
            if (windowType == 1 || windowType == 2) {
                com.bumptech.glide.Glide.with(this.context).load(list.get(0).getIcon()).apply(iconOptions).into(this.iv_shop_float);
                if (this.floatWindowType == 2 && list.size() > 1) {
                    com.bumptech.glide.Glide.with(this.context).load(list.get(1).getIcon()).apply(iconOptions).into(this.iv_order_float);
                    return;
                }
                return;
            }
            String icon = list.get(0).getIcon();
            // Icons whose URL ends in "gif" are loaded through a separate request chain from other
            // images.
            if (icon.endsWith("gif")) {
                com.bumptech.glide.Glide.with(this.context).asGif().load(icon).apply(imageOptions).into(this.iv_window_gif);
            } else {
                com.bumptech.glide.Glide.with(this.context).load(icon).apply(imageOptions).into(this.iv_window_gif);
            }
        } else if (type == 2) {
            if (list != null && list.size() > 0) {
                String savedAdsJson = DataMap.get("PopWindowAdvData").getValue();
                List<PopWindowAdvBean> savedAds = null;
                if (!TextUtils.isEmpty(savedAdsJson)) {
                    savedAds = new Gson().fromJson(savedAdsJson, new TypeToken<List<PopWindowAdvBean>>() {
                    }.getType());
                }
                ArrayList<ServiceListBean> orderedServices = new ArrayList<>();
                if (savedAds != null && savedAds.size() > 0) {
                    for (ServiceListBean service : list) {
                        Iterator<PopWindowAdvBean> it = savedAds.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                PopWindowAdvBean savedAd = it.next();
                                if (!TextUtils.isEmpty(savedAd.getUrl()) && savedAd.getUrl().equals(service.getIcon())) {
                                    orderedServices.add(service);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (orderedServices.size() > 0) {
                    // removeAll changes the list passed in by the caller, leaving only the ads
                    // that were not seen before.
                    list.removeAll(orderedServices);
                }
                if (list.size() > 0) {
                    orderedServices.addAll(list);
                }
                // PopWindowAdvDate holds the day as yyyyMMdd. On the first call of a new day, the
                // day is stored and every ad starts with a fresh count, so show limits apply per
                // day.
                String savedDate = DataMap.get("PopWindowAdvDate").getValue();
                String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
                if (TextUtils.isEmpty(savedDate) || !savedDate.equals(today)) {
                    DataMap.put("PopWindowAdvDate", today);
                    ArrayList<PopWindowAdvTimeBean> freshPopBeans = new ArrayList<>();
                    for (ServiceListBean service : orderedServices) {
                        freshPopBeans.add(copyServiceToPopBean(new PopWindowAdvTimeBean(), service));
                    }
                    showPopWindowQueue(freshPopBeans);
                    return;
                }
                ArrayList<PopWindowAdvTimeBean> popBeans = new ArrayList<>();
                ArrayList<String> unmatchedIcons = new ArrayList<>();
                // On the same day but with no saved data, every ad also starts with a fresh count.
                if (savedAds == null || savedAds.size() <= 0) {
                    for (ServiceListBean service : orderedServices) {
                        popBeans.add(copyServiceToPopBean(new PopWindowAdvTimeBean(), service));
                    }
                } else {
                    // Otherwise each service takes the saved showTime of the entry with the same
                    // url. A service that reaches the last saved entry without a match is
                    // remembered by icon in unmatchedIcons.
                    for (int serviceIndex = 0; serviceIndex < orderedServices.size(); serviceIndex++) {
                        int advIndex = 0;
                        while (true) {
                            if (advIndex >= savedAds.size()) {
                                break;
                            }
                            ServiceListBean serviceListBean = orderedServices.get(serviceIndex);
                            PopWindowAdvBean popWindowAdvBean = savedAds.get(advIndex);
                            if (!TextUtils.isEmpty(popWindowAdvBean.getUrl()) && popWindowAdvBean.getUrl().equals(serviceListBean.getIcon())) {
                                PopWindowAdvTimeBean popWindowAdvTimeBean = new PopWindowAdvTimeBean();
                                popWindowAdvTimeBean.setShowTime(popWindowAdvBean.getShowTime());
                                popBeans.add(copyServiceToPopBean(popWindowAdvTimeBean, serviceListBean));
                                break;
                            }
                            // Only the last comparison records the miss, so a service is added to
                            // the unmatched list once at most.
                            if (advIndex == savedAds.size() - 1) {
                                unmatchedIcons.add(orderedServices.get(serviceIndex).getIcon());
                            }
                            advIndex++;
                        }
                    }
                    // Unmatched icons are mapped back to their services and appended after the
                    // matched ones with fresh counts, which keeps the seen-first order built
                    // above.
                    if (unmatchedIcons.size() > 0) {
                        Iterator<String> unmatchedIconIterator = unmatchedIcons.iterator();
                        while (unmatchedIconIterator.hasNext()) {
                            String unmatchedIcon = unmatchedIconIterator.next();
                            Iterator<ServiceListBean> serviceIterator = orderedServices.iterator();
                            while (true) {
                                if (serviceIterator.hasNext()) {
                                    ServiceListBean service = serviceIterator.next();
                                    if (!TextUtils.isEmpty(unmatchedIcon) && unmatchedIcon.equals(service.getIcon())) {
                                        popBeans.add(copyServiceToPopBean(new PopWindowAdvTimeBean(), service));
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                showPopWindowQueue(popBeans);
            } else if (context instanceof MainActivity) {
                ((MainActivity) context).showRegirition();
                ((MainActivity) context).onHomePopupFinished();
            }
        }
    }



    /**
     * Requires tabList to hold an entry for currentTab. Tab 0 is first synced to pageIndexS, and
     * then both advance. Example: with pageIndexS 1, tab 0 ends at 2 and pageIndexS at 2. Other
     * tabs just add 1 to their own index.
     */
    public void advancePageIndex() {
        int tab = this.currentTab;
        if (tab == 0) {
            this.tabList.get(tab).setPageIndex(this.pageIndexS);
            this.pageIndexS++;
        }
        this.tabList.get(this.currentTab).setPageIndex(this.tabList.get(this.currentTab).getPageIndex() + 1);
    }

    /**
     * Does nothing until the adapter exists. It refreshes the selected feed tab and reloads the
     * page. Off tab 0 it defers the index reset to the next tab switch and blocks the pop-up; on
     * tab 0 it resets pageIndexS.
     */
    public void refreshTabs() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.refreshFeedTab(this.selectedTab);
            loadHomeContent();
            if (this.currentTab != 0) {
                this.shouldReload = true;
                this.shouldShowPop = false;
                return;
            }
            this.pageIndexS = 1;
        }
    }

    /**
     * The 10 ms post lets the current call finish before the dialog is built. new Handler() binds
     * to the calling thread's Looper, so this must run on a thread that has one. A null bean
     * releases MainActivity instead.
     */
    public void showCampaignAfterDelay(ServiceListBean serviceListBean) {
        if (serviceListBean != null) {
            try {
                new Handler().postDelayed(() -> onServiceClicked(serviceListBean), 10);
            } catch (Exception e) {
                JoinPoint joinPoint = Factory.makeJP(pointcutDelayedCampaign, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        } else if (this.context instanceof MainActivity) {
            ((MainActivity) this.context).showRegirition();
            ((MainActivity) this.context).onHomePopupFinished();
        }
    }

    /**
     * Runs whenever the view is created. The adapter is made only once and survives view
     * recreation, while registration is guarded because EventBus throws when an object is
     * registered twice. The cache path depends on a host activity, and a "PrePage" fragment skips
     * the cached render entirely.
     */
    @Override
    protected void initViewAndData() {
        this.entityList = new ArrayList<>();
        this.serviceList = new ArrayList();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.pageId = arguments.getString("pageId");
            this.pageConfigId = arguments.getString("pageConfigId");
            this.pageName = arguments.getString("showType");
            // Missing arguments leave pageId and pageConfigId null, and they are sent that way in
            // loadHomeContent.
            this.pageIndex = arguments.getInt("pageIndex");
        }
        new ViewShowCountUtils().bindSingleListListener(this.homeRecyclerView);
        this.executor = ExecutorProvider.getInstance().getExecutor();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (this.adapter == null) {
            this.adapter = new MultiTypeAdapter(this.entityList, this.pageId);
        }
        if (getActivity() != null) {
            this.cacheFilePath = getActivity().getCacheDir().getAbsolutePath() + "/dcbCache/main/" + "HomePageNewData.json";
            if (!TextUtils.isEmpty(this.pageName) && "PrePage".equals(this.pageName)) {
                return;
            }
            loadCachedHomeAsync();
        }
    }

    /**
     * The request body holds only pageId and pageConfigId. getActivity() is cast to
     * SwipeBackActivity, so the host must be one; its post method runs the call and drives the
     * callback below.
     */
    protected void loadHomeContent() {
        HashMap hashMap = new HashMap();
        hashMap.put("pageId", this.pageId);
        hashMap.put("pageConfigId", this.pageConfigId);
        Flowable homeContent = ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getHomeContent(JsonUtils.toJsonRequestBody(hashMap));
        ((SwipeBackActivity) getActivity()).post(homeContent, (ApiCallback) new ApiCallback<HomePageEntity>() {

            // The same kind of join-point descriptor as the fragment's own, kept for the
            // callback's catch block.
            private static JoinPoint.StaticPart printStackTracePointcut;

            static {
                initPointcut();
            }
            private  static  void initPointcut(){
                Factory factory =new Factory("HomeRecommendFragment.java",HomeRecommendFragment.class);
                printStackTracePointcut = factory.makeSJP("method-call",factory.makeMethodSig("1","printStackTrace","java.lang.Exception","","","","void"),421);
            }

            @Override
            public void complete() {
                CallbackDispatcher.complete(this);
            }

            // Overwrites the whole cache file with the latest reply; it is called on a new thread
            // so disk writes stay off the UI thread.
            private void saveHomeCache(HomePageEntity homePageEntity) {
                String json = new Gson().toJson(homePageEntity);
                FileUtils2.writeStringToFile(HomeRecommendFragment.this.cacheFilePath, json);
            }

            @Override
            public void onUpExce(BaseResponse baseResponse) {
                CallbackDispatcher.onUpExce(this, baseResponse);
            }

            // On error the shimmer is closed and the finish listener notified before the bundled
            // asset page is shown.
            @Override
            public void onError() {
                EventBus.getDefault().post(new MainShimerBean());
                if (HomeRecommendFragment.finishListener != null) {
                    HomeRecommendFragment.finishListener.onFinish();
                }
                HomeRecommendFragment.this.loadLocalHome(1);
            }

            @Override
            public void onSuccess(HomePageEntity homePageEntity) {
                if (HomeRecommendFragment.finishListener != null) {
                    HomeRecommendFragment.finishListener.onFinish();
                }
                // The page is rendered first and cached afterwards in the background; a null reply
                // only notifies the finish listener.
                if (homePageEntity != null) {
                    HomeRecommendFragment.this.renderHomePage(homePageEntity, false);
                    new Thread(() -> {
                        saveHomeCache(homePageEntity);
                    }).start();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse, Object raw) {
                CallbackDispatcher.onSuccess(this, baseResponse, raw);
            }


            @Override
            public void onFailure(Object failure) {
                EventBus.getDefault().post(new MainShimerBean());
                if (HomeRecommendFragment.finishListener != null) {
                    HomeRecommendFragment.finishListener.onFinish();
                }
                try {
                    // The failure value is expected to be an Integer. 403 returns without any
                    // fallback content. A value of another type throws ClassCastException, which
                    // is reported, and the asset page is shown afterwards.
                    if (((Integer) failure).intValue() == 403) {
                        return;
                    }
                } catch (Exception e) {
                    JoinPoint joinPoint = Factory.makeJP(printStackTracePointcut, this, e);
                    Statistics.aspectOf().anyFuncThrows(joinPoint);
                    e.printStackTrace();
                }
                HomeRecommendFragment.this.loadLocalHome(1);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_layout;
    }

    /**
     * Lets the creator decide whether the first fresh render may show the pop-up without waiting
     * for NewGuideEvent.
     */
    public void setPopupPending(boolean pending) {
        this.shouldShowPop = pending;
    }

    /**
     * The join point captures the arguments first, and finally reports an exposure even when
     * nothing is built or an exception escapes. The dialog is built only while the activity is
     * alive, the image is non-empty, no guide is showing and Statistics.myGuide1 is null. An
     * existing dialog is reused with new listeners, and this method never calls show;
     * setShowMyGuide does.
     */
    public void showCampaignView(ServiceListBean advBean, String linkUrl, String imgUrl, String id) {
        JoinPoint joinPoint = Factory.makeJP(pointcutShowCampaignView, this, this, new Object[]{advBean,linkUrl,imgUrl,id});
        try {
            this.serviceListBean = advBean;
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (!TextUtils.isEmpty(imgUrl) && !this.guideShowing && Statistics.myGuide1 == null) {
                    CampaignDialog.Builder campaignDialogBuilder = new CampaignDialog.Builder(this.context, advBean, getActivity());
                    campaignDialogBuilder.setImageAndListener(imgUrl, (dialog, which) -> onCampaignConfirmed(linkUrl, id, dialog, which));
                    if (this.campaignDialog == null) {
                        this.campaignDialog = campaignDialogBuilder.create();
                    }
                    this.campaignDialog.setCanceledOnTouchOutside(true);
                    this.campaignDialog.setOnDismissListener(dialog -> {
                        onCampaignDismissed(dialog);
                    });
                }
                // guideShowing is cleared on every call made while the activity is alive, whether
                // or not a dialog was built.
                this.guideShowing = false;
            }
        } finally {
            Statistics.aspectOf().onPopAdvEexposure(joinPoint);
        }
    }

    /**
     * Lazy-load hook from BaseBindFragment; list setup and the first request are put off until it
     * fires.
     */
    @Override
    protected void loadData() {
        initRecyclerView();
    }

    /**
     * Triggers the pop-up when the stored config has one; showPopupAd's one-shot gate still stops
     * a second request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowPop(ShowPopEvent showPopEvent) {
        PageBean.PageCfgBean pageCfgBean = this.pageCfg;
        if (pageCfgBean != null && pageCfgBean.getIsPopup() == 2) {
            showPopupAd(this.pageCfg);
        }
    }

    @OnClick({R.id.iv_shop_float, R.id.linear_window_float, R.id.iv_order_float})
    public void click(View view) {
        // Clicks are ignored until onServiceListLoaded has stored a non-empty float list.
        if (this.serviceList.size() <= 0) {
            return;
        }
        if (this.context instanceof SwipeBackActivity) {
            SwipeBackActivity swipeBackActivity = (SwipeBackActivity) this.context;
            // The order icon opens the second service only when there are at least two; every
            // other click, including that icon with one service, opens the first.
            if (view.getId() != R.id.iv_order_float || this.serviceList.size() <= 1) {
                swipeBackActivity.onServiceItemClick(new JumpServiceBean(this.serviceList.get(0).getId(), this.serviceList.get(0).getTargetUrl()));
            } else {
                swipeBackActivity.onServiceItemClick(new JumpServiceBean(this.serviceList.get(1).getId(), this.serviceList.get(1).getTargetUrl()));
            }
        } else if (view.getId() != R.id.iv_order_float || this.serviceList.size() <= 1) {
            UrlUtils2.openUrl(this.context, this.serviceList.get(0).getTargetUrl());
        } else {
            UrlUtils2.openUrl(this.context, this.serviceList.get(1).getTargetUrl());
        }
    }

    /**
     * An empty link is ignored. A SwipeBackActivity host routes the id and link through
     * onServiceItemClick, and any other context opens the URL directly.
     */
    public void openTargetUrl(String linkUrl, String id) {
        if (!TextUtils.isEmpty(linkUrl)) {
            if (this.context instanceof SwipeBackActivity) {
                ((SwipeBackActivity) this.context).onServiceItemClick(new JumpServiceBean(id, linkUrl));
            } else {
                UrlUtils2.openUrl(this.context, linkUrl);
            }
        }
    }

    /**
     * Pairs with the registration in initViewAndData so events stop reaching a fragment whose
     * views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Service edits reload the page without a pop-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditService(MoreServiceChangeEvent moreServiceChangeEvent) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.pageId = this.pageId;
        }
        this.shouldShowPop = false;
        loadHomeContent();
    }

    /**
     * Remembers that onPause stopped the bubble controller, so onResume restarts only what it
     * stopped.
     */
    private boolean resumedFromPause = false;

    @Override
    public void onPause() {
        super.onPause();
        // adapter is created in initViewAndData; the bubble controller may still be null if the
        // adapter never created one.
        BubbleMessageController bubbleMessageController = this.adapter.bubbleController;
        if (bubbleMessageController != null) {
            bubbleMessageController.stop();
            resumedFromPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.resumedFromPause && this.adapter.bubbleController != null) {
            this.resumedFromPause = false;
            // The restart waits 1000 ms, posted through the RecyclerView, rather than starting
            // during resume.
            this.homeRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeRecommendFragment.this.adapter.bubbleController.start();
                }
            }, 1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies a refresh requested by onUserUpdate; the flag is cleared after the request has
        // started, so one login change leads to one reload.
        if (this.shouldRefresh) {
            this.shouldShowPop = false;
            loadHomeContent();
            this.shouldRefresh = false;
        }
    }

    /**
     * guideShowing is true while a guide covers the screen and blocks building the dialog.
     * guideDismissed becomes true once the user closed the dialog with no guide showing, after
     * which ShowMyGuide never reopens it.
     */
    private boolean guideShowing = false;
    private boolean guideDismissed = false;

    /**
     * Only a visible fragment changes selectedTab. A pending reload resets the new tab's page
     * index to 1, but tab 0, or a fragment without a tab list, is excluded and keeps the flags set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(FeedTabSwichEvent feedTabSwichEvent) {
        this.currentTab = feedTabSwichEvent.getCurrentTab();
        if (this.visibleToUser) {
            this.selectedTab = feedTabSwichEvent.getCurrentTab();
            if (this.shouldReload || this.shouldShowTabReload) {
                int tab = this.currentTab;
                if (tab > 0 && this.tabList != null) {
                    this.tabList.get(tab).setPageIndex(1);
                    this.shouldReload = false;
                    this.shouldShowTabReload = false;
                }
            }
        }
    }

    /**
     * Without a thread mode the handler runs on the posting thread; it only sets flags, and the
     * reload waits for onStart.
     */
    @Subscribe
    public void onUserUpdate(RefreshUserLoginInfoEvent refreshUserLoginInfoEvent) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.pageId = this.pageId;
        }
        this.shouldRefresh = true;
    }

    /**
     * With the default posting thread mode this runs on the thread that posted the event, and it
     * touches the RecyclerView, so the event must come from the main thread.
     */
    @Subscribe
    public void refreshHomeEvent(HomeRefreshEvent homeRefreshEvent) {
        this.homeRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * isShow false means a guide is up: the dialog is dismissed. isShow true reopens the existing
     * dialog or rebuilds it from the last stored ad, unless the user already dismissed it.
     */
    @Subscribe
    public void setShowMyGuide(ShowMyGuide showMyGuide) {
        this.guideShowing = !showMyGuide.isShow();
        if (!showMyGuide.isShow()) {
            CampaignDialog currentDialog = this.campaignDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
                return;
            }
            return;
        }
        if (!this.guideDismissed) {
            CampaignDialog currentDialog = this.campaignDialog;
            if (currentDialog != null) {
                currentDialog.show();
            } else if (this.serviceListBean != null) {
                ServiceListBean lastAdvBean = this.serviceListBean;
                showCampaignView(lastAdvBean, lastAdvBean.getTargetUrl(), this.serviceListBean.getIcon(), this.serviceListBean.getId());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Kept so onTabSwitch can ignore tab events that arrive while another page is visible.
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    /**
     * Second half of the shouldShowPop handshake with renderHomePage. If the render came first,
     * the pop-up is shown now; otherwise the flag is raised so the coming fresh render shows it. A
     * raised flag without a pop-up config stays raised.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldLoadAd(NewGuideEvent newGuideEvent) {
        if (this.shouldShowPop) {
            PageBean.PageCfgBean pageCfgBean = this.pageCfg;
            if (pageCfgBean != null && pageCfgBean.getIsPopup() == 2) {
                this.shouldShowPop = false;
                showPopupAd(this.pageCfg);
                return;
            }
            return;
        }
        this.shouldShowPop = true;
    }
}
