/*
 * Robolectric tests for the trade detail screen. The first test opens an order list for one phone
 * number and taps an order row. It builds the detail screen from the intent that tap produced and
 * waits for the unpaid title. It then checks the amount and the goods row, taps the cancel button
 * and waits for the closed state. The second test opens the screen for an order number the server
 * has no record of, and expects the content hidden and the title left empty.
 */
package cn.fenrator.dcb.activity.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.baseService.OrderActivity;
import cn.fenrator.dcb.activity.baseService.OrderActivityTest;
import cn.fenrator.dcb.activity.commonlity.BusinessExActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivityTest {

    /**
     * Reads a view's text by id; the cast throws ClassCastException if the id belongs to a view
     * that is not a TextView.
     */
    private static String text(TradeDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidOrderOpenedFromTheOrderListShowsItsDetailAndCancellingClosesIt() throws Exception {
        OrderActivity orders = OrderActivityTest.orders("13900002201");
        OrderActivityTest.tap(orders.findViewById(R.id.order_data_list), "高清基本包 8851000012345");
        // The detail screen is built from the intent the order-list tap produced, so the screen
        // opens with whatever extras the list put in it.
        Intent intent = HomeSteps.next("order detail");
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class, intent).setup().get();
        // The title is polled rather than read at once, because it is only filled after the detail
        // arrives.
        UserSteps.waitFor("detail shown", () -> "待付款".equals(text(detail, R.id.txTradeTitle)));
        assertEquals("实付：¥38.00", text(detail, R.id.txBottomPayAmt));
        LinearLayout goods = detail.findViewById(R.id.llGoodsZone);
        assertEquals("高清基本包 8851000012345", ((TextView) goods.getChildAt(0).findViewById(R.id.txOrgName)).getText().toString());

        // The action buttons sit in a RecyclerView, so the list is laid out first; otherwise there
        // would be no child views to search for the 取消订单 label.
        View cancel = BusinessExActivityTest.withText(OrderActivityTest.laidOut((RecyclerView) detail.findViewById(R.id.btnRecycle)), "取消订单");
        cancel.performClick();
        UserSteps.waitFor("order closed", () -> "已关闭".equals(text(detail, R.id.txTradeTitle)));
        // Once the order is closed, the whole control area is hidden, not just the cancel button.
        assertEquals(View.GONE, detail.findViewById(R.id.rlControlZone).getVisibility());
    }

    @Test
    public void anOrderTheServerDoesNotKnowShowsNoDetail() throws Exception {
        OrderActivityTest.orders("13900002202");
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class,
                new Intent().putExtra("orderNo", "TV0").putExtra("type", "02")).setup().get();
        UserSteps.waitFor("no detail", () -> detail.findViewById(R.id.tradeDetailContent).getVisibility() == View.GONE);
        // The title stays an empty string, which shows nothing from a failed load was written into
        // it.
        assertEquals("", text(detail, R.id.txTradeTitle));
    }
}
