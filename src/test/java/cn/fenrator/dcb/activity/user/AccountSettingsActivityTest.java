/*
 * Checks that the settings screen shows the logged-in phone with its middle four digits masked.
 * Tapping exit and confirming the dialog closes the screen and leaves the stored authorization
 * empty.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void showsTheMaskedPhoneAndLogsOut() throws Exception {
        UserSteps.smsLogin("13900000031");
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // The first three and last four digits are kept: 13900000031 becomes 139****0031.
        assertEquals("139****0031", ((TextView) settings.findViewById(R.id.account_setting_change_tv)).getText().toString());

        settings.findViewById(R.id.account_setting_exit).performClick();
        // Logout runs only after the confirmation dialog's submit button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        UserSteps.waitFor("settings closed after logout", settings::isFinishing);
        // TextUtils.isEmpty accepts both null and an empty string as a logged-out token.
        assertTrue(TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getAuthorization()));
    }
}
