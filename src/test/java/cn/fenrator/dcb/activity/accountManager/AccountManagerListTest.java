package cn.fenrator.dcb.activity.accountManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.AccountSettingsActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckIdCardActivity;
import cn.fenrator.dcb.activity.user.RealNameTest;
import cn.fenrator.dcb.activity.user.RevokeUserInfoActivity;
import cn.fenrator.dcb.activity.user.UserDestoryActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.activity.newActive.ActiveCheckCidActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account management: after a face check a verified user sees the accounts of the same identity and removes another one. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerListTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void verify(String phone) throws Exception {
        UserSteps.smsLogin(phone);
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        RealNameTest.checkIn(form, "周八", "110105198001010016");
        UserSteps.waitFor("verified", form::isFinishing);
        cn.fenrator.dcb.utils.commonlity.NavigationTest.nextStarted(RuntimeEnvironment.getApplication());
    }

    /** The rows as the screen lays them out. */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.getChildCount();
    }

    private static View row(RecyclerView list, String phone) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.account_phone)).getText().toString().equals(phone)) return row;
        }
        return null;
    }

    @Test
    public void faceCheckedUserListsTheAccountsOfTheSameIdentityAndRemovesAnother() throws Exception {
        verify("13900000601");
        verify("13900000602");
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.account_manager_ll).performClick();
        ActiveCheckCidActivity face = RealNameTest.next(settings, ActiveCheckCidActivity.class);
        face.findViewById(R.id.tv_ok).performClick();
        RealNameTest.passFace(face);

        AccountManagerList accounts = RealNameTest.next(face, AccountManagerList.class);
        RecyclerView list = accounts.findViewById(R.id.account_recycle);
        UserSteps.waitFor("both accounts listed", () -> rows(list) == 2);
        row(list, "139****0601").findViewById(R.id.destroy_tv).performClick();

        RevokeUserInfoActivity revoke = RealNameTest.next(accounts, RevokeUserInfoActivity.class);
        revoke.findViewById(R.id.user_revoke_btn).performClick();
        ActiveCheckActivity check = RealNameTest.next(revoke, ActiveCheckActivity.class);
        RealNameTest.passFace(check);
        RealNameTest.next(revoke, UserDestoryActivity.class);

        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.account_manager_ll).performClick();
        face = RealNameTest.next(settings, ActiveCheckCidActivity.class);
        face.findViewById(R.id.tv_ok).performClick();
        RealNameTest.passFace(face);
        accounts = RealNameTest.next(face, AccountManagerList.class);
        RecyclerView left = accounts.findViewById(R.id.account_recycle);
        UserSteps.waitFor("only the own account left", () -> rows(left) == 1);
        assertEquals(null, row(left, "139****0601"));
    }
}
