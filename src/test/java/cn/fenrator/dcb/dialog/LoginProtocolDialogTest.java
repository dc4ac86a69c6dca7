/*
 * Checks that committing a login with the agreement switch off stops at the protocol sheet instead
 * of logging in. Confirming the sheet must then tick the switch and complete the login. Each test
 * starts from UserSteps.start in the @Before method.
 */
package cn.fenrator.dcb.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Switch;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.activity.user.UserSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginProtocolDialogTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void agreeingOnTheProtocolSheetTicksTheAgreementAndLogsIn() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        Switch agreement = login.findViewById(R.id.user_login_new_check_btn);
        UserSteps.type(login, R.id.etPhone, "13900000041");
        // The switch is on only while the code is requested and is turned off again before the
        // commit, so the commit meets an unticked agreement.
        agreement.setChecked(true);
        UserSteps.enterCode(login, R.id.txRepent, R.id.etPhone_code, "13900000041");
        agreement.setChecked(false);

        login.findViewById(R.id.rlCommit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The screen not finishing shows that the commit stopped at the sheet.
        assertFalse(login.isFinishing());

        sheet.findViewById(R.id.submit).performClick();
        assertTrue(agreement.isChecked());
        // The login completes asynchronously after the sheet's submit, so finishing is polled for.
        UserSteps.waitFor("logged in after agreeing", login::isFinishing);
    }
}
