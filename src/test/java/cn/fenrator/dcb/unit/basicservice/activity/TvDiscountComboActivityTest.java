/*
 * Drives the cable TV package flow from the home tab: sign in by SMS, pick the group and the TV
 * service, find a named package among the region's two package groups, then enter a card and
 * quantity and submit. openPackage and orderPackage are shared helpers that
 * TradeRecordActivityTest also uses. Each test ends at the payment intent, which it either
 * inspects or opens. The tests check the price-times-months total, the payment extras, the trade
 * record of an order, and the refusals of a short card, an empty quantity and a card the server
 * rejects.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.payment.activity.PaymentActivity;

import com.rallaria.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvDiscountComboActivityTest {

    /** Home tab -> 广电 -> 有线电视 -> the package named, opened from the region's package list. */
    public static TvSetDetailAcitivity openPackage(String phone, String name) throws Exception {
        GridView home = HomeSteps.home().findViewById(R.id.gridView);
        UserSteps.smsLogin(phone);
        GroupItemListActivity group = HomeSteps.open(HomeSteps.tap(home, "广电"));
        TvDiscountComboActivity combo = HomeSteps.open(HomeSteps.tap(group.findViewById(R.id.paymentBasicTypeGridView), "有线电视"));
        ListView groups = combo.findViewById(R.id.lv_tv_set);
        // Waits until the adapter exists and holds two groups; a region with any other number of
        // groups times out here.
        UserSteps.waitFor("packages of the region", () -> groups.getAdapter() != null && groups.getCount() == 2);
        for (int g = 0; g < groups.getCount(); g++) {
            // Each group row is built afresh with a null convert view, and its inner grid of
            // packages is then searched item by item.
            GridView items = groups.getAdapter().getView(g, null, groups).findViewById(R.id.gridTvGroup);
            for (int i = 0; i < items.getCount(); i++) {
                View item = items.getAdapter().getView(i, null, items);
                // Matches on the exact text of the item's hint view; the first match across the
                // groups wins.
                if (name.equals(((TextView) item.findViewById(R.id.tvTvStandardHint)).getText().toString())) {
                    // The click lands on the freshly built item view, and the intent it starts is
                    // opened as the detail screen.
                    item.performClick();
                    return HomeSteps.open(HomeSteps.next("package " + name));
                }
            }
        }
        // Reached only when no item in any group carries the name.
        throw new AssertionError("no package " + name);
    }

    /** ... ordered for a card (one unit) up to the hand-over to payment. */
    public static void orderPackage(String phone, String name) throws Exception {
        TvSetDetailAcitivity tv = openPackage(phone, name);
        // Only the card number is typed, so the order quantity keeps its current value on the
        // detail screen.
        UserSteps.type(tv, R.id.editTextAccount, "8851000012345");
        tv.findViewById(R.id.btnGoQuery).performClick();
        // Takes the payment intent without opening it, so callers continue from the hand-over.
        HomeSteps.next("payment");
    }

    @Test
    public void aPackageOrderedForACardHandsItsTotalToPayment() throws Exception {
        TvSetDetailAcitivity detail = openPackage("13900001201", "高清基本包");
        assertEquals("38.00元/月", ((TextView) detail.findViewById(R.id.tvprice)).getText().toString());
        UserSteps.type(detail, R.id.editTextAccount, "8851000012345");
        UserSteps.type(detail, R.id.evOrderDays, "3");
        // The total is the monthly price times the months: 38.00 × 3 = 114.0, shown with one
        // decimal, unlike the two-decimal price.
        assertEquals("114.0", ((TextView) detail.findViewById(R.id.tvAllResumer)).getText().toString());

        detail.findViewById(R.id.btnGoQuery).performClick();
        Intent pay = HomeSteps.next("payment");
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10", pay.getStringExtra("rechargeType"));
        // The payment quantity carries the same total text that the screen shows.
        assertEquals("114.0", pay.getStringExtra("quantity"));
        assertEquals("8851000012345", pay.getStringExtra("accountNo"));
        assertEquals("5201", pay.getStringExtra("orgNo"));
        // the checkout names the package's service (type 10) of the home configuration and offers the region's pay methods
        PaymentActivity checkout = HomeSteps.open(pay);
        assertEquals("广电套餐", ((TextView) checkout.findViewById(R.id.tvBusinessName)).getText().toString());
        assertEquals(2, ((ListView) checkout.findViewById(R.id.payTypeListView)).getCount());
    }

    @Test
    public void anOrderOfTwoMonthsIsPlacedForTwo() throws Exception {
        TvSetDetailAcitivity detail = openPackage("13900001203", "基本收视维护费");
        UserSteps.type(detail, R.id.editTextAccount, "8851000012345");
        UserSteps.type(detail, R.id.evOrderDays, "2");
        detail.findViewById(R.id.btnGoQuery).performClick();
        // Two months give 52.0, which the trade record later shows as 52.00.
        assertEquals("52.0", HomeSteps.next("payment").getStringExtra("quantity"));
        // the order placed, as the user's trade records show it, is of both months
        Router.startActivity(detail, "dcb://tradeRecord");
        TradeRecordActivity records = HomeSteps.open(HomeSteps.next("trade records"));
        ExpandableListView list = records.findViewById(R.id.expandableListView);
        // One group means the new order is this phone's only record.
        UserSteps.waitFor("records listed", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("52.00", ((TextView) row.findViewById(R.id.tvTradeAmount)).getText().toString());
    }

    @Test
    public void aShortCardAnEmptyQuantityAndACardTheServerRefusesStopTheOrder() throws Exception {
        TvSetDetailAcitivity detail = openPackage("13900001202", "基本收视维护费");
        UserSteps.type(detail, R.id.editTextAccount, "88510");
        detail.findViewById(R.id.btnGoQuery).performClick();
        // The short card is refused on the click itself, with no waiting.
        assertEquals("输入的卡号有误，请重新输入", ShadowToast.getTextOfLatestToast());

        UserSteps.type(detail, R.id.editTextAccount, "8851000012345");
        UserSteps.type(detail, R.id.evOrderDays, "");
        detail.findViewById(R.id.btnGoQuery).performClick();
        // With a valid card, an empty quantity is the next thing refused, also on the click.
        assertEquals("请输入订购数量", ShadowToast.getTextOfLatestToast());

        UserSteps.type(detail, R.id.editTextAccount, "885100x");
        UserSteps.type(detail, R.id.evOrderDays, "2");
        detail.findViewById(R.id.btnGoQuery).performClick();
        // This refusal arrives asynchronously, so it is polled for instead of being read at once.
        UserSteps.waitFor("refusal shown", () -> "请检查一下你的卡号或所属地区！".equals(ShadowToast.getTextOfLatestToast()));
        // In none of the three cases was the payment screen asked for.
        assertFalse(HomeSteps.asked(PaymentActivity.class));
    }
}
