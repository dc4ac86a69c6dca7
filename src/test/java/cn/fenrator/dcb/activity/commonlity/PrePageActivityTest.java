/*
 * Opens the preview screen directly, with a type and page id in its intent, and checks for each
 * type which fragment it hosts under the tag "PrePage" and what texts appear. textsOnceShown is
 * the shared way to read a screen here and in MemberActivityTest: it repeatedly runs the main
 * looper and collects the visible texts until a marker text shows up. Tests then assert against
 * that snapshot, add titles from banner pagers, or tap a module row and follow the service into
 * its own screen.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.event.FeedTabSwichEvent;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.fragment.hometab.HomeRecommendFragment;
import cn.fenrator.dcb.ui.fragmentnew.CommonFragment;
import cn.fenrator.dcb.ui.fragmentnew.HomeFragmentV3;
import cn.fenrator.dcb.unit.basicservice.activity.GasBookActivity;
import cn.fenrator.dcb.utils.commonlity.NavigationTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** dcb://PrePage previews a configured page: the type picks the fragment, the page comes from the server. */
@RunWith(RobolectricTestRunner.class)
public class PrePageActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    /** The visible texts of a screen, once the given text is among them (or after a few seconds). */
    public static List<String> textsOnceShown(Activity activity, String expected) throws InterruptedException {
        // The list starts empty so the loop runs at least once. Each pass rebuilds it rather than
        // appending, so the result is always one snapshot.
        List<String> shown = new ArrayList<>();
        // At most 300 passes of 20 ms each, about six seconds. After that the last snapshot is
        // returned even without the expected text, and the caller's assertion fails and prints it.
        for (int i = 0; i < 300 && !shown.contains(expected); i++) {
            // Sleeping gives other threads time to post their work before the main looper runs it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    private static void texts(View view, List<String> out) {
        // isShown() needs the view and all its ancestors to be visible and attached, so texts in
        // hidden sections are skipped.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static PrePageActivity open(String type, String pageId) {
        // The intent is built by hand rather than through the router, so only the type and pageId
        // extras reach the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePageActivity.class).putExtra("type", type).putExtra("pageId", pageId);
        return Robolectric.buildActivity(PrePageActivity.class, intent).setup().get();
    }

    @Test
    public void homePageShowsTheNationwideHomeOutsideGuizhou() throws Exception {
        PrePageActivity page = open("homePage", "home");
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("PrePage") instanceof HomeFragmentV3);
        // Waits on one section text, then checks two more from the same snapshot.
        List<String> shown = textsOnceShown(page, "城市服务");
        assertTrue("shown: " + shown, shown.contains("在贵州") && shown.contains("城市服务") && shown.contains("话费充值"));
    }

    @Test
    public void inGuizhouRowShowsEveryServiceOfItsGroups() throws Exception {
        PrePageActivity page = open("homePage", "home");
        List<String> shown = textsOnceShown(page, "燃气缴费");
        ViewGroup rows = page.findViewById(R.id.home_recyclerView);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup pager = rows.getChildAt(r).findViewById(R.id.bannerViewPager);
            // Each pager child carries its service as its tag. Pagers that are not shown add
            // nothing.
            for (int i = 0; pager.isShown() && i < pager.getChildCount(); i++) shown.add(((ServiceListBean) pager.getChildAt(i).getTag()).getTitle());
        }
        assertTrue("shown: " + shown, shown.containsAll(Arrays.asList("社保查询", "公积金查询", "电费缴纳", "水费缴纳", "燃气缴费")));
    }

    @Test
    public void aShownRecommendPageTakesASwitchToItsSecondFeedTab() throws Exception {
        PrePageActivity page = open("homePage", "home");
        // commitNow attaches the fragment over the content area synchronously, so it is in place
        // before the visibility hint and the tab switch reach it.
        HomeRecommendFragment recommend = HomeRecommendFragment.newInstance("home", null, true, null);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommend).commitNow();
        recommend.setUserVisibleHint(true);
        // Index 1 is the second tab. The test passes if the switch completes without throwing.
        recommend.onTabSwitch(new FeedTabSwichEvent(1));
    }

    @Test
    public void anyOtherTypeShowsThatPagesModulesWhoseServicesOpenWithTheirName() throws Exception {
        PrePageActivity page = open("lifePage", "life");
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("PrePage") instanceof CommonFragment);
        List<String> shown = textsOnceShown(page, "燃气订瓶");
        assertTrue("shown: " + shown, shown.contains("生活缴费") && shown.contains("燃气订瓶"));
        // Row 4 of the module list is the service whose title is checked below; its click starts
        // that service's screen, which is then built from the started intent.
        UserSteps.row(page.findViewById(cn.fenrator.dcb.R.id.multi_module_list), 4).performClick();
        GasBookActivity gas = Robolectric.buildActivity(GasBookActivity.class, NavigationTest.nextStarted(RuntimeEnvironment.getApplication())).setup().get();
        // The service's name becomes the navigation title of the screen it opens.
        assertEquals("燃气订瓶", ((TextView) gas.findViewById(cn.fenrator.dcb.R.id.tvNavTitle)).getText().toString());
    }

    @Test
    public void myPageShowsTheSignedInUsersPage() throws Exception {
        // Signs in before opening, so the page shows that user's own content.
        UserSteps.smsLogin("13900000921");
        PrePageActivity page = open("myPage", "mine");
        List<String> shown = textsOnceShown(page, "我的服务");
        assertTrue("shown: " + shown, shown.contains("我的服务") && shown.contains("社保查询"));
    }

    @Test
    public void colourfulGuizhouPageShowsItsSections() throws Exception {
        PrePageActivity page = open("homeDuoCaiGuiZhou", "china");
        List<String> shown = textsOnceShown(page, "返回首页");
        assertTrue("shown: " + shown, shown.contains("返回首页") && shown.contains("不动产登记"));
    }
}
