/*
 * Robolectric test that opens the pre-page host with the type extra for the government-affairs
 * page and checks that the fragment tagged PrePage is a DoWorkFragment. It then polls the window's
 * visible text until the server's tab names appear. Before each test the routes are awaited first
 * and the local backend is started after.
 */
package cn.fenrator.dcb.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.activity.commonlity.PrePageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The government-services page (what dcb://governmentAffairsPage opens) shows the server's service tabs. */
@RunWith(RobolectricTestRunner.class)
public class DoWorkFragmentTest {

    @Before
    public void start() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Backend.start();
    }

    /**
     * Collects, depth first, the text of every TextView for which isShown is true. A view inside a
     * hidden parent is therefore left out of out.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void governmentPageShowsTheServerTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePageActivity.class).putExtra("type", "governmentAffairsPage");
        PrePageActivity page = Robolectric.buildActivity(PrePageActivity.class, intent).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("PrePage") instanceof DoWorkFragment);
        List<String> shown = new ArrayList<>();
        // Polls up to 300 times with 20 ms sleeps, about 6 s in all, and runs queued main-looper
        // work each round so the background load can post its tabs. The list is rebuilt on every
        // pass so it reflects only the current screen. The loop stops once 政务服务 is shown, and the
        // assertion also needs 生活缴费.
        for (int i = 0; i < 300 && !shown.contains("政务服务"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(page.getWindow().getDecorView(), shown);
        }
        assertTrue("tabs shown: " + shown, shown.contains("生活缴费") && shown.contains("政务服务"));
    }
}
