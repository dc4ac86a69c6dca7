/*
 * Checks that an SMS login of a new number leaves the AuthManager profile with that phone and a
 * non-empty authorization.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    /** A finger on 登录 (the sign-in button's own label) signs in with the SMS code. */
    @Test
    public void smsCodeLogsInANewUser() throws Exception {
        UserSteps.smsLogin("13900000001");
        assertEquals("13900000001", AuthManager.getInstance().getProfile().getPhone());
        // getAuthorization is called without a null check, so this line also fails if the token
        // has no authorization.
        assertFalse(AuthManager.getInstance().getAuthToken().getAuthorization().isEmpty());
    }
}
