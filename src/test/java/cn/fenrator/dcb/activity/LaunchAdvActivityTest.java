/*
 * Before each test the backend is given two launch ads, and afterwards it is cleared with an empty
 * call so other tests start without ads. started is a public polling helper that drains the main
 * looper and returns the first started intent for a given screen class. showAd builds
 * MainActivity, then builds the ad screen from the intent that MainActivity started, and waits
 * until the countdown text shows.
 */
package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.gov.AllGovActivity;
import cn.fenrator.dcb.activity.user.UserSteps;

import backend.Backend;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen files the server's launch ads and shows today's over itself: a countdown to skip, a tap opens its link. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdvActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
        Backend.get().launchAds("ad-gov", "ad-member");
    }

    @After
    public void stop() {
        Backend.get().launchAds();
    }

    /** The intent of the next screen of that class to start; ARouter's interceptors decide on their own thread. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        // Up to 300 rounds of 20 ms, about six seconds; started intents of other classes are taken
        // from the queue and dropped.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    private static LaunchAdvActivity showAd() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        LaunchAdvActivity ad = Robolectric.buildActivity(LaunchAdvActivity.class, started(LaunchAdvActivity.class)).setup().get();
        TextView skip = ad.findViewById(R.id.launch_adv_skip);
        // The skip text must read 跳过, one digit from 2 to 5, then a space, which leaves at least
        // one tick for the test to observe.
        UserSteps.waitFor("countdown shown", () -> skip.getText().toString().matches("跳过 [2-5] "));
        return ad;
    }

    @Test
    public void theAdCountsDownAndCloses() throws Exception {
        LaunchAdvActivity ad = showAd();
        TextView skip = ad.findViewById(R.id.launch_adv_skip);
        // Strips every non-digit, so 跳过 4 gives 4.
        int left = Integer.parseInt(skip.getText().toString().replaceAll("\\D", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 " + (left - 1) + " ", skip.getText().toString());
        // Advancing the remaining seconds runs the count down to zero, and the ad screen must then
        // be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aTapOnTheAdOpensItsLink() throws Exception {
        LaunchAdvActivity ad = showAd();
        ad.findViewById(R.id.activity_adv_animation).performClick();
        // The tapped ad's link must open AllGovActivity; started throws AssertionError if it never
        // does.
        started(AllGovActivity.class);
    }
}
