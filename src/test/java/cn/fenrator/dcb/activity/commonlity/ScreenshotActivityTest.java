/*
 * Opens the traffic account route, builds that screen from the started intent and measures its top
 * bar against the status bar. The bar's top margin must equal the status bar height, and that
 * height must be positive. The status bar colour must be white, and the light status bar flag must
 * be set so its icons draw dark.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.baseService.TrafficNewAccountActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.PhoneUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base of the main layer's screens (BaseActivity) draws a white status bar with dark icons above the screen's top bar. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotActivityTest {

    @Test
    public void aScreensTopBarStartsBelowAWhiteStatusBar() throws Exception {
        UserSteps.start();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://traffic");
        TrafficNewAccountActivity screen = Robolectric.buildActivity(TrafficNewAccountActivity.class,
                LaunchAdvActivityTest.started(TrafficNewAccountActivity.class)).setup().get();
        View topBar = screen.findViewById(R.id.ryNavTopBar);

        int statusBar = PhoneUtils.getStatusBarHeight(screen);
        // A zero height would let the margin check pass trivially, so it is ruled out first.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, ((ViewGroup.MarginLayoutParams) topBar.getLayoutParams()).topMargin);
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
        // Masks one bit of the system UI flags, so other flags may be set without affecting the
        // check.
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
