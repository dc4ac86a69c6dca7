package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertNotEquals;

import android.widget.Switch;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPasswordActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void passwordLogsIn() throws Exception {
        UserSteps.smsLogin("13900000021");
        UserSteps.resetPassword("13900000021", "abc12345");
        String before = AuthManager.getInstance().getAuthToken().getAuthorization();
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        UserSteps.type(login, R.id.etPhone, "13900000021");
        UserSteps.type(login, R.id.etPassword, "abc12345");
        ((Switch) login.findViewById(R.id.user_login_pwd_check_btn)).setChecked(true);
        login.findViewById(R.id.rlCommit).performClick();
        UserSteps.waitFor("password login closed the screen", login::isFinishing);
        assertNotEquals(before, AuthManager.getInstance().getAuthToken().getAuthorization());
    }
}
