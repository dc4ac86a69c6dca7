/*
 * Shows the more-services screen: a horizontal strip of root-category services, a five-column grid
 * of recently used services, a search box whose hint comes from a scene lookup, and two tabs
 * backed by fragments in a ViewPager. initEventAndData builds the views first and only then calls
 * loadServiceData, so the three network callbacks always find both adapters created. A
 * MoreServiceChangeEvent received over EventBus reruns loadServiceData, which refills the same
 * adapters. The static currentTabIndex is written by both the pager and tab listeners.
 */
package cn.fenrator.dcb.activity.moreservice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.moreservice.MoreServiceSetAdapter;
import cn.fenrator.dcb.adapter.moreservice.NowAdapter;
import cn.fenrator.dcb.adapter.search.AllViewPagerAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.event.MoreServiceChangeEvent;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreAllBean;
import cn.fenrator.dcb.model.search.SearchSceneBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.fragment.moreservice.MoreModelFragment;
import cn.fenrator.dcb.ui.fragment.moreservice.MoreServiceFragment;
import cn.fenrator.dcb.utils.HDHeadItemDecoration;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多服务页面
 */
@Route(path = "/dcb/moreServicesPage")
public class MoreServiceActivity extends BaseBindActivity implements OnItemClickListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.addService_linear)
    LinearLayoutCompat addService_linear;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.linear_zuijin)
    LinearLayoutCompat linear_zuijin;
    @BindView(R.id.news_recycleview)
    RecyclerView news_recycleview;
    @BindView(R.id.set_recycleview)
    RecyclerView set_recycleview;
    /**
     * Root-category services in the horizontal strip; its whole data list is replaced through
     * setNewInstance on each successful load.
     */
    private MoreServiceSetAdapter setAdapter;
    /**
     * Recently used services in the grid; this is also the only adapter whose item clicks reach
     * onItemClick.
     */
    private NowAdapter nowAdapter;

    @BindView(R.id.activity_base_search_input)
    AppCompatTextView activity_base_search_input;

    /**
     * Tab labels, index-aligned with fragments; trackTabClick looks a label up by the tab's position.
     */
    private List<String> tabTitles;
    private AllViewPagerAdapter pagerAdapter;
    private List<BaseBindFragment> fragments = new ArrayList<>();
    // 全量服务数据
    private List<MoreAllBean.MoreAllListBean> allServiceGroups = new ArrayList<>();

    /**
     * Filled from the "tabIndex" intent extra by ARouter injection; only "1" opens the second tab,
     * and any other value opens the first.
     */
    @Autowired
    public String tabIndex = "0";
    /**
     * Static, so it is shared by every instance of this activity; onPageScrolled updates it on
     * every scroll frame, not just when a page settles.
     */
    public static int currentTabIndex = 0;

    /**
     * Set only when the scene lookup returns a non-empty keyword; until then it is null and is
     * passed as the search page's defaultText.
     */
    private String defaultSearchText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moreservice;
    }

    @OnClick({R.id.ibLeft, R.id.addService_linear, R.id.activity_base_search_input})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.activity_base_search_input:
                // The search page gets its own fixed sceneId, which differs from the one used for
                // the hint lookup in loadServiceData.
                Map<String, Object> searchParams = new HashMap<>();
                searchParams.put("sceneId","1772ef61c49a423f840d30c37005be09");
                searchParams.put("defaultText",defaultSearchText);
                UrlUtils2.openUrlWithParams(this, "dcb://searchApps",searchParams);
                break;
            case R.id.addService_linear:
                Map<String, Object> params = new HashMap<>();
                // isLogin is always passed as true here.
                params.put("isLogin", true);
                UrlUtils2.openUrlWithParams(this, "dcb://changeServicesPage", params);
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        setPageName("dcb://moreServicesPage");
        setPageTitle("更多服务页面");
        // The check keeps a second initEventAndData call from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A null or empty extra falls back to "0", so the later tabIndex.equals call in
        // initTabsAndPager always has a value.
        if (tabIndex == null || TextUtils.isEmpty(tabIndex)) {
            tabIndex = "0";
        }

        setActivityWhiteTheme();
        // Adapters and tabs must exist before loadServiceData, because its callbacks write
        // straight into setAdapter, nowAdapter and the search view.
        initRecyclerViews();
        initTabsAndPager();
        loadServiceData();
    }

    /**
     * Fires three independent requests (search hint, all services, recently used) with no ordering
     * between their callbacks; each MoreServiceChangeEvent calls this again.
     */
    private void loadServiceData() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("sceneId", "b1616dfac0904cdab54b3ef538746903");
        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig").getSceneById(JsonUtils.toJsonRequestBody(body)),
                new ApiCallback<SearchSceneBean>() {
                    @Override
                    public void onSuccess(SearchSceneBean searchSceneBean) {
                        // An empty keyword clears the hint, but defaultSearchText keeps whatever
                        // an earlier successful lookup stored.
                        if (searchSceneBean != null&& !searchSceneBean.getDefaultKeyword().equals("")){

                            defaultSearchText = searchSceneBean.getDefaultKeyword();
                            activity_base_search_input.setHint(searchSceneBean.getDefaultKeyword());
                        }else{
                            activity_base_search_input.setHint("");
                        }
                    }
                    // On failure the hint is left as it was.
                    @Override
                    public void onFailure(Object errorEntity) {

                    }

                }, false, false);

        // 获取全部服务列表，并根据条件进行分类过滤
        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getAllServiceList(), new ApiCallback<MoreAllBean>() {
            @Override
            public void onSuccess(MoreAllBean allServices) {
                // An empty list returns early, leaving the previous allServiceGroups and strip
                // contents untouched.
                if (allServices.getList().size() <= 0) {
                    return;
                }
                allServiceGroups = allServices.getList();
                // The strip shows only what filterRootServices picks from the freshly stored
                // groups.
                setAdapter.setNewInstance(filterRootServices());
            }

            @Override
            public void onFailure(Object o) {

            }

        }, false);

        // 获取最新使用服务列表
        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getMyLatestServiceList(), new ApiCallback<List<ServiceListBean>>() {
            @Override
            public void onSuccess(List<ServiceListBean> services) {
                // A null or empty result hides the recent section; a non-empty result shows it
                // again.
                if (services != null && services.size() > 0) {
                    linear_zuijin.setVisibility(View.VISIBLE);
                    nowAdapter.setNewInstance(services);
                } else
                    linear_zuijin.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Object o) {
                linear_zuijin.setVisibility(View.GONE);
            }
        }, false);
    }

    /**
     * 过滤根分类的服务
     */
    private List<ServiceListBean> filterRootServices() {
        // Looks only at the first group: its service list is returned when its root category id is
        // "", else an empty list. For groups [A with id "", B] the result is A's list; for [B with
        // id "x", A with id ""] it is empty.
        List<ServiceListBean> finalServiceList = new ArrayList<>();
        if (allServiceGroups.size() == 0) {
            return finalServiceList;
        }

        if (allServiceGroups.get(0).getRootCategoryId().equals("")) {
            // The group's own list object is returned and handed to the adapter.
            finalServiceList = allServiceGroups.get(0).getServiceList();
        }

        return finalServiceList;
    }

    private void initRecyclerViews() {
        // 顶部常用服务
        setAdapter = new MoreServiceSetAdapter(R.layout.v3_normalservice_layout);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        set_recycleview.setLayoutManager(ms);
        set_recycleview.setAdapter(setAdapter);

        // -8dp is converted to pixels and passed to the item decoration for the horizontal strip.
        int myMarginLeft = DensityUtils2.dp2px(-8.0F);
        set_recycleview.addItemDecoration(new HDHeadItemDecoration(myMarginLeft));

        // 底部最新适用的服务
        nowAdapter = new NowAdapter(R.layout.footer_moreservice_layout);
        // Five columns, scrolling vertically.
        GridLayoutManager nowManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        news_recycleview.setLayoutManager(nowManager);
        news_recycleview.setAdapter(nowAdapter);

        nowAdapter.setOnItemClickListener(this);
    }

    private void initTabsAndPager() {
        // Title order must match the fragments list below: index 0 is MoreServiceFragment, index 1
        // is MoreModelFragment.
        tabTitles = new ArrayList<>();
        tabTitles.add("服务");
        tabTitles.add("专区");

        if (tabTitles.size() <= 0) {
            return;
        }

        fragments = new ArrayList<>();
        fragments.add(new MoreServiceFragment().newInstance("1"));
        fragments.add(new MoreModelFragment().newInstance("2"));

        viewPager.setFocusable(true);
        viewPager.setFocusableInTouchMode(true);
        viewPager.requestFocus();

        // Existing tabs are cleared so rerunning this method does not duplicate them.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }

        for (int i = 0; i < tabTitles.size(); i++) {
            // Each title is padded with a space on both sides.
            tabLayout.addTab(tabLayout.newTab().setText(" " + tabTitles.get(i) + " "));
        }

        tabLayout.setSelectedTabIndicator(getResources().getDrawable(R.drawable.tabindicator_shape));
        tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#16BBBF"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#16BBBF"));
        pagerAdapter = new AllViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Pager-to-tab sync; the tab-to-pager direction is handled by the OnTabSelectedListener
        // below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // With the limit equal to the tab count (2), both fragments stay alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTabIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                pagerAdapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabIndex = tab.getPosition();
                // Moving the pager also fires the pager listeners, which set currentTabIndex to
                // the same position.
                viewPager.setCurrentItem(tab.getPosition());

                //埋点统计
                new Thread(() -> trackTabClick(tab)).start();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Runs on its own thread: copies the common statistics params, adds the tab position,
            // label and event type, logs them and records a Countly "click" event. Missing common
            // params end it early, and any exception is swallowed so tracking never reaches the
            // UI. Selecting the second tab gives control_id "more_service_tab_position_1" with
            // control_value tabTitles.get(1).
            private void trackTabClick(TabLayout.Tab tab) {
                try {
                    //创建base数据
                    Map baseProperties = Statistics.getCommonParams(true);
                    if (null == baseProperties) {
                        return;
                    }

                    Map properties = new WeakHashMap<>(baseProperties);
                    properties.put("control_id", "more_service_tab_position_" + tab.getPosition());
                    // Reads the label from the tab argument, so pager scrolling on the main
                    // thread does not alter the label sent.
                    properties.put("control_value", tabTitles.get(tab.getPosition()));
                    properties.put("event_type", "click");

                    LogUtils2.logVerbose("click->" + properties);
                    // The event is recorded only when ServerUrls.hasSystemProxy() is false; the
                    // log line above is written either way.
                    if (!ServerUrls.hasSystemProxy()) {
                        Countly.sharedInstance().recordEvent("click", properties, 1);
                    }
                } catch (Exception ignored) {

                }

            }
        });


        // Set after the listeners are attached so the tab indicator follows the chosen page.
        if (tabIndex.equals("1")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in initEventAndData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because loadServiceData's setup and callbacks touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(MoreServiceChangeEvent event) {
        loadServiceData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only nowAdapter registers this listener, so the cast holds and the field is reassigned
        // to the same instance.
        nowAdapter = (NowAdapter) adapter;
        List<ServiceListBean> items = nowAdapter.getData();
        ServiceListBean serviceListBean = items.get(position);

        // The chosen service's id and target URL are wrapped in a JumpServiceBean and handed to
        // the inherited onServiceItemClick.
        onServiceItemClick(new JumpServiceBean(serviceListBean.getId(), serviceListBean.getTargetUrl()));
    }
}
