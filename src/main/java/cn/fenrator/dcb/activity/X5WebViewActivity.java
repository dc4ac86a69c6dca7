package cn.fenrator.dcb.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.web.DCBJsApi;
import cn.fenrator.dcb.utils.web.DCBWebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's H5 container (/dcb/webClient): loads targetUrl in the X5 web view, follows dcb:// links
 * through the app's router, asks for the permissions that calls, downloads and file inputs need.
 */
@Route(path = "/dcb/webClient")
public class X5WebViewActivity extends BaseBindActivity {
    /**
     * Filled from the route's extras under the given name, or the field's own name when none is
     * given; targetUrlIsAuth and shareEnable are the keys of the renamed fields.
     */
    @Autowired
    String targetUrl;
    @Autowired(name = "targetUrlIsAuth")
    String encodedTargetUrl;
    @Autowired
    String pageTitle;
    @Autowired
    String extraData;
    @Autowired
    String isLogin;
    @Autowired(name = "shareEnable")
    boolean showShareButton;

    TextView tvNavTitle;
    RelativeLayout ibRight;
    DCBWebView mWebView;
    LinearLayout ryNetWorkErrorTip;
    ProgressBar progressBarLoading;
    FrameLayout topLable;
    View tvClose;
    ImageView tvRight;
    ImageView answerBg;
    TextView txAnswerNum;
    RelativeLayout lrLeft;
    ImageView ibLeft;
    AppCompatImageView bgLoading;
    LinearLayout x5webviewParent;

    /**
     * The pending file chooser callback; onActivityResult answers it at most once and then clears
     * it.
     */
    ValueCallback<Uri[]> filePathCallback;
    String mediaType = "";
    Activity mContext;
    Context appContext;
    /**
     * The target file of a camera capture; its Uri is the answer for request code 8001.
     */
    File cameraFile;
    DCBJsApi jsApi;

