package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BusinessExActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;
import cn.fenrator.dcb.unit.basicservice.activity.TvDiscountComboActivityTest;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * Measures and lays out a view at exactly 1080 by 1920 pixels and returns it. RecyclerView
     * attaches its row views during layout, so without this getChildAt would find no rows in a
     * test with no real window.
     */
    public static <V extends View> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the row of a list that shows this text. */
    public static void tap(RecyclerView list, String text) {
        // Finds the view showing the text in the laid-out list.
        View v = BusinessExActivityTest.withText(laidOut(list), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The older order list (dcb://tradeRecord) of a user who has just ordered a TV package. */
    public static OrderActivity orders(String phone) throws Exception {
        // Places the order first so the list has exactly one entry to wait for. The phone number
        // picks the user, so each caller passes its own.
        TvDiscountComboActivityTest.orderPackage(phone, "高清基本包");
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecord");
        Intent intent = HomeSteps.next("orders screen");
        // The link only starts an intent, so the activity is built from that intent to get its
        // extras.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_data_list);
        UserSteps.waitFor("order listed", () -> list.getAdapter().getItemCount() == 1);
        return orders;
    }

    @Test
    public void theOrderIsListedAndTheTypeAndMonthFiltersNarrowTheList() throws Exception {
        OrderActivity orders = orders("13900002101");
        RecyclerView list = orders.findViewById(R.id.order_data_list);
        View row = laidOut(list).getChildAt(0);
        assertEquals("有线电视", ((TextView) row.findViewById(R.id.order_info_item_title)).getText().toString());
        // The name line joins the package name and a number with one space, and the price has two
        // decimals.
        assertEquals("高清基本包 8851000012345", ((TextView) row.findViewById(R.id.order_info_item_name)).getText().toString());
        assertEquals("¥38.00", ((TextView) row.findViewById(R.id.order_info_item_price)).getText().toString());

        orders.findViewById(R.id.order_data_picker).performClick();
        UserSteps.waitFor("service types", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.order_type_filter_list) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        // Taps the gas cylinder type in the dialog, then confirms, which sets the title and
        // reloads the list.
        tap(types.findViewById(R.id.order_type_filter_list), "桶装燃气");
        types.findViewById(R.id.order_type_filter_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's pull-down runs the reload
        assertEquals("桶装燃气", ((TextView) orders.findViewById(R.id.order_data_title)).getText().toString());
        UserSteps.waitFor("no gas orders", () -> orders.findViewById(R.id.order_data_empty).getVisibility() == View.VISIBLE);

        orders.findViewById(R.id.order_data_picker).performClick();
        // The reset button is clicked on the same dialog object taken earlier, so the test relies
        // on the picker reopening that same dialog. Reset sets the title back to all orders at
        // once, before any reload.
        types.findViewById(R.id.order_type_filter_reset).performClick();
        assertEquals("全部订单", ((TextView) orders.findViewById(R.id.order_data_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        orders.findViewById(R.id.order_data_date).performClick();
        // Confirming the date dialog without a change picks the current month.
        ShadowDialog.getLatestDialog().findViewById(R.id.order_date_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The date label is compared with the device clock's year and month. The order placed at
        // the start falls in that month.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), ((TextView) orders.findViewById(R.id.order_data_date)).getText().toString());
        UserSteps.waitFor("this month's order", () -> orders.findViewById(R.id.order_page_refresh).getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aGuestsListIsRefusedAndOffersARetry() throws Exception {
        UserSteps.start();
        AuthManager.getInstance().logout();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecord");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, HomeSteps.next("orders screen")).setup().get();
        // Without a signed-in user the list is refused. The error view with its retry button must
        // show while the pull-down refresh layout stays gone.
        UserSteps.waitFor("retry offered", () -> orders.findViewById(R.id.order_data_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.findViewById(R.id.order_page_refresh).getVisibility());
    }
}
