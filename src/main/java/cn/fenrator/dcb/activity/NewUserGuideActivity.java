/*
 * Shows the first-run guide screen. A full-screen Lottie animation plays with a tappable text
 * entry, and a button replaces that entry when the animation ends. Tapping either one sets
 * DataMap's isFromWelcome flag and opens the main page. In the background, once a stored privacy
 * version exists, a worker thread builds cache paths and requests the tab list. The first tab's
 * page id is then used to load the home content, and both responses are written to disk as JSON.
 * initEventAndData starts all of this, onMenuTabLoaded is where tab results come back in, and
 * clicks and caught exceptions are reported through the Statistics aspect.
 */
package cn.fenrator.dcb.activity;

import android.animation.Animator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.common.utils.UrlParamUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.HomePageEntity;
import cn.fenrator.dcb.listener.PageActionListener;
import cn.fenrator.dcb.model.MenuTabBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/dcb/userGuide")
public class NewUserGuideActivity extends BaseBindActivity implements PageActionListener,
        View.OnClickListener
{


    @BindView(R.id.activity_guide_entry)
    Button guideEntry;
    @BindView(R.id.activity_guide_animation)
    LottieAnimationView guideAnimation;
    @BindView(R.id.activity_guide_animation_entry)
    TextView guideAnimationEntry;
    /**
     * This field is private and never reassigned in this class, so initView always takes the
     * animation branch; any other value would hide all three guide views.
     */
    private static int guideStatus = 2;

    /**
     * Both paths stay null until initCachePaths sets them on a worker thread; the save methods
     * read them later on other threads.
     */
    private String homeCachePath;
    private String tabCachePath;


    //请求主页缓存
    private void loadHomePage(String pageId) {
        // The request body holds the page id and an empty page config id, turned into a JSON
        // request body.
        Map<String, String> params = new HashMap<>();
        params.put("pageId", pageId);
        params.put("pageConfigId", "");
        // The response comes back through this anonymous ApiCallback; only success does anything,
        // so a failure or error leaves the cache as it was.
        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq")
                .getHomeContentV3(JsonUtils.toJsonRequestBody(params)), new ApiCallback() {
            // This typed overload is not an override; it is reached only through the cast in the
            // generic success hook below.
            public void onSuccess(HomePageEntity data) {
                // Caching runs on a new thread, so the Gson serialization and the file write don't
                // run on the callback's thread.
                new Thread(() -> cacheHomePage(data)).start();
            }

            @Override
            public void onSuccess(Object data) {
                // The generic hook casts to HomePageEntity and hands off to the typed overload;
                // any other payload type would throw ClassCastException here.
                onSuccess((HomePageEntity) data);
            }

            @Override
            public void onFailure(Object data) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void complete() {
                // The remaining hooks pass this callback on to CallbackDispatcher unchanged.
                CallbackDispatcher.complete(this);
            }

            @Override
            public void onSuccess(BaseResponse response, Object data) {
                CallbackDispatcher.onSuccess(this, response, data);
            }

            @Override
            public void onUpExce(BaseResponse response) {
                CallbackDispatcher.onUpExce(this, response);
            }
        });
    }

    //缓存主页
    private void cacheHomePage(HomePageEntity data) {
        // Serializes the whole entity and writes it to homeCachePath, which must already be set;
        // this holds because the tab request that leads here is sent only after initCachePaths
        // assigns it.
        String body = new Gson().toJson(data);
        FileUtils2.writeStringToFile(homeCachePath, body);
    }

    //检查隐私协议,然后再进行下一步
    private void checkPrivacyAndLoad() {
        // When the stored privacy version is empty, no cache path is set and no request is sent,
        // so nothing is prefetched on this launch.
        String privacyVersion = DataMap.get("privacyVersionCodeMiV3").getValue();
        if (!TextUtils.isEmpty(privacyVersion)) {
            // Path setup and the tab request both run on a new thread, off the thread that runs
            // initEventAndData.
            new Thread(() -> initCachePaths()).start();
        }

    }

    //初始化缓存目录
    private void initCachePaths() {
        // Both files live under the app cache directory, in dcbCache/main.
        this.tabCachePath = getCacheDir().getAbsolutePath() + "/dcbCache/main/tabData.json";
        this.homeCachePath = getCacheDir().getAbsolutePath() + "/dcbCache/main/HomePageNewData.json";

        // Tabs are requested only after both paths are assigned, so each later save has a path to
        // write to.
        requestTabs();
    }

    //处理获取到的tab
    private void handleMenuTabs(MenuTabBean bean) {
        // A null bean or an empty menu list ends here, with nothing loaded or saved; getMenuList
        // must return a non-null list.
        if (bean != null && bean.getMenuList().size() > 0) {
            // Only the first menu entry's target URL is used, and the page id taken from it is
            // what the home content request asks for.
            String pageId = UrlParamUtils.getPageId(bean.getMenuList().get(0).getPageTargetUrl());
            //不论是否有缓存，加载首页信息
            loadHomePage(pageId);
            //缓存
            new Thread(() -> saveTabs(bean)).start();

        }

    }

    //保存Tab
    private void saveTabs(MenuTabBean bean) {
        // Writes the tab bean as JSON to tabCachePath on its own thread, separate from the home
        // page request started just before it.
        String json = new Gson().toJson(bean);
        FileUtils2.writeStringToFile(tabCachePath, json);
    }

    //获取所有tab
    private void requestTabs() {
        // MenuTabCallback is given this activity, which offers onMenuTabLoaded for the tab result;
        // the false flag is passed to post unchanged.
        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getAllTab(),
                new MenuTabCallback(this), false);
    }


    @Override
    protected int getLayoutId() {
        BarUtils.setNavBarLightMode(this, true);
        BarUtils.setNavBarColor(this, Color.parseColor("#ffffff"));
        return R.layout.activity_guide;
    }

    @Override
    protected void hideBottomNav() {
        // Combines the stable, full-screen layout flags with hidden navigation and status bars;
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment, after which they hide again
        // without the flags being cleared.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void initEventAndData() {
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setPageName("dcb://userGuide");
        setPageTitle("用户引导页面");
        // View setup runs first, on the calling thread; the prefetch that follows moves to a
        // worker thread straight away.
        initView();
        checkPrivacyAndLoad();

        WeakHashMap weakHashMap = new WeakHashMap();
        // Reports an app-install event to the analytics SDK; the WeakHashMap is empty, so the
        // property object has no entries.
        SensorsDataAPI.sharedInstance().trackAppInstall(new JSONObject(weakHashMap));
    }

        /**
         * Static join-point descriptors, built once in the static block and passed along with each
         * reported exception or click.
         */
        private static JoinPoint.StaticPart printStackTraceStaticPart;
        private static JoinPoint.StaticPart onClickStaticPart;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("NewUserGuideActivity.java", NewUserGuideActivity.class);
            printStackTraceStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 228);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.activity.NewUserGuideActivity", "android.view.View", "v", "", "void"), 262);
        }

    private void initView() {
        if (guideStatus == 2) {
            try {
                // The button stays hidden while the animation plays, so the text entry is the only
                // way forward until the animation ends.
                guideEntry.setVisibility(View.GONE);
                guideAnimation.setVisibility(View.VISIBLE);
                guideAnimationEntry.setVisibility(View.VISIBLE);
                guideAnimationEntry.setOnClickListener(this);
                // The cast assumes the animation's parent is a FrameLayout; any other parent makes
                // it throw, and control lands in the catch below.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) guideAnimation.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(this);
                params.height = ScreenUtils.getScreenHeight(this);
                guideAnimation.setLayoutParams(params);
                guideAnimation.setAnimation("dd_animate.json");
                guideAnimation.setRenderMode(RenderMode.HARDWARE);
                if (!guideAnimation.isAnimating()) {
                    guideAnimation.playAnimation();
                }
                // Only onAnimationEnd does anything: it swaps the text entry for the button and
                // sends the button's clicks to onClick. A cancelled animation leaves the text
                // entry in place.
                guideAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        NewUserGuideActivity.this.guideEntry.setVisibility(View.VISIBLE);
                        NewUserGuideActivity.this.guideAnimationEntry.setVisibility(View.GONE);
                        NewUserGuideActivity.this.guideEntry.setOnClickListener(NewUserGuideActivity.this);
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animation) {
                    }
                });
            } catch (Exception e) {
                // Setup failures are reported through the Statistics aspect and printed; the
                // screen keeps whatever state the setup had reached.
                JoinPoint joinPoint = Factory.makeJP(printStackTraceStaticPart, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        } else {
            // This branch hides all three views, leaving no way forward until onRefresh shows the
            // button.
            guideEntry.setVisibility(View.GONE);
            guideAnimation.setVisibility(View.GONE);
            guideAnimationEntry.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click join point is reported before the click is handled, and the analytics helper
        // records the click after it.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        super.onClick(view);
        // Both entry views lead to the same exit: set the welcome flag, open the main page by URL,
        // and finish so that going back does not return here.
        switch (view.getId()) {
            case R.id.activity_guide_animation_entry:
            case R.id.activity_guide_entry:
                DataMap.put("isFromWelcome", "1");
                UrlUtils2.openUrl(this, "dcb://main");
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // from interface:PageActionListener
    @Override
    public void onPageSelected(int index) {

    }

    // from interface:PageActionListener
    @Override
    public void onRefresh() {
        // Shows the button and makes it clickable, whatever state the animation is in.
        guideEntry.setVisibility(View.VISIBLE);
        guideEntry.setOnClickListener(this);
    }

    // from interface:PageActionListener
    @Override
    public void onLoadMore() {

    }


        // 获取到tab数据的回调
        public void onMenuTabLoaded (MenuTabBean bean){
            //处理tab
            handleMenuTabs(bean);
        }

        @Override
        protected void onDestroy () {
            super.onDestroy();
            // Unregisters only when registered, matching the guarded register in initEventAndData.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
}
