package cn.fenrator.dcb.activity.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.TestActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.thirdparty.db.DataMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserDevelopActivityTest {

    /**
     * UserSteps.start is called here even after a login, and the token check that follows shows
     * the login is still in place at that point.
     */
    private static UserDevelopActivity open() throws Exception {
        UserSteps.start();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://DevelopUser");
        return UserSteps.next(UserDevelopActivity.class);
    }

    @Test
    public void switchingTheEnvironmentAsksLogsOutAndIsKeptWhileCancellingChangesNothing() throws Exception {
        UserSteps.start();
        UserSteps.smsLogin("13900001601");
        UserDevelopActivity develop = open();
        CompoundButton env = develop.findViewById(R.id.change_appev_sw);

        env.setChecked(true);
        // Checking the switch raises a confirm dialog, taken as the latest dialog Robolectric
        // recorded.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.cancel).performClick();
        // Cancel must turn the switch back off and dismiss the dialog, and the session's token
        // must still be there.
        assertFalse(env.isChecked());
        assertFalse(ask.isShowing());
        assertFalse(android.text.TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getAuthorization()));

        env.setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Confirming stores "1" under AppFlags.changeEnvKey and logs the user out, which leaves
        // the authorization empty.
        assertEquals("1", DataMap.get(AppFlags.changeEnvKey).getValue());
        assertTrue(android.text.TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getAuthorization()));
        // A freshly opened screen must show the test-environment label once the switch is
        // confirmed.
        assertEquals("当前环境（测试）", ((TextView) open().findViewById(R.id.now_env)).getText().toString());
    }

    @Test
    public void theShareLineOpensTheTestScreen() throws Exception {
        UserDevelopActivity develop = open();
        develop.findViewById(R.id.linear_share).performClick();
        TestActivity test = UserSteps.next(TestActivity.class);
        assertEquals("H5 token 加密", ((TextView) test.findViewById(R.id.tv_h5token)).getText().toString());
    }
}
