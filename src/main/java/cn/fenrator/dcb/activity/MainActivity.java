package cn.fenrator.dcb.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.ApplicationApi;
import cn.fenrator.dcb.common.activity.BaseFragmentActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.config.AppStatusConstant;
import cn.fenrator.dcb.common.config.AppStatusManager;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.common.event.AliPayEvent;
import cn.fenrator.dcb.common.event.DynamicEvent;
import cn.fenrator.dcb.common.event.LoginSuccessEvent;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.manager.CheckUpdateManager;
import cn.fenrator.dcb.common.manager.LocationManager;
import cn.fenrator.dcb.common.manager.WeatherManager;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.vo.LocationResp;
import cn.fenrator.dcb.common.vo.ResultVo;
import cn.fenrator.dcb.common.vo.WeatherVo;
import cn.fenrator.dcb.manager.PromotionActivityManager;
import cn.fenrator.dcb.news.fragment.NewsFragment;
import cn.fenrator.dcb.news.manager.NewsManager;
import cn.fenrator.dcb.ui.view.NoScrollViewPager;
import cn.fenrator.dcb.unit.basicservice.event.LoadTaskEvent;
import cn.fenrator.dcb.unit.basicservice.fragment.HomeFragment;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.usercenter.fragment.ProfileFragment;
import cn.fenrator.dcb.vo.CouponInfoResp;
import cn.fenrator.dcb.vo.LiveLicenseInfo;
import cn.fenrator.dcb.vo.OfflineMessageCountResp;
import cn.fenrator.dcb.vo.PromotionActivityResp;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("main")
public class MainActivity extends BaseFragmentActivity {
    private static final String HOME_FRAGMENT_TAG = "HomeFragment";
    private static final String NEWS_FRAGMENT_TAG = "NewsFragment";
    private static final String PROFILE_FRAGMENT_TAG = "ProfileFragment";

    private FragmentManager fragmentManager;

    private TextView tvHome;
    private TextView tvNews;
    private TextView tvProfile;
    private TextView tvTitle;
    private SimpleDraweeView ivWeatherIcon;
    private TextView tvTemperature;
    private TextView tvCityName;
    private TextView tvMsgBadge;
    private SimpleDraweeView ivStartBtn;
    private SimpleDraweeView ivPromotionMain;
    private ImageView ivPromotionClose;
    private RelativeLayout relativeLayoutPromotion;

    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private ProfileFragment profileFragment;
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;
    private RelativeLayout relativeLayoutPermissionTip;
    private long secondTime;
    private long firstTime;
    private int clickCount = 0;
    private int pendingConfigLoads;

    // Members that the newer home screen's binding, fragments and callbacks call on MainActivity.
    public static int currentTabIndex = 0;
    TabLayout mBottomTab;
    NoScrollViewPager fragmentViewpager;
    AppCompatImageView iv_tab_center;
    AppCompatTextView tv_tab_center;
    RelativeLayout rel_tab_center;
    LinearLayoutCompat empty_main_linear;
    LinearLayout netError;
    LinearLayoutCompat frame_data;
    RecyclerView main_recyclerView;

    public void click(View v) {
        tvHome.performClick();
    }

    // This shell has no pop-up chain, registration prompt, coupon or licence step after its tabs.
    public void showRegirition() {
    }

    public void onHomePopupFinished() {
    }

    public void onPopupFinished() {
    }

    public void onPopupAdHandled() {
    }

    public void onPopAdvHandled() {
    }

    public void onCouponInfoLoaded(CouponInfoResp data) {
    }

