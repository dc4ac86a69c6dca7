/*
 * Tests MoreServiceActivity: its two tabs, the search box that starts the search activity, and
 * rows on the recently used list and on the zone tab that lead to a service's account picker.
 * signedIn is shared with ChangeServiceActivityTest and gives a screen for a user logged in by
 * SMS. The tab test runs with only the routes awaited and the backend started.
 */
package cn.fenrator.dcb.activity.moreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.Backend;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.baseService.BaseSearchActivityV3;
import cn.fenrator.dcb.adapter.moreservice.MoreModelAdapter;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;
import cn.fenrator.dcb.unit.basicservice.activity.SelectAccountActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreServiceActivityTest {

    @Test
    public void showsServiceAndZoneTabsAndOpensTheSearch() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Backend.start();
        MoreServiceActivity more = Robolectric.buildActivity(MoreServiceActivity.class).setup().get();

        TabLayout tabs = more.findViewById(R.id.tabLayout);
        // The tab labels carry a leading and a trailing space, and the comparison includes them.
        assertEquals(2, tabs.getTabCount());
        assertEquals(" 服务 ", tabs.getTabAt(0).getText().toString());
        assertEquals(" 专区 ", tabs.getTabAt(1).getText().toString());

        more.findViewById(R.id.activity_base_search_input).performClick();
        // The search may start only after queued work runs, so the test idles the main looper and
        // checks for a started activity up to 250 times, 20 ms apart.
        Intent search = null;
        for (int i = 0; i < 250 && search == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            search = shadowOf(more).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(search);
        assertEquals(BaseSearchActivityV3.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void recentlyUsedServiceOpensItsAccounts() throws Exception {
        MoreServiceActivity more = signedIn("13900020402");
        RecyclerView recent = more.findViewById(R.id.news_recycleview);
        // The recent list fills asynchronously for this phone; at least one row must arrive before
        // the first is tapped.
        UserSteps.waitFor("recently used services", () -> recent.getAdapter().getItemCount() > 0);
        UserSteps.row(recent, 0).performClick();
        // The next started intent must target SelectAccountActivity.
        assertEquals(SelectAccountActivity.class.getName(), HomeSteps.next("the service's accounts").getComponent().getClassName());
    }

    /** The zone tab lists its services in their rows; a row opens its service. */
    @Test
    public void aZoneRowOpensItsService() throws Exception {
        UserSteps.start();
        MoreServiceActivity more = Robolectric.buildActivity(MoreServiceActivity.class).setup().get();
        ((TabLayout) more.findViewById(R.id.tabLayout)).getTabAt(1).select();
        UserSteps.waitFor("the zone's services", () -> more.findViewById(R.id.moremodel_recycleview) != null
                && ((RecyclerView) more.findViewById(R.id.moremodel_recycleview)).getAdapter() instanceof MoreModelAdapter);
        // Row 1 is tapped, and it must open the service's account picker just as the recent list
        // does.
        UserSteps.row(more.findViewById(R.id.moremodel_recycleview), 1).performClick();
        assertEquals(SelectAccountActivity.class.getName(), HomeSteps.next("the zone's service").getComponent().getClassName());
    }

    /** The more-services screen of a user signed in with that phone. */
    static MoreServiceActivity signedIn(String phone) throws Exception {
        UserSteps.start();
        UserSteps.smsLogin(phone);
        return Robolectric.buildActivity(MoreServiceActivity.class).setup().get();
    }
}
