package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.utils.commonlity.NavigationTest;
import cn.bramerel.third.client.FinalCameraUi;
import cn.bramerel.third.client.JsBridge;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The traffic police pages (/dcb/trafficPolice) open with the signed-in user's ticket as the site's cookie. */
@RunWith(RobolectricTestRunner.class)
public class MainUITest {

    @Before
    @After
    public void logOut() {
        AuthManager.getInstance().logout();
    }

    /**
     * Each caller passes a different phone number, so each test signs in as its own backend user.
     */
    private static MainUI openTheSite(String phone) throws Exception {
        UserSteps.start();
        UserSteps.smsLogin(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The target URL is URL-encoded so its own query string stays inside the targetUrl
        // parameter of the dcb link.
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(),
                "dcb://trafficPolice?targetUrl=" + URLEncoder.encode("http://127.0.0.1/jwt/index.html?module=car", "UTF-8"));
        // openUrl only records a started activity; Robolectric does not launch it. The started
        // intent is therefore taken from the application and the screen is built from it.
        MainUI page = Robolectric.buildActivity(MainUI.class, NavigationTest.nextStarted(RuntimeEnvironment.getApplication())).setup().get();
        ShadowWebView web = shadowOf((WebView) page.getWebView());

        // The wait matches the traffic index path with the car module rather than the /jwt/
        // address passed in the link, so the screen must load that path before any test continues.
        UserSteps.waitFor("site opened", () -> web.getLastLoadedUrl() != null && web.getLastLoadedUrl().contains("/traffic/index.html?module=car"));
        return page;
    }

    @Test
    public void theSiteOpensWithTheUsersTicket() throws Exception {
        openTheSite("13900000133");
        // The cookie is read for the site's host; only the presence of a jwt_ticket entry is
        // checked, not its value.
        assertTrue(CookieManager.getInstance().getCookie("127.0.0.1").contains("jwt_ticket="));
    }

    @Test
    public void aTappedLinkLoadsOnceWithThePreviousLinkAsItsReferer() throws Exception {
        MainUI page = openTheSite("13900000138");
        WebView view = (WebView) page.getWebView();
        ShadowWebView web = shadowOf(view);
        // Two link taps are simulated by calling the client's override hook directly, as WebView
        // would when the page navigates.
        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jwt/list.html");
        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jwt/detail.html");

        // The second URL must be the last load, with exactly one extra header naming the first URL
        // as Referer; any other header would fail the map equality.
        assertEquals("http://127.0.0.1/jwt/detail.html", web.getLastLoadedUrl());
        assertEquals(Collections.singletonMap("Referer", "http://127.0.0.1/jwt/list.html"), web.getLastAdditionalHttpHeaders());
    }

