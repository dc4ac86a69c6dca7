/*
 * Robolectric tests of the bill-payment account flow. The addAccount helpers walk from the Home
 * tab through a service, or through a group and then its service, to the account list and its
 * add-account screen. addGasAccount also picks the unit, and queryGasAccount types an account and
 * opens whichever screen the answer asks for. The tests follow a bill into its details and
 * payment, reopen the account list, query broadband at its preset unit, and check the refusals of
 * bad queries. Each test logs in a phone of its own.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.payment.activity.PaymentActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectAccountActivityTest {

    /**
     * The same as the three-argument form with no group, so the service is tapped directly on the
     * Home grid.
     */
    private static AddAccountActivity addAccount(String phone, String service) throws Exception {
        return addAccount(phone, null, service);
    }

    /** Home tab -> service (or a group, then its service) -> account list -> add account. */
    private static AddAccountActivity addAccount(String phone, String group, String service) throws Exception {
        MainActivity main = HomeSteps.home();
        // The phone is logged in before any service is tapped.
        UserSteps.smsLogin(phone);
        GridView services = main.findViewById(R.id.gridView);
        // When a group is given, its screen is opened and its grid takes the place of the Home
        // grid for the next tap.
        if (group != null) services = HomeSteps.open(HomeSteps.tap(services, group)).findViewById(R.id.paymentBasicTypeGridView);
        SelectAccountActivity select = HomeSteps.open(HomeSteps.tap(services, service));
        select.findViewById(R.id.btnAddAccountNo).performClick();
        AddAccountActivity add = HomeSteps.open(HomeSteps.next("add account"));
        // The add screen must name the service it was opened for.
        assertEquals(service, ((TextView) add.findViewById(R.id.tvBusinessName)).getText().toString());
        return add;
    }

    /** ... with the unit picked for the district-level gas fee. */
    private static AddAccountActivity addGasAccount(String phone) throws Exception {
        AddAccountActivity add = addAccount(phone, "燃气费");

        // The unit picker is asked for a result, and pick is kept so that the result can be
        // delivered back to add.
        add.findViewById(R.id.relativeLayoutSelectOrg).performClick();
        Intent pick = HomeSteps.next("unit picker");
        SelectRechargeOrgActivity org = HomeSteps.open(pick);
        // City buttons are labelled through btnCity. 贵阳 is chosen, then the first unit in the
        // list, which must be 云岩区燃气营业所.
        HomeSteps.tap(org.findViewById(R.id.gridViewArea), "贵阳", R.id.btnCity);
        ListView units = org.findViewById(R.id.listViewOrg);
        units.performItemClick(units.getAdapter().getView(0, null, units), 0, 0);
        // The picker's result is delivered to add as the answer to pick, since Robolectric does
        // not return results by itself.
        shadowOf(add).receiveResult(pick, shadowOf(org).getResultCode(), shadowOf(org).getResultIntent());
        assertEquals("云岩区燃气营业所", ((TextView) add.findViewById(R.id.tvUnitOrgName)).getText().toString());
        return add;
    }

    /** ... and queried for this account: the screen the answer opens. */
    private static <T extends android.app.Activity> T queryGasAccount(String phone, String account) throws Exception {
        AddAccountActivity add = addGasAccount(phone);
        UserSteps.type(add, R.id.editTextAccount, account);
        add.findViewById(R.id.btnGoQuery).performClick();
        // The generic return lets the caller name the screen it expects. If the answer opens a
        // different screen, the caller's assignment throws a ClassCastException.
        return HomeSteps.open(HomeSteps.next("answer for " + account));
    }

    @Test
    public void aGasAccountAddedFromTheHomeTabShowsItsBillDetailsAndHandsTheDebtToPayment() throws Exception {
        // An account that owes money opens the query result together with its bill.
        OrderQueryResultActivity result = queryGasAccount("13900001101", "520100123");
        assertEquals("520100123", ((TextView) result.findViewById(R.id.tvAccountNo)).getText().toString());
        // The owed amount exactly as shown is what payment must receive as quantity.
        String owed = ((TextView) result.findViewById(R.id.tvOwePayAmt)).getText().toString();

        result.findViewById(R.id.relativeLayoutMoreBillDetail).performClick();
        BillDetailActivity detail = HomeSteps.open(HomeSteps.next("bill detail"));
        // The backend's bill has six detail rows.
        assertEquals(6, ((ListView) detail.findViewById(R.id.listViewBillDetail)).getCount());

        result.findViewById(R.id.btnSubmit).performClick();
        Intent pay = HomeSteps.next("payment");
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Gas fees go to payment as recharge type 04, with the unit code GYRQ01 and the bill as
        // JSON.
        assertEquals("04", pay.getStringExtra("rechargeType"));
        assertEquals(owed, pay.getStringExtra("quantity"));
        assertEquals("520100123", pay.getStringExtra("accountNo"));
        assertEquals("GYRQ01", pay.getStringExtra("orgCode"));
        assertEquals("520100123", JSON.parseObject(pay.getStringExtra("billData")).getString("unitAccount"));
    }

    @Test
    public void aQueriedAccountIsListedAndAnAccountThatOwesNothingSaysSo() throws Exception {
        // This account owes nothing, so the answer is WeiQianFeiActivity instead of the query
        // result.
        WeiQianFeiActivity none = queryGasAccount("13900001102", "520100202");
        assertEquals("520100202", ((TextView) none.findViewById(R.id.tvAccountNo)).getText().toString());

        // Reopening 燃气费 from a new Home tab must list the queried account as its single entry.
        // Tapping that entry leads to the same no-debt screen.
        SelectAccountActivity select = HomeSteps.open(HomeSteps.tap(HomeSteps.home().findViewById(R.id.gridView), "燃气费"));
        ListView accounts = select.findViewById(R.id.listViewAccountNo);
        UserSteps.waitFor("account listed", () -> accounts.getCount() == 1);
        accounts.performItemClick(accounts.getAdapter().getView(0, null, accounts), 0, 0);
        assertEquals(WeiQianFeiActivity.class.getName(), HomeSteps.next("bill of the listed account").getComponent().getClassName());
    }

    @Test
    public void aBroadbandAccountIsQueriedAtTheProvincesUnit() throws Exception {
        AddAccountActivity add = addAccount("13900001105", "广电", "宽带");
        // Broadband arrives with its unit already set, so no picker is needed.
        assertEquals("贵州广电网络", ((TextView) add.findViewById(R.id.tvUnitOrgName)).getText().toString());
        UserSteps.type(add, R.id.editTextAccount, "520100012345");
        add.findViewById(R.id.btnGoQuery).performClick();
        OrderQueryResultActivity result = HomeSteps.open(HomeSteps.next("broadband bill"));
        assertEquals("520100012345", ((TextView) result.findViewById(R.id.tvAccountNo)).getText().toString());
    }

    @Test
    public void theQueryRefusesAMissingUnitAWrongLengthAndAnUnknownAccount() throws Exception {
        AddAccountActivity add = addAccount("13900001103", "水费");
        // With no unit chosen, the query is refused before the account is examined.
        add.findViewById(R.id.btnGoQuery).performClick();
        assertEquals("请选择缴费单位", ShadowToast.getTextOfLatestToast());

        add = addGasAccount("13900001104");
        // Eight characters, where a gas account needs nine.
        UserSteps.type(add, R.id.editTextAccount, "52010012");
        add.findViewById(R.id.btnGoQuery).performClick();
        assertEquals("户号输入不正确，应为9位", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // the click gate opens again
        // Nine characters pass the length check but name no account. That refusal arrives later,
        // so the toast is waited for.
        UserSteps.type(add, R.id.editTextAccount, "52010012x");
        add.findViewById(R.id.btnGoQuery).performClick();
        UserSteps.waitFor("refusal shown", () -> "户号不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // Neither bill screen may have been asked for after the refused query.
        assertFalse(HomeSteps.asked(OrderQueryResultActivity.class) || HomeSteps.asked(WeiQianFeiActivity.class));
    }
}
