/*
 * Process-wide handler for uncaught exceptions. getInstance first sets a Sentry user identified by
 * the signed-in user's phone, or by the device id when the phone is blank, once a profile and a
 * stored privacy value exist. It then lazily creates the singleton, whose constructor installs it
 * as the default handler. When a thread dies, uncaughtException reports the throwable to
 * Statistics and records a Countly crash event built from common parameters plus the full trace.
 * It also writes that trace to a timestamped file on external storage, finishes all activities and
 * sends the exception to Sentry. Then the handler installed before it gets the exception, or,
 * without one, the process ends.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.thirdparty.db.DataMap;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * 自定义异常捕获
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Singleton; stays null until getInstance runs, and only that method assigns it.
     */
    private static CrashHandler instance;

    /**
     * The default handler before the process's first install; it gets the exception once this
     * handler is done. Kept from that install, so a later one does not wrap SDK handlers that
     * themselves wrap the first.
     */
    private static Thread.UncaughtExceptionHandler previousHandler;
    private static boolean installed;

    /**
     * Creating the instance is what installs it: the constructor replaces the default handler for
     * every thread, so only the first getInstance call has that effect.
     */
    private CrashHandler() {
        if (!installed) {
            installed = true;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Static descriptors for printStackTrace calls on Throwable and Exception; built once in the
     * static block and used to make the join points passed to Statistics before a trace is
     * printed.
     */
    private static JoinPoint.StaticPart throwablePrintJoinPoint = null;
    private static JoinPoint.StaticPart exceptionPrintJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CrashHandler.java", CrashHandler.class);
        throwablePrintJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Throwable", "", "", "", "void"), 73);
        exceptionPrintJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 132);
    }

    @NonNull
    private StringBuffer getStackTraceString(Throwable tr) {
        StringBuffer errorlogs = new StringBuffer();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        Throwable cause = tr.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        errorlogs.append(sw.toString());
        return errorlogs;
    }

    /**
     * The user lookup runs on every call, not only the first, so later calls refresh the Sentry
     * user.
     */
    public static CrashHandler getInstance(Context context) {
        ProfileResp userProfile = AuthManager.getInstance().getProfile();
        // User data is set only once a profile exists and the value stored under this key is
        // non-empty.
        if (userProfile != null && !TextUtils.isEmpty(DataMap.get("privacyVersionCodeMiV3").getValue())) {

            String phone = userProfile.getPhone();
            Sentry.setTag("phone", phone);
            Sentry.setTag("deviceId", AppUtils.getDeviceId(context));
            // A whitespace-only phone is replaced by the device id before it becomes the Sentry
            // user's identifier.
            if (phone.trim().length() <= 0) {
                phone = AppUtils.getDeviceId(context);
            }

            User user = new User();
            user.setUsername(phone);
            user.setId(phone);

            Sentry.setUser(user);
        }

        // Double-checked locking, so concurrent first callers create only one handler and only one
        // default-handler install happens.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }

        return instance;
    }

    /**
     * Writes the trace to crash-<millis>.log only when external storage is mounted. On Android R
     * and later the directory is Android/data/cn.fenrator.dcb/crash under external storage; earlier
     * it is crash/ at its root. Any failure is reported to Statistics and printed, never rethrown.
     */
    private void saveCrashLog(Throwable tr) {

        StringBuffer error = getStackTraceString(tr);

        FileOutputStream stream = null;
        try {
            String time = String.valueOf(System.currentTimeMillis());
            String fileName = "crash-" + time + ".log";

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    File rootDir = new File(Environment.getExternalStorageDirectory(), "Android");
                    File dataDir = new File(rootDir, "data");
                    File appDir = new File(dataDir, "cn.fenrator.dcb");
                    dir = new File(appDir, "crash");
                } else {
                    String path = Environment.getExternalStorageDirectory() + "/crash/";
                    dir = new File(path);
                }

                // mkdirs also creates missing parent directories of the crash folder.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir.getAbsolutePath(), fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }

                stream = new FileOutputStream(file);
                stream.write(error.toString().getBytes());
                stream.close();

            }
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(exceptionPrintJoinPoint, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }

    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        String stackTrace = Arrays.toString(e.getStackTrace());

        // Reported to Statistics before anything else, so the exception is logged even if later
        // steps fail.
        JoinPoint joinPoint = Factory.makeJP(throwablePrintJoinPoint, this, e);
        Statistics.aspectOf().anyFuncThrows(joinPoint);
        e.printStackTrace();

        try {
            WeakHashMap<String, String> segmentation = Statistics.getCommonParams(true);
            // Without common parameters the handler returns here, skipping the Countly event, the
            // log file, the activity closing and the Sentry report.
            if (segmentation == null) {
                return;
            }

            // Copies the common parameters so adding the trace and the event type leaves the map
            // Statistics returned unchanged.
            WeakHashMap<String, String> param = new WeakHashMap<>(segmentation);
            param.put("control_value", getStackTraceString(e).toString());
            param.put("event_type", "crash");

            // When a system proxy is set only the Countly event is skipped; the file, the activity
            // closing and the Sentry report still happen.
            if (!ServerUrls.hasSystemProxy()) {
                Countly.sharedInstance().recordEvent("crash", param, 1);
            }

            saveCrashLog(e);

            // An exception in any step of this block ends it silently, skipping the steps after
            // it.
            ActivityUtils.closeAllActivities();
            Sentry.captureException(e);

        } catch (Exception ex) {
        } finally {
            if (previousHandler != null && previousHandler != this) {
                previousHandler.uncaughtException(t, e);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }
}
