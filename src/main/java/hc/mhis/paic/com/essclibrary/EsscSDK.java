/*
 * Acts as the process-wide entry point of the library. init builds one shared instance that sets
 * up HTTP, the Biap base URL, the scanner display and the native libraries, and later calls reach
 * it through getInstance. Callers use it to open web pages, the pay desk, face detection or code
 * scanning; face detection and scanning first ask for camera and storage permission. A static map
 * holds SDK activities by key so that closeSDK or destoryFlagActivity can finish them. The SDK's
 * screens read back the color, status bar and download-listener settings stored here.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import essclib.esscpermission.Action;
import essclib.esscpermission.AndPermission;
import essclib.esscpermission.runtime.Permission;
import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;
import essclib.pingan.ai.request.biap.net.OkHttpUtils;

import hc.mhis.paic.com.essclibrary.activity.ESSCFaceDetectActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.scancode.activity.ZXingLibrary;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * sdk调用的总类
 */
public class EsscSDK {
    /**
     * 全部SDK activity集合销毁
     */
    private static Map<String, WeakReference<Activity>> destoryMap = new HashMap<>();
    /**
     * Holds whatever app the constructor received, which is null when getInstance builds an
     * instance before init has run; showShortToast uses it as the toast context.
     */
    private Application application;
    /**
     * Set once by init; getInstance returns it but never stores the instances it builds on its
     * own.
     */
    private static EsscSDK instance;
    /**
     * sApplication and sUrl keep init's arguments so getInstance can build another instance with
     * the same setup; sUrl falls back to the public service host when empty.
     */
    private static Application sApplication;
    private static String sUrl;
    /**
     * Defaults are a gray title bar and opaque white text in #AARRGGBB form; the back icon color
     * has no default, so screens skip tinting it until it is set.
     */
    private String mTitleColor = "#666F78";
    private String mTextColor = "#ffffffff";
    private String mBackIconColor;
    /**
     * When true, the default status bar style is kept; when false, ESSCBaseActivity asks for a
     * light status bar with dark icons on API 23 and above.
     */
    private boolean isStateLigth = true;
    /**
     * When set, pullCashierDesk hands the desk URL to this callback instead of opening the SDK's
     * own web screen.
     */
    private PayCallBack mPayCallBack;
    private DownloadListener mDownloadListener;

    /**
     * Runs the global setup on every construction: the HTTP client, the Biap base URL that later
     * calls such as getPayDesk build on, scanner display metrics, logging switched off, then the
     * two native libraries. System.loadLibrary throws UnsatisfiedLinkError if a library is
     * missing, so construction then fails.
     */
    private EsscSDK(Application app, String url) {
        //全局初始化OKHTTP
        application = app;
        OkHttpUtils.init();
        Biap.getInstance().setConfig(url);
        ZXingLibrary.initDisplayOpinion(app);
        LogUtils.setDEBUG(false);
        System.loadLibrary("face_detect");
        System.loadLibrary("nllvm1631772138");
    }

    /**
     * 添加需要销毁的activity
     * 供内部activity使用
     */
    public static void addDestoryActivity(AppCompatActivity activity, String key) {
        // Entries are keyed by role, so a second activity registered under the same key, e.g. a
        // new scan screen under "scan", replaces the earlier one in the map without finishing it.
        destoryMap.put(key, new WeakReference<Activity>(activity));
    }

    /**
     * url启动sdk
     *
     * @param context
     * @param url         传进来的url
     * @param payCallBack
     */
    public void startSdk(Context context, String url, ESSCCallBack payCallBack) {
        LogUtils.e("--------启动SDK-----------");
        //跳转urlactivity
        ESSCMainActivity.start(context, url, payCallBack);
    }

    /**
     * True only when called on the thread that owns the main Looper, i.e. the UI thread.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 设置支付结果回调函数
     *
     * @param payCallBack
     */
    public void setmPayCallBack(PayCallBack payCallBack) {
        this.mPayCallBack = payCallBack;
    }

    /**
     * Never returns null. Before init, each call builds and returns a new instance that is not
     * kept, rerunning the constructor's setup, so settings made on one such instance are not seen
     * by the next call.
     */
    public static EsscSDK getInstance() {
        if (instance != null) {
            return instance;
        } else {
            if (TextUtils.isEmpty(sUrl)) {
                sUrl = "https://ssc.mohrss.gov.cn";
            }
            return new EsscSDK(sApplication, sUrl);
        }
    }

    /**
     * Creation is double-checked under the class lock, so only the first call takes effect and
     * later calls with another app or URL are ignored. The static fields are saved only after the
     * instance has been built.
     */
    public synchronized static void init(Application app, String url) {
        if (instance == null) {
            synchronized (EsscSDK.class) {
                if (instance == null) {
                    instance = new EsscSDK(app, url);
                    sApplication = app;
                    sUrl = url;
                }
            }
        }
    }

