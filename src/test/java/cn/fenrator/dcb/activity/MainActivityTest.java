/*
 * Drives the main screen under Robolectric. The first test checks which fragment is visible after
 * each bottom tab is clicked. The other two check that a push target in the launch intent is
 * opened, and that the weather row opens its web page once home services have loaded. Those two
 * start the test backend with UserSteps.start. They then take started intents from the
 * application, skipping any without a component, because a location permission request is launched
 * before the screen they expect.
 */
package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.news.fragment.NewsFragment;
import cn.fenrator.dcb.unit.basicservice.fragment.HomeFragment;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.usercenter.fragment.ProfileFragment;
import cn.fenrator.dcb.utils.commonlity.NavigationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchBetweenTheirPages() {
        // setup() runs the activity through create, start, resume and visible, so the home tab's
        // fragment is already added when the first check runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.tvNews).performClick();
        assertTrue(shown(main) instanceof NewsFragment);
        main.findViewById(R.id.tvProfile).performClick();
        assertTrue(shown(main) instanceof ProfileFragment);
        main.findViewById(R.id.tvHome).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void pushTargetOfAColdStartOpensOverTheHome() throws Exception {
        UserSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("pushTargetUri", "dcb://messageList")).setup();
        Intent next;
        do next = NavigationTest.nextStarted(app); while (next.getComponent() == null); // the location permission's request comes first
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void weatherOpensTheWeatherPageOfItsCity() throws Exception {
        UserSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The weather row is clicked only after ConfigDataManager holds the business response;
        // clicking earlier would not produce the asserted target URL.
        UserSteps.waitFor("home services loaded", () -> ConfigDataManager.getInstance().getBusinessResp() != null);
        main.findViewById(R.id.linearWeather).performClick();
        Intent next;
        do next = NavigationTest.nextStarted(app); while (next.getComponent() == null); // the location permission's request comes first
        // The expected target is the backend's base URL plus the weather path with a
        // percent-encoded cityname parameter.
        assertEquals(backend.Backend.get().url() + "/weather?cityname=%E8%B4%B5%E9%98%B3", next.getStringExtra("targetUrl"));
    }

    private static Fragment shown(MainActivity main) {
        // Fragment transactions are committed on the main looper, so it is drained before the
        // fragments are read. The loop returns the first visible fragment, or null if none is
        // visible.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
