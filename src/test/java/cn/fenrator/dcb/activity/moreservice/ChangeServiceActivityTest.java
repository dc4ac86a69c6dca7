/*
 * Tests ChangeServiceActivity, where a user picks the services on their own list. The first test
 * builds it with no login and polls the main looper until the full list has at least two rows,
 * then taps one and expects it in the user's list. The second reaches it from MoreServiceActivity
 * for a signed-in user, removes one of three services, and checks the saved count back on the
 * more-services screen. Logout runs before and after each test.
 */
package cn.fenrator.dcb.activity.moreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeServiceActivityTest {

    @Before
    @After
    public void logOut() {
        AuthManager.getInstance().logout();
    }

    @Test
    public void tappingAServiceAddsItToMyServices() throws Exception {
        // The routes and backend are started directly, without UserSteps.start or a login, so the
        // user's list starts empty.
        DcbApplicationTest.awaitRoutes();
        Backend.start();
        ChangeServiceActivity change = Robolectric.buildActivity(ChangeServiceActivity.class).setup().get();
        RecyclerView all = change.findViewById(R.id.change_recycleview);
        RecyclerView mine = change.findViewById(R.id.normal_recycleView);
        // Up to 250 rounds of idling plus a 20 ms sleep, about five seconds, give the list time to
        // load; the loop stops as soon as it has two rows.
        for (int i = 0; i < 250 && (all.getAdapter() == null || all.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(all.getAdapter().getItemCount() >= 2);
        assertEquals(0, mine.getAdapter().getItemCount());

        // Measuring and laying the list out at 1080 by 1920 makes its view holders available to
        // findViewHolderForAdapterPosition.
        all.measure(0, 0);
        all.layout(0, 0, 1080, 1920);
        // Position 1 rather than 0 is tapped; the user's list must then go from zero rows to one.
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, mine.getAdapter().getItemCount());
    }

    @Test
    public void editsAndSavesTheUsersOwnServicesFromMoreServices() throws Exception {
        MoreServiceActivity more = MoreServiceActivityTest.signedIn("13900020401");
        RecyclerView own = more.findViewById(R.id.set_recycleview);
        // The signed-in user's page starts with three services.
        UserSteps.waitFor("the services of my page", () -> own.getAdapter().getItemCount() == 3);

        more.findViewById(R.id.addService_linear).performClick();
        ChangeServiceActivity change = UserSteps.next(ChangeServiceActivity.class);
        RecyclerView mine = change.findViewById(R.id.normal_recycleView);
        UserSteps.waitFor("my services to edit", () -> mine.getAdapter().getItemCount() == 3);
        // Tapping the first of the three takes it out, so after saving with tv_ok the
        // more-services list must drop to two.
        UserSteps.row(mine, 0).performClick();
        change.findViewById(R.id.tv_ok).performClick();
        // The screen finishes on save, and the more-services list then shows the saved selection.
        UserSteps.waitFor("saved", change::isFinishing);
        UserSteps.waitFor("the saved services", () -> own.getAdapter().getItemCount() == 2);
    }
}
