/*
 * Checks that resetting the password with an SMS code keeps the same phone on the profile and
 * stores a different authorization.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void smsCodeResetsThePasswordAndLogsInAgain() throws Exception {
        UserSteps.smsLogin("13900000011");
        String before = AuthManager.getInstance().getAuthToken().getAuthorization();
        UserSteps.resetPassword("13900000011", "abc12345");
        assertEquals("13900000011", AuthManager.getInstance().getProfile().getPhone());
        // A changed authorization shows that the reset also logged in again.
        assertNotEquals(before, AuthManager.getInstance().getAuthToken().getAuthorization());
    }
}
