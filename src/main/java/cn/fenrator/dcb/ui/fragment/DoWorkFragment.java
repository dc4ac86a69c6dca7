/*
 * Builds a services page: a RecyclerView of typed sections, plus a tab strip and ViewPager of
 * category pages inside a collapsing app bar. loadData shows a skeleton and may render a cached
 * JSON snapshot on a worker thread. It then requests the page from the server, using location
 * codes read from DataMap. A success re-renders the page and rewrites the cache, while any error
 * renders a bundled asset instead. populatePage is the shared path: it builds the tab pages,
 * appends typed entries to multipleEntities and hands the list to govAdapter. initViewAndData must
 * run before loadData, and loadData before loadPageData, because each sets fields the next one
 * uses.
 */
package cn.fenrator.dcb.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.main.DoWorkPageGovAdapter;
import cn.fenrator.dcb.adapter.search.AllViewPagerAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.AllDoWorkPageEntity;
import cn.fenrator.dcb.entity.DoWorkPageEntity;
import cn.fenrator.dcb.entity.GovDoworkTopEntity;
import cn.fenrator.dcb.entity.GovMultipleEntity;
import cn.fenrator.dcb.entity.GovSpecialEntity;
import cn.fenrator.dcb.event.FeedTabSwichEvent;
import cn.fenrator.dcb.event.GovEventBean;
import cn.fenrator.dcb.event.RefreshFragmentBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.fragment.gov.LifeServieFragment;
import cn.fenrator.dcb.ui.fragment.gov.ShipStoreFragment;
import cn.fenrator.dcb.utils.AssetsJsonUtil;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles pull-to-refresh itself, and registers with EventBus from initViewAndData until
 * onDestroy.
 */
public class DoWorkFragment extends BaseBindFragment implements OnRefreshListener {

    @BindView(R.id.dowork_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.dowork_refresh_header)
    BaseRefreshHeader refreshHeader;

    @BindView(R.id.dowork_recyclerView)
    RecyclerView mList;

    @BindView(R.id.fragment_home_net_error)
    LinearLayout netError;

    @BindView(R.id.gov_tab)
    TabLayout tabLayout;

    @BindView(R.id.gov_viewpage)
    ViewPager viewPager;



    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Absolute app bar offset from the last handled callback, used to skip repeated callbacks with
     * the same offset.
     */
    private int lastAppBarOffset;

    private ViewShowCountUtils appBarScrollHelper;
    /**
     * Key under which the last successful server response is stored as JSON and read back by
     * loadCachedPage.
     */
    private String cacheKey = "GOVPAGECACHE";

    private DoWorkPageGovAdapter govAdapter;

    /**
     * Tab pages, rebuilt on every setupTabs call; their order matches the tab order.
     */
    public List<BaseBindFragment> fragments;

    private AllViewPagerAdapter viewPagerAdapter;

    private com.ethanhua.skeleton.RecyclerViewSkeletonScreen skeletonScreen;

    private SwipeBackActivity swipeBackActivity;

    /**
     * 多种类型布局数据
     */
    private List<GovMultipleEntity<Object>> multipleEntities;

    /**
     * Index of the selected tab, kept in step by both the ViewPager and TabLayout listeners.
     */
    public int currentTabPosition = 0;

    /**
     * Mirrors setUserVisibleHint; onTabSwitch acts only while this is true.
     */
    private boolean userVisible = true;

    /**
     * Set once the request's answer (the server page or the bundled fallback) has been rendered; a
     * cached page read later is then not shown.
     */
    private boolean networkPageShown;

    /**
     * Layout params of the tab strip, captured once in initViewAndData and reused by the app bar
     * offset listener.
     */
    private AppBarLayout.LayoutParams tabLayoutParams;

