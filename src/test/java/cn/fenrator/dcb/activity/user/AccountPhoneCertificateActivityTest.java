package cn.fenrator.dcb.activity.user;

import android.content.Intent;
import android.widget.Switch;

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
        UserSteps.waitFor("SMS code sent to the new number", () -> backend.Backend.get().smsCode("13900000052") != null);
        UserSteps.type(change, R.id.inPutCode, backend.Backend.get().smsCode("13900000052"));
        ((Switch) change.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        change.findViewById(R.id.btnBind).performClick();
        UserSteps.waitFor("profile shows the new number", () -> "13900000052".equals(ProfileCache.getInstance().getProfile().getPhone()));
    }
}
