/*
 * Renders a nationwide home page as a list of typed sections, from a cached JSON copy and then
 * from a network request. A muted looping video and a search bar sit above the list, and the top
 * bar fades in as the user scrolls. Touch-up events start a polling check that waits for scrolling
 * to stop before working out which sections are fully visible. Location results, a city picker and
 * an address label update district values in the shared DataMap, and EventBus events keep those in
 * sync. loadData must run after initViewAndData, because it creates the adapter and exposure
 * tracker that page building needs.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.MultiTypeAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.dcb.common.event.SelectAreaEvent;
import cn.fenrator.dcb.common.account.GpsLocator;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;
import cn.fenrator.dcb.common.vo.LocationResp;
import cn.fenrator.dcb.dialog.ChinaLandDialog;
import cn.fenrator.dcb.entity.ChinaPageEntity;
import cn.fenrator.dcb.entity.ChinaPageTopEntity;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.event.ChangeEvent;
import cn.fenrator.dcb.model.city.CurrentAddBean;
import cn.fenrator.dcb.model.common.ChinaPageBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.search.SearchSceneBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.view.AllPowerfulLayout;
import cn.fenrator.dcb.ui.view.MutedVideoView;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.RemarkUtils;
import cn.fenrator.dcb.utils.commonlity.ControlUrlBuilder;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for its own refresh layout, clicks, city-dialog selection, scroll changes
 * and touches, so every callback works on the same fields.
 */
