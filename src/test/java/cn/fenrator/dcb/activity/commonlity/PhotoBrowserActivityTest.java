/*
 * Runs a Weex page served by the test backend whose script opens the photo browser with two
 * pictures, then builds the browser from the intent that call started. The index label shows the
 * one-based pager position over the total: 1/2 at start and 2/2 after moving to item 1. Saving
 * needs the storage permission, which is granted just before the tap, and success is signalled by
 * the toast the save shows.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import com.solmera.app.WXPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The photo browser, opened by a Weex page's MediaModule.photoBrowser, pages through the page's pictures. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowserActivityTest {

    @Test
    public void aWeexPagesPicturesOpenInTheBrowserFromTheFirstAndTheShownOneIsSaved() throws Exception {
        UserSteps.start();
        // The script's URL comes from the test backend, so the route opens it in the Weex
        // activity.
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), backend.Backend.get().url() + "/weex/photos.js");
        // Building the Weex screen runs the page, whose photo call is expected to start the
        // browser picked up next.
        Robolectric.buildActivity(WXPageActivity.class, LaunchAdvActivityTest.started(WXPageActivity.class)).setup();

        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class,
                LaunchAdvActivityTest.started(PhotoBrowserActivity.class)).setup().get();
        TextView index = browser.findViewById(R.id.photo_browser_index);
        assertEquals("1/2", index.getText().toString());

        ((ViewPager) browser.findViewById(R.id.photo_browser_pager)).setCurrentItem(1);
        assertEquals("2/2", index.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        browser.findViewById(R.id.photo_browser_save).performClick();
        // Saving completes asynchronously, so the test waits for the toast.
        UserSteps.waitFor("saved", () -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
