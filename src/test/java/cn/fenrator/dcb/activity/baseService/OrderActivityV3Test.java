package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.HomeAddressSelectActivityTest;
import cn.fenrator.dcb.activity.commonlity.BusinessExActivityTest;
import cn.fenrator.dcb.activity.payment.TradeDetailActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.adapter.multi.OrderMultiAdapter;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.ui.fragment.order.OrderFragmentV3;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;
import cn.fenrator.dcb.unit.basicservice.activity.TvDiscountComboActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityV3Test {

    @Test
    public void anUnpaidPackageIsAmongTheOrdersAndCancellingItClosesIt() throws Exception {
        TvDiscountComboActivityTest.orderPackage("13900002001", "高清基本包");

        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecordv3");
        Intent intent = HomeSteps.next("orders screen");
        OrderActivityV3 orders = Robolectric.buildActivity(OrderActivityV3.class, intent).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_data_list);
        // The adapter can still be null before the first load, so it is checked before counting.
        UserSteps.waitFor("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = OrderActivityTest.laidOut(list).getChildAt(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_texttype)).getText().toString());

        // Each row holds a small list of action buttons. The cancel button is tapped there, and
        // the dialog's submit confirms it.
        OrderActivityTest.tap(row.findViewById(R.id.button_recycleview), "取消订单");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        UserSteps.waitFor("order closed", () -> "交易关闭".equals(((TextView) OrderActivityTest.laidOut(list).getChildAt(0).findViewById(R.id.tv_texttype)).getText().toString()));
    }

    @Test
    public void anOrderCancelledWhileTheListShrinksIsTheOneClosed() throws Exception {
        TvDiscountComboActivityTest.orderPackage("13900002004", "高清基本包");
        // Two orders by the same number give a list of two rows.
        TvDiscountComboActivityTest.orderPackage("13900002004", "高清基本包");
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecordv3");
        OrderActivityV3 orders = Robolectric.buildActivity(OrderActivityV3.class, HomeSteps.next("orders screen")).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_data_list);
        UserSteps.waitFor("orders listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The cancel is started on the second row, index 1.
        OrderActivityTest.tap(OrderActivityTest.laidOut(list).getChildAt(1).findViewById(R.id.button_recycleview), "取消订单");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ((OrderMultiAdapter) list.getAdapter()).removeAt(0); // the list loses the other order before the answer comes
        // The row that was second is now first. It must show the closed status, so the answer has
        // to update the cancelled order itself and not whatever row now sits at its old position.
        UserSteps.waitFor("order closed", () -> "交易关闭".equals(((TextView) OrderActivityTest.laidOut(list).getChildAt(0).findViewById(R.id.tv_texttype)).getText().toString()));
    }

    @Test
    public void theV3OrderPageListsTheOrders() throws Exception {
        TvDiscountComboActivityTest.orderPackage("13900002007", "高清基本包");
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecordv3");
        OrderActivityV3 orders = Robolectric.buildActivity(OrderActivityV3.class, HomeSteps.next("orders screen")).setup().get();
        OrderFragmentV3 page = new OrderFragmentV3();
        Bundle args = new Bundle();
        // An empty type and tab type "00" are the arguments this page gets here.
        args.putString("type", "");
        args.putString("tabType", "00");
        page.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists on the next line.
        orders.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Marks the page as shown to the user, the signal a pager gives its current page, before
        // the list is awaited.
        page.setUserVisibleHint(true);
        RecyclerView list = page.getView().findViewById(R.id.order_data_list);
        UserSteps.waitFor("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aGuestsListIsRefusedAndItsRetryAfterSigningInLoadsTheList() throws Exception {
        UserSteps.start();
        AuthManager.getInstance().logout();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecordv3");
        OrderActivityV3 orders = Robolectric.buildActivity(OrderActivityV3.class, HomeSteps.next("orders screen")).setup().get();
        UserSteps.waitFor("retry offered", () -> orders.findViewById(R.id.order_data_error).getVisibility() == View.VISIBLE);
        // As on the older list, a guest gets the retry view and the refresh layout stays gone.
        assertEquals(View.GONE, orders.findViewById(R.id.order_page_refresh).getVisibility());

        UserSteps.smsLogin("13900002005");
        // After signing in, the retry button must reload on the same screen. The new number has no
        // orders, so the empty view is the expected result.
        orders.findViewById(R.id.network_error_btn_retry).performClick();
        UserSteps.waitFor("no orders yet", () -> orders.findViewById(R.id.order_data_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFilterNarrowsTheOrdersByServiceTypeAndPeriod() throws Exception {
        TvDiscountComboActivityTest.orderPackage("13900002002", "高清基本包");
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecordv3");
        OrderActivityV3 orders = Robolectric.buildActivity(OrderActivityV3.class, HomeSteps.next("orders screen")).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_data_list);
        UserSteps.waitFor("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        orders.findViewById(R.id.rel_order_data_picker).performClick();
        // This filter dialog also holds a time list, so the test waits for that to be present, not
        // only for some dialog.
        UserSteps.waitFor("filter shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_time) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        OrderActivityTest.tap(filter.findViewById(R.id.order_type_filter_list), "桶装燃气");
        filter.findViewById(R.id.order_type_filter_sure).performClick();
        // The title changes as soon as the filter is confirmed, before the reload answers.
        assertEquals("桶装燃气", ((TextView) orders.findViewById(R.id.order_data_title)).getText().toString());
        UserSteps.waitFor("no gas orders", () -> list.getAdapter().getItemCount() == 0 && orders.findViewById(R.id.order_data_empty).getVisibility() == View.VISIBLE);

        orders.findViewById(R.id.rel_order_data_picker).performClick();
        // The same dialog is reused: "全部" clears the type and the period is set to this month. The
        // order placed at the start must then be the single row.
        OrderActivityTest.tap(filter.findViewById(R.id.order_type_filter_list), "全部");
        OrderActivityTest.tap(filter.findViewById(R.id.recycler_time), "本月");
        filter.findViewById(R.id.order_type_filter_sure).performClick();
        UserSteps.waitFor("this month's order", () -> list.getAdapter().getItemCount() == 1);
    }

    /** A TV package ordered by that phone, then its row tapped in the orders list, which is returned; its detail opens next. */
    private static RecyclerView openUnpaidDetail(String phone) throws Exception {
        TvDiscountComboActivityTest.orderPackage(phone, "高清基本包");
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecordv3");
        OrderActivityV3 orders = Robolectric.buildActivity(OrderActivityV3.class, HomeSteps.next("orders screen")).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_data_list);
        // Waits until the row is attached and has a real height, because tapping by text on the
        // window needs a laid-out row to hit.
        UserSteps.waitFor("order laid out", () -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0);
        // The row is found by its name line, package name plus number, across the whole window.
        HomeAddressSelectActivityTest.tap(orders.getWindow().getDecorView(), "高清基本包 8851000012345");
        return list;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the row shows below the tabs
    public void anOrderRowOpensItsDetailWhoseHotlineRowOffersItsNumber() throws Exception {
        openUnpaidDetail("13900002003");
        // The tap started the detail screen, which is built from that intent.
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class, HomeSteps.next("order detail")).setup().get();
        // The detail title must read as unpaid before its rows are used.
        UserSteps.waitFor("detail shown", () -> "待付款".equals(((TextView) detail.findViewById(R.id.txTradeTitle)).getText().toString()));
        HomeAddressSelectActivityTest.tap(detail.getWindow().getDecorView(), "客服热线");
        // Tapping the hotline row must bring up a dialog that shows the hotline number.
        UserSteps.waitFor("hotline offered", () -> BusinessExActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "400-000-0000") != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the row shows below the tabs
    public void anOrderCancelledOnItsDetailShowsClosedInTheList() throws Exception {
        RecyclerView list = openUnpaidDetail("13900002006");
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class, HomeSteps.next("order detail")).setup().get();
        UserSteps.waitFor("detail shown", () -> "待付款".equals(((TextView) detail.findViewById(R.id.txTradeTitle)).getText().toString()));
        // The detail's button list is laid out so its cancel text view can be found and clicked.
        BusinessExActivityTest.withText(OrderActivityTest.laidOut((RecyclerView) detail.findViewById(R.id.btnRecycle)), "取消订单").performClick();
        // The list screen is still alive behind the detail, and its first row must switch to the
        // closed status without being reopened.
        UserSteps.waitFor("order closed in the list", () -> "交易关闭".equals(((TextView) OrderActivityTest.laidOut(list).getChildAt(0).findViewById(R.id.tv_texttype)).getText().toString()));
    }
}