    public void onLiveLicenseLoaded(LiveLicenseInfo data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("MainActivity.onCreate()...");
        // A status of -1 sends the user to the launch route and skips all layout setup, so every
        // view field stays null on this path; any callback that touches them must not run.
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
            Router.startActivity(this, "dcb://launch");
        } else {
            setContentView(R.layout.activity_main);
            tvHome = findViewById(R.id.tvHome);
            tvNews = findViewById(R.id.tvNews);
            tvProfile = findViewById(R.id.tvProfile);
            tvTitle = findViewById(R.id.tvTitle);

            ivWeatherIcon = findViewById(R.id.ivWeatherIcon);
            tvTemperature = findViewById(R.id.tvTemperature);
            tvCityName = findViewById(R.id.tvCityName);
            tvMsgBadge = findViewById(R.id.tvMsgBadge);

            relativeLayoutPromotion = findViewById(R.id.relativeLayoutPromotion);
            ivPromotionClose = findViewById(R.id.ivPromotionClose);
            ivPromotionMain = findViewById(R.id.ivPromotionMain);
            ivStartBtn = findViewById(R.id.ivStartBtn);

            findViewById(R.id.relativeLayoutBg).setAlpha(0.4f);

            // This empty listener consumes clicks on the overlay, so touches do not reach the
            // views underneath while it is shown.
            relativeLayoutPromotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            ivStartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String uri = PromotionActivityManager.getInstance().getPromotionActivityRespDataBean().getUri();
                        Router.startActivity(MainActivity.this, uri);
                        // Joining records a flag keyed by the activity id and today's date, which
                        // suppresses the popup for the rest of that day for both "daily" and
                        // "always" types.
                        String promotionTakePartInStateKey =  buildPromotionTakePartInState(PromotionActivityManager.getInstance().getPromotionActivityRespDataBean());
                        DataMap dataMap = new DataMap(promotionTakePartInStateKey, "true");
                        dataMap.save();
                        //先跳转，延迟隐藏
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                relativeLayoutPromotion.setVisibility(View.GONE);
                            }
                        }, 100);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

            ivPromotionClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relativeLayoutPromotion.setVisibility(View.GONE);
                    PromotionActivityResp.DataBean promotionActivityRespDataBean = PromotionActivityManager.getInstance().getPromotionActivityRespDataBean();
                    // For the "always" type, closing saves no flag, so the popup returns on the
                    // next launch; only joining suppresses it.
                    if(!promotionActivityRespDataBean.getType().equals("always")){
                        String promotionTakePartInStateKey = buildPromotionTakePartInState(promotionActivityRespDataBean);
                        DataMap dataMap = new DataMap(promotionTakePartInStateKey, "true");
                        dataMap.save();
                    }
                }
            });


            tvMsgBadge.setVisibility(View.INVISIBLE);

            //定位提示
            relativeLayoutPermissionTip = findViewById(R.id.relativeLayoutPermissionTip);
            relativeLayoutPermissionTip.setVisibility(View.INVISIBLE);
            findViewById(R.id.linearWeather).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String weatherDetail = ConfigDataManager.getInstance().getBusinessResp()
                            .getData().getPage().getWeatherDetail();
                    if (StringUtils.isNotEmpty(weatherDetail)) {
                        Router.startActivity(MainActivity.this, weatherDetail);
                    }
                }
            });
            tvHome.setOnClickListener(tabSwitchOnClickListener);
            tvNews.setOnClickListener(tabSwitchOnClickListener);
            tvProfile.setOnClickListener(tabSwitchOnClickListener);

            fragmentManager = getSupportFragmentManager();
            // Fragments restored by the system after recreation are looked up by tag, so a tab
            // switch shows the existing instance instead of adding a second fragment to the same
            // container.
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HOME_FRAGMENT_TAG);
            newsFragment = (NewsFragment) fragmentManager.findFragmentByTag(NEWS_FRAGMENT_TAG);
            profileFragment = (ProfileFragment) fragmentManager.findFragmentByTag(PROFILE_FRAGMENT_TAG);

            findViewById(R.id.ibMessage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.startActivity(MainActivity.this, "dcb://message");
                }
            });
            // Selecting the home tab here runs the tab listener once, so the home fragment is
            // created or shown and the title is set before anything else is drawn.
            tvHome.performClick();

            processTip();

            // The home tab's services, banners, areas and pay types; each load ends in a LoadTaskEvent.
            ConfigDataManager.getInstance().initialize(getApplication());
            pendingConfigLoads = ConfigDataManager.getInstance().loadConfig();
            // The news tab's columns, unless the start's InitializeService has loaded them already.
            if (NewsManager.getInstance().getColumnsBeans() == null) {
                NewsManager.getInstance().initialize(getApplication());
            }

            // Registration comes after the views are bound because the weather, location and
            // payment subscribers write to those views on the main thread.
            EventBus.getDefault().register(this);
            //检查更新
            CheckUpdateManager.checkUpdate(this, false);

            processPromotionActivity();
            processLaunchAdv();
            // 推送或外部链接的目标页（LaunchScreenActivity传入），重建时不再打开
            if (savedInstanceState == null) cn.fenrator.dcb.common.utils.UrlUtils2.openUrl(this, getIntent().getStringExtra("pushTargetUri"));
        }
    }

    // The launch ad: the server's list is filed as today's schedule, which picks the ad that then shows over this screen.
    private void processLaunchAdv() {
        cn.fenrator.dcb.api.commonlity.ApiServiceFactory.createServiceOther(cn.fenrator.dcb.api.MainApi.class, "pageHostReq").getOpenScreenAd()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(resp -> {
                    cn.fenrator.dcb.utils.ConfigDataManager.getInstance().restoreAdSchedule(getApplication(), resp.getData());
                    return resp;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (StringUtils.isNotEmpty(cn.fenrator.dcb.utils.ConfigDataManager.getInstance().getLaunchAdvData().getIcon())) {
                        cn.fenrator.dcb.common.utils.UrlUtils2.openUrl(this, "dcb://launchAdv");
                    }
                }, Throwable::printStackTrace);
    }


    private void processTip() {
        //6.0以下直接定位
        Logger.d("===============================处理定位=======================");
        // Below Android 6.0, permissions are granted at install time, so location can start
        // directly.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            LocationManager.startAsyncLocation();
        }else {
            //6.0以上权限判断
            getPersimmions();
        }


    }

    private View.OnClickListener tabSwitchOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            hideAllFragment(fragmentTransaction);
            setAllTabTextUnSelected();
            switch (v.getId()) {
                case R.id.tvHome:
                    currentTabIndex = 0;
                    tvTitle.setText(R.string.home);
                    tvHome.setSelected(true);
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        fragmentTransaction.add(R.id.ryContainer, homeFragment, HOME_FRAGMENT_TAG);
                    } else {
                        fragmentTransaction.show(homeFragment);
                    }
                    break;
                case R.id.tvNews:
                    currentTabIndex = 1;
                    tvTitle.setText(R.string.news);
                    tvNews.setSelected(true);
                    if (newsFragment == null) {
                        newsFragment = new NewsFragment();
                        fragmentTransaction.add(R.id.ryContainer, newsFragment, NEWS_FRAGMENT_TAG);
                    } else {
                        fragmentTransaction.show(newsFragment);
                    }
                    break;
                case R.id.tvProfile:
                    currentTabIndex = 2;
                    tvTitle.setText(R.string.profile);
                    tvProfile.setSelected(true);
                    if (profileFragment == null) {
                        profileFragment = new ProfileFragment();
                        fragmentTransaction.add(R.id.ryContainer, profileFragment, PROFILE_FRAGMENT_TAG);
                    } else {
                        fragmentTransaction.show(profileFragment);
                    }
                    break;
            }

            fragmentTransaction.commit();
        }
    };

    private void setAllTabTextUnSelected() {
        tvHome.setSelected(false);
        tvNews.setSelected(false);
        tvProfile.setSelected(false);
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (newsFragment != null) {
            fragmentTransaction.hide(newsFragment);
        }
        if (profileFragment != null) {
            fragmentTransaction.hide(profileFragment);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weather(WeatherVo weatherVo) {
        // The status here is compared as the string "200", while LocationResp status is compared
        // as an int.
        if (weatherVo.getStatus().equals("200")) {
            ivWeatherIcon.setImageURI(weatherVo.getData().getWeather_pic());
            tvCityName.setText(weatherVo.getData().getArea());
            tvTemperature.setText(weatherVo.getData().getTemperature() + "°");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadTask(LoadTaskEvent event) {
        // Once the config loads have ended, the home tab builds its grids again from them.
        if (--pendingConfigLoads <= 0 && homeFragment != null) {
            ConfigDataManager.getInstance().afterInitialize();
            fragmentManager.beginTransaction().detach(homeFragment).attach(homeFragment).commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void location(LocationResp locationResp) {
        Logger.d("定位:" + (locationResp.getStatus() == 200 ? "成功" : "失败") + locationResp.toString());
        if (locationResp.getStatus() == 200) {
            WeatherManager.startLoadingWeather(locationResp.getDistrict(), locationResp.getLatitude(), locationResp.getLontitude());
            // The address info update runs only when a district name came back, while weather
            // loads on any successful fix.
            if (StringUtils.isNotEmpty(locationResp.getDistrict())) {
                WeatherManager.startUpdateAddressInfo(locationResp.getLatitude(), locationResp.getLontitude());
            }
        } else {
            // If location fails, weather is loaded for the default city instead.
            WeatherManager.startLoadingWeather("贵阳");//默认贵阳
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        offlineMessageCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The counter is reset whenever the activity becomes visible or hidden, so a back press
        // from an earlier session never counts as the first of a pair.
        clickCount = 0;
    }

    @Override
    public void onStop() {
        super.onStop();

        clickCount = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
        //确保停止定位
        LocationManager.stopLocation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayRequestEvent(final AliPayEvent.RequestEvent aliPayRequestEvent) {
        final String body = aliPayRequestEvent.getOrderInfo();
        if (StringUtils.isEmpty(body)) {
            Logger.w("支付宝支付：订单信息为空!");
            return;
        }
        // payV2 blocks while the payment runs, so it is called on its own thread. The result is
        // handed back through mHandler, which posts the response event on the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MainActivity.this);
                Map<String, String> result = alipay.payV2(body, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EventBus.getDefault().post(new AliPayEvent.ResponseEvent((Map<String, String>) msg.obj));
        }
    };

    @TargetApi(23)
    private void getPersimmions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=  PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=  PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }


            // addPermission returns true when the permission is already granted or needs a
            // rationale, and only then is text appended. permissionInfo starts as null, so the
            // first append adds the text "null" to the front.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // Location starts at once only when nothing is left to request. Otherwise it waits for
            // the permission result.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                LocationManager.startAsyncLocation();
            }
        }else {
            LocationManager.startAsyncLocation();
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SDK_PERMISSION_REQUEST) {
            // Only the fine-location permission decides whether location starts. A denial of the
            // other permissions does not stop location.
            if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager.startAsyncLocation();
            }else {
                Toast.makeText(this, "获得权限失败,您可以设置中打开", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // A permission that needs a rationale is not added here, but the earlier checks may
            // already have put it in the list.
            if (shouldShowRequestPermissionRationale(permission))
                return true;
            permissionsList.add(permission);
            return false;

        } else {
            return true;
        }
    }


    /**
     * 按两次退出应用
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press at t=0 shows the toast. A second press at t=2500 finishes the
        // activity. A second press at t=3500 only resets the counter, so a third press starts
        // over. Returning false lets other back handling also see the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (clickCount == 0) {
                firstTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                clickCount++;

            } else if (clickCount == 1) {
                secondTime = System.currentTimeMillis();
                if (secondTime - firstTime < 3000) {
                    finish();
                } else {
                    clickCount = 0;
                }
            }
        }
        return false;
    }

    private String buildPromotionTakePartInState(PromotionActivityResp.DataBean promotionActivityResp){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(calendar.getTime());
        // Example: id "42" on 2024-05-01 gives "42_2024-05-01_take_part_in". The key changes each
        // day, so a stored flag only counts for the day it was written.
        return promotionActivityResp.getId() + "_" + date + "_take_part_in";
    }

    /**
     * 处理活动
     */
    private void processPromotionActivity(){
        ApplicationApi applicationApi = ApiServiceFactory.createDcbService(ApplicationApi.class);
        Observable<PromotionActivityResp> promotionActivities = applicationApi.getPromotionActivities();
        promotionActivities.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PromotionActivityResp>() {
                    @Override
                    public void onCompleted() {
                        //Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("加载活动失败!:"+ ExceptionUtil.convertExcpetionToString(e));
                    }

                    @Override
                    public void onNext(PromotionActivityResp promotionActivityResp) {
                        Logger.d("promotionActivityResp:"+promotionActivityResp);
                        if (promotionActivityResp.getStatus() == 200&&promotionActivityResp.getData()!=null) {
                            //处理弹窗，如果不存在，则默认显示，如果存在，则查询有一个当天是否参与过的数据，参与过则不再弹窗
                            boolean isWillShow = true;

                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String date = simpleDateFormat.format(calendar.getTime());

                            String promotionTakePartInStateKey = buildPromotionTakePartInState(promotionActivityResp.getData());

                            String key = promotionActivityResp.getData().getId();
                            DataMap dataMap = DataMap.get(key);
                            DataMap dailyCloseOrTakePartInDataMap = DataMap.get(promotionTakePartInStateKey);

                            // For "daily", a close or join flag for today hides the popup.
                            // Otherwise the first sight stores today's date under the bare
                            // activity id.
                            if("daily".equals(promotionActivityResp.getData().getType())){
                                if(dailyCloseOrTakePartInDataMap!=null){
                                    //说明已经点击了关闭或点击了参与!
                                    isWillShow = false;
                                } else {
                                    if (dataMap == null) {
                                        dataMap = new DataMap();
                                        dataMap.setKey(key);
                                        dataMap.setValue(date);
                                        dataMap.save();
                                        isWillShow = true;
                                    } else {
                                        String value = dataMap.getValue();
                                        // This compares the stored date with the DataMap object's
                                        // own string, not with today's date. Because isWillShow
                                        // already starts as true, this branch never changes the
                                        // result.
                                        if (!value.equals(String.valueOf(dataMap))) {
                                            isWillShow = true;
                                        }
                                    }
                                }
                            } else if ("always".equals(promotionActivityResp.getData().getType())) {
                                // For "always", only today's join flag hides the popup; any other
                                // case leaves it shown.
                                if(dailyCloseOrTakePartInDataMap!=null){
                                    //说明已经点击了参与,多次弹窗情况下，点击参与，就不再弹
                                    isWillShow = false;
                                }
                            }

                            // The manager keeps the current activity only when the popup is shown.
                            // The start and close buttons read from it, so they rely on this
                            // having run first.
                            if(isWillShow) {
                                relativeLayoutPromotion.setVisibility(View.VISIBLE);
                                PromotionActivityManager.getInstance().setPromotionActivityRespDataBean( promotionActivityResp.getData());
                                ivPromotionMain.setImageURI(promotionActivityResp.getData().getImg());
                                ivStartBtn.setImageURI(promotionActivityResp.getData().getButton());
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishedRefreshTokenEvent(LoginSuccessEvent loginSuccessEvent) {
        //登录成功 注册设备,每次登录成功，都主动注册一遍
        try {
            ApplicationApi applicationApi = ApiServiceFactory.createDcbService(ApplicationApi.class);
            final String deviceId = AppUtils.getDeviceId(this);
            // Each login registers the device with the phone number from the current token. The
            // push alias is set to the device id only after the server answers with a result.
            Observable<ResultVo> registration = applicationApi.registerDevice(deviceId,"ANDROID",AuthTokenManager.getInstance().getAuthToken().getPhoneNum());
            registration.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultVo>() {
                        @Override
                        public void onCompleted() {
                            //Nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                           Logger.e("注册设备失败："+e.getMessage());
                        }

                        @Override
                        public void onNext(ResultVo resultVo) {
                           Logger.d("注册设备:"+resultVo);

                            JPushInterface.setAlias(MainActivity.this, deviceId, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> tags) {
                                    Logger.d("JPushInterface.setAlias:"+alias+"set:"+tags);
                                }
                            });
                        }
                    });

            //统计消息条数
            offlineMessageCount();

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(DynamicEvent event) {
        // A message pushed through the socket or read: the badge's count is reloaded.
        offlineMessageCount();
    }

    private void offlineMessageCount() {
        //未读消息数
        if (AuthTokenManager.getInstance().getAuthToken() != null) {
            ApplicationApi applicationApi = ApiServiceFactory.createDcbService(ApplicationApi.class);
            Observable<OfflineMessageCountResp> observable = applicationApi.getOfflineMessageCount(AuthTokenManager.getInstance().getAuthToken().getPhoneNum());
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OfflineMessageCountResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("getOfflineMessageCount：" + e.getMessage());
                        }

                        @Override
                        public void onNext(OfflineMessageCountResp offlineMessageCountResp) {
                            if (offlineMessageCountResp.getStatus() == 200) {
                                int unReadCount = offlineMessageCountResp.getData().getUnReadCount();
                                // A count of zero or less hides the badge without changing its
                                // text.
                                if (unReadCount > 0) {
                                    tvMsgBadge.setVisibility(View.VISIBLE);
                                    tvMsgBadge.setText(String.valueOf(unReadCount));
                                } else {
                                    tvMsgBadge.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    });
        }
    }

}
