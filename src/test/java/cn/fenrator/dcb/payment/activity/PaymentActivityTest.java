/*
 * Walks bill payment from an electricity bill's query result to PaymentActivity and through its
 * pay methods. checkout builds each screen from the intent the previous one queued, so the chain
 * is routed as in the app. It returns once the order screen lists its four methods. pay then picks
 * a method by list position and submits. The tests check that WeChat's paid answer opens the
 * success screen. They also check that cancelled, unavailable or refused payments leave the order
 * screen open.
 */
package cn.fenrator.dcb.payment.activity;

import static cn.fenrator.dcb.activity.user.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.unit.basicservice.activity.OrderQueryResultActivity;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.wxapi.WXPayEntryActivity;
import cn.fenrator.dcb.wxapi.WeChatSteps;

import com.rallaria.router.Router;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * String.format fills %s with true or false for prepayable. The owed total 56.30 is what the
     * order and success screens are asserted to show. The org code GZDW is the one whose pay
     * methods checkout waits for.
     */
    private static final String BILL = "{\"unitAccount\":\"1234567890\",\"unitName\":\"张*1\",\"unitOrgCode\":\"GZDW\",\"unitOrgName\":\"贵州电网\","
            + "\"unitType\":\"01\",\"totalOweAmt\":\"56.30\",\"prePayAmt\":\"0.00\",\"prepayable\":%s,\"queryList\":[]}";

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    /** The bill's query result hands its bill to the order screen, as the home tab's electricity flow reaches it. */
    private static PaymentActivity checkout(boolean prepayable, String typedAmount) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the config holds pay methods for the bill's org code before routing, so the
        // order screen has them to list.
        waitFor("pay methods loaded", () -> !ConfigDataManager.getInstance().rechargeType("GZDW").isEmpty());
        Router.startActivity(main, "dcb://orderQueryResult?billData=" + String.format(BILL, prepayable) + "&rechargeType=01&orgNo=-1");
        // Router only queues the start; the result screen is built here from the intent main
        // queued.
        OrderQueryResultActivity result = Robolectric.buildActivity(OrderQueryResultActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A null typedAmount leaves the amount field as the screen filled it; the refused case
        // types 0 into it.
        if (typedAmount != null) UserSteps.type(result, R.id.tvRechargeAmt, typedAmount);
        result.findViewById(R.id.btnSubmit).performClick();
        Intent order = shadowOf(result).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        ListView methods = payment.findViewById(R.id.payTypeListView);
        // Exactly four methods are expected, and the positions used by pay rely on that list: 0
        // for Alipay, 1 for WeChat and 2 for UnionPay, as the tests' steps use them.
        waitFor("pay methods listed", () -> methods.getAdapter() != null && methods.getAdapter().getCount() == 4);
        return payment;
    }

    private static void pay(PaymentActivity payment, int method) throws InterruptedException {
        ListView methods = payment.findViewById(R.id.payTypeListView);
        // getChildAt needs the list laid out; the position is passed as both position and id.
        methods.performItemClick(methods.getChildAt(method), method, method);
        // Toasts are reset just before submitting, so the toast waits that follow see only this
        // submit's message.
        ShadowToast.reset();
        payment.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void billIsOrderedByWeChatWhichIsNotInstalledAndWeChatsPaidAnswerOpensTheResult() throws Exception {
        PaymentActivity payment = checkout(false, null);
        assertEquals("56.30", ((TextView) payment.findViewById(R.id.tvRechargeAmt)).getText().toString());
        assertEquals("电费", ((TextView) payment.findViewById(R.id.tvBusinessName)).getText().toString());

        pay(payment, 1);
        // The test environment has no WeChat app, so this order stops at that toast while the
        // screen stays open.
        waitFor("unpaid: no WeChat on the phone", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未安装微信"));
        assertFalse(payment.isFinishing());

        // WeChat's answer arrives through WXPayEntryActivity. The entry screen closes at once, and
        // the order screen must react by finishing and starting PaySuccessActivity.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, WeChatSteps.payAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(entry.isFinishing());
        waitFor("order screen closed on WeChat's paid answer", payment::isFinishing);
        Intent done = shadowOf(payment).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, done).setup().get();
        // The success screen shows the owed amount followed by the currency character.
        assertEquals("56.30元", ((TextView) success.findViewById(R.id.tvRechargeAmt)).getText().toString());
    }

    @Test
    public void aPayResultRouteWithoutItsResultOffersNoReminder() throws Exception {
        // A bare Activity serves only as a context to route from; the paySuccess link carries no
        // result, so the reminder button stays invisible.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.startActivity(from, "dcb://paySuccess");
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(View.INVISIBLE, success.findViewById(R.id.btnSettingReminder).getVisibility());
    }

    @Test
    public void cancelledWeChatAlipayBankPagesAndRefusedAmountsLeaveTheOrderUnpaid() throws Exception {
        PaymentActivity payment = checkout(false, null);
        // A cancel answer must leave the order open; the looper is idled so that any reaction
        // posted to it has run before the check.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatSteps.payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(payment.isFinishing());

        // Alipay's SDK (run by the home screen) finds no Alipay to pay with
        pay(payment, 0);
        waitFor("Alipay's answer shown", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败:"));
        assertFalse(payment.isFinishing());

        // UnionPay goes to the bank's page of the new order, which reports nothing paid
        while (shadowOf(payment).getNextStartedActivity() != null) {
            // screens started before this step
        }
        pay(payment, 2);
        waitFor("bank page opened", () -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent page = shadowOf(payment).getNextStartedActivity();
        // The page URL must hold the bank-page path with an order number starting DCB, and the URL
        // itself is the failure message.
        assertTrue(page.getStringExtra("targetUrl"), page.getStringExtra("targetUrl").contains("/pay/page?orderNo=DCB"));
        assertEquals("银联支付", page.getStringExtra("pageTitle"));
        assertFalse(payment.isFinishing());

        // a prepayable bill with a typed amount of nothing, which the server refuses
        PaymentActivity refused = checkout(true, "0");
        pay(refused, 1);
        waitFor("server refusal shown", () -> "缴费金额错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }
}
