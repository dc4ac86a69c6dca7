/*
 * Tests for changing an account's phone number. The first test logs in and opens the certificate
 * screen with the new number as an extra. It reads the SMS code the server recorded for that
 * number, types it, ticks the agreement switch and binds. It then waits until the cached profile
 * holds the new number and checks the success screen's text. The second test starts from the
 * settings row: a number that is already registered is refused with a toast, and a free number
 * leads on to the certificate screen, which sends a code to that number.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.account.ProfileCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountPhoneCertificateActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void smsCodeOfTheNewNumberChangesTheAccountPhone() throws Exception {
        UserSteps.smsLogin("13900000051");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountPhoneCertificateActivity.class)
                .putExtra("newPhoneNo", "13900000052");
        AccountPhoneCertificateActivity change = Robolectric.buildActivity(AccountPhoneCertificateActivity.class, intent).setup().get();
        // The code cannot arrive by SMS here, so the test waits until the server has recorded one
        // for the new number and then reads it back.
        UserSteps.waitFor("SMS code sent to the new number", () -> backend.Backend.get().smsCode("13900000052") != null);
        UserSteps.type(change, R.id.inPutCode, backend.Backend.get().smsCode("13900000052"));
        ((Switch) change.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        change.findViewById(R.id.btnBind).performClick();
        UserSteps.waitFor("profile shows the new number", () -> "13900000052".equals(ProfileCache.getInstance().getProfile().getPhone()));
        // next checks that the screen started after binding is the success screen, then builds it.
        AccountPhoneSuccessActivity done = RealNameTest.next(change, AccountPhoneSuccessActivity.class);
        assertEquals("当前账户手机号为： 13900000052", ((TextView) done.findViewById(R.id.txNewPhoneNo)).getText().toString());
    }

    @Test
    public void settingsRowAsksForTheNewNumberAndRefusesATakenOne() throws Exception {
        UserSteps.smsLogin("13900000053");
        // Logging in 13900000053 first registers that number; the second login is the account that
        // then tries to take it over.
        UserSteps.smsLogin("13900000054");
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.account_setting_change).performClick();
        AccountPhoneChangeActivity change = RealNameTest.next(settings, AccountPhoneChangeActivity.class);
        UserSteps.type(change, R.id.etPhoneNum, "13900000053");
        change.findViewById(R.id.btnSubmit).performClick();
        UserSteps.waitFor("taken number refused", () -> "该手机号已注册，请更换其他号码".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        UserSteps.type(change, R.id.etPhoneNum, "13900000055");
        // Running the main looper's pending tasks lets the next tap through the click gate;
        // without it the second submit, coming soon after the first, may be dropped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        change.findViewById(R.id.btnSubmit).performClick();
        // A free number moves on to the certificate screen; the wait below confirms a code went to
        // that number.
        AccountPhoneCertificateActivity certificate = RealNameTest.next(change, AccountPhoneCertificateActivity.class);
        UserSteps.waitFor("SMS code sent to the new number", () -> backend.Backend.get().smsCode("13900000055") != null);
    }
}
