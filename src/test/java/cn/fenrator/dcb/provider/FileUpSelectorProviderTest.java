/*
 * Checks the web container's file chooser when the camera supplies the photo. Showing a chooser
 * for an image input must start an image capture whose output URI uses the app's file provider
 * authority. The test then plays the camera by writing bytes to that URI. Returning RESULT_OK must
 * hand the page exactly one URI whose file holds those same bytes.
 */
package cn.fenrator.dcb.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.X5WebViewActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.utils.web.DCBWebView;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The bank's page in the web container takes its photo with the camera, which writes it through the app's file provider. */
@RunWith(RobolectricTestRunner.class)
public class FileUpSelectorProviderTest {

    @Test
    public void theCameraWritesThePhotoThatThePageGets() throws Exception {
        UserSteps.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs(); // a phone's camera folder
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("targetUrl", "https://wap.psbc.com/mobilebank/upload.html");
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        // DCBWebView wraps a platform WebView; getView returns the one whose Robolectric shadow
        // holds the chrome client the page installed.
        WebView web = (WebView) ((DCBWebView) page.findViewById(R.id.webView)).getView();
        Uri[][] chosen = new Uri[1][];
        // The callback stores whatever URIs the page delivers in a one-slot array, so they can be
        // read after the result comes back.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, UserSteps.fileInput("image/*", true));

        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals("com.fenrator.dcb.fileprovider", output.getAuthority());
        // The exact bytes written here must come back from the file the page receives.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            out.write(photo); // the camera app writes the photo where it was told
        }
        // With null result data, the photo can only be found at the output URI given to the
        // capture intent.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertEquals(1, chosen[0].length);
        // The delivered URI's path is read as a file on disk, so the page must get a path it can
        // open directly.
        assertArrayEquals(photo, Files.readAllBytes(new File(chosen[0][0].getPath()).toPath()));
    }
}
