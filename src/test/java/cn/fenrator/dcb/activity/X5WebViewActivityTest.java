/*
 * Drives X5WebViewActivity, whose DCBWebView wraps a platform WebView. The tests reach that
 * WebView through shadows to read loaded URLs and to call the page's JsBridge and DCBJsApi objects
 * as the page would. The backend starts once for the class. cameraPage, web and openedForResult
 * are public helpers: a screen with the camera already granted, its inner WebView, and the next
 * intent started for a result. Callback results show up as javascript: URLs loaded into the web
 * view, so tests idle the main looper or wait before reading getLastLoadedUrl.
 */
package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.baseService.ScannerActivity;
import cn.fenrator.dcb.activity.commonlity.RecorderNActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.utils.web.DCBJsApi;
import cn.fenrator.dcb.utils.web.DCBWebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The web container (/dcb/webClient) loads its page, whose JsBridge calls reach the screen's handlers. */
@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void pageBridgeAsksForCameraAndMicrophoneBeforeTheRecorder() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("targetUrl", "http://127.0.0.1/h5/realname.html").putExtra("pageTitle", "实名认证");
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        // The layout's webView is a DCBWebView wrapper; getView returns the platform WebView that
        // Robolectric shadows.
        WebView web = (WebView) ((DCBWebView) page.findViewById(R.id.webView)).getView();
        assertEquals("http://127.0.0.1/h5/realname.html", shadowOf(web).getLastLoadedUrl());

        ((X5WebViewActivity.JsInterface) shadowOf(web).getJavascriptInterface("JsBridge")).startRecorder("15");
        // The main looper is idled so any work the bridge call posted runs before the permission
        // request is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Camera and microphone must be asked for in a single request, in that order.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
    }

    /** A web page whose camera calls the user allows: what the page's call opens for its result comes next. */
    public static X5WebViewActivity cameraPage(String url) throws Exception {
        UserSteps.start();
        // Camera is granted before the screen exists, so the page's camera calls are not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class).putExtra("targetUrl", url);
        return Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
    }

    public static WebView web(X5WebViewActivity page) {
        return (WebView) ((DCBWebView) page.findViewById(R.id.webView)).getView();
    }

    public static Intent openedForResult(X5WebViewActivity page) throws InterruptedException {
        // peek leaves the entry queued while waiting; get then takes it off the queue.
        UserSteps.waitFor("a screen opened for its result", () -> shadowOf(page).peekNextStartedActivityForResult() != null);
        return shadowOf(page).getNextStartedActivityForResult().intent;
    }

    @Test
    public void pageScanCallOpensTheScannerAndItsCodeGoesBackToThePage() throws Exception {
        X5WebViewActivity page = cameraPage("http://127.0.0.1/h5/scan.html");
        WebView web = web(page);

        ((DCBJsApi) shadowOf(web).getJavascriptInterface("DCBJsApi")).scanQRCode("onScanned");
        Intent scan = openedForResult(page);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        // A QR result carrying a text and no raw bytes or points is handed straight to the scanner
        // as if decoded.
        scanner.handleDecode(new Result("DCB-0042", null, null, BarcodeFormat.QR_CODE), null);
        // The scanner's result code and intent are returned to the page under the original request
        // intent, as the system would on finish.
        shadowOf(page).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The code reaches the script as a call to the callback name given to scanQRCode, with the
        // code as a quoted string.
        assertEquals("javascript:onScanned(\"DCB-0042\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aScannedCodeGoesToTheScanCallEvenAfterAnotherCallOfThePage() throws Exception {
        X5WebViewActivity page = cameraPage("http://127.0.0.1/h5/scan.html");
        WebView web = web(page);
        DCBJsApi api = (DCBJsApi) shadowOf(web).getJavascriptInterface("DCBJsApi");

        api.scanQRCode("onScanned");
        Intent scan = openedForResult(page);
        // A second call with its own callback is made while the scan is pending; the scan's result
        // must still go to onScanned, not onGranted.
        api.requestPermission(Manifest.permission.CAMERA, "onGranted"); // while the scanner is open
        shadowOf(Looper.getMainLooper()).idle();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        scanner.handleDecode(new Result("DCB-0043", null, null, BarcodeFormat.QR_CODE), null);
        shadowOf(page).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onScanned(\"DCB-0043\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    @Config(shadows = UserSteps.PhoneCamera.class)
    public void pageRecorderCallGetsTheVideoCheckOfTheFaceRecorded() throws Exception {
        X5WebViewActivity page = cameraPage("http://127.0.0.1/h5/realname.html");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((DCBJsApi) shadowOf(web(page)).getJavascriptInterface("DCBJsApi")).startRecorder("1");
        UserSteps.next(RecorderNActivity.class);
        UserSteps.frames(null);
        // One second of main-looper time is run so the recorder's timed steps can complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // String.valueOf turns a null last URL into "null", so the wait does not fail before
        // anything has loaded.
        UserSteps.waitFor("the page called back", () -> String.valueOf(shadowOf(web(page)).getLastLoadedUrl()).startsWith("javascript:companyAuthVideo("));
        // The callback receives exact JSON: the model name, an empty msg and the recorded size
        // under data.
        assertEquals("javascript:companyAuthVideo({\"data\":{\"size\":460800},\"model\":\"companyAuthVideo\",\"msg\":\"\"})",
                shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void aDownloadLinkWithoutAFileNameIsSavedUnderAGuessedName() throws Exception {
        X5WebViewActivity page = cameraPage("http://127.0.0.1/h5/news.html");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The URL's path has no file name and the content disposition is empty, so the saved name
        // must be derived from the URL and the application/pdf type.
        shadowOf(web(page)).getDownloadListener().onDownloadStart("http://127.0.0.1/?file=bill", "", "", "application/pdf", 10);
        shadowOf(Looper.getMainLooper()).idle();

        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must reach DownloadManager.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void pagePermissionCallGetsTheGrantedPermissionsBack() throws Exception {
        X5WebViewActivity page = cameraPage("http://127.0.0.1/h5/scan.html");
        ((DCBJsApi) shadowOf(web(page)).getJavascriptInterface("DCBJsApi")).requestPermission(Manifest.permission.CAMERA, "onGranted");
        shadowOf(Looper.getMainLooper()).idle();

        // The granted permissions come back to the named callback as a JSON array of permission
        // names.
        assertEquals("javascript:onGranted([\"android.permission.CAMERA\"])", shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void pageShareWithoutLinkIsRefusedAndWithLinkOpensTheSharePanel() throws Exception {
        UserSteps.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("targetUrl", "http://127.0.0.1/h5/news.html");
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        DCBJsApi api = (DCBJsApi) shadowOf((WebView) ((DCBWebView) page.findViewById(R.id.webView)).getView()).getJavascriptInterface("DCBJsApi");

        // A payload with a title but no url is refused with a toast, and no dialog is shown.
        api.share("{\"title\":\"好消息\"}");
        UserSteps.waitFor("refusal shown", () -> "分享链接不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        api.share("{\"title\":\"好消息\",\"url\":\"http://127.0.0.1/h5/news.html\"}");
        // With a url present, the share panel appears as an AlertDialog.
        UserSteps.waitFor("share panel shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
}
