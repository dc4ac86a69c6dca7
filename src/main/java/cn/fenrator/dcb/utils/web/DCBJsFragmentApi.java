/*
 * The web tab's JS API object (MainWebViewFragment, window.DCBJsApi): DCBJsApi's native calls through the
 * fragment's own listeners and callbacks, and the sync of an order's pay status.
 */
package cn.fenrator.dcb.utils.web;

import android.Manifest;
import android.webkit.JavascriptInterface;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.vo.CreateOrderResp;
import cn.fenrator.dcb.common.vo.dynamicvo.StateResp;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * Each page call that needs a permission builds a listener object with this instance and its own
 * arguments, then hands it to request() with the permissions to ask for; calls that reach the
 * server post the request from the UI thread with a callback object.
 */
public class DCBJsFragmentApi extends DCBJsApi {

    public DCBJsFragmentApi(SwipeBackActivity activity, WebView web) {
        super(activity, web);
    }

    @Override
    @JavascriptInterface
    public void scanQRCode(String callbackId) {
        // Only the camera permission is asked for, and callbackId is handed to the listener
        // unchanged.
        request(new JsFragmentDataPermissionListener(this, callbackId), Manifest.permission.CAMERA);
    }

    @Override
    @JavascriptInterface
    public void takePhoto(String callbackId) {
        request(new FragmentTextPermissionListener(this, callbackId), Manifest.permission.CAMERA);
    }

    @Override
    @JavascriptInterface
    public void startRecorder(String countTime) {
        // Camera and microphone are requested together in one call, and countTime goes to the
        // listener as the page sent it.
        request(new JsFragmentNamePermissionListener(this, countTime), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    @JavascriptInterface
    public void callPhone(String tel) {
        request(new FragmentValuePermissionListener2(this, tel), Manifest.permission.CALL_PHONE);
    }

    @Override
    @JavascriptInterface
    public void saveFile(String url, String fileName) {
        // The 0 is passed to the listener with url and fileName. onWebPermissionGranted below
        // takes a type, url and fileName in that same order.
        request(new FragmentWebPermissionListener(this, 0, url, fileName), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    @JavascriptInterface
    public void requestPermission(String permission, String callbackId) {
        // The id is kept on the instance rather than in the listener. A second requestPermission
        // before the first is answered replaces it, so only the latest id is held.
        this.callbackId = callbackId;
        request(new JsFragmentPermissionListener(this), permission);
    }

    @Override
    @JavascriptInterface
    public void share(String params) {
        // JavaScript interface methods are not called on the UI thread, so runOnUiThread moves the
        // call there before activity.post starts the request.
        activity.runOnUiThread(() -> activity.post(shareApi().getShareContent(body(params)), new ShareResCallback(this)));
    }

    @Override
    @JavascriptInterface
    public void sharePoster(String params) {
        activity.runOnUiThread(() -> activity.post(shareApi().getSharePoster(body(params)), new FragmentSharePosterCallback(this)));
    }

    @Override
    @JavascriptInterface
    public void shareSuccess(String params) {
        // Every shareSuccess call reuses the single FragmentNoOpCallback.instance rather than
        // building a callback per call.
        activity.runOnUiThread(() -> activity.post(shareApi().shareSucc(body(params)), FragmentNoOpCallback.instance));
    }

    @Override
    @JavascriptInterface
    public void createOrder(String params, String callbackId) {
        // The id is stored on the instance and not handed to FragmentOrderResultCallback, so a
        // second createOrder before the first answers replaces it.
        this.orderCallbackId = callbackId;
        activity.runOnUiThread(() -> activity.post(orderApi().createOrderNew(body(params)), new FragmentOrderResultCallback(this), true));
    }

    @JavascriptInterface
    public void syncOrderStatus(String params) {
        // This entry point is new in this class rather than an override, and its answer goes to
        // the shared FragmentStateCallback.instance.
        activity.runOnUiThread(() -> activity.post(orderApi().syncOrderPrePayStatusNew(body(params)), FragmentStateCallback.instance));
    }

    /**
     * Forwards its arguments unchanged to the inherited onNamedPermissionGranted. The two methods
     * below do the same for the payload and sized handlers.
     */
    public void onTextPermissionGranted(String callbackId, int requestCode, List<String> grantPermissions) {
        onNamedPermissionGranted(callbackId, requestCode, grantPermissions);
    }

    public void onValuePermissionGranted(Object tel, int requestCode, List<String> grantPermissions) {
        onPayloadPermissionGranted(tel, requestCode, grantPermissions);
    }

    public void onWebPermissionGranted(int type, String url, String fileName, int requestCode, List<String> grantPermissions) {
        onSizedPermissionGranted(type, url, fileName, requestCode, grantPermissions);
    }

    /**
     * Hands the created order to the inherited onOrderCreated.
     */
    public void onCreateOrderSuccess(CreateOrderResp.DataBean order) {
        onOrderCreated(order);
    }

    /**
     * The body is empty, so the answer to a reported share success is dropped.
     */
    static void onShareSuccessReported(Object result) {
    }

    /** The synced pay status changes nothing on the page. */
    static void onOrderStatusSynced(StateResp.DataBean state) {
    }
}
