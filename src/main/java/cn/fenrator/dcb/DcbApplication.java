/*
 * Application class that starts shared services, tracks the activity lifecycle, forwards it to
 * analytics, and reacts to socket and login events. onCreate sets the static context and registers
 * with EventBus. It starts route setup on a background thread and installs lifecycle callbacks
 * that feed the activity stack and the SensorsDataAPI and Countly event streams. Lifecycle
 * analytics run on a shared executor and only while a stored privacy value is present.
 * foregroundCount decides foreground and background transitions, and a gap of more than 30 minutes
 * starts a new session. Socket messages arriving over EventBus are dispatched by type to counters,
 * toasts and a forced logout.
 */
package cn.fenrator.dcb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.event.DynamicEvent;
import cn.fenrator.dcb.common.event.FeedbackEvent;
import cn.fenrator.dcb.common.event.RefreshLoginInfoEvent;
import cn.fenrator.dcb.common.model.SocketMessage;
import cn.fenrator.dcb.common.toast.ToastHelper;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.UuidUtils;
import cn.fenrator.dcb.common.utils.VoicePlayer;
import cn.fenrator.dcb.event.InitArouterSuccEvent;
import cn.fenrator.dcb.socket.SocketClient;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.ExecutorProvider;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;
import cn.fenrator.dcb.utils.commonlity.CrashHandler;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;
import cn.fenrator.thirdparty.SPUtils;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.thread.Dispatcher;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solmera.app.extend.DCBApp;
import com.solmera.app.extend.DCBInstanceWrap;
import com.solmera.app.extend.MediaModule;
import com.taobao.weex.WXSDKEngine;

import hc.mhis.paic.com.rsppp.App;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import ly.count.android.sdk.Countly;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

// DCB应用
public class DcbApplication extends Application implements VoicePlayer.PlayerPauseListener {

    /**
     * Set true only after initInBackground finishes route setup. Callers that missed
     * InitArouterSuccEvent can check it through isInitialized.
     */
    private boolean arouterReady = false;
    private ExecutorService executor;

