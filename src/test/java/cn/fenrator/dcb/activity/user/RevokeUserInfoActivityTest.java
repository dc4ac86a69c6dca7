/*
 * Checks cancelling one's own account: an SMS-logged-in user reaches the revoke screen from the
 * last row of the privacy list, enters a wrong code and then the right one, and lands on the
 * farewell page logged out. A second test opens the refusal page through its route and checks that
 * it names the masked number and closes on its button. Each test logs in a different number, so
 * neither sees an account the other changed.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.TextView;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.account.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cancelling one's own account from the privacy page: the blocking check, an SMS code, then the farewell page. */
@RunWith(RobolectricTestRunner.class)
public class RevokeUserInfoActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void smsCodeCancelsTheAccountAndLogsOut() throws Exception {
        UserSteps.smsLogin("13900000301");
        UserPermissionSettingActivity privacy = Robolectric.buildActivity(UserPermissionSettingActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = privacy.findViewById(R.id.activity_permission_setting_list);
        // The revoke row is the list's last item, so it is scrolled to first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the row at the end of the list
        // A 2000-pixel-tall layout makes the list create the row's view; otherwise the
        // findViewById below finds nothing to click.
        list.layout(0, 0, 320, 2000);
        privacy.findViewById(R.id.permission_revoke_parent).performClick();
        RevokeUserInfoActivity revoke = RealNameTest.next(privacy, RevokeUserInfoActivity.class);
        TextView tip = revoke.findViewById(R.id.activity_user_revoke_tip);
        UserSteps.waitFor("cancellation allowed", () -> tip.getText().toString().equals("将139****0301所绑定的账号注销"));

        revoke.findViewById(R.id.user_revoke_btn).performClick();
        RevokeConfirmActivity confirm = RealNameTest.next(revoke, RevokeConfirmActivity.class);
        UserSteps.waitFor("code sent", () -> Backend.get().smsCode("13900000301") != null);
        String code = Backend.get().smsCode("13900000301");
        // Always types a wrong code: if the real code is "0000" it types "1111", otherwise "0000".
        UserSteps.type(confirm, R.id.revoke_confirm_code, code.equals("0000") ? "1111" : "0000");
        confirm.findViewById(R.id.rlCommit).performClick();
        UserSteps.waitFor("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave the confirm screen open for another try.
        assertFalse(confirm.isFinishing());

        UserSteps.type(confirm, R.id.revoke_confirm_code, code);
        confirm.findViewById(R.id.rlCommit).performClick();
        RealNameTest.next(confirm, UserDestoryActivity.class);
        // After cancellation the stored auth token's authorization must be empty, which means the
        // user is logged out.
        assertTrue(TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getAuthorization()));
        assertEquals(null, Backend.get().smsCode("13900000301"));
    }

    @Test
    public void cannotCancelPageNamesTheAccountAndLeaves() throws Exception {
        UserSteps.smsLogin("13900000302");
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The refusal page is reached through its route URL, not by a click.
        cn.fenrator.dcb.common.utils.UrlUtils2.openUrl(from, "dcb://RevokeNoInfo");
        RevokeNoActivity page = RealNameTest.next(from, RevokeNoActivity.class);
        assertEquals("139****0302所绑定的账号无法注销", ((TextView) page.findViewById(R.id.activity_user_revoke_tip)).getText().toString());
        page.findViewById(R.id.user_revoke_btn).performClick();
        // The page's button only leaves, so the page must be finishing.
        assertTrue(page.isFinishing());
    }
}
