package cn.fenrator.dcb.activity.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.Switch;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.activity.user.RealNameTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** Fingerprint login: offered after an SMS login on a phone with an enrolled finger, opened by a touch, then used to log in again. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintOpenActivityTest {
    private ShadowFingerprintManager sensor;

    @Before
    public void start() throws Exception {
        UserSteps.start();
        sensor = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @Test
    public void openedAfterLoginThenLogsInByTouch() throws Exception {
        UserSteps.smsLogin("13900000221");
        FingerprintOpenActivity open = RealNameTest.next(null, FingerprintOpenActivity.class);
        open.findViewById(R.id.open_fingerprint_btn).performClick();
        sensor.authenticationSucceeds();
        UserSteps.waitFor("fingerprint login opened", open::isFinishing);
        assertEquals("指纹登录已开启", ShadowToast.getTextOfLatestToast());

        AuthManager.getInstance().logout();
        assertFalse(AuthManager.getInstance().hasBoundPhone());
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        UserSteps.type(login, R.id.etPhone, "13900000221");
        ((Switch) login.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        login.findViewById(R.id.fingerprint_login_ll).performClick();
        sensor.authenticationSucceeds();
        UserSteps.waitFor("logged in by fingerprint", login::isFinishing);
        assertTrue(AuthManager.getInstance().hasBoundPhone());
    }
}
