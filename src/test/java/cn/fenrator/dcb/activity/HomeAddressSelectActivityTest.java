/*
 * Drives the address picker screen under Robolectric after UserSteps.start prepares each test.
 * Shown texts are read with PrePageActivityTest.textsOnceShown, and list rows are touched through
 * tap, which sends a real down and up pair. Some tests write the nationwide cache file before
 * switching tabs. One test swaps RxJava's io scheduler for a TestScheduler so server replies
 * arrive only when triggered, and restores it in finally. The chosen place is checked either
 * through DataMap values or by opening the home page.
 */
package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BusinessExActivityTest;
import cn.fenrator.dcb.activity.commonlity.PrePageActivity;
import cn.fenrator.dcb.activity.commonlity.PrePageActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.thirdparty.db.DataMap;

import com.baidu.location.BDLocation;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The city picker lists the province's cities, and the nationwide tab the provinces, from the server's district lists; a finger on a district's name makes it the home page's place. */
@RunWith(RobolectricTestRunner.class)
public class HomeAddressSelectActivityTest {

    @Before
    public void start() throws Exception {
        // Runs before every test in this class.
        UserSteps.start();
    }

    @Test
    public void listsTheProvincesCitiesAndNationwideTheProvinces() throws Exception {
        HomeAddressSelectActivity picker = Robolectric.buildActivity(HomeAddressSelectActivity.class).setup().get();
        // The texts are taken with 遵义 as the marker; the check then needs two cities and the
        // district 云岩区 from the province list.
        List<String> shown = PrePageActivityTest.textsOnceShown(picker, "遵义");
        assertTrue("shown: " + shown, shown.contains("贵阳") && shown.contains("遵义") && shown.contains("云岩区"));

        // Switching to the nationwide tab replaces the city list with provinces, so 广东 and 北京 must
        // then be shown.
        picker.findViewById(R.id.address_select_tab_country).performClick();
        shown = PrePageActivityTest.textsOnceShown(picker, "广东");
        assertTrue("shown: " + shown, shown.contains("广东") && shown.contains("北京"));
    }

    @Test
    public void aFingerOnADistrictsNameMakesItTheHomePagesPlace() throws Exception {
        // Location permissions are granted up front so that opening the picker does not first ask
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeAddressSelectActivity picker = Robolectric.buildActivity(HomeAddressSelectActivity.class).setup().get();
        PrePageActivityTest.textsOnceShown(picker, "云岩区");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the lists take taps once the location countdown ends
        tap(picker.getWindow().getDecorView(), "云岩区");
        // Picking a district finishes the picker, and waitFor polls until it does.
        UserSteps.waitFor("district chosen", picker::isFinishing);

        // The home page is a PrePageActivity opened with type homePage and page id home; its shown
        // texts should then join city and district with a middle dot, 贵阳·云岩区.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), PrePageActivity.class).putExtra("type", "homePage").putExtra("pageId", "home");
        List<String> shown = PrePageActivityTest.textsOnceShown(Robolectric.buildActivity(PrePageActivity.class, home).setup().get(), "贵阳·云岩区");
        assertTrue("shown: " + shown, shown.contains("贵阳·云岩区"));
    }