    /**
     * Stores both ids globally in DataMap as well as on the fragment; the "PrePage" showType
     * argument later becomes pageName and turns on the adapter's back button.
     */
    public static DoWorkFragment newInstance(String pageId, String pageConfigId,boolean isShowBack) {
        DoWorkFragment myFragment = new DoWorkFragment();
        myFragment.setPageState(pageId);
        myFragment.setPageState(pageConfigId);
        DataMap.put("DoworkPageId", pageId);
        DataMap.put("DoworkPageConfigId", pageConfigId);
        Bundle bundle = new Bundle();
        if (isShowBack) {
            bundle.putString("showType", "PrePage");
        }
        myFragment.setArguments(bundle);
        return myFragment;
    }



    /**
     * Turns one page response into both UI parts. Life service becomes the first, preselected tab
     * and flagship store the next. The entries are then appended, in order, to whatever list
     * multipleEntities currently holds: the top block (1001) always, recommended services (1007)
     * and certificates (1003) only when non-empty. Callers that want a fresh page must replace
     * multipleEntities first.
     */
    private void populatePage(DoWorkPageEntity pageEntity, boolean showBack) {
        List<GovSpecialEntity> specialEntities = new ArrayList<>();
        // Each service list is copied into a new ArrayList, so the tab pages do not share the
        // response's list.
        if (pageEntity.getLifeService() != null) {
            GovSpecialEntity entity = new GovSpecialEntity();
            entity.setSelected(true);
            entity.setRootCategoryIdMsg(pageEntity.getLifeService().getRootCategoryIdMsg());
            entity.setRootCategoryId(pageEntity.getLifeService().getRootCategoryId());
            entity.setServiceList(new ArrayList<>(pageEntity.getLifeService().getServiceList()));
            specialEntities.add(entity);
        }
        if (pageEntity.getFlagshipStore() != null) {
            GovSpecialEntity entity = new GovSpecialEntity();
            entity.setSelected(false);
            entity.setRootCategoryIdMsg(pageEntity.getFlagshipStore().getRootCategoryIdMsg());
            entity.setRootCategoryId(pageEntity.getFlagshipStore().getRootCategoryId());
            entity.setServiceList(new ArrayList<>(pageEntity.getFlagshipStore().getServiceList()));
            specialEntities.add(entity);
        }
        // Stays empty when localConfig is missing, so tab pages then get an empty background URL.
        String backgroundImage = "";
        if (pageEntity.getLocalConfig() != null) {
            backgroundImage = pageEntity.getLocalConfig().getBottomBackgroundPic();
        }
        setupTabs(specialEntities, backgroundImage);
        // The top block is added even when localConfig or highlightZone is null; the showBack flag
        // travels with it.
        multipleEntities.add(new GovMultipleEntity(1001,
                new GovDoworkTopEntity(pageEntity.getLocalConfig(),pageEntity.getHighlightZone(), showBack)));

        if (pageEntity.getRecommendService() != null){
            if (pageEntity.getRecommendService().size() > 0) {
                multipleEntities.add(new GovMultipleEntity(1007, pageEntity.getRecommendService()));
            }
        }
        if (pageEntity.getEleCertification() != null) {
            if (pageEntity.getEleCertification().size() > 0) {
                multipleEntities.add(new GovMultipleEntity(1003, pageEntity.getEleCertification()));
            }
        }
        // govAdapter is created in loadData; before that, only the list is filled.
        if (govAdapter != null)
            govAdapter.setList(multipleEntities);
        // Binds the scroll helper again on every populate, so appBarScrollHelper must already
        // exist from initViewAndData.
        appBarScrollHelper.bindAppBarListener(appBarLayout,mList,this);
    }

    /**
     * Renders the cached page, with the back flag on, only when the districtCode value starts with
     * "52"; otherwise the cache is read but not shown.
     */
    private void renderCachedPage(DoWorkPageEntity pageEntity) {
        if (networkPageShown) return;
        String district = DataMap.get("districtCode").getValue();
        if (district.startsWith("52")) {
            populatePage(pageEntity, true);
        }
    }

