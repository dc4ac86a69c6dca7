/*
 * The web container's JS API object (window.DCBJsApi): each native call of a page asks for its permissions
 * through its listener, or posts its gateway request with its callback, then does its work; a result goes back
 * to the page by calling the page's function named by the call's callbackId with the result as JSON.
 * The pay page reads blockPaidResult: when a web page asked to handle the payment result itself, the pay page
 * closes without posting its own result.
 */
package cn.fenrator.dcb.utils.web;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.JavascriptInterface;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.OrderApi;
import cn.fenrator.dcb.api.commonlity.ShareApi;
import cn.fenrator.dcb.common.event.PostMessagedEvent;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.CreateOrderResp;
import cn.fenrator.dcb.model.common.SharePosterBean;
import cn.fenrator.dcb.model.common.ShareResBean;
import cn.fenrator.dcb.share.ShareContent;
import cn.fenrator.dcb.share.ShareDelegate;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DCBJsApi {
    public static boolean blockPaidResult = false;
    public static final int SCAN = 7001, PHOTO = 7002;

    protected final SwipeBackActivity activity;
    protected final WebView web;
    /** The page function that the pending permission result goes to. */
    protected volatile String callbackId;
    /** The page functions that a pending scan, photo or order result goes to. */
    protected volatile String scanCallbackId, photoCallbackId, orderCallbackId;

    public DCBJsApi(SwipeBackActivity activity, WebView web) {
        this.activity = activity;
        this.web = web;
    }

    @JavascriptInterface
    public void scanQRCode(String callbackId) {
        request(new JsApiDataPermissionListener(this, callbackId), Manifest.permission.CAMERA);
    }

    @JavascriptInterface
    public void takePhoto(String callbackId) {
        request(new JsApiNamedPermissionListener(this, callbackId), Manifest.permission.CAMERA);
    }

    @JavascriptInterface
    public void startRecorder(String countTime) {
        request(new JsApiNamePermissionListener2(this, countTime), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @JavascriptInterface
    public void openOfficeFile() {
        request(new JsApiIndexPermissionListener(this), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @JavascriptInterface
    public void callPhone(String tel) {
        request(new JsApiPayloadPermissionListener(this, tel), Manifest.permission.CALL_PHONE);
    }

    @JavascriptInterface
    public void saveFile(String url, String fileName) {
        request(new JsApiSizedPermissionListener(this, 0, url, fileName), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @JavascriptInterface
    public void requestPermission(String permission, String callbackId) {
        this.callbackId = callbackId;
        request(new JsApiPermissionListener2(this), permission);
    }

    @JavascriptInterface
    public void share(String params) {
        activity.runOnUiThread(() -> activity.post(shareApi().getShareContent(body(params)), new ApiShareResCallback(this)));
    }

    @JavascriptInterface
    public void sharePoster(String params) {
        activity.runOnUiThread(() -> activity.post(shareApi().getSharePoster(body(params)), new ApiSharePosterCallback(this)));
    }

    @JavascriptInterface
    public void shareSuccess(String params) {
        activity.runOnUiThread(() -> activity.post(shareApi().shareSucc(body(params)), ApiNoOpCallback.instance));
    }

    @JavascriptInterface
    public void createOrder(String params, String callbackId) {
        this.orderCallbackId = callbackId;
        activity.runOnUiThread(() -> activity.post(orderApi().createOrderNew(body(params)), new CreateOrderCallback(this), true));
    }

    /** The page pays an order and handles the result itself: the pay page only closes. */
    @JavascriptInterface
    public void pay(String orderParams) {
        blockPaidResult = true;
        UrlUtils2.openUrlWithParams(activity, "dcb://paymentNew/orderConfirm", Collections.singletonMap("orderParams", orderParams));
    }

    public void onDataPermissionGranted(String callbackId, int requestCode, List<String> grantPermissions) {
        this.scanCallbackId = callbackId;
        UrlUtils2.openUrlForResult(activity, "dcb://scanQRcode?justResult=true", SCAN);
    }

    public void onNamedPermissionGranted(String callbackId, int requestCode, List<String> grantPermissions) {
        this.photoCallbackId = callbackId;
        UrlUtils2.openUrlForResult(activity, "dcb://takePhoto", PHOTO);
    }

    public void onNamePermissionGranted(String countTime, int requestCode, List<String> grantPermissions) {
        awaitMessage();
        UrlUtils2.openUrl(activity, "dcb://recorder?countTime=" + countTime);
    }

    public void onIndexPermissionGranted(int requestCode, List<String> grantPermissions) {
        UrlUtils2.openUrl(activity, "dcb://OfficeReader");
    }

    public void onPayloadPermissionGranted(Object tel, int requestCode, List<String> grantPermissions) {
        PhoneUtils2.dialNumber(String.valueOf(tel), activity);
    }

    public void onSizedPermissionGranted(int type, String url, String fileName, int requestCode, List<String> grantPermissions) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, new File(fileName).getName());
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public void onPermissionGranted(int requestCode, List<String> grantPermissions) {
        callPage(callbackId, grantPermissions);
    }

    /** The page's session token goes to the page once its permission is granted. */
    public void onTokenPermissionGranted(String token, int requestCode, List<String> grantPermissions) {
        callPage(callbackId, token);
    }

    public void onRefreshPermissionGranted(int requestCode, List<String> grantPermissions) {
        web.reload();
    }

    public void onHandlerPermissionGranted(String callbackId, String arg, CompletionHandler handler, int requestCode, List<String> grantPermissions) {
        handler.complete(arg);
    }

    public void onOrderCreated(CreateOrderResp.DataBean order) {
        callPage(orderCallbackId, order);
    }

    public void onShareResLoaded(ShareResBean res) {
        ShareContent content = new ShareContent();
        content.setTitle(res.getTitle());
        content.setText(res.getSubtitle());
        content.setUrl(res.getPassphraseUrl());
        content.setImageUrl(res.getLinkImageUrl());
        ShareDelegate.share(activity, content);
    }

    public void onSharePosterLoaded(SharePosterBean poster) {
        ShareContent content = new ShareContent();
        content.setUrl(poster.getPassphraseUrl());
        content.setImageUrl(poster.getUrl());
        ShareDelegate.share(activity, content);
    }

    /** The page waits for what the screen it opens posts (the recorder's video check, a chosen video). */
    public void awaitMessage() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /** That result (model, data, msg) goes to the page function named by its model. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostMessaged(PostMessagedEvent event) {
        EventBus.getDefault().unregister(this);
        callPage(event.getModel(), event);
    }

    /** A result the page does not wait for (a share reported). */
    static void onShareSuccessReported(Object result) {
    }

    /** Hands a screen's result (scanner: tiaoxingma; camera: path) to the page function that asked for it. */
    public void onActivityResult(int requestCode, Intent data) {
        if (data != null && (requestCode == SCAN || requestCode == PHOTO)) {
            callPage(requestCode == SCAN ? scanCallbackId : photoCallbackId, data.getStringExtra(requestCode == SCAN ? "tiaoxingma" : "path"));
        }
    }

    protected void callPage(String function, Object result) {
        activity.runOnUiThread(() -> web.loadUrl("javascript:" + function + "(" + JSON.toJSONString(result) + ")"));
    }

    protected void request(PermissionListener listener, String... permissions) {
        activity.runOnUiThread(() -> activity.request(listener, permissions));
    }

    protected RequestBody body(String params) {
        return JsonUtils.toJsonRequestBody(JSON.parseObject(params));
    }

    protected ShareApi shareApi() {
        return ApiServiceFactory.createServiceOther(ShareApi.class, "appConfig");
    }

    protected OrderApi orderApi() {
        return ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq");
    }
}
