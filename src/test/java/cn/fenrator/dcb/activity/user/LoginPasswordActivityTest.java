/*
 * Tests for the password login screen. The first test registers a number by SMS and gives it a
 * password through the reset flow, then logs in with phone and password. It expects the screen to
 * finish and a different authorization to be stored. The second test retypes the phone after
 * entering the password, and checks that the corrected phone survives a pause and resume.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;
import android.widget.Switch;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginPasswordActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void passwordLogsIn() throws Exception {
        UserSteps.smsLogin("13900000021");
        // A password exists only after the reset flow, so it must come before the password login.
        UserSteps.resetPassword("13900000021", "abc12345");
        // The earlier token is kept so the assertion below can show that this login issued a new
        // one.
        String before = AuthManager.getInstance().getAuthToken().getAuthorization();
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        UserSteps.type(login, R.id.etPhone, "13900000021");
        UserSteps.type(login, R.id.etPassword, "abc12345");
        ((Switch) login.findViewById(R.id.user_login_pwd_check_btn)).setChecked(true);
        login.findViewById(R.id.rlCommit).performClick();
        UserSteps.waitFor("password login closed the screen", login::isFinishing);
        assertNotEquals(before, AuthManager.getInstance().getAuthToken().getAuthorization());
    }

    /** A phone corrected after the password is typed is still there when the user comes back to the screen. */
    @Test
    public void phoneCorrectedAfterThePasswordStaysOnReturn() throws Exception {
        // The controller is kept so the test can drive the pause and resume below.
        ActivityController<LoginPasswordActivity> screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        LoginPasswordActivity login = screen.get();
        UserSteps.type(login, R.id.etPhone, "13900000022");
        UserSteps.type(login, R.id.etPassword, "abc12345");
        // The phone is changed after the password has been typed, which is the case under test.
        UserSteps.type(login, R.id.etPhone, "13900000023");
        // Pausing and resuming stands for leaving the screen and coming back to it.
        screen.pause().resume();
        assertEquals("13900000023", ((EditText) login.findViewById(R.id.etPhone)).getText().toString());
    }
}
