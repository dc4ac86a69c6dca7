/*
 * Shows a payment page in a WebView and polls the order's status until the server reports it paid.
 * onCreate reads the page address, order identifiers, signing key and colors from the launching
 * intent, then wires the WebView, its JS bridge and the buttons. When tag is 1 it also starts the
 * first query. queryCallback and queryOrder form a loop: each unpaid or failed answer schedules
 * another query three seconds later on pollTimer, hopping back to the UI thread, until a paid
 * status or onDestroy ends it. The static payCallback gets the result: success on payment, or a
 * "-1" failure when the user backs out.
 */
package com.welmelia.dcpaysdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welmelia.dcpaysdk.R;
import com.welmelia.dcpaysdk.model.ResultCallback;
import com.loopj.android.http.PersistentCookieStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.web.bridge.JsBridge;
import app.net.http.NetUtils;
import app.net.http.ServerClient;
import app.payweb.ActivityHolder;
import app.payweb.PayWebChromeClient;
import app.payweb.PayWebViewClient;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class WebActivity extends Activity {


    public WebView webView;
    public String title;
    public String titleColor;
    public String tabColor;
    public int clickCount;
    public Integer tag = 0; //哪个页面调用可以传进来，刷新状态
    public boolean reportEnabled;
    public String merchantNumber;
    public String merchantOrder;
    public String outTradeNo;
    public String payKey;
    public TextView titleView;
    public View loadingView;
    public View rootView;
    public View coverView;
    public View bannerGroup;
    public TimerTask pollTask;
    /**
     * Runs each delayed query on one background daemon thread. Once it is cancelled in onDestroy,
     * it accepts no new tasks.
     */
    private final Timer pollTimer = new Timer(true);
    /**
     * Set in onDestroy and checked before scheduling, because Timer.schedule throws
     * IllegalStateException once the timer has been cancelled.
     */
    private boolean destroyed;

    /**
     * Holds only the order identifiers added in onCreate. It is both the map that gets signed and
     * the source of the request fields for every poll.
     */
    public SortedMap<Object, Object> queryParams =new TreeMap<>();
    /**
     * A paid status is either SUCCESS or PAYSUCCESS. Any other status, and any failed request,
     * cancels the pending task and replaces it with one that queries again after 3000 ms, so at
     * most one poll is pending at a time.
     */
    public ResultCallback queryCallback =new ResultCallback() {
        @Override
        public void onResult(Boolean success, String msg, String data) {
            String resultLog = "getPayResult:" + success + "--" + msg + "--"+data;
            if (success) {
                JSONObject object =JSON.parseObject(data);
                String payStatus = object.getString("tradeStatus");
                String statusLog = "getPayResult:payStatus:" + payStatus+"--"+payCallback;
                // payCallback receives the full query data before the activity closes.
                if ("SUCCESS".equals(payStatus) || "PAYSUCCESS".equals(payStatus)) {
                    if (payCallback != null) {
                        payCallback.onResult(success, msg, data);
                    }
                    finish();
                } else {
                    if (pollTask != null) {
                        pollTask.cancel();
                    }
                    pollTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The timer thread only posts the query to the UI thread, so
                            // queryOrder and its callbacks run there, just like the first query
                            // from onCreate.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    queryOrder(queryParams, queryCallback);
                                }
                            });

                        }
                    };
                    if (!destroyed) {
                        pollTimer.schedule(pollTask, 3000);
                    }

                }
            } else {
                if (pollTask != null) {
                    pollTask.cancel();
                }
                pollTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                queryOrder(queryParams, queryCallback);
                            }
                        });

                    }
                };
                if (!destroyed) {
                    pollTimer.schedule(pollTask, 3000);
                }
            }
        }
    };

    /**
     * Signs all of parameters with the payKey field and, unlike GlassSDK.getPayResult, removes
     * nothing from it. The body holds outTradeNo alone when present, otherwise merchantOrder and
     * merchantNumber, plus sign.
     */
    public void queryOrder(SortedMap<Object, Object> parameters, ResultCallback callback) {

        final HashMap<String, Object> map = new HashMap<>();
        if (parameters.get("outTradeNo") != null) {
            map.put("outTradeNo",parameters.get("outTradeNo"));
        } else {
            map.put("merchantOrder",parameters.get("merchantOrder"));
            map.put("merchantNumber",parameters.get("merchantNumber"));
        }
        String sign = NetUtils.sign(parameters,payKey);
        map.put("sign",sign);

        ServerClient.postJson("index.php/charge/chargePhone/queryOrder", map, new ResultCallback() {
            @Override
            public void onResult(Boolean success, String msg, String data) {
                String resultLog = success + ":data:" + data;
                if (success) {
                    callback.onResult(success, msg, data);
                } else {
                    callback.onResult(success, msg, data);
                }
            }


        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        // Repoints the shared ServerClient context and cookie store at this activity, replacing
        // what GlassSDK.init set.
        ServerClient.context = this;
        ServerClient.httpClient.setCookieStore(new PersistentCookieStore(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();

        findViewById(R.id.btn_back).setOnClickListener(backListener);

        webView = (WebView) findViewById(R.id.webview);
        titleView =(TextView) findViewById(R.id.text_title);
        loadingView = findViewById(R.id.progress_loading);
        coverView = findViewById(R.id.cover);
        rootView = findViewById(R.id.root_view);
        bannerGroup = findViewById(R.id.group_banner);

        // JavaScript and DOM storage are enabled for the payment page. Caching is disabled and the
        // cache is cleared, so each open loads the page fresh.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Mixed-content settings exist only from API 21. Compatibility mode lets an HTTPS page
        // load some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.clearCache(true);//清除缓存
        webView.clearHistory();//清除历史

        // 通过addJavascriptInterface()将Java对象映射到JS对象
        JsBridge jsBridge = new JsBridge(this);
        // Page scripts reach the bridge as the global object app, and its host wraps this
        // activity.
        jsBridge.host = new ActivityHolder(this);
        webView.addJavascriptInterface(jsBridge, "app");

        webView.setWebViewClient(new PayWebViewClient(this));
        webView.setWebChromeClient(new PayWebChromeClient(this));
        coverView.setOnClickListener(coverClickListener);
        findViewById(R.id.btn_reload).setOnClickListener(reloadListener);

        // Defaults to 1 when the extra is absent, which is the case for launches from GlassSDK, so
        // those start polling at the end of onCreate.
        tag=intent.getIntExtra("tag", 1);

        merchantNumber = intent.getStringExtra("merchantNumber");
        merchantOrder = intent.getStringExtra("merchantOrder");    //商户单号
        outTradeNo = intent.getStringExtra("outTradeNo");   //订单号
        payKey = intent.getStringExtra("key");
        String data = intent.getStringExtra("data");
        titleColor = intent.getStringExtra("titleColor");
        tabColor = intent.getStringExtra("tabColor");
        // If Color.parseColor rejects the string, the title falls back to white. If the extra is
        // absent, the layout color is kept; the same holds for tabColor below.
        if (titleColor != null){
            try {
                titleView.setTextColor(Color.parseColor(titleColor));
            } catch (Exception e){
                titleView.setTextColor(Color.WHITE);
            }
        }
        if (tabColor != null){
            try {
                rootView.setBackgroundColor(Color.parseColor(tabColor));
                bannerGroup.setBackgroundColor(Color.parseColor(tabColor));
            } catch (Exception e){
                rootView.setBackgroundColor(Color.parseColor("#01c7aa"));
                bannerGroup.setBackgroundColor(Color.parseColor("#01c7aa"));
            }
        }
        // data holds the pay URL from GlassSDK and takes precedence over url. With neither extra,
        // the WebView loads nothing.
        if (data != null) {
            webView.loadUrl(data);
            JSHookAop.loadUrl(webView, data);
        } else if (intent.hasExtra("url")) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("source", "ct_isale");
            extraHeaders.put("Authorization", null);

            String url = intent.getStringExtra("url");
            String payStr = "payStr=" + intent.getStringExtra("params");
            webView.loadUrl(url, extraHeaders);
            JSHookAop.loadUrl(webView, url, extraHeaders);
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.getBooleanExtra("hideBanner", false)) {
            findViewById(R.id.group_banner).setVisibility(View.GONE);
        }
        // Report mode makes back always report non-payment and close, even when the page has
        // history.
        reportEnabled = intent.getBooleanExtra("report", false);
        String threadLog = "WebAty所在线程：--" + Process.myPid() + "--" + Process.myTid() + "--" + Thread.currentThread().getName();
        // Polling starts only when merchantNumber and merchantOrder are both present, or else when
        // outTradeNo is present. With neither, no query runs.
        if (tag==1){
            if (merchantNumber != null && merchantOrder != null){
                    queryParams.put("merchantOrder", merchantOrder);
                    queryParams.put("merchantNumber", merchantNumber);
                    queryOrder(queryParams, queryCallback);
            } else if (outTradeNo != null){
                queryParams.put("outTradeNo",outTradeNo);
                queryOrder(queryParams, queryCallback);
            }
        }
    }
    /**
     * destroyed is set before cancelling, so a response already in flight cannot schedule again.
     * Then the timer and any pending task are stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        pollTimer.cancel();
        if (pollTask!=null){
            pollTask.cancel();
        }
    }

    /**
     * Back steps through page history unless report mode is on. Otherwise it reports failure with
     * msg "-1" and closes, just as backListener does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack() && !reportEnabled) {
                webView.goBack();
            } else {
                if (payCallback != null){
                    payCallback.onResult(false,"-1", "未支付");
                }
                finish();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    public View.OnClickListener reloadListener =new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            webView.reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Counts taps on the cover view. The seventh tap shows a non-cancelable notice and resets the
     * count, so the next notice comes at tap 14.
     */
    public View.OnClickListener coverClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if(++clickCount >= 7){
                clickCount = 0;
                new AlertDialog.Builder(WebActivity.this).setMessage("加载过程中请耐心等候，不要乱戳屏幕。实在太慢的话请检查下你的网络。")
                        .setCancelable(false).setPositiveButton("我知道了",null).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    public interface PayCallback {
        void onResult(Boolean success, String msg, String data);
    }
    /**
     * Static so GlassSDK can set it before the activity exists. Every instance reports to
     * whichever callback was set most recently.
     */
    public static PayCallback payCallback;

    public View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (webView.canGoBack() && !reportEnabled) {
                webView.goBack();
            } else {
                if (payCallback != null){
                    payCallback.onResult(false,"-1","未支付");
                }
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
