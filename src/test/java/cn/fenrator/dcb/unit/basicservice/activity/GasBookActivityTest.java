/*
 * Robolectric tests of bottled-gas ordering, together with the shared steps the address tests also
 * use. chooseBottles registers a phone and puts three bottles in the basket. addAddress sets the
 * add-address screen's city and area spinners and hands over to saveAddress, which types the
 * receiver, saves, and returns the result to the order settings. The tests then place the order
 * either for cash on delivery or for payment. They also check the total under a locale that writes
 * decimals with a comma.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.payment.activity.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GasBookActivityTest {

    /** Home tab -> 燃气订瓶 -> two 15 kg and one 5 kg bottle -> the order settings screen. */
    static GasOrderSettingActivity chooseBottles(String phone) throws Exception {
        // Registering logs the phone in, and the booking screen is then opened from the Home
        // grid's 燃气订瓶 item.
        HomeSteps.register(phone);
        GasBookActivity book = HomeSteps.open(HomeSteps.tap(HomeSteps.home().findViewById(R.id.gridView), "燃气订瓶"));
        RecyclerView goods = book.findViewById(R.id.m_list_content);
        // The goods come from the backend, and three items are expected.
        UserSteps.waitFor("goods listed", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
        // The list has no real window, so it is measured and laid out by hand at 1080 by 1920.
        // This gives it the child views that getChildAt reads below.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 1920);
        // Plus is pressed twice on the first item and once on the second, giving two 15 kg bottles
        // and one 5 kg bottle.
        goods.getChildAt(0).findViewById(R.id.ivGoodsJia).performClick();
        goods.getChildAt(0).findViewById(R.id.ivGoodsJia).performClick();
        goods.getChildAt(1).findViewById(R.id.ivGoodsJia).performClick();
        // The basket totals are 3 bottles and 275.0, and the order settings and payment steps
        // expect the same amount.
        assertEquals("共 3 瓶", ((TextView) book.findViewById(R.id.tvGasSumNum)).getText().toString());
        assertEquals("￥275.0", ((TextView) book.findViewById(R.id.m_list_all_price)).getText().toString());
        book.findViewById(R.id.m_list_submit).performClick();
        return HomeSteps.open(HomeSteps.next("order settings"));
    }

    /** From the order settings without an address: the add-address screen, filled and saved, hands its result back. */
    static void addAddress(GasOrderSettingActivity order, String name) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click gate opens again
        order.findViewById(R.id.blackAddress).performClick();
        Intent asked = HomeSteps.next("add address");
        GasAddAddressActivity add = HomeSteps.open(asked);
        Spinner city = add.findViewById(R.id.spCity);
        // Cities come from the backend. The area spinner is filled only after a city is chosen,
        // and the first city has two areas.
        UserSteps.waitFor("cities loaded", () -> city.getAdapter() != null);
        city.setSelection(0);
        UserSteps.waitFor("areas of the city", () -> ((Spinner) add.findViewById(R.id.spArea)).getAdapter().getCount() == 2);
        ((Spinner) add.findViewById(R.id.spArea)).setSelection(1);
        // Runs the pending selection callbacks before the fields are typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        saveAddress(order, asked, add, name);
    }

    /** The receiver, phone and street typed into the add-address screen, saved and handed back to the order settings. */
    static void saveAddress(GasOrderSettingActivity order, Intent asked, GasAddAddressActivity add, String name) throws Exception {
        UserSteps.type(add, R.id.receiverName, name);
        UserSteps.type(add, R.id.receiverPhoneNum, "13900001399");
        UserSteps.type(add, R.id.editAddress, "中华北路1号");
        add.findViewById(R.id.ibRight).performClick();
        UserSteps.waitFor("address saved", add::isFinishing);
        // The add screen's result code and data are delivered to order as the answer to asked,
        // since Robolectric does not return results by itself.
        shadowOf(order).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The order shows its address section once it has taken the result.
        UserSteps.waitFor("address shown", () -> order.findViewById(R.id.haveAddress).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bottlesOrderedForCashOnDeliveryAreListedAmongTheOrders() throws Exception {
        GasOrderSettingActivity order = chooseBottles("13900001301");
        // Two kinds of bottle give two selected-goods rows, not three.
        assertEquals(2, ((ListView) order.findViewById(R.id.lvSelectedGoods)).getCount());
        addAddress(order, "张三");
        assertEquals("贵阳南明区中华北路1号", ((TextView) order.findViewById(R.id.tvAddressDetail)).getText().toString());

        // Cash on delivery is picked before submitting, which leads to the success screen rather
        // than to payment.
        order.findViewById(R.id.relativeLayoutCashOnDelivery).performClick();
        order.findViewById(R.id.tvSubmitOrder).performClick();
        GasBottleCreateOrderSuccActivity done = HomeSteps.open(HomeSteps.next("order placed"));
        assertEquals("货到付款：275.0元", ((TextView) done.findViewById(R.id.tvRechargeAmt)).getText().toString());

        done.findViewById(R.id.btnViewOrders).performClick();
        GasOrderListActivity orders = HomeSteps.open(HomeSteps.next("order list"));
        ListView list = orders.findViewById(R.id.listViewOrder);
        UserSteps.waitFor("order listed", () -> list.getAdapter() != null && list.getCount() == 1);
        assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvOrderStatus)).getText().length() > 0);
    }

    @Test
    @Config(qualifiers = "de") // a phone whose language writes decimals with a comma
    public void bottlesAreTotalledOnAPhoneThatWritesDecimalsWithAComma() throws Exception {
        GasOrderSettingActivity order = chooseBottles("13900001303");
        // Even under the de locale, the total keeps a dot: 275.0, not 275,0.
        assertEquals("¥275.0", ((TextView) order.findViewById(R.id.tvGoodsSumPrice)).getText().toString());
    }

    @Test
    public void bottlesPaidAtOnceHandTheOrderToPayment() throws Exception {
        GasOrderSettingActivity order = chooseBottles("13900001302");
        addAddress(order, "李四");
        order.findViewById(R.id.tvSubmitOrder).performClick();
        Intent pay = HomeSteps.next("payment");
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The bottle order goes to payment as recharge type 08 with the basket total, and its
        // accountNo begins with GB.
        assertEquals("08", pay.getStringExtra("rechargeType"));
        assertEquals("275.0", pay.getStringExtra("quantity"));
        assertTrue(pay.getStringExtra("accountNo").startsWith("GB"));
    }
}
