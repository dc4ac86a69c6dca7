/*
 * Tests the account-management list that is reached after real-name and face checks. Each test
 * begins with RealNameTest.startWithCamera. verify signs a phone in by SMS, submits a name and ID
 * number on the ID-card form, waits for the form to finish and takes the screen it started, so
 * several phones can share one identity. The tests follow each started screen with
 * RealNameTest.next. They count rows by laying the RecyclerView out at a fixed size and find a row
 * by its masked phone text. They cover removing another account, an identity already on three
 * accounts, and a recycled row.
 */
package cn.fenrator.dcb.activity.accountManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.AccountSettingsActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckFailActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckIdCardActivity;
import cn.fenrator.dcb.activity.user.RealNameTest;
import cn.fenrator.dcb.activity.user.RevokeUserInfoActivity;
import cn.fenrator.dcb.activity.user.UserDestoryActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.activity.newActive.ActiveCheckCidActivity;
import cn.fenrator.dcb.adapter.user.AccountManagerAdapter;
import cn.fenrator.dcb.common.model.Account;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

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
        RealNameTest.startWithCamera();
    }

    private static void verify(String phone) throws Exception {
        // Every phone verified through this overload gets the same identity, which is what puts
        // the accounts on one list.
        verify(phone, "周八", "110105198001010016");
    }

    private static void verify(String phone, String name, String idCard) throws Exception {
        UserSteps.smsLogin(phone);
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        RealNameTest.checkIn(form, name, idCard);
        UserSteps.waitFor("verified", form::isFinishing);
        // The screen started after verification is taken off the queue, so later reads of started
        // intents see the next screen.
        cn.fenrator.dcb.utils.commonlity.NavigationTest.nextStarted(RuntimeEnvironment.getApplication());
    }

    /** The rows as the screen lays them out. */
    private static int rows(RecyclerView list) {
        // RecyclerView creates child rows only when it is measured and laid out; an exact 320 by
        // 2000 pixel box gives room for the few rows these tests expect, so the child count
        // reflects the bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.getChildCount();
    }

    /**
     * Rows are matched on exact masked phone text; null means no laid-out row shows it.
     */
    private static View row(RecyclerView list, String phone) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.account_phone)).getText().toString().equals(phone)) return row;
        }
        return null;
    }

    @Test
    public void faceCheckedUserListsTheAccountsOfTheSameIdentityAndRemovesAnother() throws Exception {
        // Two phones share one identity; the second is signed in last.
        verify("13900000601");
        verify("13900000602");
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.account_manager_ll).performClick();
        ActiveCheckCidActivity face = RealNameTest.next(settings, ActiveCheckCidActivity.class);
        // tv_ok begins the face check, which passFace then completes.
        face.findViewById(R.id.tv_ok).performClick();
        RealNameTest.passFace(face);

        AccountManagerList accounts = RealNameTest.next(face, AccountManagerList.class);
        RecyclerView list = accounts.findViewById(R.id.account_recycle);
        UserSteps.waitFor("both accounts listed", () -> rows(list) == 2);
        // Rows show phones masked, so the first account's row is found by its masked text and its
        // remove button is pressed.
        row(list, "139****0601").findViewById(R.id.destroy_tv).performClick();

        RevokeUserInfoActivity revoke = RealNameTest.next(accounts, RevokeUserInfoActivity.class);
        revoke.findViewById(R.id.user_revoke_btn).performClick();
        ActiveCheckActivity check = RealNameTest.next(revoke, ActiveCheckActivity.class);
        // Revocation needs its own face check; the destroy screen is then expected as started from
        // the revoke screen.
        RealNameTest.passFace(check);
        RealNameTest.next(revoke, UserDestoryActivity.class);

        // Pending main-thread work from the revocation runs before the list is opened again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.account_manager_ll).performClick();
        face = RealNameTest.next(settings, ActiveCheckCidActivity.class);
        face.findViewById(R.id.tv_ok).performClick();
        RealNameTest.passFace(face);
        accounts = RealNameTest.next(face, AccountManagerList.class);
        RecyclerView left = accounts.findViewById(R.id.account_recycle);
        // A fresh list, after another face check, must hold only the signed-in account, and the
        // removed phone's row must be gone.
        UserSteps.waitFor("only the own account left", () -> rows(left) == 1);
        assertEquals(null, row(left, "139****0601"));
    }

    @Test
    public void identityOnThreeAccountsSendsTheFourthToManageThem() throws Exception {
        // Three phones are verified with one identity.
        for (String phone : new String[] {"13900000611", "13900000612", "13900000613"}) verify(phone, "吴九", "520102199001010018");
        UserSteps.smsLogin("13900000614");
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        RealNameTest.checkIn(form, "吴九", "520102199001010018");
        // A fourth check with that identity is refused, and the refusal screen shows the real-name
        // hint.
        ActiveCheckFailActivity refused = RealNameTest.next(form, ActiveCheckFailActivity.class);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.realname_hint_ll).getVisibility());

        // From the refusal, the account-manager link must list the identity's three accounts.
        refused.findViewById(R.id.account_manager_tv).performClick();
        AccountManagerList accounts = RealNameTest.next(refused, AccountManagerList.class);
        RecyclerView list = accounts.findViewById(R.id.account_recycle);
        UserSteps.waitFor("the identity's three accounts listed", () -> rows(list) == 3);
    }

    @Test
    public void aRowReusedForAnotherAccountDropsTheOwnAccountMark() throws Exception {
        AccountManagerList accounts = Robolectric.buildActivity(AccountManagerList.class).setup().get();
        Account own = new Account();
        own.setPhone("13900000621");
        own.setOneself(true);
        Account other = new Account();
        other.setPhone("13900000622");
        AccountManagerAdapter adapter = new AccountManagerAdapter(R.layout.adapter_account_list);
        // The own account comes first and the other second; the assertions expect the row returned
        // by UserSteps.reusedRow to show the second account.
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(own, other)));
        BaseViewHolder row = UserSteps.reusedRow(accounts, adapter);

        // Phones are masked as the first three digits, four stars and the last four digits.
        assertEquals("139****0622", ((TextView) row.getView(R.id.account_phone)).getText().toString());
        // The own-account mark must not stay visible on a row that now shows a different account.
        assertTrue(row.getView(R.id.oneself_tv).getVisibility() != View.VISIBLE);
    }
}
