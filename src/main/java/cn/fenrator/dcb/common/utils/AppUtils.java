/*
 * Keeps one application Context, stored by init, and answers questions about the install and the
 * device. The stored context is static, so getContext and getAppContext return null until init has
 * run. getDeviceId prefers the system ANDROID_ID. When that is empty it falls back to a random id
 * saved in private preferences, so the same value comes back across launches. The version getters
 * read this package's PackageInfo and fall back to 0 or an empty string when it cannot be read.
 */
package cn.fenrator.dcb.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** The application context and facts about this install: version, device id and name. */
public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppUtils() {
    }

    public static void init(Context context) {
        // Storing the application context rather than an Activity keeps a finished screen from
        // being held here; the passed context is used only when it has no application context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getDeviceId(Context context) {
        // A null or empty ANDROID_ID falls through to the stored id below.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("dcb_device", Context.MODE_PRIVATE);
        id = sp.getString("deviceId", null);
        // First call without ANDROID_ID: a UUID with its dashes removed (32 hex characters) is
        // made and saved with apply, which writes in the background, so later calls read it back.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The context is not used; the result comes from the OS build constants.
     */
    public static String getReleaseCode(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isWeChatAvailable(Context context) {
        try {
            // The lookup throws NameNotFoundException when the WeChat package is absent, and that
            // becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