    private AudioManager audioManager;
    /**
     * Mirrors the last focus change delivered to audioFocusListener. abandonAudioFocus reads it so
     * it never gives up focus that is not held.
     */
    private boolean isAudioFocused;

    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Every gain variant maps to true and every loss, ducking included, maps to false. Any
            // other code leaves the flag unchanged.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    isAudioFocused = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    isAudioFocused = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static join point describing a printStackTrace call. It is built once in the static
     * initializer, so it is non-null before finishLoadConfigData reports a caught exception with
     * it.
     */
    private static JoinPoint.StaticPart throwJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * AspectJ 连接点初始化
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DcbApplication.java", DcbApplication.class);
        // Both calls describe the same method signature. Only the second result is kept; the first
        // is built and discarded.
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 211);
        throwJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 494);
    }

    /**
     * 释放AudioFocus
     */
    private void abandonAudioFocus() {
        // The guard makes a pause with no focus held do nothing, and repeated pauses abandon focus
        // at most once.
        if (isAudioFocused) {
            audioManager.abandonAudioFocus(audioFocusListener);
            isAudioFocused = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static context is set first so getAppContext works for everything initialized below
        // and on the background thread.
        appContext = getApplicationContext();
        App.setApp(this);
        AppUtils.init(this);
        // The older home shell's SimpleDraweeViews need Fresco before they inflate (pools on the Java heap).
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        // Glide must learn its tag id before it loads into any view, so this runs early in
        // startup.
        try {
            ViewTarget.setTagId(R.id.glideIndexTag);
        } catch (IllegalArgumentException alreadySet) {
            // A host that starts the app again in the same process (Robolectric) finds the id kept.
        }
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Route setup runs off the main thread while the rest of onCreate continues at once, so
        // code below must not assume ARouter is ready.
        Dispatcher.runOnCommonThread(() -> initInBackground());
        SPUtils.init(this);

        // The executor is fetched before the lifecycle callbacks are registered, because every
        // analytics callback submits work to it.
        executor = ExecutorProvider.getInstance().getExecutor();
        registerLifecycleCallbacks();
        disableHiddenApiWarning();
        CrashHandler.getInstance(appContext);
        registerActivityLifecycleCallbacks(new cn.fenrator.dcb.utils.background.ActivityLifecycleTracker());
        // The native modules that Weex pages (WXPageActivity) ask for by name.
        WXSDKEngine.registerModule("DCBApp", DCBApp.class);
        WXSDKEngine.registerModule("MediaModule", MediaModule.class);
        WXSDKEngine.registerModule("instanceWrap", DCBInstanceWrap.class);
    }

    private void initInBackground() {
        // Order matters: page codes are filled before ARouter.init, then the ready flag is raised,
        // and only then is InitArouterSuccEvent posted. A subscriber reacting to the event
        // therefore already sees isInitialized return true.
        arouterReady = false;
        PageCodeRegistry.getInstance().populateCodes();
        initArouter();
        arouterReady = true;
        EventBus.getDefault().post(new InitArouterSuccEvent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherPhoneLogin(RefreshLoginInfoEvent event) {
        // Runs on the main thread. A null event, or one whose isLogin is false, is ignored.
        // Otherwise MainActivity is brought forward unless it is already on top, and the logout
        // URL is opened.
        if (event != null && event.isLogin()) {

            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity != null && activity.getClass() != MainActivity.class) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                activity.startActivity(intent);
            }
            UrlUtils2.openUrl(this, "dcb://logout");
        }
    }

    @Override
    public void onPause() {
        // Reached through VoicePlayer.PlayerPauseListener when playback pauses, and gives audio
        // focus back.
        abandonAudioFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLoadConfigData(SocketMessage message) {
        LogUtils2.logTime("msg:" + message);
        // Dispatches socket pushes by message type string. Unmatched types, and 98000 explicitly,
        // do nothing.
        if (message.getMsgType().equals("1001")) {
            //socket返回通知
            try {
                // Content is parsed before anything is stored, so malformed JSON skips both the
                // stored copy and the toast. It is reported to Statistics and printed instead.
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(message.getMsgContent());
                // The whole message, not just its content, is saved as JSON under socketio.
                DataMap.put("socketio", JSON.toJSONString(message));
                ToastHelper.show(this.getApplicationContext(), object.getString("title"),
                        object.getString("content"), object.getString("icon"));
            } catch (Exception e) {
                Statistics.aspectOf().anyFuncThrows(Factory.makeJP(throwJoinPoint, this, e));
                e.printStackTrace();
            }
        } else if (message.getMsgType().equals("2001")) {
            //socket返回通知
            DataMap.put("UNREAD_DYNAMIC_NUM", DataMap.get("UNREAD_DYNAMIC_NUM").getIntValue() + 1);
            // The stored unread count was just incremented, for example from 3 to 4, before
            // DynamicEvent tells listeners to refresh.
            EventBus.getDefault().post(new DynamicEvent());
        } else if (message.getMsgType().equals("3001")) {
            //意见反馈信息
            DataMap.put("UNREAD_FEEDBACK_NUM", DataMap.get("UNREAD_FEEDBACK_NUM").getIntValue() + 1);
            // Same pattern as the dynamic count: bump UNREAD_FEEDBACK_NUM by one, then notify
            // through FeedbackEvent.
            EventBus.getDefault().post(new FeedbackEvent());
        } else if (message.getMsgType().equals("98000")) {
        } else if (message.getMsgType().equals("4001")) {
            // Same forced logout as onOtherPhoneLogin, but only when a phone is bound.
            if (AuthManager.getInstance().hasBoundPhone()) {
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                if (activity != null && activity.getClass() != MainActivity.class) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    activity.startActivity(intent);
                }
                UrlUtils2.openUrl(this, "dcb://logout");
            }
        } else if (message.getMsgType().equals("5001")) {
            // Only a flag object is stored; the message content is not read.
            DataMap.put("WEEX_RECORDS_NUM", "{\"flag\":true}");
        }
    }

    private void initArouter() {
        // The arouter-register plugin's part (Maven has no such plugin, and the dex scan finds nothing
        // under Robolectric): ARouter loads the route tables named in its cache while the version is unchanged.
        Set<String> tables = new HashSet<>();
        for (String table : new String[]{"Root$$app", "Interceptors$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
            try {
                tables.add(Class.forName("com.alibaba.android.arouter.routes.ARouter$$" + table).getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName).putInt(Consts.LAST_VERSION_CODE, info.versionCode).apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A host that starts the app again in the same process (Robolectric) still holds the last start's tables.
        LogisticsCenter.suspend();
        try {
            ARouter.getInstance().destroy(); // lets init load them again, for this application
        } catch (com.alibaba.android.arouter.exception.InitException firstStart) {
        }
        ARouter.init(this);
    }

    private void registerLifecycleCallbacks() {
        // Activity stack bookkeeping always runs. The analytics in each callback is skipped while
        // the stored privacyVersionCodeMiV3 value is empty.
        lifecycleCallbacks = new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Pushed on create and removed on destroy, so getTopActivity reflects live
                // activities for the logout handling above.
                ActivityStackManager.getInstance().push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                try {
                    // foregroundCount changes only past this check. onActivityStopped uses the
                    // same check, so starts and stops are counted under the same condition.
                    if (TextUtils.isEmpty(DataMap.get("privacyVersionCodeMiV3").getValue())) {
                        return;
                    }
                    // The try covers only the check and the submission. The runnable runs later,
                    // and its exceptions are not caught here.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            foregroundCount++;
                            // Going from 0 to 1 marks the app coming to the foreground. Starts of
                            // further activities while one is already started skip this block.
                            if (foregroundCount == 1) {
                                // The gap threshold is 30*60*1000 = 1,800,000 ms of
                                // elapsedRealtime. For example, backgrounded at 10,000,000 and
                                // started at 11,900,000 gives 1,900,000, which exceeds it. A new
                                // 32-character session id is then stored, and $AppStart and
                                // begin_session are sent.
                                if (SystemClock.elapsedRealtime() - DataMap.getBackgroundTime() > 30 * 60 * 1000) {
                                    DataMap.put("SESSION_ID", UuidUtils.generateUuid(32));
                                    WeakHashMap<String, String> attributes = new WeakHashMap<>();
                                    WeakHashMap<String, String> commonParams = Statistics.getCommonParams(true);
                                    if (commonParams == null) {
                                        // Returning here also skips the frontground event below.
                                        return;
                                    }
                                    attributes.putAll(commonParams);
                                    attributes.put("event_type", "$AppStart");
                                    // With a system proxy set, nothing is sent to either analytics
                                    // library, but the log line is still written.
                                    if (!ServerUrls.hasSystemProxy()) {
                                        if (AuthManager.getInstance().hasBoundPhone()) {
                                            // Identity is re-synced before each track call: logged
                                            // in as the bound phone, or logged out.
                                            SensorsDataAPI.sharedInstance().login(ProfileCache.getInstance().getProfile().getPhone());
                                        } else {
                                            SensorsDataAPI.sharedInstance().logout();
                                        }
                                        // control_id and control_name are removed from the super
                                        // properties so they do not attach to this lifecycle
                                        // event.
                                        SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_id");
                                        SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_name");
                                        SensorsDataAPI.sharedInstance().track("$AppStart",new JSONObject(attributes));
                                        attributes.put("event_type", "begin");
                                        Countly.sharedInstance().recordEvent("begin_session", attributes, 1);
                                    }
                                    LogUtils2.logVerbose("begin_session->" + attributes);
                                }
                                // frontground is sent on every foreground transition, whether or
                                // not a new session began.
                                WeakHashMap<String, String> attributes = new WeakHashMap<>();
                                WeakHashMap<String, String> commonParams = Statistics.getCommonParams(true);
                                if (commonParams == null) {
                                    return;
                                }
                                attributes.putAll(commonParams);
                                attributes.put("event_type", "frontground");
                                if (!ServerUrls.hasSystemProxy()) {
                                    Countly.sharedInstance().recordEvent("frontground", attributes, 1);
                                    if (AuthManager.getInstance().hasBoundPhone()) {
                                        SensorsDataAPI.sharedInstance().login(ProfileCache.getInstance().getProfile().getPhone());
                                    } else {
                                        SensorsDataAPI.sharedInstance().logout();
                                    }
                                    SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_id");
                                    SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_name");
                                    SensorsDataAPI.sharedInstance().track("frontground",new JSONObject(attributes));
                                }
                                LogUtils2.logVerbose("frontground->" + attributes);
                            }
                        }
                    });

                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (TextUtils.isEmpty(DataMap.get("privacyVersionCodeMiV3").getValue())) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WeakHashMap<String, String> attributes = new WeakHashMap<>();
                            WeakHashMap<String, String> commonParams = Statistics.getCommonParams(true);
                            if (commonParams == null) {
                                return;
                            }
                            attributes.putAll(commonParams);
                            // load events also carry AppFlags.statusState as mark_name.
                            attributes.put("mark_name", AppFlags.statusState);
                            attributes.put("event_type", "load");
                            if (!ServerUrls.hasSystemProxy()) {
                                Countly.sharedInstance().recordEvent("load", attributes, 1);
                            }
                            LogUtils2.logVerbose("load->" + attributes);
                        } catch (Exception ex) {
                        }
                    }
                });
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (TextUtils.isEmpty(DataMap.get("privacyVersionCodeMiV3").getValue())) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WeakHashMap<String, String> attributes = new WeakHashMap<>();
                            WeakHashMap<String, String> commonParams = Statistics.getCommonParams(true);
                            if (commonParams == null) {
                                return;
                            }
                            attributes.putAll(commonParams);
                            attributes.put("event_type", "unload");
                            if (!ServerUrls.hasSystemProxy()) {
                                Countly.sharedInstance().recordEvent("unload", attributes, 1);
                            }
                            LogUtils2.logVerbose("unload->" + attributes);
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (TextUtils.isEmpty(DataMap.get("privacyVersionCodeMiV3").getValue())) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        foregroundCount--;
                        // Reaching 0 means the last started activity has stopped and the app has
                        // gone to the background.
                        if (foregroundCount == 0) {
                            try {
                                WeakHashMap<String, String> attributes = new WeakHashMap<>();
                                WeakHashMap<String, String> commonParams = Statistics.getCommonParams(true);
                                if (commonParams == null) {
                                    return;
                                }
                                attributes.putAll(commonParams);
                                attributes.put("event_type", "background");
                                if (!ServerUrls.hasSystemProxy()) {
                                    if (AuthManager.getInstance().hasBoundPhone()) {
                                        SensorsDataAPI.sharedInstance().login(ProfileCache.getInstance().getProfile().getPhone());
                                    } else {
                                        SensorsDataAPI.sharedInstance().logout();
                                    }
                                    SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_id");
                                    SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_name");
                                    SensorsDataAPI.sharedInstance().track("background",new JSONObject(attributes));
                                    Countly.sharedInstance().recordEvent("background", attributes, 1);
                                }
                                LogUtils2.logVerbose("background->" + attributes);
                                // Stored after tracking, and the next foreground transition
                                // compares against it. If commonParams was null, the earlier
                                // return leaves the previous time in place.
                                DataMap.setBackgroundTime(SystemClock.elapsedRealtime());
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Keeps the stack in step with onActivityCreated.
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        };
        // Kept in lifecycleCallbacks so onTerminate can unregister the same instance.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void unregisterLifecycleCallbacks() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onTerminate() {
        // The platform does not call onTerminate on production devices, so this teardown runs only
        // in emulated processes.
        super.onTerminate();
        // With the privacy value empty, none of the teardown below runs.
        if (TextUtils.isEmpty(DataMap.get("privacyVersionCodeMiV3").getValue())) {
            return;
        }
        // Callbacks and EventBus are detached before activities are closed, so closing them
        // triggers no lifecycle analytics or event handling from this class.
        unregisterLifecycleCallbacks();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityUtils.closeAllActivities();
        SocketClient.getInstance().release();
        // The common params read the app context, so they are built before it is cleared.
        WeakHashMap<String, String> commonParams = Statistics.getCommonParams(true);
        // getAppContext returns null from here on.
        appContext = null;
        WeakHashMap<String, String> attributes = new WeakHashMap<>();
        if (commonParams == null) {
            // A null commonParams also skips the ARouter destroy at the end.
            return;
        }
        attributes.putAll(commonParams);
        attributes.put("event_type", "end");
        if (!ServerUrls.hasSystemProxy()) {
            Countly.sharedInstance().recordEvent("end_session", attributes, 1);
            if (AuthManager.getInstance().hasBoundPhone()) {
                SensorsDataAPI.sharedInstance().login(ProfileCache.getInstance().getProfile().getPhone());
            } else {
                SensorsDataAPI.sharedInstance().logout();
            }
            SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_id");
            SensorsDataAPI.sharedInstance().getSuperProperties().remove("control_name");
            SensorsDataAPI.sharedInstance().track("$AppEnd",new JSONObject(attributes));
            // A flush is forced only when GatewayConfig.debugEnabled is set; otherwise queued
            // events are left to the library.
            if (GatewayConfig.debugEnabled) {
                SensorsDataAPI.sharedInstance().flush();
            }
        }
        LogUtils2.logVerbose("end_session->" + attributes);
        ARouter.getInstance().destroy();
    }

    /**
     * 尝试关闭隐藏api访问警告
     */
    private void disableHiddenApiWarning() {
        try {
            // Reflective lookup on a hidden platform class. The constructor result is discarded
            // and any failure is swallowed.
            Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // Sets mHiddenApiWarningShown on the current ActivityThread to true, so the runtime
            // treats its hidden API warning as already shown. Any failure, such as the field not
            // existing on this platform level, is swallowed and startup continues.
            Class<?> runTime = Class.forName("android.app.ActivityThread");
            Method getRunTime = runTime.getDeclaredMethod("currentActivityThread");
            getRunTime.setAccessible(true);

            Object currentActivityThread = getRunTime.invoke(null);

            Field mHiddenApiWarningShown = runTime.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    public static int activityCount = 0;
    /**
     * Started activities minus stopped ones. It changes only inside executor tasks and only while
     * the privacy value is non-empty.
     */
    private static int foregroundCount = 0;// count of app foreground activity
    /**
     * Keyed by page name, so adding a second activity under the same name replaces the first.
     */
    private static Map<String, Activity> activities = new HashMap<>();
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public static void addActivity(Activity activity, String pageName) {
        activities.put(pageName, activity);
    }

    public static void finishAllActivities(String exclusionPage) {
        // Finishes every registered activity, in HashMap iteration order, which is unspecified.
        for (String key : activities.keySet()) {
            activities.get(key).finish();
        }
    }
    public static Context getAppContext() {
        return appContext;
    }
    public boolean isInitialized() {
        // False until background route setup has finished.
        return arouterReady;
    }

    public static List<LivenessTypeEnum> livenessTypes = new ArrayList<LivenessTypeEnum>();

    public static boolean isConfigReady = true;
    public static boolean isNetworkReady = true;
    public static boolean isLogEnabled = true;
    public static boolean isForeground = false;
    /**
     * Set in onCreate and cleared in onTerminate.
     */
    private static Context appContext;
}
