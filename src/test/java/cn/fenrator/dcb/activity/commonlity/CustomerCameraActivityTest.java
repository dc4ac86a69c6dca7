/*
 * Follows a photo round trip end to end. A web page's JavaScript bridge asks for a photo, and the
 * page starts the camera screen for a result. The test drives that screen through take, cancel,
 * retake and confirm, then hands the camera's result back to the page itself. The page must answer
 * by loading a javascript: URL that calls the given callback with the saved file's path.
 * X5WebViewActivityTest supplies the page, its WebView and the intent the page started.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.X5WebViewActivity;
import cn.fenrator.dcb.activity.X5WebViewActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.utils.web.DCBJsApi;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo screen (/dcb/takePhoto), opened by a web page's takePhoto call, hands the photo's file back to the page. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCameraActivityTest {

    @Test
    public void aPagesPhotoCallTakesAPhotoRetakenOnceAndHandsItsFileBackToThePage() throws Exception {
        X5WebViewActivity page = X5WebViewActivityTest.cameraPage("http://127.0.0.1/h5/idcard.html");
        WebView web = X5WebViewActivityTest.web(page);

        ((DCBJsApi) shadowOf(web).getJavascriptInterface("DCBJsApi")).takePhoto("onPhoto");
        Intent take = X5WebViewActivityTest.openedForResult(page);
        CustomerCameraActivity camera = Robolectric.buildActivity(CustomerCameraActivity.class, take).setup().get();
        // The preview surface is reported as created before the shutter is pressed.
        UserSteps.surfaceCreated(camera.findViewById(R.id.CameraView));

        camera.findViewById(R.id.btnTake).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.takeOk).getVisibility());
        // Cancel hides the confirm button again, so the next shutter press is a genuine retake.
        camera.findViewById(R.id.takeCancel).performClick();
        assertEquals(View.GONE, camera.findViewById(R.id.takeOk).getVisibility());
        camera.findViewById(R.id.btnTake).performClick();
        camera.findViewById(R.id.takeOk).performClick();
        String path = shadowOf(camera).getResultIntent().getStringExtra("path");
        // Robolectric does not pass one activity's result to another, so the camera's result code
        // and intent are delivered to the page explicitly. Idling the main looper then lets the
        // page run the work it posted.
        shadowOf(page).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(path).isFile());
        // The path is quoted inside the call, so it reaches the callback as a JavaScript string.
        assertEquals("javascript:onPhoto(\"" + path + "\")", shadowOf(web).getLastLoadedUrl());
    }
}
