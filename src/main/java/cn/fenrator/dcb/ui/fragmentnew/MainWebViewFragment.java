package cn.fenrator.dcb.ui.fragmentnew;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.dcb.utils.web.DCBJsFragmentApi;
import cn.fenrator.dcb.utils.web.DCBWebView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A tab page that shows an H5 page (targetUrl) in the app's web view, with the JsBridge its pages
 * call: QR scan, recorder, office reader; tel: links dial and downloads are saved, each after its
 * permission is granted.
 */
public class MainWebViewFragment extends BaseBindFragment {
    DCBWebView mWebView;
    ProgressBar progressBarLoading;
    AppCompatImageView bgLoading;
    LinearLayout ryNetWorkErrorTip;
    TextView tvNavTitle;
    Toolbar toolbar;
    LinearLayout x5webviewParent;
    Button btnRetry;
    FrameLayout frame_web;

    /**
     * URL that reloadPage loads; it stays null when the fragment has no arguments, and then
     * reloadPage only hides the error tip.
     */
    String targetUrl;
    /**
     * Exposed to pages as DCBJsApi and assigned in initViewAndData; startRecorderCallback and
     * onDestroyView both use it, so neither may run before initViewAndData.
     */
    DCBJsFragmentApi jsApi;

    public static MainWebViewFragment newInstance(String targetUrl, String pageTitle) {
        MainWebViewFragment fragment = new MainWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("pageTitle", pageTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_webview;
    }

    @Override
    protected void initViewAndData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            targetUrl = arguments.getString("targetUrl");
            tvNavTitle.setText(arguments.getString("pageTitle"));
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new JsBridge(), "JsBridge");
        mWebView.addJavascriptInterface(jsApi = new DCBJsFragmentApi(host(), mWebView), "DCBJsApi");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBarLoading.setProgress(progress);
                progressBarLoading.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Dialing needs CALL_PHONE, so the number after the four-character prefix (tel:123
                // gives 123) goes into the request's listener; returning true keeps the web view
                // from loading the tel: URL itself.
                if (url.startsWith("tel:")) {
                    host().request(new MainWebViewNamedPermissionListener(MainWebViewFragment.this, url.substring(4)),
                            Manifest.permission.CALL_PHONE);
                    return true;
                }
                if (url.startsWith("dcb://")) {
                    UrlUtils2.openUrl(getActivity(), url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ryNetWorkErrorTip.setVisibility(View.VISIBLE);
            }
        });
        // A download only triggers a WRITE_EXTERNAL_STORAGE request, with the URL handed to the
        // listener; the actual enqueue happens in saveFileCallback.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                host().request(new MainWebViewTextPermissionListener(MainWebViewFragment.this, url), Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Override
    protected void loadData() {
        reloadPage();
    }

    public void reloadPage() {
        ryNetWorkErrorTip.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(targetUrl)) mWebView.loadUrl(targetUrl);
    }

    public void click(View v) {
        if (v.getId() == R.id.network_error_btn_retry) reloadPage();
    }

    /**
     * Assumes the fragment is attached to a SwipeBackActivity; any other host makes this cast
     * throw ClassCastException.
     */
    private SwipeBackActivity host() {
        return (SwipeBackActivity) getActivity();
    }

    private void request(PermissionListener listener, String... permissions) {
        // JsBridge methods may be called off the UI thread, so the request is posted to it; the
        // WebViewClient path above calls host().request directly.
        getActivity().runOnUiThread(() -> host().request(listener, permissions));
    }

    /**
     * Dials tel through PhoneUtils2; the code and permissions arguments are not read.
     */
    public void dialPermissionCallback(String tel, int code, List permissions) {
        PhoneUtils2.dialNumber(tel, getActivity());
    }

    public void saveFileCallback(String url, int code, List permissions) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Only http and https URLs are queued with DownloadManager; any other scheme returns
        // without downloading.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return;
        String fileName = uri.getLastPathSegment();
        // The name is the URL's last path segment, so a path ending in /files/report.pdf gives
        // report.pdf; with no segment, URLUtil.guessFileName derives one from the URL alone.
        if (TextUtils.isEmpty(fileName)) fileName = URLUtil.guessFileName(url, null, null);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    @Override
    public void onDestroyView() {
        // jsApi is unregistered before the web view it was built with is destroyed, so EventBus no
        // longer delivers to it.
        EventBus.getDefault().unregister(jsApi);
        mWebView.destroy();
        super.onDestroyView();
    }

    /** The page's native calls (window.JsBridge); each asks for its permissions first. */
    public class JsBridge {
        @JavascriptInterface
        public void scanQRCode() {
            // Each bridge call passes this JsBridge and its argument to a listener along with its
            // permissions; the Callback methods below take the matching arguments.
            request(new MainWebViewPermissionListener(this), Manifest.permission.CAMERA);
        }

        @JavascriptInterface
        public void startRecorder(String countTime) {
            request(new MainWebViewStringPermissionListener(this, countTime),
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }

        @JavascriptInterface
        public void openOfficeFile(int requestCode) {
            request(new MainWebViewIntPermissionListener(this, requestCode), Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        public void startQrScanCallback(int code, List permissions) {
            UrlUtils2.openUrl(getActivity(), "dcb://scanQRcode");
        }

        public void startRecorderCallback(String countTime, int code, List permissions) {
            jsApi.awaitMessage();
            UrlUtils2.openUrl(getActivity(), "dcb://recorder?countTime=" + countTime);
        }

        public void openOfficeFileCallback(int requestCode, int code, List permissions) {
            UrlUtils2.openUrlForResult(getActivity(), "dcb://OfficeReader", requestCode);
        }

        public void showLoadingDialog(int code, List permissions) {
            MainWebViewFragment.this.showLoading();
        }
    }
}