public class ChinaPageFragment extends BaseBindFragment implements OnRefreshListener,
        View.OnClickListener, ChinaLandDialog.OnItemSelectListener,
        NestedScrollView.OnScrollChangeListener, View.OnTouchListener {

    /**
     * Key under which the last successful page response is stored as JSON and read back on the
     * next load.
     */
    private String cacheKey = "CHINACACHE";

    /**
     * Set once a network page has been rendered; a cached page read later is then not shown.
     */
    private boolean networkRendered;

    /**
     * Last visibility passed to setUserVisibleHint; it decides when video play state changes and
     * when scrolledPastTop is updated.
     */
    private boolean userVisible;
    /**
     * True between onPause and onResume; while set, onAddressChanged ignores incoming addresses.
     */
    private boolean paused;
    private ViewShowCountUtils exposureTracker;
    private boolean scrolledPastTop;
    /**
     * Address waiting to be persisted by saveSelectedDistrict, which clears it once written.
     */
    private CurrentAddBean pendingAddress;
    /**
     * Time of the last city-list request, in epoch milliseconds; 0 means no request yet.
     */
    private long lastLocateTime;
    /**
     * Scroll offset seen by the previous poll of scrollHandler, used to tell whether scrolling has
     * stopped.
     */
    private int lastScrollY = 0;
    /**
     * Whether the adapter was last told that section type 11013 is visible, so each change is
     * reported only once.
     */
    private boolean tanMeiVisible;
    @BindView(R.id.china_page_icon_top)
    ImageView iconTop;
    @BindView(R.id.china_page_icon)
    ImageView pageIcon;
    @BindView(R.id.china_page_search_top_fan)
    FrameLayout topFan;
    @BindView(R.id.china_page_search)
    LinearLayout searchView;

    @BindView(R.id.china_page_top_video)
    MutedVideoView videoView;

    @BindView(R.id.china_page_search_top)
    LinearLayout searchTop;
    @BindView(R.id.china_page_search_text_top)
    TextView searchTextTop;

    @BindView(R.id.float_gohome_anim)
    LottieAnimationView gohomeAnim;

    @BindView(R.id.float_gohome_parent)
    LinearLayout goHomeParent;
    @BindView(R.id.float_gohome_title)
    TextView goHomeTitle;

    @BindView(R.id.china_recyclerView)
    AllPowerfulLayout chinaListView;

    @BindView(R.id.china_refresh_header)
    BaseRefreshHeader refreshHeader;

    @BindView(R.id.china_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.china_page_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.home_top_address_tv)
    TextView home_top_address_tv;

    @BindView(R.id.china_page_search_text)
    TextView searchText;
    /**
     * Default text appended to the search deep link, replaced by applySearchKeyword once the
     * search scene loads.
     */
    private String searchKeyword = "来自乡愁";

    @BindView(R.id.float_gohome_anim_new)
    LottieAnimationView animNew;

    /**
     * Backing list shared with the adapter; buildPageItems clears and refills it on each cached or
     * network render.
     */
    private ArrayList<QuickMultipleEntity> items;
    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.china_page_layout;
    }

    /**
     * Reads the optional showType argument, resets the top bar to transparent, tags the clickable
     * views with control URLs, and wires scroll and touch listeners. Touch is attached to both the
     * scroll view and the list, so a finger lifted on either starts the scroll-stop check.
     */
    @Override
    protected void initViewAndData() {
        items = new ArrayList<>();
        if (getArguments() != null) {
            this.pageName = getArguments().getString("showType");
        }
        initTopBarAlpha();
        this.animNew.setTag(R.id.float_gohome_anim_new, ControlUrlBuilder.buildControlUrl("回家看看"));
        this.searchTop.setTag(R.id.china_page_search_top, ControlUrlBuilder.buildControlUrl("全国版首页搜索框"));
        this.searchView.setTag(R.id.china_page_search, ControlUrlBuilder.buildControlUrl("全国版首页搜索框"));
        this.scrollView.setOnScrollChangeListener(this);
        this.scrollView.setOnTouchListener(this);
        this.chinaListView.setOnTouchListener(this);
        this.chinaListView.setLayoutManager(new LinearLayoutManager(context));

        //跳转地址页
        this.home_top_address_tv.setTag(R.id.home_top_address_tv,
                ControlUrlBuilder.buildControlUrl("全国版_切换定位"));

        this.refreshHeader.reset();
        this.refreshHeader.loadRefreshTip();
    }

    /**
     * Renders a page restored from cache; passing true stops setupTopVideo from requesting the
     * search scene again.
     */
    private void applyCachedPage(ChinaPageBean cache) {
        if (networkRendered) {
            return;
        }
        buildPageItems(cache, true);
    }

    /**
     * Accepts the address only if it has a district code that differs from the stored
     * districtCode. When no code is stored, it must differ from the fixed code 520115. Nothing is
     * accepted while the fragment is paused. Example: stored "520102" and incoming "110101" is
     * saved; an incoming "520102" is ignored.
     */
    private void onAddressChanged(CurrentAddBean curAdd) {
        if (curAdd != null && curAdd.getDistrictCode() != null
                && ((!TextUtils.isEmpty(DataMap.get("districtCode").getValue()) && !curAdd.getDistrictCode().equals(DataMap.get("districtCode").getValue()))
                || (TextUtils.isEmpty(DataMap.get("districtCode").getValue()) && !curAdd.getDistrictCode().equals("520115"))) &&
                !paused) {
            pendingAddress = curAdd;
            saveSelectedDistrict();
        }
    }

    /**
     * Replaces the contents of the list the dialog was built on, creates the dialog on first use
     * and shows it unless it is already open.
     */
    private void showCityPicker(List cities) {
        cityList.clear();
        cityList.addAll(cities);
        if (cityDialog == null) {
            ChinaLandDialog.Builder builder = new ChinaLandDialog.Builder(getContext());
            builder.setOnItemSelectListener(this);
            builder.setItems(cityList);
            cityDialog = builder.create();
        }

        if (!cityDialog.isShowing()) {
            cityDialog.show();
        }
    }

    /**
     * Builds the fragment with pageId and pageConfigId arguments; showType is put only when
     * showPrePage is true, so initViewAndData leaves pageName untouched otherwise.
     */
    public static ChinaPageFragment newInstance(String pageId, String pageConfigId, boolean showPrePage) {
        ChinaPageFragment fragment = new ChinaPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageId", pageId);
        bundle.putString("pageConfigId", pageConfigId);
        if (showPrePage) bundle.putString("showType", "PrePage");
        fragment.setArguments(bundle);
        fragment.setPageState(pageId);
        return fragment;
    }

    /**
     * 切换地址弹窗
     */
    private List<ServiceListBean> cityList;
    private ChinaLandDialog cityDialog;

    /**
     * Shows the city dialog straight away when a non-empty list was fetched less than 30 seconds
     * ago; otherwise it requests the list again.
     */
    private void showGuiZhouCities() {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        // A new request is needed when the list is empty, nothing was requested yet, or more than
        // 30000 ms have passed. Example: a tap 20 s after the last request with cities loaded
        // reuses the dialog; at 31 s it fetches again.
        boolean requestCity = cityList.size() <= 0
                || lastLocateTime <= 0
                || System.currentTimeMillis() - lastLocateTime > 30000;
        if (!requestCity) {
            if (cityDialog == null) {
                ChinaLandDialog.Builder builder = new ChinaLandDialog.Builder(getContext());
                builder.setOnItemSelectListener(this);
                builder.setItems(cityList);
                cityDialog = builder.create();
            }

            if (!cityDialog.isShowing()) {
                cityDialog.show();
            }
        } else {
            // The timestamp is set before the request is sent, so the 30 second window counts from
            // when the request starts, not from its response.
            lastLocateTime = System.currentTimeMillis();
            io.reactivex.Flowable guiZhouCities = ApiServiceFactory.createServiceOther(MainApiV3.class,
                    "pageHostReq").getGuiZhouCities();
            ((SwipeBackActivity) getContext()).post(guiZhouCities,
                    new ChinaPageListCallback(this), true);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // The position indexes cityList, the same list handed to the dialog builder, so the
        // selected entry's id and target URL drive the navigation.
        ServiceListBean selectServiceListBean = cityList.get(position);
        this.jumpToService(selectServiceListBean.getId(),
                selectServiceListBean.getTargetUrl());
    }

    /**
     * Runs on the main thread for each location result. It sends coordinates for district lookup
     * only when several conditions all hold, and stops at the first that fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(LocationResp resp) {
        // The lookup is skipped for a null response or status 403, and when the user has already
        // chosen a city under chooseed_city.
        if (resp != null && resp.getStatus() != 403) {
            //重新定位  同步经纬度
            if (TextUtils.isEmpty(DataMap.get("chooseed_city").getValue())) {
                if (UpdateConfig.initialVersion != 2) {
                    if (UpdateConfig.isUpdateEnabled) {
                        // Casting requires a SwipeBackActivity host, because that activity's post
                        // method sends the request.
                        if (getActivity() == null || !(getActivity() instanceof SwipeBackActivity)) {
                            return;
                        }
                        SwipeBackActivity activity = (SwipeBackActivity) getActivity();

                        // The request body carries longitude, latitude and the coordinate source
                        // type as JSON; the result goes to a ChinaPageAddressCallback bound to
                        // this fragment.
                        HashMap param = new HashMap<>();
                        param.put("lng", resp.getLontitude());
                        param.put("lat", resp.getLatitude());
                        param.put("type", GpsLocator.coordSource);
                        LogUtil.logWithTag("requestParam", JsonUtils.toJson(param));
                        io.reactivex.Flowable districtInfoCurrent = ApiServiceFactory.createServiceOther(
                                MainApi.class, "zoneHostReq").getDistrictInfo(JsonUtils.toJsonRequestBody(param));
                        activity.post(districtInfoCurrent,
                                new ChinaPageAddressCallback(this));
                    }
                }
            }
        }
    }

    /**
     * Setup order matters: EventBus registration, adapter and tracker creation, then the cached
     * read on a worker thread, then the network load. The cached render and the network render
     * both need the adapter and tracker to exist.
     */
    @Override
    protected void loadData() {
        // Guarded so repeated calls never register the fragment twice; onDestroyView removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setOnRefreshListener(this);

        playGoHomeAnim();

        // The adapter is created only once and reused if loadData runs again, and it always wraps
        // the same items list.
        if (adapter == null) adapter = new MultiTypeAdapter(items, "");
        chinaListView.setAdapter(adapter);
        exposureTracker = new ViewShowCountUtils();

        new Thread(() -> loadCachedPageAsync()).start();

        // Location is requested only when the skip flag is off and the stored district code does
        // not start with 52, the prefix the code elsewhere marks as Guizhou province.
        if (!AppFlags.skipLocationRequest && !DataMap.get("districtCode").getValue().startsWith("52")) {
            requestLocation();

            AppFlags.skipLocationRequest = false;
        }

        loadChinaPage();

        updateAddressText();
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onPause() {
        super.onPause();
        this.paused = true;
        MutedVideoView videoView = this.videoView;
        if (videoView != null && videoView.isPlaying()) {
            this.videoView.pause();
        }
    }

    /**
     * Clears the paused flag so address changes are accepted again, and resumes the top video if
     * it is stopped.
     */
    public void onResume() {
        super.onResume();
        this.paused = false;
        MutedVideoView videoView = this.videoView;
        if (videoView != null && !videoView.isPlaying()) {
            this.videoView.start();
        }
    }

    /**
     * Hides the floating go-home animation once the visible bottom is within 500 px of the content
     * end. Example: content 3000 px, viewport 1000 px, scrollY 1600 gives 2500 <= 2600, so it
     * hides. The method then fades the top bar in proportion to the vertical offset.
     */
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //判断滑动到底部
        if (scrollView.getChildAt(0).getMeasuredHeight() - 500 <= scrollView.getScrollY() + scrollView.getHeight()) {
            animNew.setVisibility(View.GONE);
        } else {
            animNew.setVisibility(View.VISIBLE);
        }

        // Alpha is the offset over 280 dp in pixels. If dp2px returns 840, a scroll of 420 gives
        // 0.5, and 840 or more is clamped to 1.
        int height = DensityUtils2.dp2px(280.0F);
        float offset = (float) scrollY * 1.0f;
        float alpha = offset / ((float) height);
        if (userVisible) {
            // Only updated while the fragment is visible; offsets above 50 px count as scrolled
            // past the top.
            if (scrollY <= 50) {
                scrolledPastTop = false;
            } else {
                scrolledPastTop = true;
            }
        }

        // The top icon appears only at full opacity, and clamping to exactly 1.0 is what lets the
        // search-bar click check compare with 1.0.
        if (alpha >= 1.0f) {
            alpha = 1.0f;
            this.iconTop.setVisibility(View.VISIBLE);
        } else {
            this.iconTop.setVisibility(View.INVISIBLE);
        }

        this.topFan.setAlpha(alpha);
        //搜索框
        this.searchTop.setAlpha(alpha);
        this.searchTextTop.setAlpha(alpha);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAreaEvent(SelectAreaEvent event) {
        updateAddressText();
    }

    /**
     * Schedules a scroll-stop check 5 ms after a finger lifts. Returning false leaves the event to
     * the view, so scrolling and list touches still work.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(3000), 5);
        }
        return false;
    }

    @OnClick({R.id.china_page_search_top, R.id.china_page_search,
            R.id.float_gohome_anim_new, R.id.home_top_address_tv})
    public void onclick(View view) {
        String currentDistrictName;
        String currentCityName;
        switch (view.getId()) {
            case R.id.china_page_search_top:
                // The top search bar is faded in only after scrolling, so taps are ignored until
                // it is fully opaque.
                if (searchTop.getAlpha() == 1.0f) {
                    this.jumpToService("2bdc4d579d4d4eedb69fda573e8ff989", "dcb://searchApps?sceneId=2bdc4d579d4d4eedb69fda573e8ff989&defaultText=" + searchKeyword + "&entry=china");
                }
                break;
            case R.id.china_page_search:
                this.jumpToService("2bdc4d579d4d4eedb69fda573e8ff989", "dcb://searchApps?sceneId=2bdc4d579d4d4eedb69fda573e8ff989&defaultText=" + searchKeyword + "&entry=china");
                break;
            case R.id.float_gohome_anim_new:
                showGuiZhouCities();
                break;
            case R.id.home_top_address_tv:
                // Picks the names passed to address selection. A 52-prefixed district uses city
                // and district names, any other stored code uses province and city names, and an
                // empty code falls back to fixed defaults.
                if (DataMap.get("districtCode").getValue().startsWith("52")) {//贵州省
                    currentCityName = DataMap.get("cityName").getValue();
                    currentDistrictName = DataMap.get("districtName").getValue();
                } else if (!TextUtils.isEmpty(DataMap.get("districtCode").getValue())) {
                    currentCityName = DataMap.get("provinceName").getValue();
                    currentDistrictName = DataMap.get("cityName").getValue();
                } else {
                    currentCityName = "贵阳市";
                    currentDistrictName = "观山湖";
                }
                // Stored before navigating so the address page can tell it was opened from here.
                DataMap.put("EntryAddType", "Home");
                jumpToService("", "dcb://HomeAddressSelect?selectedHomeCity="
                        + currentCityName + "&selectedDistrict=" + currentDistrictName);
                break;
        }
    }

    /**
     * 滚动停止后检查列表可见项
     */
    private Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3000) {
                try {
                    if (lastScrollY == scrollView.getScrollY()) {
                        updateExposure();
                    } else {
                        scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(3000), 5);
                        lastScrollY = scrollView.getScrollY();
                    }
                } catch (Exception e) {

                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (userVisible != isVisibleToUser) {
            if (!isVisibleToUser) {//不可见
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
            } else {//可见
                if (videoView != null && !videoView.isPlaying()) {
                    videoView.start();
                }
            }
            userVisible = isVisibleToUser;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        loadChinaPage();
    }

    /**
     * Persists pendingAddress, if any, and always ends by writing the welcome tip and posting
     * SelectAreaEvent. This fragment also receives that event and redraws its address label.
     */
    private void saveSelectedDistrict() {
        if (pendingAddress != null) {
            String savedRecords = DataMap.get("DISTRICT_INFO_NEARS").getValue();
            // A missing record string is treated as an empty JSON array, so parsing still yields a
            // list.
            if (TextUtils.isEmpty(savedRecords)) {
                savedRecords = "[]";
            }

            List recordList = null;
            try {
                // A parse failure leaves recordList null; the list is then recreated below and the
                // old records are lost.
                recordList = new Gson().fromJson(savedRecords, new TypeToken<List<CurrentAddBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean alreadyExists = false;
            if (recordList != null) {
                Iterator iterator = recordList.iterator();

                while (iterator.hasNext()) {
                    CurrentAddBean bean = (CurrentAddBean) iterator.next();
                    // A record counts as a duplicate when its non-empty district code matches, or
                    // when its non-empty district name matches.
                    if (!TextUtils.isEmpty(bean.getDistrictCode()) && !TextUtils.isEmpty(pendingAddress.getDistrictCode()) && bean.getDistrictCode().equals(pendingAddress.getDistrictCode()) || !TextUtils.isEmpty(bean.getDistrictName()) && !TextUtils.isEmpty(pendingAddress.getDistrictName()) && bean.getDistrictName().equals(pendingAddress.getDistrictName())) {
                        alreadyExists = true;
                        break;
                    }
                }
            }

            if (!alreadyExists) {
                if (recordList == null) {
                    recordList = new ArrayList<CurrentAddBean>();
                }

                // New records go to the front and the list is capped at two entries. Sizes 0 and 1
                // just grow; at size 2 the last entry is dropped first, so the oldest record is
                // replaced.
                if (recordList.size() > 1) {
                    recordList.remove(recordList.size() - 1);
                    recordList.add(0, pendingAddress);
                } else {
                    recordList.add(0, pendingAddress);
                }
            }

            String jsonRecords = JsonUtils.toJson(recordList);
            DataMap.put("DISTRICT_INFO_NEARS", jsonRecords);
            // Writes the same address under several key families. The district code is also stored
            // as locate_district_code and service_district_code, so readers of either key see the
            // new district.
            DataMap.put("districtCode", pendingAddress.getDistrictCode());
            DataMap.put("districtName", pendingAddress.getDistrictName());
            DataMap.put("cityName", pendingAddress.getCityName());
            DataMap.put("cityCode", pendingAddress.getCityCode());
            DataMap.put("service_city_name", pendingAddress.getCityName());
            DataMap.put("service_district_name", pendingAddress.getDistrictName());
            DataMap.put("service_city_code", pendingAddress.getCityCode());
            DataMap.put("service_district_code", pendingAddress.getDistrictCode());
            DataMap.put("provinceName", pendingAddress.getProvinceName());
            DataMap.put("locate_district_code", pendingAddress.getDistrictCode());
            DataMap.put("service_province_code", pendingAddress.getProvinceCode());
            // ChangeEvent announces the stored address change before this fragment's own label is
            // refreshed and the pending value is cleared.
            EventBus.getDefault().post(new ChangeEvent());

            updateAddressText();
            pendingAddress = null;
        }
        DataMap.put("refreshTip", DataMap.get("districtName").getValue() + "欢迎您");
        EventBus.getDefault().post(new SelectAreaEvent());
    }

    /**
     * Hides the label for 52-prefixed districts; otherwise shows "province·city".
     */
    private void updateAddressText() {
        if (DataMap.get("districtCode").getValue().startsWith("52")) {//贵州省
            home_top_address_tv.setVisibility(View.GONE);
        } else {
            home_top_address_tv.setVisibility(View.VISIBLE);
            String addressText = DataMap.get("provinceName").getValue() + "·" + DataMap.get("cityName").getValue();
            home_top_address_tv.setText(addressText);
            // When both names are empty the text is just the separator, so the label is hidden
            // instead of showing a lone dot.
            if (TextUtils.isEmpty(addressText) || addressText.equals("·")) {
                home_top_address_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the fading top bar fully transparent with its icon hidden, matching a scroll offset
     * of zero.
     */
    private void initTopBarAlpha() {
        this.topFan.setAlpha(0f);
        this.searchTop.setAlpha(0f);
        this.iconTop.setVisibility(View.INVISIBLE);
        this.searchTextTop.setAlpha(0f);
        this.goHomeTitle.setAlpha(1f);
    }

    /**
     * Sets the go-home title and plays a bundled raw resource through the video view; the loop is
     * set up once the player is prepared.
     */
    private void setupTopVideo(ChinaPageTopEntity topEntity, boolean fromCache) {
        this.goHomeTitle.setText(topEntity.getBackToHomeText());
        String videoUrl = "android.resource://" + getContext().getPackageName() + "/2131820546";
        this.videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(this::startVideoLoop);
        // Only network renders fetch the search scene, so restoring from cache and then loading
        // from the network does not request it twice.
        if (!fromCache) {
            HashMap param = new HashMap<>();
            param.put("sceneId", "2bdc4d579d4d4eedb69fda573e8ff989");
            io.reactivex.Flowable sceneById = ApiServiceFactory.createServiceOther(
                    MainApiV3.class, "appConfig").getSceneById(JsonUtils.toJsonRequestBody(param));
            ((SwipeBackActivity) getContext()).post(
                    sceneById, new ChinaPageSearchSceneCallback(this), false, false);
        }
    }

    /**
     * Requests the page data through the host SwipeBackActivity. Error, failure and success all
     * call refreshLayout.finishRefresh() first, so every outcome ends the same way on the refresh layout.
     */
    private void loadChinaPage() {
        io.reactivex.Flowable chinaPageQuery = ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq")
                .getChinaPageData();
        ((SwipeBackActivity) getActivity()).post(
                chinaPageQuery,
                new ApiCallback() {
                    public void onError() {
                        refreshLayout.finishRefresh();
                    }

                    public void onFailure(Object obj) {
                        refreshLayout.finishRefresh();
                    }

                    public void onSuccess(Object object) {
                        refreshLayout.finishRefresh();
                        // A null response changes nothing, so any cached render stays on screen.
                        if (object == null) {
                            return;
                        }
                        ChinaPageBean bean = (ChinaPageBean) object;
                        networkRendered = true;
                        buildPageItems(bean, false);
                        // The response is serialized with Gson and passed to CacheDiskStaticUtils.put under cacheKey,
                        // the key loadCachedPageAsync reads back through CacheDiskStaticUtils.getString on the next load.
                        String json = new Gson().toJson(bean);
                        CacheDiskStaticUtils.put(cacheKey, json);
                        // Checks exposure right away because a new list can show the 11013 section
                        // without any scroll.
                        updateExposure();
                    }
                });
    }

    /**
     * Rebuilds the item list in a fixed section order. Each section uses a numeric type code that
     * the adapter and updateExposure rely on, 11013 being the one watched for visibility. Null or
     * empty sections are left out, so list positions shift with the data.
     */
    private void buildPageItems(ChinaPageBean page, boolean fromCache) {
        this.items.clear();
        if (page.getTopBackGround() != null) {
            ChinaPageTopEntity entity = new ChinaPageTopEntity(11001, page.getTopBackGround(), page.getBackToHomeText());
            setupTopVideo(entity, fromCache);
        }
        addSection(11002, page.getXunWeiGuiZhou());
        addSection(11003, page.getFaXianMeiWei());
        addSection(11013, page.getTanMeiGuiZhou());
        addSection(11005, page.getReMenMeiJing());
        addSection(11012, page.getFeiYiGuiZhou());
        addSection(11007, page.getJiangXinYanXuan());
        addSection(11008, page.getKangYangGuiZhou());
        addSection(11009, page.getJianKangSHengHuo());
        addSection(11010, page.getYingZaiGuiZhou());
        addSection(11014, page.getHuiJiaKankan());

        // The adapter's stateId comes from the stateId entry in the remark of the first 11014
        // item, and only when that section has items.
        if (page.getHuiJiaKankan() != null && page.getHuiJiaKankan().size() > 0) {
            String value = RemarkUtils.findTrimmedRemarkValue(page.getHuiJiaKankan().get(0).getRemark(), "stateId");
            adapter.setStateId(value);
        }

        // Rebinds the exposure tracker after each rebuild; this needs exposureTracker to exist,
        // which only loadData guarantees.
        this.adapter.setList(this.items);
        exposureTracker.bindSingleListListener(chinaListView);
    }

    /**
     * Loads the bundled Lottie asset, renders it with hardware rendering and repeats it forever;
     * playAnimation() is called only when isAnimating() returns false.
     */
    private void playGoHomeAnim() {
        animNew.setAnimation("dcb_china_page_anim.json");
        animNew.setRenderMode(RenderMode.HARDWARE);
        animNew.setRepeatCount(ValueAnimator.INFINITE);
        if (!animNew.isAnimating()) {
            animNew.playAnimation();
        }
    }

    /**
     * Mutes the player and loops it, then removes the view's background placeholder so the first
     * frame can show.
     */
    private void startVideoLoop(MediaPlayer player) {
        player.setVolume(0.0F, 0.0F);
        player.setLooping(true);
        player.start();
        videoView.setBackground(null);
    }

    /**
     * Wraps a non-empty list in a page entity with the given type; null or empty lists add
     * nothing.
     */
    private void addSection(int sectionType, List<ServiceListBean> list) {
        if (list != null && list.size() > 0) {
            ChinaPageEntity page = new ChinaPageEntity(sectionType, list);
            items.add(page);
        }
    }

    /**
     * A null scene or an empty default keyword clears the keyword, and both search texts show the
     * same value.
     */
    private void applySearchKeyword(SearchSceneBean scene) {
        if (scene != null && !scene.getDefaultKeyword().equals("")) {
            searchKeyword = scene.getDefaultKeyword();
        } else {
            searchKeyword = "";
        }
        searchText.setText(searchKeyword);
        searchTextTop.setText(searchKeyword);
    }

    /**
     * Runs on a worker thread. Only strings that start with "{" and end with "}" are parsed, and
     * the render is posted to the UI thread.
     */
    private void loadCachedPageAsync() {
        String cachedJson = CacheDiskStaticUtils.getString(cacheKey);
        if (!TextUtils.isEmpty(cachedJson) && cachedJson.startsWith("{") && cachedJson.endsWith("}")) {
            try {
                ChinaPageBean bean = new Gson().fromJson(cachedJson, ChinaPageBean.class);
                // If the fragment is detached, requireActivity throws IllegalStateException, which
                // this catch also swallows, so no render happens.
                requireActivity().runOnUiThread(() -> applyCachedPage(bean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据探美贵州栏目是否完整可见，通知适配器开始或停止播放
     */
    private void updateExposure() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) chinaListView.getLayoutManager();
        if (layoutManager != null) {
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            int last = layoutManager.findLastCompletelyVisibleItemPosition();
            boolean tanMeiShown = false;
            for (int position = first; position <= last; position++) {
                View view = layoutManager.findViewByPosition(position);
                // Positions past the end of items are skipped, which guards against a layout that
                // is ahead of a list just cleared by buildPageItems.
                if (view != null && view.getGlobalVisibleRect(new Rect())
                        && items.size() > position
                        && items.get(position).getItemType() == 11013) {
                    if (!tanMeiVisible) {
                        tanMeiVisible = true;
                        adapter.onTanMeiVisible();
                    }
                    tanMeiShown = true;
                }
            }
            // Reports hiding only when it was previously reported visible and no scanned position
            // held the section.
            if (!tanMeiShown && tanMeiVisible) {
                tanMeiVisible = false;
                adapter.onTanMeiHidden();
            }
        }
    }

    /**
     * Feeds a looked-up district into onAddressChanged, which decides whether it is saved.
     */
    public void onDistrictInfoLoaded(CurrentAddBean bean) {
        onAddressChanged(bean);
    }

    /**
     * Passes loaded cities to showCityPicker, which puts them in cityList and shows the dialog.
     */
    public void onGuiZhouCitiesLoaded(List cities) {
        showCityPicker(cities);
    }

    /**
     * Passes the loaded search scene to applySearchKeyword, which updates both search texts and
     * the keyword used in search links.
     */
    public void onSearchSceneLoaded(SearchSceneBean scene) {
        applySearchKeyword(scene);
    }
}