    /** Base of the page's chrome client (ChromeClient), bound to this screen. */
    class WebChromeClientBase extends WebChromeClient {
        /**
         * Shows the progress bar while a page loads and hides it once progress reaches 100.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            progressBarLoading.setProgress(progress);
            progressBarLoading.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5webview;
    }

    @Override
    protected void initEventAndData() {
        mContext = this;
        appContext = getApplicationContext();
        setPageName(targetUrl);
        setPageTitle(pageTitle);
        tvNavTitle.setText(pageTitle);
        ibRight.setVisibility(showShareButton ? View.VISIBLE : View.GONE);
        lrLeft.setOnClickListener(v -> onBackPressed());
        // JavaScript and DOM storage are enabled before any page loads, so the bridges and the
        // page's scripts work from the first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The page reaches these objects as window.JsBridge and window.DCBJsApi.
        mWebView.addJavascriptInterface(new JsInterface(), "JsBridge");
        mWebView.addJavascriptInterface(jsApi = new DCBJsApi(this, mWebView), "DCBJsApi");
        mWebView.setWebChromeClient(new ChromeClient(this));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the web view the app has handled the URL; returning false
                // lets it load normally.
                if (url.startsWith("tel:")) {
                    // The call is placed only once CALL_PHONE is granted, through
                    // onCallPhonePermission.
                    request(new X5UrlPermissionListener(X5WebViewActivity.this, url), Manifest.permission.CALL_PHONE);
                    return true;
                }
                if (url.startsWith("dcb://")) {
                    UrlUtils2.openUrl(X5WebViewActivity.this, url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the error tip is shown here; reloadPage hides it again.
                ryNetWorkErrorTip.setVisibility(View.VISIBLE);
            }
        });
        // Downloads first request storage permission; when it is granted, onSaveFilePermission
        // downloads the URL.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                request(new X5WebStringPermissionListener(this, url), Manifest.permission.WRITE_EXTERNAL_STORAGE));
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            // Only long presses on images are taken; returning false leaves other long presses to
            // the web view.
            if (result == null || result.getType() != WebView.HitTestResult.IMAGE_TYPE) return false;
            request(new HitTestPermissionListener(this, result), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return true;
        });
        reloadPage();
    }

    public void reloadPage() {
        ryNetWorkErrorTip.setVisibility(View.GONE);
        // An empty targetUrl leaves the view blank, with the error tip hidden.
        if (!TextUtils.isEmpty(targetUrl)) mWebView.loadUrl(targetUrl);
    }

    /**
     * Acts on the close and retry buttons by their ids; clicks on any other view do nothing.
     */
    public void click(View v) {
        if (v.getId() == R.id.tvClose) {
            finish();
        } else if (v.getId() == R.id.network_error_btn_retry) {
            reloadPage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onCallPhonePermission(String url, int requestCode, List<String> grantedPermission) {
        // ACTION_CALL dials straight away, which is why CALL_PHONE is requested first.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(url)));
    }

    public void onSaveFilePermission(String url, int requestCode, List<String> grantedPermission) {
        download(url);
    }

    public void onSaveImagePermission(WebView.HitTestResult hitResult, int requestCode, List<String> grantedPermission) {
        // For an image hit, getExtra holds the image's URL.
        download(hitResult.getExtra());
    }

    private void download(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Only http and https URLs are downloaded; data: and other schemes return without any
        // message.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return;
        String fileName = uri.getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) fileName = URLUtil.guessFileName(url, null, null);
        // Saves into the public Downloads directory, with a notification that stays after the
        // download completes.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** The page's native calls (window.JsBridge); each asks for its permissions first. */
    public class JsInterface {
        /**
         * JavaScript interface methods run off the UI thread, so each one moves to the UI thread
         * before requesting permissions.
         */
        @JavascriptInterface
        public void scanQRCode() {
            runOnUiThread(() -> request(new X5ListenerSucceedCallback(this), Manifest.permission.CAMERA));
        }

        @JavascriptInterface
        public void startRecorder(String countTime) {
            runOnUiThread(() -> request(new X5StringPermissionListener(this, countTime),
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
        }

        @JavascriptInterface
        public void openOfficeFile(int requestCode) {
            runOnUiThread(() -> request(new X5IndexedPermissionListener(this, requestCode), Manifest.permission.READ_EXTERNAL_STORAGE));
        }

        public void onQrScanPermission(int requestCode, List<String> grantedPermission) {
            UrlUtils2.openUrl(X5WebViewActivity.this, "dcb://scanQRcode");
        }

        public void onRecordVideoPermission(String countTime, int requestCode, List<String> grantedPermission) {
            jsApi.awaitMessage();
            UrlUtils2.openUrl(X5WebViewActivity.this, "dcb://recorder?countTime=" + countTime);
        }

        public void onOpenOfficePermission(int index, int requestCode, List<String> grantedPermission) {
            // The page's index is used as the request code, so the result comes back to
            // onActivityResult under that code.
            UrlUtils2.openUrlForResult(X5WebViewActivity.this, "dcb://OfficeReader", index);
        }

        public void onDialogPermission(int requestCode, List<String> grantedPermission) {
            showLoadingDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DCBJsApi sees every result first; the file chooser is answered only for 8001 (camera)
        // and 1001 (picker).
        jsApi.onActivityResult(requestCode, data);
        if (filePathCallback == null || (requestCode != 8001 && requestCode != 1001)) return;
        // A result other than RESULT_OK gives null; 8001 returns cameraFile's Uri and 1001 returns
        // the picked Uri from data.
        Uri result = resultCode != RESULT_OK ? null
                : requestCode == 8001 ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        // A null array tells the page's file input that nothing was chosen.
        filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
        filePathCallback = null;
    }

    @Override
    protected void onDestroy() {
        // Removes jsApi's EventBus subscription and destroys the web view before the activity goes
        // away.
        EventBus.getDefault().unregister(jsApi);
        mWebView.destroy();
        super.onDestroy();
    }
}