    /**
     * Keeps cache reading and JSON parsing off the main thread.
     */
    private void loadCachedPageAsync() {
        new Thread(() -> loadCachedPage()).start();
    }

    /**
     * Runs on a worker thread. Any exception, including one from parsing, is printed and the
     * cached page is not rendered.
     */
    private void loadCachedPage() {
        String cachedJson = CacheDiskStaticUtils.getString(cacheKey);
        if (!TextUtils.isEmpty(cachedJson)) {
            // The fragment may have been detached while the thread started; without an activity
            // there is no UI thread to post to.
            if (getActivity() == null) return;
            try {
                Gson gson = new Gson();
                DoWorkPageEntity pageEntity = gson.fromJson(cachedJson, DoWorkPageEntity.class);
                int size = pageEntity.getEleCertification() == null ? 0 : pageEntity.getEleCertification().size();
                // Views may only be touched on the main thread, so rendering is posted there.
                getActivity().runOnUiThread(() -> {
                    renderCachedPage(pageEntity);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Chooses which location codes to send: the DataMap keys from Statistics when districtCode
     * starts with "52", otherwise the service province and city codes and the located district
     * code. It then sends the request. It needs govAdapter from loadData, since it resets the
     * adapter's search keyword first.
     */
    protected void loadPageData() {
        govAdapter.searchKeyword = "";
        HashMap<String, Object> paramsMap = new HashMap<>();
        String district = DataMap.get("districtCode").getValue();
        if (district.startsWith("52")) {
            paramsMap.put("locateProvinceCode", DataMap.get(Statistics.govProvinceCode).getValue());
            paramsMap.put("locateCityCode", DataMap.get(Statistics.govCityCode).getValue());
            paramsMap.put("locateDistrictCode", DataMap.get(Statistics.govDistrictCode).getValue());
        } else {
            paramsMap.put("locateProvinceCode", DataMap.get("service_province_code").getValue());
            paramsMap.put("locateCityCode", DataMap.get("service_city_code").getValue());
            paramsMap.put("locateDistrictCode", DataMap.get("locate_district_code").getValue());

        }
        String jsonString = "接口参数===" + JsonUtils.toJson(paramsMap);
        requestGovServices(paramsMap);
    }

    /**
     * Sends the request through swipeBackActivity, which is set only when the host is a SwipeBackActivity.
     * Success shows the list and rebuilds the page, while error and failure both fall back to the
     * bundled asset. All three paths end the refresh first.
     */
    private void requestGovServices(HashMap<String, Object> paramsMap) {
        Flowable<BaseResponse<DoWorkPageEntity>> listObservable = ApiServiceFactory.createServiceOther(MainApi.class,"pageHostReq")
                .getGovServiceListV3(JsonUtils.toJsonRequestBody(paramsMap));
        swipeBackActivity.post(listObservable, new ApiCallback<DoWorkPageEntity>() {
            @Override
            public void onSuccess(DoWorkPageEntity model) {
                mList.setVisibility(View.VISIBLE);
                netError.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                // A null body keeps the skeleton on screen and leaves the previous entries
                // untouched.
                if (model == null) return;
                // A fresh list here stops a refresh from appending a second copy of every section
                // to the old entries.
                multipleEntities = new ArrayList<>();
                networkPageShown = true;
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                populatePage(model, false);
                // Serializing and writing the cache happen on a separate thread; the next cold
                // start reads this snapshot in loadCachedPage.
                new Thread(() -> saveCache(model)).start();
            }

            private void saveCache(DoWorkPageEntity model) {
                Gson gson = new Gson();
                CacheDiskStaticUtils.put(cacheKey, gson.toJson(model));
            }

            // Handled the same way as onFailure: stop the refresh, hide the skeleton, render the
            // bundled page.
            @Override
            public void onError() {
                mRefreshLayout.finishRefresh();
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                loadLocalData(1);
            }

            @Override
            public void onFailure(Object errorInfo) {
                mRefreshLayout.finishRefresh();
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                loadLocalData(1);
            }
        });
    }

    /**
     * Reads a JSON asset and renders it. Status 1 uses guiyang_work.json as a DoWorkPageEntity
     * with the back flag on; any other status uses china_work.json as an AllDoWorkPageEntity. The
     * list is replaced first, so this never appends to earlier entries.
     */
    private void loadLocalData(int status) {
        Gson gson = new Gson();
        String assetName = "guiyang_work.json";
        if (status != 1) {
            assetName = "china_work.json";
        }
        DoWorkPageEntity model = null;
        AllDoWorkPageEntity allDoWorkPageEntity = null;
        mList.setVisibility(View.VISIBLE);
        netError.setVisibility(View.GONE);
        multipleEntities = new ArrayList<>();
        networkPageShown = true;
        String localJsonData = AssetsJsonUtil.readAssetText(context,assetName);
        if (status == 1) {
            model = gson.fromJson(localJsonData, DoWorkPageEntity.class);
            if (model == null) return;
            populatePage(model, true);
        } else {
            allDoWorkPageEntity = gson.fromJson(localJsonData, AllDoWorkPageEntity.class);
            if (allDoWorkPageEntity == null) return;
            populateAllPage(allDoWorkPageEntity);
        }
    }

    /**
     * Builds the sections of the nationwide page. The 1014 top block is added only when the
     * national service list is non-empty, and the 1016 entry only when a banner exists. No tabs
     * are set up on this path.
     */
    private void populateAllPage(AllDoWorkPageEntity allDoWorkPageEntity) {
        if (allDoWorkPageEntity.getAllCountryService() != null) {
            if (allDoWorkPageEntity.getAllCountryService().getService().size() > 0) {
                multipleEntities.add(new GovMultipleEntity(1014,
                        new GovDoworkTopEntity(allDoWorkPageEntity.getLocalConfig(),allDoWorkPageEntity.getAllCountryService().getService(),false)));
            }
        }

        if (allDoWorkPageEntity.getAdService().size() > 0) {
            multipleEntities.add(new GovMultipleEntity(1015, allDoWorkPageEntity.getAdService()));
        }

        if (allDoWorkPageEntity.getGuiZhouService().getBanner() != null) {
            multipleEntities.add(new GovMultipleEntity(1016, allDoWorkPageEntity.getGuiZhouService()));
        }


        if (govAdapter != null)
            govAdapter.setList(multipleEntities);
    }


    /**
     * Runs before loadData. It sets swipeBackActivity, appBarScrollHelper, pageName and tabLayoutParams,
     * which later steps read.
     */
    @Override
    protected void initViewAndData() {
        if (getActivity() != null) {
            if (getActivity() instanceof SwipeBackActivity) {
                swipeBackActivity = (SwipeBackActivity) getActivity();
            }
        }
        appBarScrollHelper = new ViewShowCountUtils();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String pageShowType = arguments.getString("showType");
            this.pageName = pageShowType;
        }
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        // The guard keeps a repeated call from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        // The cast holds because the tab strip is a direct child of the AppBarLayout.
        tabLayoutParams = (AppBarLayout.LayoutParams) tabLayout.getLayoutParams();
    }


    /**
     * Rebuilds the tab strip and pager. The page class follows position, not source: the first
     * entry always becomes a LifeServieFragment and the second a ShipStoreFragment, and further
     * entries get a tab but no page.
     */
    private void setupTabs(List<GovSpecialEntity> serviceEntities, String backgroundUrl) {
        fragments = new ArrayList();
        if (serviceEntities.size() > 0) {
            new LifeServieFragment();
            fragments.add(LifeServieFragment.newInstance(serviceEntities.get(0).getServiceList(),backgroundUrl));
        }
        if (serviceEntities.size() > 1) {
            new ShipStoreFragment();
            fragments.add(ShipStoreFragment.newInstance(serviceEntities.get(1).getServiceList(),backgroundUrl));
        }
        viewPager.setFocusable(true);
        viewPager.setFocusableInTouchMode(true);
        viewPager.requestFocus();

        // Clears the tabs and listeners from an earlier populate, so a cache render followed by a
        // network render does not leave doubled tabs or listeners.
        tabLayout.clearOnTabSelectedListeners();
        viewPager.clearOnPageChangeListeners();
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }

        for (int i=0;i<serviceEntities.size();i++) {
            GovSpecialEntity specialEntity = serviceEntities.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.common_mk_tab_layout, tabLayout, false);
            TextView textView = view.findViewById(R.id.mk_tab_tv);
            ImageView imageView = view.findViewById(R.id.mk_tab_iv);
            imageView.setMinimumWidth(DensityUtils2.dp2px(32));
            imageView.setMinimumHeight(DensityUtils2.dp2px(4));
            // The first tab is highlighted by hand: the selection listener is attached only after
            // the tabs are added, so it does not run for the initial selection.
            if (i == 0) {
                imageView.setBackgroundColor(Color.parseColor("#2F83FB"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            textView.setText(specialEntity.getRootCategoryIdMsg());
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        viewPagerAdapter = new AllViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Keeping as many offscreen pages as there are tabs keeps every tab page alive, for
        // example one on each side with two tabs.
        viewPager.setOffscreenPageLimit(serviceEntities.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTabPosition = position;
                viewPagerAdapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On selection it switches the pager, applies the 18dp bold style and colored indicator,
        // and records a click event. onTabUnselected reverts to 16dp normal text with no
        // indicator.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.mk_tab_tv);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                ImageView imageView = tab.getCustomView().findViewById(R.id.mk_tab_iv);
                if (imageView != null) {
                    imageView.setBackgroundColor(Color.parseColor("#2F83FB"));
                }
                // The analytics event is built off the main thread, with control_id such as
                // "feed_flow_tab_position_1" for the second tab. Exceptions are swallowed, and
                // nothing is sent while a system proxy is set.
                new Thread(()->{
                    try {
                        WeakHashMap commonParams = Statistics.getCommonParams(true);
                        if (commonParams == null) return;
                        WeakHashMap arg = new WeakHashMap<>(commonParams);
                        arg.put("control_id", "feed_flow_tab_position_" + tab.getPosition());
                        if (textView != null) {
                            arg.put("control_value", textView.getText().toString());
                        } else {
                            arg.put("control_value", "NONE");
                        }
                        arg.put("event_type","click");
                        LogUtils2.logVerbose("click->"+arg);
                        if (!ServerUrls.hasSystemProxy())
                            Countly.sharedInstance().recordEvent("click", arg, 1);

                    }catch (Exception e){

                    }
                }).start();
            }

            // Background resource 0 removes the indicator color set on selection.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView imageView = tab.getCustomView().findViewById(R.id.mk_tab_iv);
                    if (imageView != null) {
                        imageView.setBackgroundResource(0);
                    }
                    TextView textView = tab.getCustomView().findViewById(R.id.mk_tab_tv);
                    if (textView != null) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts on the first tab, which matches the preselected life service entry.
        viewPager.setCurrentItem(0);
    }

    /**
     * Sets up the list and adapter, then covers it with a skeleton until a load result hides it.
     * It renders the cache unless the page is "PrePage", then always starts the network load. It
     * also attaches the listener that pushes the tab strip down as the app bar collapses.
     */
    @Override
    protected void loadData() {
        if (mList.getLayoutManager() == null) {
            mList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mList.setNestedScrollingEnabled(false);
        // Keeps any entries a cache render may already have appended, so the new adapter starts
        // from the same list.
        if (multipleEntities == null)
            multipleEntities = new ArrayList<>();
        govAdapter = new DoWorkPageGovAdapter(multipleEntities);
        mList.setAdapter(govAdapter);
        govAdapter.searchKeyword = "";
        // The skeleton wraps govAdapter, and success, error and failure all dismiss it.
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(mList);
        builder.adapter(govAdapter);
        builder.shimmer(false);
        builder.duration(10000);
        builder.color(R.color.shimmer_color);
        builder.count(1);
        builder.load(R.layout.fragment_dowork_shimer_layout);
        skeletonScreen = builder.show();
        // Only the exact showType "PrePage" turns the back button on; a missing or different value
        // turns it off.
        if (!TextUtils.isEmpty(pageName)) {
            if ("PrePage".equals(pageName)) {
                govAdapter.setShowBackButton(true);
            } else {
                govAdapter.setShowBackButton(false);
            }
        } else {
            govAdapter.setShowBackButton(false);
        }

        // A "PrePage" opening skips the cache and waits for the network or asset result.
        if (getActivity() != null) {
            if (TextUtils.isEmpty(pageName) || !"PrePage".equals(pageName))
                loadCachedPageAsync();
        }

        loadPageData();
        // Below the last 300 px of collapse the tab strip has no top padding. Within them the
        // padding grows in proportion. For example, with a total range of 500 px, mh is 200, and
        // at an offset of 350 the padding is (0.7 - 0.4) times dp2px(140).
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int abs = Math.abs(verticalOffset);
                // Offsets outside both ranges are not stored, so they are checked again on the
                // next callback.
                if (lastAppBarOffset == abs) {
                    return;
                }
                final int maxOffset = 300;
                // When the total range is under 300, mh is negative and every offset takes the
                // proportional branch; with a range of 200 and offset 0, padding is already half
                // of dp2px(140).
                int mh = totalScrollRange-maxOffset;
                if (abs <= mh) {
                    lastAppBarOffset = abs;
                    tabLayoutParams.topMargin = DensityUtils2.dp2px(0);
                    tabLayout.setPadding(0, 0, 0, 0);
                    tabLayout.setLayoutParams(tabLayoutParams);
                } else if (abs > mh && abs <= totalScrollRange) {
                    // within the last part of the collapse, push the tabs down proportionally
                    lastAppBarOffset = abs;
                    // Float division keeps the fractions; with ints, abs / range would be 0 until
                    // the app bar is fully collapsed.
                    float range = totalScrollRange;
                    tabLayout.setPadding(0, (int) ((abs / range - mh / range) * DensityUtils2.dp2px(140)), 0, 0);
                    tabLayout.setLayoutParams(tabLayoutParams);
                }
            }
        });
        if (getActivity() != null) {

        }
    }


    /**
     * Retry button on the network error view; it repeats the same request path as pull-to-refresh.
     */
    @Override
    @OnClick({R.id.network_error_btn_retry})
    public void onClick(View view) {
        loadPageData();
    }

    /**
     * Unregisters only when registered, matching the guarded register in initViewAndData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dowork_layout;
    }

    /**
     * Pull-to-refresh reloads from the server; every result path of the request ends the refresh
     * state.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadPageData();
    }

    /**
     * Delivered on the main thread, and ignored while the fragment is marked invisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(FeedTabSwichEvent event) {
        int tab = event.getCurrentTab();
        if (userVisible) {
            onFeedTabSelected();
        }
    }

    private void onFeedTabSelected() {

    }

    public RecyclerView getRecyclerView() {
        return mList;
    }


    /**
     * Resets the refresh header and marks the page for a first-show reload without loading now.
     */
    @Subscribe
    public void refreshDataEvent(RefreshFragmentBean event) {
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        pendingFirstShow = true;
    }


    /**
     * Loads immediately, clearing the pending flag, only when EntryAddType is "Gov"; any other
     * value leaves the reload pending.
     */
    @Subscribe
    public void refreshGovEvent(GovEventBean govEvent) {
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        pendingFirstShow = true;
        String entryType = DataMap.get("EntryAddType").getValue();
        if (entryType.equals("Gov")) {
            pendingFirstShow = false;
            loadPageData();
        }
    }


    /**
     * Stores visibility for onTabSwitch after the base class has handled it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }
}
