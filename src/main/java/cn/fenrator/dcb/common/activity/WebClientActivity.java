/*
 * Hosts a WebView that loads a routed target URL, bridges it to native code through a JavaScript
 * interface, and wraps it with a title bar, share and back buttons, a progress bar and a
 * network-error panel. While pages load, the WebViewClient matches each URL against dynamic
 * scripts from the business config: cached script text is injected with loadUrl, and missing text
 * is fetched on an OkHttp thread into a shared concurrent cache for a later call to inject.
 * Sharing can start from the share button or from an EventBus event posted on behalf of the page,
 * and share results for web-started shares go back into the page through the bridge. EventBus is
 * registered at the end of onCreate and unregistered in onDestroy.
 */
package cn.fenrator.dcb.common.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.event.FinishedRefreshTokenEvent;
import cn.fenrator.dcb.common.event.NeedLoginEvent;
import cn.fenrator.dcb.common.event.OpenShareViewEvent;
import cn.fenrator.dcb.common.event.UserCancelLoginEvent;
import cn.fenrator.dcb.common.jsbriage.DcbJsSdk;
import cn.fenrator.dcb.common.manager.AppManager;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.model.BaseResp;
import cn.fenrator.dcb.common.tmp.FavouriteApi;
import cn.fenrator.dcb.common.tmp.FavouriteResp;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.share.ShareContent;
import cn.fenrator.dcb.share.ShareDelegate;
import cn.fenrator.dcb.share.event.ShareEventResult;
import cn.fenrator.dcb.share.event.ShareFrom;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reached through the router name "webClient"; targetUrl, shareEnable, pageTitle and extraData are
 * filled from the route's fields before onCreate uses them.
 */
@RouterActivity("webClient")
public class WebClientActivity extends BaseActivity {

    @BindView(cn.fenrator.dcb.common.R.id.action_bar_title)
    WebView mWebView;

    @RouterField("targetUrl")
    private String targetUrl;

    @RouterField("shareEnable")
    private boolean shareEnable = true;

    private Context context;

    @BindView(R.id.scrollable)
    TextView tvClose;

    @BindView(R.id.linear)
    TextView tvNavTitle;

    @RouterField("pageTitle")
    private String pageTitle;

    @RouterField("extraData")
    private String extraData;

    @BindView(R.id.fixed)
    ImageButton ibLeft;

    @BindView(R.id.smart)
    ImageButton ibRight;

    private ArrayList<String> loadHistoryUrls = new ArrayList<>();


    private boolean isLoading;
    /**
     * One client shared by every script fetch from asyncGetJs.
     */
    private OkHttpClient client = new OkHttpClient();


    /**
     * True only between a share event from the page and the next onResume, which then reports
     * success back to the page.
     */
    private boolean shareFromWebView;

    public BusinessResp.DataBean businssConfig;

    /**
     * Script entries from the business config; set in onPageStarted and replaced with an empty
     * list when absent, so processDynamicJsScript can loop without a null check.
     */
    public List<BusinessResp.DataBean.DynamicScriptsBean> dynamicScripts;

    /**
     * Maps a script's URL to its text prefixed with "javascript:", ready for loadUrl; concurrent
     * because OkHttp callbacks write it off the UI thread while page callbacks read it on the UI
     * thread.
     */
    private Map<String, String> urlDynamicScriptCache = new ConcurrentHashMap<>();

    /**
     * Set to NATIVE here and not reassigned anywhere in the activity, so every ShareContent built
     * by openShareView carries NATIVE.
     */
    private ShareFrom shareFrom = ShareFrom.NATIVE;


    @BindView(cn.fenrator.dcb.common.R.id.action_bar_subtitle)
    RelativeLayout ryNetWorkErrorTip;

    @BindView(R.id.auto_center)
    ProgressBar progressBarLoading;

