/*
 * Shows one configurable page built from a list of modules. It reads a page id and a config id
 * from its arguments. If a cached copy exists, it first draws that copy on a background thread. It
 * then requests the page config over the network, redraws the list adapter from the returned
 * module data and rewrites the cache. Every drawn page may start a second-stage load through
 * loadPageContent, with this fragment passed as the listener whose onServiceListLoaded gets
 * actionType 1 for the floating icon buttons or 2 for a popup campaign. The popup path counts
 * shows per day in DataMap and, whenever it declines to show, hands control back to MainActivity
 * through showRegirition and onPopAdvHandled.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.MultiTypeAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;
import cn.fenrator.dcb.entity.HomePageEntity;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.event.RefreshFragmentBean;
import cn.fenrator.dcb.listener.ServiceListListener;
import cn.fenrator.dcb.listener.VisibilityListener;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.view.AllPowerfulLayout;
import cn.fenrator.dcb.ui.widget.CampaignDialog;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.aspectj.runtime.reflect.Factory;

/**
 * Pull-to-refresh reaches this class through onRefresh from OnRefreshListener, and float and popup results arrive
 * through ServiceListListener. VisibilityListener's onShow and onHide toggle the offline view.
 */
public class CommonFragment extends BaseBindFragment implements OnRefreshListener , ServiceListListener , VisibilityListener {
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_refresh_header)
    BaseRefreshHeader refreshHeader;
    @BindView(R.id.common_recyclerView)
    AllPowerfulLayout common_recyclerView;
    /**
     * Built once in loadData over quickEntities, so page updates clear and refill that same list
     * and then notify the adapter. Replacing the list object would leave the adapter showing the
     * old one.
     */
    private MultiTypeAdapter adapter;
    private ArrayList<QuickMultipleEntity> quickEntities;
    /**弹窗广告**/
    public CampaignDialog dialog;
    /**页面ID**/
    private String pageId;
    /**页面配置ID**/
    private String pageConfigId;
    /**浮窗图标**/
    @BindView(R.id.iv_window_gif)
    AppCompatImageView iv_window_gif;
    /**左侧浮窗**/
    @BindView(R.id.linear_window_float)
    LinearLayoutCompat linear_window_float;
    /**左侧商店浮窗图标**/
    @BindView(R.id.iv_shop_float)
    AppCompatImageView iv_shop_float;
    /**左侧订单浮窗**/
    @BindView(R.id.iv_order_float)
    AppCompatImageView iv_order_float;
    @BindView(R.id.view_stated_line)
    View view_stated_line;
    /**1：单 2：双 3：gif浮窗**/
    private int windowType = 1;
    /**
     * Holds the last non-empty list from an actionType 1 callback. click reads index 0 and, for
     * the order icon, index 1. The list starts empty, so taps before the first load do nothing.
     */
    private List<ServiceListBean> services;
    /**
     * Assigned in showHomePage before showPopup runs, because showPopup reads popupSource from
     * this field rather than from its parameter.
     */
    private PageBean.PageCfgBean pageCfg;
    /**1：未弹出 2：已弹出**/
    private int popupShowType = 1;
    /**
     * netError and frame_data are shown as a pair: one is visible while the other is gone.
     */
    @BindView(R.id.fragment_home_net_error)
    LinearLayout netError;
    @BindView(R.id.frame_data)
    FrameLayout frame_data;

    /**
     * Stays null until loadData runs with an attached activity. For a pageId of "12" the path ends
     * in /dcbCache/main/CommonPageNewData12.json under the app cache directory, so each page keeps
     * its own file.
     */
    private String cachePath;   // 主页缓存
    /** 是否有本地缓存数据可显示（展示缓存时置为 true，可不显示断网 UI） **/
    private boolean hasLocalData = false;
    /** 网络数据是否已展示（已展示时不再用缓存覆盖） **/
    private boolean pageLoaded = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_layout;
    }

    /**
     * The lists are created here so the adapter built in loadData gets non-null storage. showType
     * is stored in pageName, which loadData checks to skip the cache for a PrePage.
     */
    @Override
    protected void initViewAndData() {
        quickEntities = new ArrayList<>();
        services = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null){
            pageId = arguments.getString("pageId");
            pageConfigId =   arguments.getString("pageConfigId");
            pageName = arguments.getString("showType");
        }
        new ViewShowCountUtils().bindSingleListListener(common_recyclerView);
    }

    /**
     * The order matters here. The adapter must exist before the cache thread can call
     * applyHomePage, which notifies it. initRefresh goes last because it starts the network load.
     */
    @Override
    protected void loadData() {
        // The guard stops a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
       ((SwipeBackActivity)activity).setListener(this);
        adapter = new MultiTypeAdapter(quickEntities , pageId);
        common_recyclerView.setAdapter(adapter);
        common_recyclerView.setupLayoutManager(getActivity());

        if (getActivity() != null) {
            cachePath = getActivity().getCacheDir().getAbsolutePath() + "/dcbCache/main/CommonPageNewData" + pageId + ".json";
            // The cached copy is drawn for every page except one created with isPrePage true.
            if (TextUtils.isEmpty(pageName) || !"PrePage".equals(pageName)){
                loadCachedPageAsync();
            }
        }

        initRefresh();
    }

    /**
     * The retry button only reissues the request. The error view stays visible until onSuccess
     * hides it.
     */
    @OnClick(R.id.network_error_btn_retry)
    public void Onclick(View view) {
        loadPageData();
    }

    /**
     * showType is put in the bundle only for prepages. For example, newInstance("12", "3", false)
     * leaves it absent, so pageName stays null and the cache is used.
     */
    public static CommonFragment newInstance(String pageId, String pageConfigId , boolean isPrePage) {
        CommonFragment fragment = new CommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageId", pageId);
        bundle.putString("pageConfigId", pageConfigId);
        if (isPrePage){
            bundle.putString("showType", "PrePage");
        }
        fragment.setArguments(bundle);
        fragment.setPageState(pageId);
        return fragment;
    }

    /**
     * A pull gesture runs the same request as the first load. Each callback of that request
     * collapses the header again.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        loadPageData();
    }

    /**
     * When no cached modules were drawn, this switches to the offline view, even if a network
     * response has already filled the list.
     */
    @Override
    public void onShow() {
        if (!hasLocalData) {
            frame_data.setVisibility(View.GONE);
            netError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHide() {
        if (!hasLocalData) {
            frame_data.setVisibility(View.GONE);
            netError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * actionType 1 sets up the float icons from the list; actionType 2 decides whether to show the
     * first item as a popup. Any other value is ignored.
     */
    @Override
    public void onServiceListLoaded(List<ServiceListBean> serviceList, int actionType, PageBean.PageCfgBean pageCfgBean) {
        if (actionType == 1){
            if (serviceList !=null  && serviceList.size() > 0){
                /* 浮窗位置 */
                if (pageCfgBean.getFloatWindowPosition().equals("left")) {
                    iv_window_gif.setVisibility(View.GONE);
                    linear_window_float.setVisibility(View.VISIBLE);
                    if (pageCfgBean.getFloatWindowNum() <= 1) {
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
                this.services = serviceList;
                // The left icons are forced to 25dp square. imageOptions for the gif view sets
                // no size, so the view's layout decides.
                RequestOptions iconOptions = new RequestOptions()
                        .placeholder(R.drawable.common_search_lable_bg)
                        .error(R.drawable.common_search_lable_bg)
                        .fallback(R.drawable.common_search_lable_bg)
                        .override(DensityUtils2.dp2px(25.0F), DensityUtils2.dp2px(25.0F));
                RequestOptions imageOptions = new RequestOptions()
                        .placeholder(R.drawable.common_search_lable_bg)
                        .error(R.drawable.common_search_lable_bg)
                        .fallback(R.drawable.common_search_lable_bg);
                if (windowType == 1 || windowType == 2) {
                    Glide.with(context)
                            .load(serviceList.get(0).getIcon())
                            .apply(iconOptions)
                            .into(iv_shop_float);
                    // With windowType 2 but only one service, the order icon is shown but never
                    // given an image.
                    if (windowType == 2 && serviceList.size() > 1) {
                        Glide.with(context)
                                .load(serviceList.get(1).getIcon())
                                .apply(iconOptions)
                                .into(iv_order_float);
                    }
                } else {
                    String iconUrlStr = serviceList.get(0).getIcon();
                    // A URL whose last three characters are "gif" goes through a separate builder
                    // chain. All other URLs load the same way as the left icons.
                    if (iconUrlStr.endsWith("gif")) {
                        Glide.with(context)
                                .asGif()
                                .load(iconUrlStr)
                                .apply(imageOptions)
                                .into(iv_window_gif);
                    } else {
                        Glide.with(context)
                                .load(iconUrlStr)
                                .apply(imageOptions)
                                .into(iv_window_gif);
                    }
                }
            } else {
                // An empty or null list hides both float styles but keeps the previous services,
                // so a tap on a hidden icon cannot reach them anyway.
                iv_window_gif.setVisibility(View.GONE);
                linear_window_float.setVisibility(View.GONE);
            }
        }else if (actionType == 2){
            try {
                if( serviceList !=null  && serviceList.size() > 0){
                    ServiceListBean serviceListBean = serviceList.get(0);
                    // A popup with no remarks is declined, and MainActivity carries on.
                    if (serviceListBean.getRemark().size() <= 0) {
                        popAdvDeclined();
                        return;
                    }
                    boolean remarkTimesNull = true;
                    boolean remarkDatesNull = true;
                    for (RemarkBean remarkDto : serviceListBean.getRemark()) {
                        if ("display_times".equals(remarkDto.getName())) {
                            remarkTimesNull = false;
                        }
                        if ("display_date".equals(remarkDto.getName())) {
                            remarkDatesNull = false;
                        }
                    }
                    // At least one remark named display_times or display_date is needed for the
                    // popup to be considered.
                    if (remarkDatesNull && remarkTimesNull) {
                        //都不传则不处理
                        popAdvDeclined();
                        return;
                    }
                    // The helper returns true when the current time falls outside the display_date
                    // window, so a true result skips the popup.
                    if (isOutOfDisplayDate(serviceListBean)){
                        popAdvDeclined();
                        return;
                    }
                    int dcbCommonPopAdvTime = 0;//1:是否是第一天展示 0：否
                    String indexAdId = serviceListBean.getId();
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    String today = format.format(new Date());
                    //判断是否是第一天展示
                    if (!DataMap.get("indexAdId" + indexAdId).getValue().equals(today)) {
                        DataMap.put("indexAdId" + indexAdId, today);
                        dcbCommonPopAdvTime = 1;
                    }
                    int times = 0;
                    // When several display_times remarks exist, the last one wins. Without any,
                    // times stays 0. A non-numeric value throws NumberFormatException, which the
                    // catch below handles.
                    for (RemarkBean remarkDto : serviceListBean.getRemark()) {
                        if ("display_times".equals(remarkDto.getName())) {
                            times = Integer.parseInt(remarkDto.getValue());
                        }
                    }
                    // CommonPopAdvTime is one counter for all ads. For example, with times 3 and a
                    // stored count of 2, the count becomes 3 and the ad shows. The next call finds
                    // 3, which is not below 3, so it shows again only on a new day, after the
                    // count resets to 1.
                    if (DataMap.get("CommonPopAdvTime").getIntValue() < times) {
                        int time = DataMap.get("CommonPopAdvTime").getIntValue() + 1;
                        DataMap.put("CommonPopAdvTime", time);
                        showPopupAdv(serviceListBean);
                    } else {
                        if (dcbCommonPopAdvTime == 1) {
                            DataMap.put("CommonPopAdvTime", 1);
                            showPopupAdv(serviceListBean);
                        } else {
                            popAdvDeclined();
                        }
                    }
                }else {
                    popAdvDeclined();
                }
            }catch (Exception e){
                Statistics.aspectOf().anyFuncThrows(Factory.makeJP(popupErrorPointcut, this, e));
                e.printStackTrace();
                popAdvDeclined();
            }

        }
    }

    /**
     * Only a tap on the order icon with at least two services uses the second service; every other
     * tap uses the first. A SwipeBackActivity host routes the tap through onServiceItemClick, and
     * any other host just opens the URL.
     */
    @OnClick({R.id.iv_order_float, R.id.iv_shop_float, R.id.iv_window_gif})
    public void click(View view) {
        if (services.size() <= 0) {
            return;
        }
        Context context = this.context;
        if (context instanceof SwipeBackActivity) {
            SwipeBackActivity swipeBackActivity = (SwipeBackActivity) context;
            if (view.getId() == R.id.iv_order_float && services.size() > 1) {
                swipeBackActivity.onServiceItemClick(new JumpServiceBean(services.get(1).getId(), services.get(1).getTargetUrl()));
            } else {
                swipeBackActivity.onServiceItemClick(new JumpServiceBean(services.get(0).getId(), services.get(0).getTargetUrl()));
            }
        } else {
            if (view.getId() == R.id.iv_order_float && services.size() > 1) {
                UrlUtils2.openUrl(context, services.get(1).getTargetUrl());
            } else {
                UrlUtils2.openUrl(context, services.get(0).getTargetUrl());
            }
        }
    }
    /**
     * 初始化数据刷新控件
     */
    private void initRefresh() {
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        /* 加载页面数据 */
        if (pageId == null) return;
        loadPageData();
    }

    /**
     * A declined, failed or closed popup hands control back to a MainActivity host.
     */
    private void popAdvDeclined() {
        if (context instanceof MainActivity) {
            ((MainActivity) context).showRegirition();
            ((MainActivity) context).onPopAdvHandled();
        }
    }

    /**
     * 判断展示时间是否合法
     * @param bean
     * @return 返回ture代表是非法时间
     * @throws ParseException
     */
    private boolean isOutOfDisplayDate(ServiceListBean bean) throws ParseException {
        long timestampMs = System.currentTimeMillis();
        for (RemarkBean remarkDto : bean.getRemark()) {
            if ("display_date".equals(remarkDto.getName())) {
                String[] split = remarkDto.getValue().split(",");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                //开始时间
                if (split.length>0){
                    long startTimeMs = format.parse(split[0]).getTime();
                    if (timestampMs < startTimeMs){
                        return true;
                    }
                }
                //结束时间
                if (split.length>1){
                    long endTimeMs = format.parse(split[1]).getTime();
                    if (timestampMs > endTimeMs){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 将本地缓存的页面数据应用到 UI **/
    private void applyHomePage(HomePageEntity homePageEntity) {
        if (pageLoaded) return;
        showHomePage(homePageEntity);
    }

    /**
     * The file read and the JSON parse run on a plain thread so the main thread is not blocked.
     */
    private void loadCachedPageAsync() {
        new Thread(() -> loadCachedPage()).start();
    }

    private void showCampaignFromBean(ServiceListBean item) {
        showCampaignView(item, item.getTargetUrl(), item.getIcon(), item.getId());
    }

    /**
     * The order here is: open the target, dismiss the dialog, let the host continue with
     * showRegirition, then record the click for analytics.
     */
    @SensorsDataInstrumented
    private void onAdvConfirm(String linkUrl, String adId, DialogInterface dialog, int which) {
        openTargetUrl(linkUrl, adId);
        this.dialog.dismiss();
        Context ctx = context;
        if (ctx instanceof SwipeBackActivity) {
            ((SwipeBackActivity)ctx).showRegirition();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Closing the dialog by any means hands control back to MainActivity, the same as a declined
     * popup.
     */
    private void onAdvDismiss(DialogInterface dialog) {
        popAdvDeclined();
    }

    /**
     * Runs off the main thread. An empty or unreadable file, or a detached fragment, leaves the
     * screen untouched. hasLocalData becomes true only when the cached page has at least one
     * module. That is what stops onShow and onHide from showing the offline view.
     */
    private void loadCachedPage() {
        String json = FileUtils2.readFileText(cachePath);
        if (TextUtils.isEmpty(json) || getActivity() == null) return;
        try {
            HomePageEntity entity = new Gson().fromJson(json, HomePageEntity.class);
            if (entity.getPage().getModuleData().size() > 0) {
                hasLocalData = true;
            }
            getActivity().runOnUiThread(() -> applyHomePage(entity));
        } catch (Exception e) {
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(loadCachedErrorPointcut, this, e));
            e.printStackTrace();
        }
    }

    /**
     * Empty URLs are ignored. The id is passed on only to a SwipeBackActivity host.
     */
    public void openTargetUrl(String targetUrl, String id) {
        if (TextUtils.isEmpty(targetUrl)) return;
        Context ctx = context;
        if (ctx instanceof SwipeBackActivity) {
            ((SwipeBackActivity) ctx).onServiceItemClick(new JumpServiceBean(id, targetUrl));
        } else {
            UrlUtils2.openUrl(ctx, targetUrl);
        }
    }

    //增加广告弹窗
    public void showPopupAdv(ServiceListBean serviceListBean) {
        if (serviceListBean!=null){
            try {
                Handler handler = new Handler();
                handler.postDelayed(() -> showCampaignFromBean(serviceListBean), 10);
            } catch (Exception e) {
                Statistics.aspectOf().anyFuncThrows(Factory.makeJP(delayedErrorPointcut, this, e));
                e.printStackTrace();
            }
        }else {
            popAdvDeclined();
        }
    }

    /**
     * The join point is built before the try, so the finally reports an exposure even when no icon
     * is given or building the dialog throws. Once dialog exists, later calls keep that instance
     * and only reset its outside-touch and dismiss settings.
     */
    public void showCampaignView(ServiceListBean item, String targetUrl, String icon, String id) {
        JoinPoint joinPoint = Factory.makeJP(showCampaignPointcut, this, this, new Object[]{item, targetUrl, icon, id});
        try {
            if (!TextUtils.isEmpty(icon)) {
                CampaignDialog.Builder builder = new CampaignDialog.Builder(context, item, activity);
                builder.setImageAndListener(icon, (dialogInterface, which) -> onAdvConfirm(targetUrl, id, dialogInterface, which));
                if (dialog == null) dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnDismissListener(dlg -> onAdvDismiss(dlg));
            }
        } finally {
            Statistics.aspectOf().onPopAdvEexposure(joinPoint);
        }
    }

    /**
     * The request body holds only pageId and pageConfigId, and it is sent through the host
     * activity. The error and failure callbacks leave both the current list and the offline view
     * as they are.
     */
    protected void loadPageData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageId", pageId);
        map.put("pageConfigId", pageConfigId);
        io.reactivex.Flowable editGoodsFlowable = ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq")
                .getPageConfig(JsonUtils.toJsonRequestBody(map));
        ((SwipeBackActivity)getActivity()).post(editGoodsFlowable, new ApiCallback<HomePageEntity>() {
            @Override
            public void onError() {
                refreshLayout.finishRefresh(); // 收起刷新头
            }

            @Override
            public void onFailure(Object obj) {
                refreshLayout.finishRefresh();
            }

            // The list is drawn on the calling thread, and only after that is the cache file
            // rewritten on a background thread.
            @Override
            public void onSuccess(HomePageEntity data) {
                // 请求成功，清除断网提示
                frame_data.setVisibility(View.VISIBLE);
                netError.setVisibility(View.GONE);
                refreshLayout.finishRefresh(); // 收起刷新头
                pageLoaded = true;
                showHomePage(data);
                new Thread(() -> cachePage(data)).start();
            }

            // Serializes the same entity that was just drawn, so the next start shows exactly this
            // page.
            private void cachePage(HomePageEntity dat) {
                String json = new Gson().toJson(dat);
                FileUtils2.writeStringToFile(cachePath, json);
            }
        });
    }

    /**
     * The float window is requested before the popup, and both are requested before the list is
     * refilled. This fails with a NullPointerException if the page or its config is missing.
     */
    private void showHomePage(HomePageEntity dat) {
        quickEntities.clear();
        showFloatWindow(dat.getPage().getPageCfg());
        //判断是否展示弹窗
        this.pageCfg = dat.getPage().getPageCfg();
        // popupShowType changes to 2 the first time showPopup gets past its shouldRefresh check.
        // After that, no later load of this fragment instance opens the popup.
        if (this.pageCfg.getIsPopup() == 2 && popupShowType == 1) {
            showPopup(pageCfg);
        }
        quickEntities.addAll(dat.getPage().getModuleData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads nothing by itself. It sets shouldRefresh and pendingFirstShow and keeps the
     * adapter's pageId in step, ready for the next load.
     */
    @Subscribe
    public void refreshDataEvent(RefreshFragmentBean bean){
        //弹窗
        shouldRefresh = true;
        refreshHeader.reset();
        refreshHeader.loadRefreshTip();
        if (adapter!=null){
            adapter.pageId = pageId;
        }
        this.pendingFirstShow = true;
    }

    /**
     * Clearing shouldRefresh first means that, for a single event, at most one popup request
     * starts, however many loads follow.
     */
    private void showPopup(PageBean.PageCfgBean pageCfgBean) {
        if (!this.shouldRefresh) return;
        shouldRefresh = false;
        popupShowType = 2;
        if (!TextUtils.isEmpty(this.pageCfg.getPopupSource())) {
            loadPageContent(this.pageCfg.getPopupSource() , 2, this , pageCfgBean);
        }
    }

    /**
     * A value of 2 with a non-empty source loads the icons. Otherwise the left container and order
     * icon are hidden, and the gif view keeps its state.
     */
    private void showFloatWindow(PageBean.PageCfgBean pageCfgBean) {
        //判断是否显示浮窗
        if (pageCfgBean.getIsFloatWindow() == 2) {
            if (!TextUtils.isEmpty(pageCfgBean.getFloatWindowSource())) {
                loadPageContent(pageCfgBean.getFloatWindowSource() , 1, this , pageCfgBean);
            }
        } else {
            linear_window_float.setVisibility(View.GONE);
            iv_order_float.setVisibility(View.GONE);
        }
    }

    /**
     * Unregistering here matches the registration in loadData, so no event reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    static {
        // Builds the static join-point parts that the Statistics calls above receive. Three of
        // them describe printStackTrace calls, and one describes the execution of showCampaignView
        // with its four parameters.
        Factory aspectFactoryNew = new Factory("CommonFragment.java", CommonFragment.class);
        loadCachedErrorPointcut = aspectFactoryNew.makeSJP("method-call", aspectFactoryNew.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 181);
        showCampaignPointcut = aspectFactoryNew.makeSJP("method-execution", aspectFactoryNew.makeMethodSig("1", "showCampaignView", "cn.fenrator.dcb.ui.fragmentnew.CommonFragment", "cn.fenrator.dcb.model.common.ServiceListBean:java.lang.String:java.lang.String:java.lang.String", "advBean:linkUrl:imgUrl:id", "", "void"), 488);
        delayedErrorPointcut = aspectFactoryNew.makeSJP("method-call", aspectFactoryNew.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 469);
        popupErrorPointcut = aspectFactoryNew.makeSJP("method-call", aspectFactoryNew.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 426);
    }
    /**
     * Each field is assigned exactly once, by the static block above, before any instance exists.
     */
    private static final JoinPoint.StaticPart loadCachedErrorPointcut;
    private static final JoinPoint.StaticPart showCampaignPointcut;
    private static final JoinPoint.StaticPart delayedErrorPointcut;
    private static final JoinPoint.StaticPart popupErrorPointcut;
}
