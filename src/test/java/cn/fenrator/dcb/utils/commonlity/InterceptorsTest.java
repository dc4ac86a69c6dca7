/*
 * Drives route links through UrlUtils2 and follows each screen the route interceptors start,
 * checking where a signed-out, unverified or verified user is sent. Each test begins from
 * RealNameTest.startWithCamera and reads started screens with NavigationTest.nextStarted, which
 * takes one started Intent off the queue per call. A screen the test does not check must still be
 * taken off, as after the real-name check, so later reads stay in step. Login and real-name forms
 * are built from the very Intent the interceptor started, so the extras it carried, such as the
 * target URL, reach the form.
 */
package cn.fenrator.dcb.utils.commonlity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Switch;


import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.ActiveCheckIdCardActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckSuccessActivity;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.activity.user.RealNameTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The route interceptors send a guest to login, an unverified user to real name, a verified one to the face check, and on to the target. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    private Application app;

    @Before
    public void start() throws Exception {
        RealNameTest.startWithCamera();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a one-entry parameter map with the named flag set to true, for openUrlWithParams;
     * e.g. flag("isVerify") gives {isVerify=true}.
     */
    private static Map<String, Object> flag(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put(name, true);
        return params;
    }

    @Test
    public void guestLogsInAndGoesOnToTheTarget() throws Exception {
        // Starts signed out so that the isLogin flag on the link sends the route to login first.
        AuthManager.getInstance().logout();
        UrlUtils2.openUrl(app, "dcb://userSettings?isLogin=true");
        Intent intent = NavigationTest.nextStarted(app);
        // The login screen is built from the Intent the interceptor started, so the pending target
        // travels with it and the successful login at the end can resume it.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, intent).setup().get();
        UserSteps.type(login, R.id.etPhone, "13900000401");
        ((Switch) login.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        // enterCode is given the send button, the code field and the number, so the code is
        // requested and typed for this same phone.
        UserSteps.enterCode(login, R.id.txRepent, R.id.etPhone_code, "13900000401");
        login.findViewById(R.id.rlCommit).performClick();
        // After login the original route goes on to its target, the userSettings screen.
        assertEquals("cn.fenrator.dcb.activity.user.AccountSettingsActivity", NavigationTest.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void unverifiedUserPassesRealNameThenOpensTheTargetPage() throws Exception {
        UserSteps.smsLogin("13900000402");
        Map<String, Object> params = new HashMap<>();
        // The isRealName flag rides in the target URL's query; the form receives the URL with that
        // query removed, as the next assertion requires.
        params.put("targetUrl", "https://www.example.org/service?isRealName=true");
        UrlUtils2.openUrlWithParams(app, "dcb://webClient", params);
        Intent intent = NavigationTest.nextStarted(app);
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class, intent).setup().get();
        assertEquals("https://www.example.org/service", form.targetUrl);

        // Passing the real-name check opens the success screen; its finish button then resumes the
        // original target.
        RealNameTest.checkIn(form, "赵六", "110105194912310038");
        ActiveCheckSuccessActivity done = Robolectric.buildActivity(ActiveCheckSuccessActivity.class, NavigationTest.nextStarted(app)).setup().get();
        done.findViewById(R.id.btnFinish).performClick();
        Intent target = NavigationTest.nextStarted(app);
        assertEquals("cn.fenrator.dcb.activity.X5WebViewActivity", target.getComponent().getClassName());
        assertEquals("https://www.example.org/service", target.getStringExtra("targetUrl"));
    }

    @Test
    public void eachFlagLeadsToItsCheckByTheUsersState() throws Exception {
        UserSteps.smsLogin("13900000403");
        UrlUtils2.openUrl(app, "dcb://accountManagerList?isRealNameMiddleStr=true"); // the flag as a link carries it
        // A signed-in but unverified user with the isRealNameMiddleStr flag is sent to the
        // real-name pre-check screen.
        assertEquals("cn.fenrator.dcb.activity.user.ActiveCheckPreActivity", NavigationTest.nextStarted(app).getComponent().getClassName());
        // the face check is for verified users only: an unverified one goes on
        UrlUtils2.openUrlWithParams(app, "dcb://accountManagerAuth", flag("isVerify"));
        assertEquals("cn.fenrator.dcb.activity.accountManager.AccountManagerAuth", NavigationTest.nextStarted(app).getComponent().getClassName());

        // Verifies this user through a freshly built form with no target, then waits until the
        // form finishes.
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        RealNameTest.checkIn(form, "孙七", "440301199001011250");
        UserSteps.waitFor("verified", form::isFinishing);
        // Takes off the screen started after verification so the next read sees the route's own
        // start.
        NavigationTest.nextStarted(app);
        UrlUtils2.openUrlWithParams(app, "dcb://accountManagerList", flag("isVerify"));
        // Once verified, the isVerify flag leads to the face check screen.
        assertEquals("cn.fenrator.dcb.activity.newActive.ActiveCheckCidActivity", NavigationTest.nextStarted(app).getComponent().getClassName());
        // a verified user passes the real-name checks
        UrlUtils2.openUrlWithParams(app, "dcb://accountManagerAuth", flag("isRealName"));
        assertEquals("cn.fenrator.dcb.activity.accountManager.AccountManagerAuth", NavigationTest.nextStarted(app).getComponent().getClassName());
    }
}
