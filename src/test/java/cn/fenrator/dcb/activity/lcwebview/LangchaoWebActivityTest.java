/*
 * Tests LangchaoWebActivity's lineDoBridge JavaScript interface and its file chooser under
 * Robolectric, with ShadowWebView used to read what the page is answered with. Helpers build the
 * activity on a loopback form URL and post JSON bridge messages keyed by type. For downloads, a
 * one-shot socket server runs on a background thread. Login state is cleared before and after each
 * test, so a signed-in user never carries over between them.
 */
package cn.fenrator.dcb.activity.lcwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.utils.web.DCBWebView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The government service pages (/dcb/langchaoWeb) ask the app for the user through lineDoBridge. */
@RunWith(RobolectricTestRunner.class)
public class LangchaoWebActivityTest {

    /**
     * Builds the page, takes the web view that DCBWebView wraps, and posts a getUserInfo request
     * with seq 7 straight into the registered interface, as page script would; the reply arrives
     * later as evaluated JavaScript.
     */
    private static ShadowWebView askForTheUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LangchaoWebActivity.class)
                .putExtra("requestUrl", "http://127.0.0.1/apply/mobile/form");
        LangchaoWebActivity page = Robolectric.buildActivity(LangchaoWebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) ((DCBWebView) page.findViewById(R.id.langchao_webview)).getView());
        ((LangchaoWebActivity.JavascriptInterface) web.getJavascriptInterface("lineDoBridge")).postMessage("{\"type\":\"getUserInfo\",\"seq\":\"7\"}");
        return web;
    }

    /**
     * Running on both sides of each test means neither the guest case nor the next test starts
     * signed in.
     */
    @Before
    @After
    public void logOut() {
        AuthManager.getInstance().logout();
    }

    @Test
    public void theSignedInUserGoesBackToThePageAndAGuestGetsAFailure() throws Exception {
        UserSteps.start();
        ShadowWebView guest = askForTheUser();
        // The guest's answer is asynchronous, so the test waits for any evaluated script before
        // checking that it carries the failure message.
        UserSteps.waitFor("guest answered", () -> guest.getLastEvaluatedJavascript() != null);
        assertTrue(guest.getLastEvaluatedJavascript(), guest.getLastEvaluatedJavascript().contains("获取用户信息失败"));

        // Logging in between the two requests gives the same helper a user to report; the reply
        // must contain the phone number.
        UserSteps.smsLogin("13900000132");
        ShadowWebView user = askForTheUser();
        UserSteps.waitFor("user answered", () -> user.getLastEvaluatedJavascript() != null);
        assertTrue(user.getLastEvaluatedJavascript(), user.getLastEvaluatedJavascript().contains("13900000132"));
    }

    /** The page's file input (any type) opens the chooser; what the page gets goes to answers. */
    private static void chooseAFile(LangchaoWebActivity page, List<Uri[]> answers) {
        WebView web = (WebView) ((DCBWebView) page.findViewById(R.id.langchao_webview)).getView();
        // The callback is answers::add, so every Uri array the page hands back to this chooser is
        // recorded in that list.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, UserSteps.fileInput("application/pdf", false));
    }

    @Test
    public void eachFileChoiceGoesOnlyToTheChooserThatAskedForIt() throws Exception {
        UserSteps.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LangchaoWebActivity.class)
                .putExtra("requestUrl", "http://127.0.0.1/apply/mobile/form");
        LangchaoWebActivity page = Robolectric.buildActivity(LangchaoWebActivity.class, intent).setup().get();
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();

        chooseAFile(page, first);
        // Each chooser is cancelled by handing its started intent back with RESULT_CANCELED and no
        // data; the page must still answer that chooser once.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        chooseAFile(page, second);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // One answer each: if the second cancel also reached the first callback, first would hold
        // two entries.
        assertEquals(1, first.size());
        assertEquals(1, second.size());
    }

    /** The page saves a document (saveFiles) from a server that answers the next request with that head and body and hangs up. */
    private static void saveADocument(String head, String body) throws Exception {
        // Port 0 lets the system pick a free loopback port; the backlog is one because only one
        // request is served.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // The try-with-resources closes the client and the server after one reply, which is
            // the hang-up that ends the download.
            try (ServerSocket s = server; Socket c = s.accept()) {
                // Reads once, up to 8192 bytes, only to take in the request before replying; its
                // content is not looked at.
                c.getInputStream().read(new byte[8192]);
                // Head and body are joined by the blank line that ends HTTP headers, so the body
                // begins right after it.
                c.getOutputStream().write((head + "\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }).start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LangchaoWebActivity.class)
                .putExtra("requestUrl", "http://127.0.0.1/apply/mobile/form");
        LangchaoWebActivity page = Robolectric.buildActivity(LangchaoWebActivity.class, intent).setup().get();
        // Set on the built activity so that the saveFiles message downloads from this server.
        page.saveFilesUrl = "http://127.0.0.1:" + server.getLocalPort() + "/doc";
        ShadowWebView web = shadowOf((WebView) ((DCBWebView) page.findViewById(R.id.langchao_webview)).getView());
        ((LangchaoWebActivity.JavascriptInterface) web.getJavascriptInterface("lineDoBridge")).postMessage("{\"type\":\"saveFiles\",\"uuid\":\"9\",\"filename\":\"report.pdf\"}");
    }

    @Test
    public void aDownloadCutOffMidwayHidesTheLoadingDialog() throws Exception {
        UserSteps.start();
        // The head promises 100000 bytes but only the 16 of the body are sent before the socket
        // closes, so the download ends early.
        saveADocument("HTTP/1.1 200 OK\r\nContent-Length: 100000", "%PDF-1.4 cut off");
        UserSteps.waitFor("loading dialog hidden", () -> !ShadowDialog.getLatestDialog().isShowing());
        // In this case no toast is expected at all; only the loading dialog must go away.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aDocumentTheServerDoesNotHaveIsAFailedDownload() throws Exception {
        UserSteps.start();
        // A 404 whose nine-byte body matches its Content-Length must be reported as a failed
        // download.
        saveADocument("HTTP/1.1 404 Not Found\r\nContent-Length: 9", "not found");
        UserSteps.waitFor("download answered", () -> ShadowToast.getLatestToast() != null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