    /**
     * 全部SDK activity销毁
     */
    private void destoryActivity() {
        // Finishes every registered activity, skipping null entries, then clears the map so the
        // next session starts empty; with an empty map it only clears and logs.
        Set<String> keys = destoryMap.keySet();
        if (keys.size() > 0) {
            for (String key : keys) {
                Activity activity = destoryMap.get(key) == null ? null : destoryMap.get(key).get();
                if (activity != null) {
                    LogUtils.e("--------关闭-----------" + activity);
                    activity.finish();
                }
            }
        }
        destoryMap.clear();
        LogUtils.e("--------SDK全部关闭-----------");
    }

    /**
     * 关闭SDK全部activity
     */
    public void closeSDK() {
        LogUtils.e("--------关闭SDK-----------");
        destoryActivity();
    }

    /**
     * 指定的activity销毁
     *
     * @param destory
     */
    public void destoryFlagActivity(String destory) {
        // Does nothing for an empty or unknown key; a finished activity stays in the map until
        // closeSDK clears it.
        if (destoryMap.keySet().size() > 0 && !TextUtils.isEmpty(destory)) {
            Activity activity = destoryMap.get(destory) == null ? null : destoryMap.get(destory).get();
            if (activity != null) {
                LogUtils.e("--------关闭-----------" + activity);
                activity.finish();
            }
        }
        LogUtils.e("--------指定activity关闭-----------");
    }

    /**
     * 调起收银台
     *
     * @param url
     */
    public void pullCashierDesk(Context context, String url, ESSCCallBack callBack) {
        // The desk URL is Biap's pay desk address, then "?", then the caller's query; e.g. desk D
        // and url "a=1" give "D?a=1".
        if (mPayCallBack != null) {
            mPayCallBack.onpulldesk(Biap.getInstance().getPayDesk() + "?" + url);
        } else {
            startSdk(context, Biap.getInstance().getPayDesk() + "?" + url, callBack);
        }
    }

    /**
     * 人脸识别的使用
     *
     * @param activity
     * @param pSign
     * @param pingAnFaceLitener
     */
    public void startPaFace(Activity activity, String pSign, final PingAnFaceLitener pingAnFaceLitener) {
        // Both the camera and storage groups must be granted before the face screen opens with
        // pSign as its case id.
        requestPer(activity, pSign, pingAnFaceLitener, Permission.Group.CAMERA, Permission.Group.STORAGE);
    }


    /**
     * 权限申请
     *
     * @param context
     * @param mCaseId
     * @param premissions
     * @param pingAnFaceLitener
     */
    private void requestPer(final Activity context, final String mCaseId, final PingAnFaceLitener pingAnFaceLitener, String[]... premissions) {
        // On grant, ESSCFaceDetectActivity opens with the case id and listener; on denial only a
        // toast is shown, and the listener is not called from here.
        AndPermission.with(context)
                .runtime()
                .permission(premissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCFaceDetectActivity.toNextActivity(context, mCaseId, pingAnFaceLitener);
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                showShortToast("请先赋予权限");
            }
        }).start();
    }

    /**
     * Uses the stored application context, so the toast does not depend on any activity still
     * being alive.
     */
    public void showShortToast(String msg) {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 扫码使用
     *
     * @param activity
     */
    public void startScanCode(Activity activity) {
        // The scanner opens only after camera and storage are granted, and its result comes back
        // to the given activity's onActivityResult with request code 1.
        requestScanPer(activity, Permission.Group.CAMERA, Permission.Group.STORAGE);
    }

    /**
     * 权限申请
     *
     * @param context
     */
    private void requestScanPer(final Activity context, String[]... premissions) {
        AndPermission.with(context)
                .runtime()
                .permission(premissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCScanCodeActivity.toScanActivity(context);
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                showShortToast("请先赋予权限");
            }
        }).start();
    }

    public void setTitleColor(String titleColor) {
        this.mTitleColor = titleColor;
    }

    public String getTitleColor() {
        return mTitleColor;
    }

    public void setTextColor(String textColor) {
        this.mTextColor = textColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public void setBackIconColor(String backIconColor) {
        this.mBackIconColor = backIconColor;
    }

    public String getBackIconColor() {
        return mBackIconColor;
    }

    /**
     * isYesColor sets the status bar style that getStateLight reports: true keeps the default,
     * false requests dark status icons.
     */
    public void setTitleColor(String titleColor, boolean isYesColor) {
        setTitleColor(titleColor);
        this.isStateLigth = isYesColor;
    }

    public boolean getStateLight() {
        return isStateLigth;
    }

    /**
     * 设置SDK里webview下载监听供使用者使用
     * @param downloadListener
     */
    public void setWebViewDownLoadListener(DownloadListener downloadListener){
        // Stored only for retrieval through getWebViewDownLoadListener; stays null until set.
        this.mDownloadListener = downloadListener;
    }
    /**
     * 获取SDK中webview的下载监听
     */
    public DownloadListener getWebViewDownLoadListener(){
        return mDownloadListener;
    }
}
