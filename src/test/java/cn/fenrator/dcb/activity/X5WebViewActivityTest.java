package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.utils.web.DCBWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        WebView web = (WebView) ((DCBWebView) page.findViewById(R.id.webView)).getView();
        assertEquals("http://127.0.0.1/h5/realname.html", shadowOf(web).getLastLoadedUrl());

        ((X5WebViewActivity.JsInterface) shadowOf(web).getJavascriptInterface("JsBridge")).startRecorder("15");
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
    }
}