    /**
     * Bridge object exposed to pages as window.DcbJsSdk; also used to push share results and
     * token-refresh state back to the page.
     */
    private DcbJsSdk dcbJsSdkHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.dcb.common.R.layout.activity_web_client);
        ButterKnife.bind(this);
        context = getApplicationContext();

        mWebView.getSettings().setJavaScriptEnabled(true);///设置webview可与js通讯

        dcbJsSdkHandler = new DcbJsSdk();
        // 只回答打开的页面所在的源：从它点开的别的网站拿不到令牌
        dcbJsSdkHandler.setPageCheck(() -> {
            // Bridge methods are called on a WebView background thread, but getUrl must run on the
            // UI thread, so it is wrapped in a FutureTask, run there, and get() blocks until it
            // returns; if the check already runs on the UI thread, runOnUiThread runs it at once
            // and get() does not wait.
            FutureTask<String> shown = new FutureTask<>(mWebView::getUrl);
            runOnUiThread(shown);
            // Compares scheme, host and port only, so any path on the starting site passes and any
            // other site fails.
            return originOf(shown.get()).equals(originOf(targetUrl));
        });
        mWebView.addJavascriptInterface(dcbJsSdkHandler, "DcbJsSdk");//注入交互接口

        // Replaces the ButterKnife-bound title view with the common library's tvNavTitle, which
        // the title logic below and in onPageFinished then writes to.
        tvNavTitle = findViewById(cn.fenrator.dcb.common.R.id.tvNavTitle);
        if (StringUtils.isNotEmpty(pageTitle)) {
            tvNavTitle.setText(pageTitle);
        } else {
            tvNavTitle.setText("加载中...");
        }

        // When the router did not supply targetUrl, the plain intent extra of the same name is
        // used instead.
        if (org.apache.commons.lang3.StringUtils.isEmpty(targetUrl)) {
            targetUrl = this.getIntent().getStringExtra("targetUrl");
        }

        mWebView.loadUrl(targetUrl);
        loadHistoryUrls.add(targetUrl);

        WebSettings webSettings = mWebView.getSettings();
        // Keeps the default user agent and appends the app marker, giving for example "...
        // Dcb/Android-<versionName>".
        webSettings.setUserAgentString((webSettings.getUserAgentString() + " Dcb/Android-" + AppUtils.getVersionName(WebClientActivity.this)));


        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                Logger.d("WebClient onPageStarted");
                progressBarLoading.setVisibility(View.VISIBLE);
                progressBarLoading.setProgress(200);

                // False while a page loads and set true in onPageFinished; reload only logs it.
                isLoading = false;
                try {
                    // Any failure in this block, such as a missing config or an unmatched script
                    // entry, is caught below so the page load itself continues.
                    businssConfig = AppManager.getBusinssConfig();


                    dynamicScripts = businssConfig.getDynamicScripts();
                    if (dynamicScripts == null) {
                        dynamicScripts = new ArrayList<BusinessResp.DataBean.DynamicScriptsBean>();
                    }

                    for (BusinessResp.DataBean.DynamicScriptsBean dynamicscriptsbean : dynamicScripts) {

                        BusinessResp.DataBean.DynamicScriptsBean scriptsBeanbyUrl = AppManager.getScriptsBeanbyUrl(dynamicscriptsbean.getOriginalUrl());


                        String originalUrl = scriptsBeanbyUrl.getOriginalUrl();

                        scriptsBeanbyUrl.getScript();

                        if (org.apache.commons.lang3.StringUtils.isNotEmpty(targetUrl)) {
                            if (url.contains(originalUrl)) {

                                BusinessResp.DataBean.DynamicScriptsBean selectedBeanbyUrl = AppManager.getScriptsBeanbyUrl(originalUrl);
                                String selectedScript = selectedBeanbyUrl.getScript();
                                String scriptCache = urlDynamicScriptCache.get(selectedScript);
                                if (org.apache.commons.lang3.StringUtils.isNotEmpty(scriptCache)) {
                                    // Cache values already start with "javascript:", so loadUrl
                                    // runs the script in the page being loaded.
                                    view.loadUrl(scriptCache);
                                } else {
                                    // Only fills the cache; the script is injected by a later
                                    // processDynamicJsScript call (onPageFinished or the next
                                    // navigation) once the fetch has finished.
                                    asyncGetJs(selectedScript);
                                }
                            }
                        }
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                Logger.e("error :" + error.toString());
                // Every certificate error cancels the load; nothing here offers to continue.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True tells the WebView the URL was handled here; only the last branch lets the
                // WebView decide through super.
                boolean result = true;
                Logger.d("shouldOverrideUrlLoading url:" + url);
                // Bridge-scheme URLs are consumed with no action, so the WebView never tries to
                // load them.
                if (url != null && (url.contains("wvjbscheme"))) {

                } else if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    // Mail and phone links go to an external app and are not loaded in the
                    // WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    // A URL containing this package string ends the activity with result code 3000
                    // and the full URL as the "result" extra for the caller.
                    if (url.indexOf("com.longshine.duocaibao") != -1) {
                        Logger.e("银联：支付成功，返回商户");
                        view.stopLoading();
                        Intent intent = new Intent();
                        intent.putExtra("result", url);
                        setResult(3000, intent);
                        finish();
                    }

                    processDynamicJsScript(view, url);

                    loadHistoryUrls.add(url);
                    // The base implementation returns false, so the WebView loads the URL itself.
                    result = super.shouldOverrideUrlLoading(view, url);

                }


                return result;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("WebClient onPageFinished:" + url);

                // The close button appears only when there is page history, since the left button
                // already finishes when there is none.
                if (mWebView.canGoBack()) {
                    tvClose.setVisibility(View.VISIBLE);
                } else {
                    tvClose.setVisibility(View.GONE);
                }

                // A routed pageTitle takes priority; otherwise the bar follows the document title.
                if (StringUtils.isEmpty(pageTitle)) {
                    tvNavTitle.setText(view.getTitle());
                }

                // Second injection point for the same URL: a script fetched during onPageStarted
                // may be cached by now.
                processDynamicJsScript(view, url);

                isLoading = true;
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images are ignored; only a failed main
                // document hides the page and shows the error panel.
                if (!request.isForMainFrame()) {
                    return;
                }
                Logger.d("WebClient onReceivedError");
                mWebView.setVisibility(View.GONE);
                ryNetWorkErrorTip.setVisibility(View.VISIBLE);

            }


            // Older callback form; it carries no frame information, so every error reported
            // through it shows the error panel.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                Logger.d("WebClient onReceivedError,errorCode:" + errorCode);
                mWebView.setVisibility(View.GONE);
                ryNetWorkErrorTip.setVisibility(View.VISIBLE);


            }
        });

        webSettings.setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {

                new AlertDialog.Builder(WebClientActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The third argument false means the answer is not remembered, so
                                // each request asks again.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                //接收 js 中的消息
                return super.onJsAlert(view, url, message, result);
            }
        });

        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * 网址的源：协议、主机和端口
     */
    private static String originOf(String url) {
        Uri uri = Uri.parse(String.valueOf(url));
        return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
    }

    /**
     * For the first script entry whose originalUrl occurs in url, injects the cached script and
     * stops; entries not yet cached start a fetch and the loop goes on to the next entry. Empty
     * urls and empty script lists do nothing.
     */
    private void processDynamicJsScript(WebView view, String url) {

        if (!org.apache.commons.lang3.StringUtils.isEmpty(url)) {
            if (dynamicScripts == null) {
                dynamicScripts = new ArrayList<BusinessResp.DataBean.DynamicScriptsBean>();
            }
            for (BusinessResp.DataBean.DynamicScriptsBean dynamicscriptsbean : dynamicScripts) {


                BusinessResp.DataBean.DynamicScriptsBean scriptsBeanbyUrl = AppManager.getScriptsBeanbyUrl(dynamicscriptsbean.getOriginalUrl());


                String originalUrl = scriptsBeanbyUrl.getOriginalUrl();


                if (url.contains(originalUrl)) {

                    BusinessResp.DataBean.DynamicScriptsBean selectedBeanbyUrl = AppManager.getScriptsBeanbyUrl(originalUrl);
                    String selectedScript = selectedBeanbyUrl.getScript();
                    String dynamicScriptcontent = urlDynamicScriptCache.get(selectedScript);

                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(dynamicScriptcontent)) {
                        view.loadUrl(dynamicScriptcontent);
                        return;
                    } else {

                        asyncGetJs(selectedScript);
                    }
                }
            }
        }
    }

    /**
     * Fetches the script on OkHttp's thread; on success the body is stored under jsUrl with the
     * "javascript:" prefix, and failures only log, leaving the cache without that entry so a later
     * page match fetches again.
     */
    public void asyncGetJs(final String jsUrl) {
        Request request = new Request.Builder()
                .url(jsUrl)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                e.printStackTrace();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException("Unexpected code " + response);
                }
                String JsContent = "javascript:" + response.body().string();

                response.body().close();

                urlDynamicScriptCache.put(jsUrl, JsContent);
            }
        });
    }


    /**
     * Returns false for a null context or when there is no active network, otherwise whether the
     * active network reports itself available.
     */
    public boolean isNetworkConnected(Context context) {
        boolean isNetworkConnnected = false;

        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

            if (mNetworkInfo != null) {
                isNetworkConnnected = mNetworkInfo.isAvailable();
            }
        }

        return isNetworkConnnected;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back steps through page history first and only falls through to the default
        // behaviour (leaving the activity) when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.fixed, R.id.smart})
    public void onClick(View view) {
        // R.id.fixed is the id bound to ibLeft: go back in the page, or finish when there is no
        // history.
        if (view.getId() == R.id.fixed) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }

        if (view.getId() == cn.fenrator.dcb.common.R.id.ibLeft) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } else if (view.getId() == cn.fenrator.dcb.common.R.id.ibRight) {
            OpenShareViewEvent shareViewEvent = new OpenShareViewEvent(ShareFrom.NATIVE);
            openShareView(shareViewEvent);
        }
    }

    /**
     * Builds the share sheet from the event, filling gaps from the activity: the title falls back
     * to the bar text, the link to targetUrl, and the text to a fixed prefix plus title and
     * targetUrl.
     */
    private void openShareView(OpenShareViewEvent openShareViewEvent) {

        ShareContent shareContent = new ShareContent();
        shareContent.setSite(targetUrl);
        shareContent.setShareFrom(shareFrom);

        String title = openShareViewEvent.getTitle();

        try {

            if (StringUtils.isEmpty(title)) {
                title = tvNavTitle.getText().toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        String str = "多彩宝 让生活更简单:" + targetUrl;

        if (!title.contains("加载中..")) {
            str = "多彩宝 让生活更简单:" + title + " " + targetUrl;
        }

        // Text supplied by the event replaces the built text completely.
        if (StringUtils.isNotEmpty(openShareViewEvent.getText())) {
            str = openShareViewEvent.getText();
        }

        String tmpUrl = targetUrl;

        if (StringUtils.isNotEmpty(openShareViewEvent.getUrl())) {
            tmpUrl = openShareViewEvent.getUrl();
        }

        shareContent.setTitle(title);
        shareContent.setUrl(tmpUrl);
        shareContent.setTitleUrl(tmpUrl);
        shareContent.setText(str);

        // Any targetUrl containing "news" adds a favourite item to the sheet, which calls
        // processFavourite.
        if (targetUrl.contains("news")) {
            Bitmap favouriteBitmap = BitmapFactory.decodeResource(getResources(), cn.fenrator.dcb.common.R.drawable.my_favorite);
            shareContent.setCustomShareItem(new ShareContent.CustomShareItem(favouriteBitmap, "收藏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processFavourite();
                }
            }));
        }

        ShareDelegate.share(this, shareContent);
    }

    private void processFavourite() {
        // Without a login the user is routed to the login screen and nothing is saved; with one,
        // extraData is sent as the news id.
        if (!AuthTokenManager.getInstance().hasLogined()) {
            Router.startActivity(this, "dcb://login");
        } else {


            FavouriteApi favouriteApi = ApiServiceFactory.createDcbService(FavouriteApi.class);
            String newsId = extraData;
            Observable<FavouriteResp> favouriteRespObservable = favouriteApi.favourite(newsId);
            // The request runs on the io scheduler and its callbacks come back on the main thread,
            // so the toasts below can touch the UI.
            favouriteRespObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FavouriteResp>() {
                @Override
                public void onCompleted() {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    Logger.w(ExceptionUtil.convertExcpetionToString(e));
                    Toast.makeText(WebClientActivity.this, cn.fenrator.dcb.common.R.string.requestError, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(FavouriteResp favouriteResp) {
                    // Any status other than success is reported to the user as a network problem.
                    if (favouriteResp.getStatus() == BaseResp.SUCC) {
                        Toast.makeText(WebClientActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WebClientActivity.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @OnClick(R.id.scrollable)
    public void onClick() {

        finish();

    }

    @OnClick(R.id.auto_move_bottom)
    public void reload() {
        Logger.d("WebClientActivity.reload,isLoading:" + isLoading);

        // Offline: stop and keep the error panel shown. Online: reload the WebView's current URL
        // and swap the panel back for the page.
        if (!isNetworkConnected(context)) {
            mWebView.stopLoading();
            mWebView.setVisibility(View.GONE);
            ryNetWorkErrorTip.setVisibility(View.VISIBLE);
        } else {
            mWebView.stopLoading();
            String webUrl = mWebView.getUrl();
            mWebView.loadUrl(webUrl);
            mWebView.setVisibility(View.VISIBLE);
            ryNetWorkErrorTip.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {


        // Without sharing the button is made invisible, not gone, so it still takes its space in
        // the bar.
        if (shareEnable) {
            ibRight.setVisibility(View.VISIBLE);
            ibRight.setImageResource(cn.fenrator.dcb.common.R.drawable.selector_nav_share);
        } else {
            ibRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onPause() {

        super.onPause();
        // WebView.onPause needs API 11 (Honeycomb) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                mWebView.onPause();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        try {
            // Destroying the WebView after super.onDestroy; any exception it throws is logged so
            // EventBus is still unregistered below.
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mWebView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Trace: the page's share posts OpenShareViewEvent with WEB_VIEW, setting the flag; the
        // share screen opens; on return this posts a successful WEB_VIEW ShareEventResult, which
        // shareEventResult forwards to the page. Success is reported without an outcome from the
        // share screen.
        if (shareFromWebView) {//从网页发起的分享，返回后通知分享成功
            shareFromWebView = false;

            ShareEventResult shareEventResult = new ShareEventResult();
            shareEventResult.setMsg("分享成功");
            shareEventResult.setSucc(true);
            shareEventResult.setShareFrom(ShareFrom.WEB_VIEW);
            EventBus.getDefault().post(shareEventResult);
        }
    }


    @Override
    public void finish() {
        // Clears the whole window view tree, WebView included, before the activity finishes.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    /**
     * Drives the loading bar from page progress; also the base class for the geolocation-aware
     * client created in onCreate.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is reset and hidden after 200 ms; until then it shows full, since the
            // progress below is still applied at once.
            if (newProgress >= 100) {

                // The Handler binds to the calling thread's looper, which for WebView callbacks is
                // the UI thread, so the delayed task may touch the bar.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        progressBarLoading.setProgress(0);
                        progressBarLoading.setVisibility(View.GONE);

                    }
                }, 200);


            }

            progressBarLoading.setProgress(newProgress);

            super.onProgressChanged(view, newProgress);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openShareViewEvent(OpenShareViewEvent openShareViewEvent) {

        try {

            // Remembers whether the page started this share, which decides in onResume whether a
            // result is sent back.
            if (openShareViewEvent.getShareFrom() == ShareFrom.WEB_VIEW) {
                shareFromWebView = true;
            } else {
                shareFromWebView = false;
            }
            openShareView(openShareViewEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needLogin(NeedLoginEvent needLoginEvent) {

        try {
            Router.startActivity(this, "dcb://login");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishedRefreshTokenEvent(FinishedRefreshTokenEvent finishedRefreshTokenEvent) {

        try {
            // Tells the bridge that a token refresh has finished.
            dcbJsSdkHandler.setHasRefreshedToken(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCancelLoginEvent(UserCancelLoginEvent userCancelLoginEvent) {

        try {

            // Cancelling login closes the page after telling the user that login is required.
            Toast.makeText(this, "您需要登录才能参数该活动", Toast.LENGTH_SHORT).show();
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 通知js分享结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEventResult(ShareEventResult shareEventResult) {
        try {

            // Only shares started by the page are reported; the result goes to the page's
            // "jsbridge_shareResult" handler as JSON.
            if (shareEventResult.getShareFrom() == ShareFrom.WEB_VIEW) {
                dcbJsSdkHandler.jsCall(mWebView, "jsbridge_shareResult", JSON.toJSONString(shareEventResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
