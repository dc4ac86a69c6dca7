/*
 * Hosts a JavaScript-enabled WebView screen reached through an ARouter path, and connects page
 * scripts to native permissions, camera, gallery, file choosing, login and sharing. Start-up
 * injects the intent extras, configures the WebView, then requests token info; that result syncs
 * cookies for the returned domain and loads the returned web URL. Every loadPage call loads its
 * URL and then installs a new JS bridge and new chrome and web clients. Native results come back
 * through onActivityResult, which picks a branch by request code and answers the page by loading a
 * javascript: call built from the inherited callbackName and deviceId fields. The two pending
 * file-chooser callbacks are shared state: each is answered once and then cleared.
 */
package cn.fenrator.dcb.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.baseservice.BaseAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.TrafficPoliceApi;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.BaiduLocation;
import cn.fenrator.dcb.common.adpater.BaseViewHolder;
import cn.fenrator.dcb.common.utils.AesCipher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.CameraUtils;
import cn.fenrator.dcb.common.utils.KeyboardHeightWatcher;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.UrlUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.LocationResp;
import cn.fenrator.dcb.common.vo.TokenInfo;
import cn.fenrator.dcb.model.ShareListItemBean;
import cn.fenrator.dcb.ui.widget.ShareCommonDialog;
import cn.fenrator.thirdparty.db.DataMap;
import cn.bramerel.third.client.BitmapUtils2;
import cn.bramerel.third.client.CommonUtils;
import cn.bramerel.third.client.JARUseUI;
import cn.bramerel.third.client.JWTWebView;
import cn.bramerel.third.client.JsBridge;
import cn.bramerel.third.client.ResourceIdUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.lorlario.kys.client.AuthCallback;
import com.lorlario.kys.client.AuthClient;
import com.lorlario.kys.client.AuthInfo;
import com.lorlario.kys.client.SLUI;
import com.lorlario.kys.client.UserModel;
import com.lorlario.kys.client.UserSession;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.b_2;
import com.dradador.gzpolice.MODEL.TestModel;
import com.dradador.gzpolice.bridge.JsCallRecorder;
import com.dradador.gzpolice.http.HttpUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

import org.json.JSONObject;

/**
 * 主界面（JWT框架webView为本APP提供逻辑服务，同时提供与本地领域化服务交互接口---由JS-JAVA实现，JAVA-JS实现，由JAR包为本APP提供）
 */

@Route(path = "/dcb/trafficPolice")
public class MainUI extends JARUseUI {

    /**
     * The page host; it is assigned in onCreate before anything else uses it, and every loadPage
     * call goes through it.
     */
    JWTWebView webView;
    /**
     * Key given to AesCipher.decrypt when an app link's targetUrl is decrypted.
     */
    String baseDir = "";
    /**
     * Filled by ARouter from the "targetUrl" extra. loadTokenInfo replaces it with its URL-decoded
     * form, syncCookies replaces it with the web URL from the token info, and it is reported as
     * page_id on HTTP errors.
     */
    @Autowired(name = "targetUrl")
    public String pageUrl = "";
    /**
     * Set each time showMenu builds a menu; the item click handler uses the most recently built
     * one and checks it for null first.
     */
    b_2 menuDialog;
    LinearLayout rootLayout;
    ImageView rightIcon;

    /**
     * Pending single-URI file result. It is answered in onActivityResult for request code 5173 or
     * in onDestroy, then set to null so it is answered only once.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending multi-URI result from onShowFileChooser. At most one is outstanding, because a new
     * chooser first answers the old one with null.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Injected from the "sourceType" extra; it keeps "0" when the extra is absent.
     */
    @Autowired
    public String sourceType = "0";


