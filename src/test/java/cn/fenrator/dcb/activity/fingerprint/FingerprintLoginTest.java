/*
 * Covers fingerprint login, with Robolectric's ShadowFingerprintManager driving the sensor
 * callbacks. Before each test the app is reset and a finger is enrolled, and the returned shadow
 * is kept so that each test can make the next authentication succeed or fail. The first test
 * accepts the offer shown after an SMS login, logs out, and logs back in by touch. The second
 * turns the setting on and off from account settings, including a failed touch that must leave it
 * off.
 */
package cn.fenrator.dcb.activity.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.AccountSettingsActivity;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.activity.user.RealNameTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.utils.commonlity.NavigationTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** Fingerprint login on a phone with an enrolled finger: offered after an SMS login and used to log in again; the settings' switch. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {
    /**
     * Set in start before every test; the same shadow answers each authentication request the
     * screens make.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void start() throws Exception {
        UserSteps.start();
        sensor = UserSteps.enrolFinger();
    }

    @Test
    public void openedAfterLoginThenLogsInByTouch() throws Exception {
        UserSteps.smsLogin("13900000221");
        // The SMS login leads to the offer to open fingerprint login, which is taken from the
        // activities started.
        FingerprintOpenActivity open = RealNameTest.next(null, FingerprintOpenActivity.class);
        open.findViewById(R.id.open_fingerprint_btn).performClick();
        // The click only starts an authentication; the screen finishes and shows its toast once
        // the shadow reports success.
        sensor.authenticationSucceeds();
        UserSteps.waitFor("fingerprint login opened", open::isFinishing);
        assertEquals("指纹登录已开启", ShadowToast.getTextOfLatestToast());

        AuthManager.getInstance().logout();
        // After logout no phone is bound, so the check at the end proves that the fingerprint
        // login bound it again.
        assertFalse(AuthManager.getInstance().hasBoundPhone());
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        UserSteps.type(login, R.id.etPhone, "13900000221");
        ((Switch) login.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        login.findViewById(R.id.fingerprint_login_ll).performClick();
        sensor.authenticationSucceeds();
        UserSteps.waitFor("logged in by fingerprint", login::isFinishing);
        assertTrue(AuthManager.getInstance().hasBoundPhone());
    }

    @Test
    public void settingsSwitchTurnsItOnOnlyForTheEnrolledFingerAndOffAgain() throws Exception {
        UserSteps.smsLogin("13900000222");
        NavigationTest.nextStarted(RuntimeEnvironment.getApplication()); // the offer to open it, declined
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.account_setting_fingerprint).performClick();
        FingerprintManagerActivity lock = RealNameTest.next(settings, FingerprintManagerActivity.class);
        View lockSwitch = lock.findViewById(R.id.change_switch);

        lockSwitch.performClick();
        // A failed touch must show the failure toast and leave the switch unselected.
        sensor.authenticationFails();
        assertEquals("指纹验证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(lockSwitch.isSelected());

        shadowOf(Looper.getMainLooper()).idle(); // the click gate opens again
        lockSwitch.performClick();
        sensor.authenticationSucceeds();
        UserSteps.waitFor("switched on", lockSwitch::isSelected);
        assertEquals("指纹登录已开启", ShadowToast.getTextOfLatestToast());

        // Idling again reopens the click gate before the next tap, as after the failed attempt.
        shadowOf(Looper.getMainLooper()).idle();
        lockSwitch.performClick();
        sensor.authenticationSucceeds();
        // Another successful touch on the selected switch turns fingerprint login off again.
        UserSteps.waitFor("switched off", () -> !lockSwitch.isSelected());
        assertEquals("指纹登录已关闭", ShadowToast.getTextOfLatestToast());
    }
}
