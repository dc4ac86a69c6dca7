/*
 * Checks that clicking the guide screen's entry button starts the main screen once the
 * application's routes are ready. The started intent is read from the application's queue of
 * started activities.
 */
package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.utils.commonlity.NavigationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewUserGuideActivityTest {

    @Test
    public void entryOpensTheMainScreen() throws Exception {
        // The routes are awaited before the guide screen is built.
        DcbApplicationTest.awaitRoutes();
        NewUserGuideActivity guide = Robolectric.buildActivity(NewUserGuideActivity.class).setup().get();
        guide.findViewById(R.id.activity_guide_animation_entry).performClick();

        Intent next = NavigationTest.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
