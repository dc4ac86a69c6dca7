/*
 * Picks a single push channel for the running device and starts only that vendor's SDK. Before
 * starting it, the app's callback is handed to the matching receiver so later events can reach it.
 * Checks run in a fixed order: Meizu/Flyme, EMUI, MIUI, OPPO, then VIVO, with JPush as the
 * fallback for every other device. isMainProcess limits Xiaomi registration, and isEmui confirms
 * the ROM and HMS before EMUI is chosen. Any exception is caught and printed, so register never
 * throws to its caller.
 */
package com.valtetix.pushlib;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.valtetix.pushlib.callback.OppoRegisterCallback;
import com.valtetix.pushlib.flyme.FlymeReceiver;
import com.valtetix.pushlib.jpush.JpushReceiver;
import com.valtetix.pushlib.miui.MiuiReceiver;
import com.valtetix.pushlib.model.Target;
import com.valtetix.pushlib.thread.RomUtil;
import com.valtetix.pushlib.vivo.VIVOPushMessageReceiverImpl;
import com.valtetix.pushlib.vivo.VivoPushActionListener;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.android.hms.agent.EmuiReceiver;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Method;
import java.util.List;

public class PushInitializer {
    public static String TAG;

    /**
     * 初始化推送sdk
     */
    public static void register(Application application, boolean isDebug, PushCallback callback) {
        // A null application returns silently, and the callback is never told.
        if (application == null) {
            return;
        }
        try {
            // Meizu is tested first, so a Meizu-branded phone uses Flyme push even when ROM
            // detection reports something else.
            if (MzSystemUtils.isBrandMeizu(application) || RomUtil.detectTarget() == Target.FLYME) {
                //魅族设备注册魅族的推送sdk
                if (callback != null)
                    FlymeReceiver.registerInterface(callback);
                PushManager.register(application, PushKeys.getMeizuAppId(), PushKeys.getMeizuAppKey());
            } else if (RomUtil.detectTarget() == Target.EMUI && isEmui(application)) {
                // Reached only when ROM detection and isEmui both agree; an EMUI ROM that fails
                // isEmui matches none of the later checks and ends on JPush.
                if (callback != null)
                    EmuiReceiver.registerInterface(callback);
                HMSAgent.init(application);
                // Turns on notification-message delivery before the pass-through switch and the
                // token request below.
                HMSAgent.Push.enableReceiveNotifyMsg(true, new EnableReceiveNotifyMsgHandler() {
                    @Override
                    public void onResult(int rtnCode) {
                        String TAG = rtnCode + "";
                    }
                });
//设置打开透传消息推送开关
                HMSAgent.Push.enableReceiveNormalMsg(true, null);
                // Requests the HMS token; this handler does nothing with the result code.
                HMSAgent.Push.getToken(new GetTokenHandler() {
                    @Override
                    public void onResult(int rtnCode) {

                    }
                });

            } else if (RomUtil.detectTarget() == Target.MIUI) {//xiaomi
                if (callback != null)
                    MiuiReceiver.registerInterface(callback);
                // The callback above is set in every process, but Xiaomi registration runs only in
                // the main one, so a side process such as "com.example:push" skips it.
                if (isMainProcess(application)) {
                    MiPushClient.registerPush(application, PushKeys.getMiuiAppId(), PushKeys.getMiuiAppKey());
                }
            } else if (RomUtil.detectTarget() == Target.OPPO) {
                // OppoRegisterCallback receives the callback even when it is null, since this
                // branch has no null check.
                HeytapPushManager.init(application, true);
                HeytapPushManager.register(application, PushKeys.getOppoAppKey(), PushKeys.getOppoAppSecret(), new OppoRegisterCallback(callback));
            } else if (RomUtil.detectTarget() == Target.VIVO && PushClient.getInstance(application).isSupport()) {
                // When VIVO already holds a registration id, it is reported at once with device
                // type 5, and initialize and turnOnPush are skipped.
                if (!TextUtils.isEmpty(PushClient.getInstance(application).getRegId())) {
                    if (callback != null) {
                        callback.onRegistered(application, PushClient.getInstance(application).getRegId(), PushType.VIVO.getDeviceType());
                    }
                } else {
                    // The receiver gets the callback first, then the client is initialized before
                    // push is turned on.
                    if (callback != null) {
                        VIVOPushMessageReceiverImpl.setIPushInterface(callback);
                    }
                    PushClient.getInstance(application).initialize();
                    PushClient.getInstance(application).turnOnPush(new VivoPushActionListener());
                }
            } else {
                // Fallback for every device that matched no vendor branch.
                if (callback != null)
                    JpushReceiver.setPushCallback(callback);
                JPushInterface.setDebugMode(isDebug);    // 设置开启日志,发布时请关闭日志
                JPushInterface.init(application);     // 初始化极光推送
                // The builder gives notifications auto-cancel, breathing light, sound and
                // vibration, using the library's own icon.
                BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(application);
                builder.statusBarDrawable = R.drawable.jpush_notification_icon;
                builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失并显示呼吸灯
                builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
                // Stored under builder id 3, so only pushes that name id 3 get this style.
                JPushInterface.setPushNotificationBuilder(3, builder);
            }
        } catch (Exception e) {
            // Failures from any vendor SDK are only printed; registration stops with no retry.
            e.printStackTrace();
        }
    }

    /**
     * 判断当前是否为主进程
     */
    private static boolean isMainProcess(Context context) {
        // Without an ActivityManager the process is treated as not main.
        ActivityManager am = ((ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE));
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos != null && mainProcessName != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                // Both must match: this process's pid and a process name equal to the package
                // name, so "com.example:push" fails the name check.
                if (processInfo.pid == myPid && mainProcessName.equals(processInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断是否是Emui
     */
    public static boolean isEmui(Context context) {
        // Stays 0 when the reflection call or number parsing fails, which makes the later check
        // fail.
        int EMUIVerCode = 0;
        try {
            Class[] args = new Class[1];
            args[0] = String.class;
            Class<?> sys = Class.forName("android.os.SystemProperties");
            Method method = sys.getDeclaredMethod("get", args);
            Object[] values = new Object[1];
            values[0] = "ro.build.hw_emui_api_level";
            // get is static, so the receiver argument is ignored; it returns the property value as
            // a String.
            Object invoke = method.invoke(sys, values);
            // A non-numeric value throws here; the exception is caught below and the level stays
            // 0.
            EMUIVerCode = Integer.parseInt((String) invoke);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 when the HMS package is missing, 0 if the package info is null, otherwise its
        // versionCode.
        int ver = -1;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo hwPkg = pm.getPackageInfo("com.huawei.hwid", 0);
            ver = hwPkg != null ? hwPkg.versionCode : 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        boolean bEmui = false;
        // Both thresholds must hold; for example, API level 9 fails no matter which HMS version is
        // installed.
        if (EMUIVerCode >= 10 && ver >= 20401300) {
            bEmui = true;
        }
        return bEmui;
    }

}
