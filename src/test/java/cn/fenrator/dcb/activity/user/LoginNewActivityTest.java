package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.HomeAddressSelectActivityTest;
import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    /** A finger on 登录 (the sign-in button's own label) signs in with the SMS code. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void smsCodeLogsInANewUser() throws Exception {
        ActivityController<LoginNewActivity> screen = Robolectric.buildActivity(LoginNewActivity.class).setup();
        LoginNewActivity login = screen.get();
        UserSteps.type(login, R.id.etPhone, "13900000001");
        ((Switch) login.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        UserSteps.enterCode(login, R.id.txRepent, R.id.etPhone_code, "13900000001");
        HomeAddressSelectActivityTest.tap(login.getWindow().getDecorView(), "登录");
        shadowOf(Looper.getMainLooper()).idle();
        UserSteps.waitFor("login screen closed after login", login::isFinishing);
        screen.pause().stop().destroy();
        assertEquals("13900000001", AuthManager.getInstance().getProfile().getPhone());
        assertFalse(AuthManager.getInstance().getAuthToken().getAuthorization().isEmpty());
    }
}