    /**
     * Returns a JSON object string built from the cached location: country through street, then
     * longitude, latitude and altitude, with road and bering always empty. If a put throws, the
     * error is printed and the keys already added are returned.
     */
    @Override
    public String getPageTitle() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("country", location.getCountry());
            ret.put("province", location.getProvince());
            ret.put("city", location.getCity());
            ret.put("district", location.getDistrict());
            ret.put("road", "");
            ret.put("street", location.getStreet());
            ret.put("longitude", location.getLontitude());
            ret.put("latitude", location.getLatitude());
            ret.put("altitude", location.getAltitude());
            ret.put("bering", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    @Override
    public JWTWebView getWebView() {
        return webView;
    }

    /**
     * Runs on the UI thread and builds a javascript: URL that calls the named function with each
     * argument as a quoted JS string. For name "cb" and args "a", "b" the URL is
     * javascript:cb("a","b"), and with no args it is javascript:cb(). The call is recorded before
     * loadPage runs it.
     */
    @Override
    public void callJsFunctionWithArgs(String name, String... args) {
        //methodName (arg1[,arg2[,arg3]])
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StringBuilder result = new StringBuilder();
                for (String arg : args) {
                    result.append(jsLiteral(arg) + ",");
                }
                // Drops the trailing comma left by the loop; an empty builder yields an empty
                // parameter list.
                String params = result.length() > 0 ? result.substring(0, result.length() - 1) : "";
                String method = "javascript:" + name + "(" + params + ")";
                JsCallRecorder.getInstance().record(method);
                loadPage(method);
            }
        });

    }

    /**
     * 转换为JS字符串字面量
     */
    private static String jsLiteral(Object value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap  原图
     * @param degrees 角度
     * @return 旋转后的Bitmap
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Creates a filtered copy rotated by degrees. createBitmap sizes the result to the rotated
        // bounds, so a 100x50 bitmap turned 90 degrees comes back 50x100.
        Matrix m = new Matrix();
        m.postRotate(degrees);
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 创建时出现异常，就把原图赋值给result，不能传空的bitmap
        if (result == null)
            result = bitmap;
        // 创建后，必须把原图进行回收
        if (bitmap != result)
            bitmap.recycle();
        // The caller owns the returned bitmap. The input is recycled whenever a new bitmap was
        // made, so the input must not be used afterwards unless the same object came back.
        return result;
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        // Kept in a field so that showMenu can pass it on when there are menu titles.
        ImageView rightIcon = findViewById(R.id.tvRight);
        this.rightIcon=rightIcon;
        RelativeLayout rightImage = findViewById(R.id.ibRight);
        ImageView redPoint = findViewById(R.id.answerBg);
        TextView num = findViewById(R.id.txAnswerNum);
        rootLayout=findViewById(R.id.main);

        // The back arrow follows the same rule as onBackPressed. It steps back in WebView history
        // unless there is no previous entry or that entry is a single-function index page;
        // otherwise it closes the screen.
        findViewById(R.id.lrLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != webView && webView.canGoBack() && !canGoBackInWebView()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Closes the screen regardless of WebView history.
        findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
    }

    /**
     * 设置界面
     */
    private void showSettingsDialog() {
        // 提示用户手动打开权限
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shown when a permission is denied for good or the camera is unusable. The positive
        // button opens the general system settings screen, and the negative button only dismisses
        // the dialog.
        builder.setCancelable(false)// 禁止取消
                .setTitle("")
                .setMessage("您已禁止授权申请，为了保证服务正常运行，请设置")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Reads the cookie string that CookieManager returns for the empty URL and pairs it with the
     * caller's tag; page start and page finish call this method. Before Lollipop,
     * CookieSyncManager has to exist before CookieManager is used, which is why createInstance
     * comes first.
     */
    private void logCookie(String s){
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(webView.getContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie("");
        String info = "this cookie is " + s + "---->" + cookie;
    }

    /**
     * Share details for the menu's share action. When shareUrl is empty or the text "null",
     * showMenu shares a built-in default item instead of these four values.
     */
    String shareTitle="";
    String shareImgUrl="";
    String shareUrl="";
    String shareText="";

    /**
     * 获取Tokeninfo 的地址信息
     */
    private void loadTokenInfo(){
        // Decodes pageUrl in place, so later readers see the decoded form. The single-argument
        // URLDecoder.decode uses the platform default charset. The parameters parsed from the
        // result then form the token-info request.
        pageUrl =  URLDecoder.decode(pageUrl);
        Map<String, String> map = UrlUtils.parseParams(pageUrl);

        Observable<BaseResponse<TokenInfo>> obs = ApiServiceFactory.createService(TrafficPoliceApi.class).tokenInfo(map).toObservable();
        // The request runs asynchronously through subscribeWithCallback; the page is loaded only
        // after the result reaches onTokenInfo and syncCookies.
        requestWithCallback(obs, new TokenInfoCallback(this));
    }

    /**
     * 判断上一页是否为单功能首页
     */
    private boolean canGoBackInWebView() {
        // Returns true when the previous history entry's URL is null or contains
        // "/SingleFunc/Index", and callers treat true as "close instead of going back". With three
        // entries and currentIndex 2, backIndex is 1 and that entry's URL decides the result. On
        // the first entry backIndex is -1, so the result is false.
        int limit = 0;
        WebBackForwardList list = webView.copyBackForwardList();
        int size = list.getSize();
        int currentIndex = list.getCurrentIndex();
        int backIndex = currentIndex - 1;
        if (backIndex >= limit && backIndex < size) {
            if (list.getItemAtIndex(backIndex) == null) {
                return false;
            }
            String backUrl = list.getItemAtIndex(backIndex).getUrl();
            if (backUrl == null || backUrl.contains("/SingleFunc/Index")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    private void showToast(Object o) {
        // String.valueOf lets any object, including null, be shown as text.
        Toast.makeText(this,String.valueOf(o),Toast.LENGTH_LONG).show();
    }

    /**
     * The order of steps matters. Existing session cookies are cleared, the server's cookies plus
     * the device fields are written for the root domain, and the store is flushed. Only then is
     * the returned web URL loaded, so the first request already carries the cookies.
     */
    private void syncCookies(TokenInfo info) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(webView.getContext());
        }
        // 同步cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookie();
        } else {
            cookieManager.removeSessionCookies(null);
        }
        cookieManager.setAcceptCookie(true);
        String domain = info.getRootDomain();
        // The device entries below are added to the map that getCookieData returns, and each one
        // replaces any existing key of the same name.
        Map infoDate = info.getCookieData();
        // 注入自己的参数
        infoDate.put("__device_name", AppUtils.getDeviceName(this));
        infoDate.put("__devicetoken", AuthManager.getInstance().getAuthToken().getToken());
        infoDate.put("__client_type", "android");
        infoDate.put("__longitude", DataMap.get("longitude").getValue());
        infoDate.put("__latitude", DataMap.get("latitude").getValue());

        // Each entry becomes one "key=value" cookie. A key "uid" with value 42 is set as uid=42,
        // and a null value is written as uid=null.
        for (Object o : infoDate.keySet()) {
            String k = String.valueOf(o);
            Object v = infoDate.get(o);
            String value = k + "=" + v;

            cookieManager.setCookie(domain, value);
        }
        cookieManager.setCookie(domain, "Domain=" + domain);
        cookieManager.setCookie(domain, "Path=/");

        // Before Lollipop, sync() pushes the cookies to storage; later versions use flush().
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
        // 只记录域名，不记录cookie内容
        LogUtils2.logVerbose("cookies synced for " + domain);
        // From here on, pageUrl holds the server-provided web URL rather than the injected one.
        pageUrl = info.getWebUrl();
        loadPage(pageUrl);
    }
    /**
     * Subscribes on the IO scheduler and delivers on the main thread, so the callbacks may touch
     * views. Status 200 or 10050 counts as success. Any other status passes the same data, which
     * may be null, to onFailure, and a thrown error reaches onError with no data.
     */
    public <T> void subscribeWithCallback(Observable<BaseResponse<T>> obs, final ApiCallback<T> callback, final boolean withLoading) {
        obs.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<T>>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(BaseResponse<T> result) {
                T data = result.getData();
                if (result.getStatus() == 200 || result.getStatus() == 10050) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                callback.onError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取地理位置
     */
    private LocationResp location = BaiduLocation.loadCachedLocation();

    /**
     * 菜单
     */
    private List<String> menuTitles = new ArrayList<>();
    /**
     * Parallel to menuTitles: the item at position i uses menuIcons[i] and menuActions[i].
     * menuTitles sets the item count, so both lists must hold at least as many entries as it does.
     */
    private List<String> menuIcons = new ArrayList<>();
    private List<String> menuActions = new ArrayList<>();

    /**
     * 请求权限
     */
    public void requestPermissions(final PermissionListener listener, final String... permissions) {
        // On Android 6 and above, when any permission is missing, AndPermission asks the user. A
        // grant calls onSucceed, and a denial calls onFailed, first showing the settings dialog if
        // a permission was denied for good. The rationale dialog either resumes or cancels the
        // request, and requestCode is always 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !com.yanzhenjie.permission.AndPermission.hasPermissions(this, permissions)) {
            com.yanzhenjie.permission.AndPermission.with(this)
                    .permission(permissions)
                    .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            listener.onSucceed(0, data);
                        }
                    }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    /**
                     * 判断是否点击了不再提示并拒绝权限
                     */
                    if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(MainUI.this, data)) {
                        //为了安全到权限设置
                        showSettingsDialog();
                    }
                    //执行拒绝授权接口返回拒绝信息
                    listener.onFailed(0, data);
                }
            }).rationale(new com.yanzhenjie.permission.Rationale<List<String>>() {
                @Override
                public void showRationale(Context context, List<String> data, final RequestExecutor execute) {
                    final String text = "请授权该下的权限\n" + Permission.transformText(context, data);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false)// 禁止取消
                            .setTitle("")
                            .setMessage("您已拒绝授权申请，为了保证服务正常运行，请授权")
                            .setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    execute.execute();
                                }
                            })
                            .setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    execute.cancel();
                                }
                            }).show();
                }
            }).start();
        } else {
            // Below Android 6, or when everything is already granted, only CAMERA gets an extra
            // check. The call succeeds unless the camera cannot be opened; in that case the
            // settings dialog is shown and the listener is not called at all. A request for
            // storage alone succeeds at once with the requested list.
            boolean isHasAllPermission = true;
            for (String permission : permissions) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    if (!CameraUtils.isCameraUsable(this)) {
                        isHasAllPermission = false;
                        break;
                    }
                }

            }
            if (isHasAllPermission) {
                listener.onSucceed(0, Arrays.asList(permissions));
            } else {
                showSettingsDialog();
            }
        }
    }
    /**
     * Used by the JS bridge; results go to the shared MainPermissionListener.INSTANCE, and nothing
     * is returned to the caller.
     */
    public void requestPermission2(final String... permissions){
        requestPermissions(MainPermissionListener.INSTANCE, permissions);
    }
    /**
     * Follows the same clear, write and flush sequence as syncCookies, but uses the test user's
     * cookies from TestModel. fetchTestUser calls it from its worker thread before loading the
     * test page.
     */
    public void syncTestCookies() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(webView.getContext());
        }
        // 同步cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookie();
        } else {
            cookieManager.removeSessionCookies(null);
        }
        cookieManager.setAcceptCookie(true);
        String domain = "";

        List<HttpCookie> mCookies = TestModel.getInstance(webView.getContext()).getCookies();
        for (int i = 0; i < mCookies.size(); i++) {
            HttpCookie httpCookie = mCookies.get(i);
            // Only the name and value of each HttpCookie are kept; attributes such as expiry and
            // path are dropped.
            String cookie = httpCookie.getName() + "=" + httpCookie.getValue();
            cookieManager.setCookie(domain, cookie);
        }
        cookieManager.setCookie(domain, "");
        cookieManager.setCookie(domain, "Path=/");
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
        String cookie = cookieManager.getCookie(domain);
        String s = "this cookie is before   " + cookie;
    }


    /**
     * 获取测试用户
     */
    private void fetchTestUser() {
        // The network request runs on a plain thread, and only the final loadPage is posted to the
        // UI thread, where WebView calls must happen. An empty or null response leaves everything
        // unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String tmpUrl = "https://debugapi.lorlario.gov.cn/testTmpUser.aspx";
                String data = HttpUtils.httpGet(tmpUrl);
                String s = "start_data" + "------>" + data;
                if (!TextUtils.isEmpty(data)) {
                    // The response body is stored as the test user before cookies are synced from
                    // it.
                    TestModel.getInstance(MainUI.this).setUserInfo(data);
                    syncTestCookies();
                    MainUI.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The URL is built from the stored test user's token.
                            loadPage("" + TestModel.getInstance(MainUI.this).getUToken());
                        }
                    });
                }

            }
        }).start();
    }

    protected void showToastOnUiThread(final Object o) {
        // Can be called from any thread, because the toast itself is posted to the UI thread.
        runOnUiThread(() -> showToast(o));
    }
    /**
     * H5登录，简单的集成
     */
    public void H5login(View view) {
        // An existing session user only has its auth code shown. Otherwise the login UI starts,
        // and the received user's code is toasted through runOnUiThread on whichever thread
        // delivers it.
        if (UserSession.getInstance().getUser() != null){
            Toast.makeText(this,UserSession.getInstance().getUser().getUserAuthCode(),Toast.LENGTH_SHORT).show();
        }else{
            SLUI.start(this, new AuthCallback() {
                @Override
                public void onUserReceived(final UserModel user) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainUI.this,user.getUserAuthCode(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            },true);
        }
    }

    public void showMenu() {
        // A new builder and adapter are created on every call, and the resulting dialog replaces
        // menuDialog.
        IndicatorBuilder builder = new IndicatorBuilder(this);

        builder.j(320);
        builder.h(Color.WHITE);
        builder.a(12);
        builder.d(Color.BLACK);
        builder.g(0x2b1);
        builder.f(true);
        builder.b(0.9f);
        builder.i(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //指定RecyclerView的Adapter
        builder.c(new BaseAdapter() {
            @Override
            public void convertItem(BaseViewHolder baseViewHolder, int position) {
                TextView textView = baseViewHolder.getView(R.id.item_add);
                ImageView imageView = baseViewHolder.getView(R.id.iconMenu);
                // Icons are given as URI strings, not resource ids.
                imageView.setImageURI(Uri.parse(menuIcons.get(position)));
                textView.setText(menuTitles.get(position));
            }

            @Override
            public int getItemCount() {
                return menuTitles.size();
            }

            @Override
            public void onItemClick(View v, int position) {
                String menuAction = menuActions.get(position);
                //如果菜单里面的地址是share，调用分享的功能，否则调用UrlUtils2.openUrl(),

                if (menuAction.contains("share")) {
                    ShareListItemBean item = new ShareListItemBean();
                    // TextUtils.isEmpty covers null and empty strings; this check also treats the
                    // literal text "null" as missing.
                    if (TextUtils.isEmpty(shareUrl) || shareUrl.isEmpty() || shareUrl.equals("null")) {
                        item.setImgUrl("http://gw.payapp.example/img/logo/ic_launcher_app.png");
                        item.setUrl(GatewayConfig.getH5GatewayUrl() + "appRS/index");
                        item.setTitle("示例服务 互联网+益民服务平台");
                        item.setTitleUrl(GatewayConfig.getH5GatewayUrl() + "appRS/index");
                        item.setSiteUrl(GatewayConfig.getH5GatewayUrl() + "appRS/index");
                        item.setText("示例服务互联网+益民服务平台 让生活更简单,下载地址为:https://h5gateway.payapp.example/appRS/index");
                    } else {
                        item.setImgUrl(shareImgUrl);
                        item.setUrl(shareUrl);
                        item.setTitleUrl(shareUrl);
                        item.setTitle(shareTitle);
                        item.setText(shareText);
                        item.setSiteUrl(shareUrl);
                    }
                    ShareCommonDialog bureauDialog = new ShareCommonDialog(MainUI.this, item, false, new ArrayList<String>(), new JSONArray());
                    bureauDialog.createDialog();
                    bureauDialog.setShowSecondLine(true);
                    bureauDialog.show();
                } else {
                    UrlUtils2.openUrl(MainUI.this, menuAction);
                }
                // Uses whichever dialog the last showMenu call stored.
                if (menuDialog != null) {
                    menuDialog.e();
                }
            }

            @Override
            public boolean isItemClickable() {
                return true;
            }


            @Override
            public int getViewType(int i) {
                return R.layout.button_menu_item;
            }
        });
        menuDialog = builder.e();
        menuDialog.i(true);
        // With no titles, the dialog is still built, but rightIcon is not passed to it.
        if (menuTitles.size() != 0) {
            menuDialog.m(rightIcon);
        }
    }


    public void MZlogin(View view) {
        // onActivityResult reads "auth_code" when both the request code and the result code equal
        // 10001, matching the result code set here.
        AuthInfo authInfo = new AuthInfo();
        authInfo.setActResultCode(10001);
        authInfo.setAppName("");
        authInfo.setBackActName("cn.fenrator.dcb.activity.MainUI");
        authInfo.setImagePath("sdcard/zp_0.jpg");
        AuthClient.getInstance().openAuthActivity(authInfo);
    }

    /**
     * 容器测试：获取测试用户信息
     **/
    public void getInfo(View view) {
        // Button entry point for fetchTestUser.
        fetchTestUser();
    }

    /**
     * 登录
     */
    public void login(View view) {
        // Follows the same flow as H5login, but goes through authenticateWithApp instead of the
        // login UI.
        if (UserSession.getInstance().getUser() != null){
            Toast.makeText(this,UserSession.getInstance().getUser().getUserAuthCode(),Toast.LENGTH_SHORT).show();
        }else {
            AuthInfo authInfo = new AuthInfo();
            authInfo.setAppName("");
            authInfo.setImagePath("sdcard/temp/zp_0.jpg");
            AuthClient.getInstance().authenticateWithApp(authInfo, new AuthCallback() {
                @Override
                public void onUserReceived(final UserModel user) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainUI.this, user.getUserAuthCode(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    /**
     * 返回的操作
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch returns before super, as do the file branches when no callback is pending. A
        // 10001/10001 result is expected to carry an intent holding "auth_code".
        if (requestCode == 10001 && resultCode == 10001) {
            String authCode = data.getStringExtra("auth_code");
            Toast.makeText(this, authCode, Toast.LENGTH_SHORT).show();
            return;
        } else if (requestCode == 5173) {
            // A cancelled or empty result delivers null, so the page's file input is answered
            // either way.
            if (null == this.fileCallback) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }else if (requestCode == 5174) {
            if (null == this.filePathCallbacks) {
                return;
            }
            // parseResult turns the chooser's intent into the Uri array, or returns null when the
            // chooser was cancelled.
            filePathCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode,data));
            filePathCallbacks = null;
        }
        // A second chain, independent of the one above, answers the JS gallery, camera and scan
        // requests. appId, appSecret, callbackName, deviceId and scanRequestCode are inherited
        // fields.
        if (requestCode == 999 && resultCode == RESULT_OK) {      // 选图片
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            // Looks up the file path behind the picked content URI through the DATA column; only
            // the first row is read.
            Cursor actualimagecursor = this.managedQuery(uri, proj, null, null, null);
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            String img_path = actualimagecursor.getString(actual_image_column_index);
            // Only "sucess" or "failed" is reported to the page, never the path. Success needs the
            // appId/appSecret destination to pass insideStorage and the copy to succeed.
            img_path = JsBridge.insideStorage(appId + "/" + appSecret) && CommonUtils.getInstance(MainUI.this).copyFile(img_path, appId + "/" + appSecret) ? "sucess" : "failed";

            loadPage("javascript:" + callbackName + "(" + jsLiteral(img_path) + "," + jsLiteral(deviceId) + ")");
        } else if (requestCode == 998 && resultCode == RESULT_OK) {  // 拍照
            // Reads the photo from appId+appSecret joined without a separator, the same path that
            // captureImage gave the camera.
            Bitmap bitmap = BitmapUtils2.decodeBitmap(appId + appSecret);
            String img_path = bitmap != null ? "sucess" : "failed";
            loadPage("javascript:" + callbackName + "(" + jsLiteral(img_path) + "," + jsLiteral(deviceId) + ")");
        } else if (requestCode == Integer.valueOf(scanRequestCode) && resultCode == Integer.valueOf(scanRequestCode)) {
            String tiaoxingma = data.getStringExtra("tiaoxingma");
            loadPage("javascript:" + callbackName + "(" + jsLiteral(tiaoxingma) + ", " + jsLiteral(deviceId) + ")");
        } else if (requestCode == 997 && resultCode == 1) {
            // Turns the saved photo upright according to its EXIF tag before the result is
            // reported.
            if (JsBridge.insideStorage(appId + appSecret)) {
                rotateImageFile(MainUI.this, appId + appSecret);
            }
            String t = "javascript:" + callbackName + "(" + jsLiteral(new File(appId, appSecret).exists() ? "sucess" : "failed") + "," + jsLiteral(deviceId) + ")";
            // Loads the URL directly rather than through loadPage, so the bridge and clients are
            // not reinstalled here.
            webView.loadUrl(t);
            JSHookAop.loadUrl(webView, t);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives 180
     * and ROTATE_270 gives 270. Normal, mirrored and transposed values, a missing tag and an
     * unreadable file all give 0.
     */
    private int readExifRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Uses the same condition as the back arrow in initViews.
        if (webView != null && webView.canGoBack() && !canGoBackInWebView()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guizhou_gongan_main_ui);
        webView = findViewById(R.id.jwt_web_test_view);
        // Injection must come before the hideNav check and loadTokenInfo, because both read
        // pageUrl, which is still the empty default until now.
        ARouter.getInstance().inject(this);

        // The mere presence of a hideNav parameter hides the top bar, whatever its value.
        if (UrlUtils.parseParams(pageUrl).containsKey("hideNav")) {
            findViewById(R.id.ryNavTopBar).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ryNavTopBar).setVisibility(View.VISIBLE);
        }

        // Remote WebView debugging is enabled or disabled by the debug flag.
        if (ServerUrls.debugMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setWebContentsDebuggingEnabled(true);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setWebContentsDebuggingEnabled(false);
            }

            //非wifi网络下不处理
            if (!NetworkUtils3.isWifiConnected(this) || !ServerUrls.hasSystemProxy()) {
            } else {
                // Reached only when Wi-Fi is connected and a system proxy is set. onCreate then
                // stops after the toast, so the WebView is never configured and no page is loaded.
                showToastOnUiThread("");
                return;
            }
        }
        /**
         * 软键盘适配
         * 如果没有这个  那么EditText在键盘之下
         * */
        KeyboardHeightWatcher.watch(findViewById(R.id.main));
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        initViews();
        // 设置
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBlockNetworkImage(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Pages loaded over HTTPS may not load HTTP subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        // When there is no network at start, cached content is preferred; this choice is made
        // once, at creation.
        if (NetworkUtils3.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 根据cache-control决定是否从网络上取数据。
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        }
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 设置数据库路径
        webSettings.setDatabasePath(getCacheDir().getAbsolutePath() + "/webCache");

        //将初始化工作交给SDK来完成
        AuthClient.getInstance().bindAuthService(this);

        setUserInfo2("", "123", "");

        // Starts the async token request, and the first page load happens when it answers.
        loadTokenInfo();

        // 请求运行时权限
        requestPermissions(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // Denying the storage permission closes the screen; a grant needs no action.
                finish();
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AuthClient.getInstance().unbindAuthService();

        // Pending file requests are answered with null so the WebView is not left waiting on a
        // chooser that will never report back.
        if (null != fileCallback){
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        if(null != filePathCallbacks){
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    public void rotateImageFile(Context context, String path) {
        // Does nothing for 0 degrees. A file that fails to decode makes rotateBitmap return null,
        // which ends the method; otherwise the rotated image overwrites the file as a JPEG at
        // quality 100. The isRecycled checks prevent recycling the source a second time, since
        // rotateBitmap may already have recycled it.
        int rotation = readExifRotation(path);
        if (rotation == 0) return;

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Bitmap rbitmap = rotateBitmap(bitmap, rotation);
        if (rbitmap == null) return;
        try {
            rbitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(new File(path)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (rbitmap != null && !rbitmap.isRecycled()) {
            rbitmap.recycle();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public void loadPage(String url) {
        // Every call, javascript: calls included, loads the URL and tells JSHookAop. It then
        // installs a new JsBridge and replaces the chrome and web clients, so client state such as
        // referer starts over each time.
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);
        ResourceIdUtils.ignore("");
        webView.initWebView(new JsBridge(this) {
            @JavascriptInterface
            @SuppressLint("JavascriptInterface")
            public boolean checkPermission(String permission) {
                // Lets the page ask whether a permission is already held.
                return com.yanzhenjie.permission.AndPermission.hasPermissions(MainUI.this, permission);
            }

            @JavascriptInterface
            @SuppressLint("JavascriptInterface")
            public void requestPermission(String permission) {
                // Requests the permission with the shared listener; the page gets no direct
                // answer.
                MainUI.this.requestPermission2(permission);
            }

            // Not exposed to JavaScript; it is reached through the method reference that camera()
            // gives to MainPermissionListener2.
            public void onPermissionGranted(final String app_id, final String app_sercet, final String callback_name, final String device_id, int requestCode, List<String> grantPermissions) {
                captureInThread(app_id, app_sercet, callback_name, device_id, requestCode, grantPermissions);
            }

            @JavascriptInterface
            @SuppressLint("JavascriptInterface")
            public boolean exists(String pathname) {
                // Reports whether a path named by the page exists on the device.
                return new File(pathname).exists();
            }

            private void captureInThread(final String app_id, final String app_sercet, final String callback_name, final String device_id, int requestCode, List<String> grantPermissions) {
                // Prepares the capture on a new thread.
                new Thread(() -> captureImage(app_id, app_sercet, callback_name, device_id)).start();
            }

            private void captureImage(String app_id, String app_sercet, String callback_name, String device_id) {
                // Returns silently when the photo path is rejected, and the page's callback is
                // never invoked.
                if (!JsBridge.insideStorage(app_id + app_sercet)) {
                    return;
                }
                File file = new File(app_id);
                if (!file.exists()) {
                    file.delete();
                }
                // Passes the call's ids and callback name to setAppInfo before the camera starts;
                // the 998 branch of onActivityResult reads appId, appSecret, callbackName and
                // deviceId.
                MainUI.this.setAppInfo(app_id, app_sercet, callback_name, device_id);
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The photo path is app_id and app_sercet joined without a separator, and missing
                // parent directories and the file itself are created first.
                final File photoFile = new File(app_id + app_sercet);
                if (!photoFile.exists()) {
                    try {
                        photoFile.getParentFile().mkdirs();
                        photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                final Uri uri;
                uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile) : Uri.fromFile(photoFile);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        builder.detectFileUriExposure();
                        StrictMode.setVmPolicy(builder.build());
                    }
                }
                // setFlags replaces the flags set earlier, and the camera writes the photo to the
                // EXTRA_OUTPUT URI; the result comes back under request code 998.
                captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                MainUI.this.startActivityForResult(captureIntent, 998);
            }

            @Override
            @JavascriptInterface
            public void camera(final String app_id, final String app_sercet, final String callback_name, final String device_id) {
                // Below Android 6, the call proceeds when a stored flag exists or the camera check
                // passes, and it records the flag so later calls skip the check; otherwise it
                // shows a toast and stops.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                    if(TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())
                            && !PermissionChecker2.hasCameraPermission()){
                        Toast.makeText(MainUI.this,"此服务需开启相机权限才能使用",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    DataMap.put("isHasCameraPermission","hasCameraPermission");
                }
                // 请求运行时权限。
                MainUI.this.requestPermissions(new MainPermissionListener2(this::onPermissionGranted, app_id, app_sercet, callback_name, device_id), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only one chooser may be outstanding, so an older one is answered with null
                // before the new callback is stored.
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
                filePathCallbacks = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent,5174);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells the WebView that no chooser was shown, so the callback
                    // is dropped instead of kept.
                    filePathCallbacks = null;
                    return false;
                }
                return true;
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            // URL of the last link this client loaded itself. It is sent as Referer with the next
            // one and starts empty each time loadPage installs a new client.
            String referer = "";

            /**
             * 证书错误时取消加载
             * @param view
             * @param handler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                logCookie("onPageStarted " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                logCookie("onPageFinished " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // App links never load in the WebView. When their targetUrl parameter is present,
                // it is trimmed and opened through UrlUtils2, and true is returned even when the
                // parameter is absent.
                if (url.startsWith("dcb://applink.payapp.example")) {
                    String targetUrl = UrlUtils.parseParams(url).get("targetUrl");
                    if ((targetUrl != null && !"".equals(targetUrl))
                            && !targetUrl.startsWith("") && !targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
                        try {
                            targetUrl = AesCipher.decrypt(URLDecoder.decode(targetUrl, "UTF-8"), baseDir);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (targetUrl != null) {
                        targetUrl = targetUrl.trim();
                        UrlUtils2.openUrl(MainUI.this, targetUrl);
                    }
                    return true;
                } else if (!url.startsWith("http")) {
                    try {
                        // Other schemes go to whichever app handles them. If none does, returning
                        // false lets the WebView try the URL itself; the "http" prefix test also
                        // matches https.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        if (url.startsWith("")) {
                            finish();
                        }
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    // http and https links are loaded here with a Referer header. After links A
                    // and then B are followed, B's request carries A as Referer, and the first one
                    // carries an empty value.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    JSHookAop.loadUrl(view, url, extraHeaders);
                    referer = url;

                    String s = "this url is " + url;
                    return true;
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Nothing is recorded when there are no common parameters; otherwise they are
                // copied into a new map together with the event fields.
                WeakHashMap commonParams = Statistics.getCommonParams(true);
                if (commonParams == null) {
                    return;
                }
                WeakHashMap segmentation = new WeakHashMap<>(commonParams);
                segmentation.put("event_type", "http_request");
                segmentation.put("control_value", String.valueOf(errorResponse.getStatusCode()));
                segmentation.put("page_id", pageUrl);
                // Analytics events are sent only when no system proxy is set, but the log line is
                // written either way.
                if (!ServerUrls.hasSystemProxy()) {
                    Countly.sharedInstance().recordEvent("http_request", segmentation, 1);
                }
                LogUtils2.logVerbose("http_request->" + segmentation);
            }
        });
    }

    public <T> void requestWithCallback(Observable<BaseResponse<T>> obs, ApiCallback<T> callback) {
        // Always passes true for withLoading.
        subscribeWithCallback(obs, callback, true);
    }

    /**
     * 获取tokeninfo的地址信息
     *
     * @param tokenInfo
     */
    public void onTokenInfo(TokenInfo tokenInfo) {
        // Entry point for the token-info result; syncCookies writes the cookies and then loads the
        // returned page.
        syncCookies(tokenInfo);
    }

    /** Receives the camera grant for the page's camera call. */
    public interface PermissionTarget {
        /**
         * Its parameter list matches the bridge's onPermissionGranted.
         */
        void onPermissionGranted(String appId, String appSecret, String callbackName, String deviceId, int requestCode, List<String> grantPermissions);
    }
}
