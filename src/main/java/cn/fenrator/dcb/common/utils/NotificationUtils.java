/*
 * Opens the app's system settings page and checks whether the app may post notifications.
 * isNotificationEnabled reaches AppOpsManager's checkOpNoThrow and OP_POST_NOTIFICATION through
 * reflection. Any Throwable along the way is reported to the Statistics aspect, printed, and the
 * method falls back to true.
 */
package cn.fenrator.dcb.common.utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import cn.fenrator.dcb.Statistics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NotificationUtils {

    private static JoinPoint.StaticPart throwableJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Join points handed to the Statistics aspect when an exception is reported
    private static void initJoinPoints() {
        Factory factory = new Factory("NotificationsUtils.java", NotificationUtils.class);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 60);
        throwableJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Throwable", "", "", "", "void"), 82);
    }

    public static void openAppNotificationSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an activity.
        Intent localIntent = new Intent();
        //跳转到应用详情设置页：
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD is API 9 and FROYO API 8, so these branches cover every version: newer
        // systems get the application-details action with a package: URI, older ones the legacy
        // settings component with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {   //2.3
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {   //2.2
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        Class appOpsClass = null;
        try {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            // The method and field are looked up by name; when either is missing the catch below
            // applies.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod =
                    appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // OP_POST_NOTIFICATION is static, so the argument to get is ignored and the field's
            // int op code is returned.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; every other mode gives false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Throwable e) {
            JoinPoint joinPoint = Factory.makeJP(throwableJoinPoint, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }
        // Reached only from the catch, so a state that cannot be checked is treated as enabled.
        return true;
    }
}