    @Test
    public void theSitesSecurePagesTakeNoPlainHttpContent() throws Exception {
        MainUI page = openTheSite("13900000135");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getWebView().getSettings().getMixedContentMode());
    }

    @Test
    public void thePagesCameraTakesItsPhotoIntoTheFileItNames() throws Exception {
        MainUI page = openTheSite("13900000134");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The bridge receives the folder with a trailing separator and the file name as separate
        // arguments.
        File folder = new File(Environment.getExternalStorageDirectory(), "jwt");
        ((JsBridge) shadowOf((WebView) page.getWebView()).getJavascriptInterface("gzjj")).camera(folder + "/", "car.jpg", "", "7");

        // The test passes only if an image-capture intent was started and, afterwards, the named
        // file already exists on disk.
        UserSteps.waitFor("camera opened", () -> shadowOf(page).peekNextStartedActivity() != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(page).peekNextStartedActivity().getAction()));
        assertTrue(new File(folder, "car.jpg").isFile());
    }

    /** The page's own camera screen (gzjj.cameraDevice, switchable), at the front camera or the back one, its preview shown. */
    private static FinalCameraUi openThePagesCameraScreen(String phone, String front) throws Exception {
        MainUI page = openTheSite(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File folder = new File(Environment.getExternalStorageDirectory(), "jwt");
        ((JsBridge) shadowOf((WebView) page.getWebView()).getJavascriptInterface("gzjj")).cameraDevice(folder.getPath(), "car.jpg", "", "7", front, "1");

        UserSteps.waitFor("camera screen opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        // The camera screen is started by the page rather than launched, so it is built from the
        // intent the page started; getNextStartedActivity also removes that intent from the queue.
        FinalCameraUi camera = Robolectric.buildActivity(FinalCameraUi.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // No real surface exists under Robolectric, so the surface-created callback is fired by
        // hand for the screen to start its preview.
        UserSteps.surfaceCreated(camera.findViewById(R.id.camera_surface_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the screen is laid out
        return camera;
    }

    @Test
    public void switchingFromTheFrontCameraOpensTheBackCameraWithItsFlash() throws Exception {
        FinalCameraUi camera = openThePagesCameraScreen("13900000136", "1");
        View switcher = camera.findViewById(R.id.camera_btn_switch_camera);
        switcher.performClick();

        // The switch button is re-enabled once the camera change completes, so waiting on
        // isEnabled waits for the switch to finish.
        UserSteps.waitFor("back camera opened", switcher::isEnabled);
        assertFalse(camera.isFinishing());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera_btn_flash_lamp).getVisibility());
    }

    @Test
    public void aShutterPressDuringAFocusThatFailsTakesNoPhotoAtALaterFocus() throws Exception {
        FinalCameraUi camera = openThePagesCameraScreen("13900000137", "0");
        // The screen's private camera and focusing fields are read by reflection; the camera's
        // shadow lets the test deliver autofocus results by hand.
        Camera lens = ReflectionHelpers.getField(camera, "camera");
        ShadowCamera shadowLens = Shadow.extract(lens);
        // Waits until the preview's own autofocus is in flight, so the shutter press below lands
        // during a focus.
        UserSteps.waitFor("preview focusing", () -> shadowLens.hasRequestedAutoFocus() && ReflectionHelpers.<Boolean>getField(camera, "focusing"));
        camera.findViewById(R.id.camera_btn_take_picture).performClick();
        // The pending focus reports failure while the shutter press is outstanding.
        shadowLens.invokeAutoFocusCallback(false, lens);

        // later the user taps the preview to focus, and it focuses
        camera.findViewById(R.id.camera_auto_focus_layout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        // A later successful focus from the tap must not act on the earlier shutter press: the
        // take-picture button stays enabled and the screen keeps running.
        shadowLens.invokeAutoFocusCallback(true, lens);

        assertTrue(camera.findViewById(R.id.camera_btn_take_picture).isEnabled());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void theSiteFitsItsPageToTheWindowAboveTheKeyboard() throws Exception {
        MainUI page = openTheSite("13900000136");
        View root = page.findViewById(R.id.main);
        // Dispatching global layout runs the screen's layout listener, which is expected to size
        // the root to the window's visible frame.
        root.getViewTreeObserver().dispatchOnGlobalLayout();

        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Both values come from the same Robolectric window, so the check compares the root's
        // height with the visible frame height, not with a fixed number.
        assertEquals(visible.height(), root.getLayoutParams().height);
    }

    /** What the page's script gets from calling the bridge's method, as the web view calls it. */
    private static Object jsCall(Object bridge, String name, Object... args) throws Exception {
        // Methods are chosen by name and by the JavascriptInterface annotation, the same filter
        // WebView applies when script calls a bridge. The first public match is invoked, so
        // overloads with the same name are not told apart.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                return method.invoke(bridge, args);
            }
        }
        // A method without the annotation counts as not callable from the page.
        throw new AssertionError("the page cannot call " + name);
    }

    @Test
    public void thePagesScriptAsksForPermissionsAndFiles() throws Exception {
        MainUI page = openTheSite("13900000137");
        Object bridge = shadowOf((WebView) page.getWebView()).getJavascriptInterface("gzjj");
        File photo = new File(Environment.getExternalStorageDirectory(), "jwt/seen.jpg");
        // The folder and file are created on disk so the bridge's exists call has something to
        // find.
        photo.getParentFile().mkdirs();
        photo.createNewFile();

        assertEquals(true, jsCall(bridge, "exists", photo.getPath()));
        // Storage was granted in openTheSite, so the bridge must report that permission as held.
        assertEquals(true, jsCall(bridge, "checkPermission", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The request is only required to complete without throwing; its outcome is not asserted.
        jsCall(bridge, "requestPermission", Manifest.permission.CAMERA);
    }
}