    @Test
    public void aNationwideDistrictKeepsTheSelectedProvince() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeAddressSelectActivity picker = Robolectric.buildActivity(HomeAddressSelectActivity.class).setup().get();
        PrePageActivityTest.textsOnceShown(picker, "云岩区");
        Path cached = picker.getCacheDir().toPath().resolve("dcbCache/add/addressInfoOuter.json"); // the nationwide list of an earlier visit
        Files.createDirectories(cached.getParent());
        // Two provinces: 广东, code 440000, with 广州 and 深圳, and 北京 with one city, so 深圳市 belongs to
        // the first entry.
        Files.writeString(cached, "[{\"code\":\"440000\",\"name\":\"广东省\",\"simpleName\":\"广东\",\"childList\":["
                + "{\"code\":\"440100\",\"name\":\"广州市\",\"simpleName\":\"广州\"},{\"code\":\"440300\",\"name\":\"深圳市\",\"simpleName\":\"深圳\"}]},"
                + "{\"code\":\"110000\",\"name\":\"北京市\",\"simpleName\":\"北京\",\"childList\":[{\"code\":\"110100\",\"name\":\"北京市\",\"simpleName\":\"北京\"}]}]");
        picker.findViewById(R.id.address_select_tab_country).performClick();
        PrePageActivityTest.textsOnceShown(picker, "深圳市");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(picker.getWindow().getDecorView(), "深圳市"); // the second city of the first province
        UserSteps.waitFor("district chosen", picker::isFinishing);
        // The stored province code must be 440000, the province of the tapped nationwide city.
        assertEquals("440000", DataMap.get("service_province_code").getValue());
    }

    @Test
    public void aProvinceDistrictAfterANationwidePickTakesItsOwnCity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeAddressSelectActivity picker = Robolectric.buildActivity(HomeAddressSelectActivity.class).setup().get();
        PrePageActivityTest.textsOnceShown(picker, "云岩区");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        picker.findViewById(R.id.address_select_tab_country).performClick();
        PrePageActivityTest.textsOnceShown(picker, "广东");
        tap(picker.getWindow().getDecorView(), "广东"); // the second nationwide entry
        PrePageActivityTest.textsOnceShown(picker, "广州市");
        // Returning to the province tab after a nationwide pick must not carry that pick's city
        // into a district chosen from the province list.
        picker.findViewById(R.id.address_select_tab_province).performClick();
        PrePageActivityTest.textsOnceShown(picker, "云岩区");
        tap(picker.getWindow().getDecorView(), "云岩区"); // a district of the first city, 贵阳, untapped since the switch
        UserSteps.waitFor("district chosen", picker::isFinishing);
        // cityName must be 贵阳, the city of the tapped district, not the 广东 city picked on the
        // nationwide tab.
        assertEquals("贵阳", DataMap.get("cityName").getValue());
    }

    @Test
    public void theProvinceListComingUnderTheNationwideTabLeavesTheNationwideList() throws Exception {
        Path cached = RuntimeEnvironment.getApplication().getCacheDir().toPath().resolve("dcbCache/add/addressInfoOuter.json"); // the nationwide list of an earlier visit
        Files.createDirectories(cached.getParent());
        // Only one province with one city, so seeing 遵义 would mean the province list had
        // overwritten the nationwide one.
        Files.writeString(cached, "[{\"code\":\"440000\",\"name\":\"广东省\",\"simpleName\":\"广东\",\"childList\":[{\"code\":\"440100\",\"name\":\"广州市\",\"simpleName\":\"广州\"}]}]");
        TestScheduler network = new TestScheduler(); // the server's answers come when the test lets them
        // Every request for the io scheduler now gets this TestScheduler, and nothing scheduled on
        // it runs until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        try {
            HomeAddressSelectActivity picker = Robolectric.buildActivity(HomeAddressSelectActivity.class).setup().get();
            picker.findViewById(R.id.address_select_tab_country).performClick(); // while the province list is on its way
            // Releases the held server replies only after the tab switch, so the province list
            // arrives while the nationwide tab is open.
            network.triggerActions();
            List<String> shown = PrePageActivityTest.textsOnceShown(picker, "广东");
            assertTrue("shown: " + shown, shown.contains("广东") && !shown.contains("遵义"));
            // The province answer must still be cached in its own file beside the nationwide one,
            // holding 红花岗区.
            assertTrue(Files.readString(cached.resolveSibling("addressInfoInner.json")).contains("红花岗区"));
        } finally {
            // Restores the default io scheduler even when an assertion fails, so later tests are
            // not left on the held scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void theAirplaneModeTipOpensTheAirplaneModeSettings() throws Exception {
        // With airplane mode on, the failed location is expected to bring up the dialog whose 立刻关闭
        // button is pressed below.
        ShadowSettings.setAirplaneMode(true);
        HomeAddressSelectActivity picker = Robolectric.buildActivity(HomeAddressSelectActivity.class).setup().get();
        shadowOf(picker).clearNextStartedActivities(); // the location permission asked on opening
        picker.onReceiveLocation(new BDLocation()); // the location SDK finds no place: a criteria exception
        BusinessExActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立刻关闭").performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        // A missing next intent yields a null action, so the assertion reports a mismatch instead
        // of throwing.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, next == null ? null : next.getAction());
    }

    /** A finger on the middle of the shown text: the screen hands the touch to whatever lies there. */
    public static void tap(View screen, String text) {
        View shown = BusinessExActivityTest.withText(screen, text);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 300) sized 200 by 40 gives (200, 320).
        float x = at[0] + shown.getWidth() / 2f, y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a click; sending them to the decor view
        // lets normal touch dispatch find the row beneath.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
