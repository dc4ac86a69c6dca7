/*
 * Tests the PaymentActivityNew checkout of a 25.00 bill through its four pay-method rows, and the
 * wallet flow through the pay SDK. The backend starts once for the class. checkout builds the
 * screen from fixed order parameters and waits until four methods are listed and TianFuPayHolder
 * has a wallet, which tests either set directly or leave to the profile load. pay selects a row,
 * clears toasts and presses submit. The local waitFor idles the main looper until a condition
 * holds or about five seconds pass, and it does not fail on timeout, so the assertions after it do
 * the checking.
 */
package cn.fenrator.dcb.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.utils.TianFuPayHolder;

import com.jalbenex.pay.ui.activity.CheckOutActivity;
import com.jalbenex.pay.ui.activity.LoadingActivity;
import com.jalbenex.pay.ui.activity.TFPayStartActivity;
import com.jalbenex.pay.widget.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityNewTest {

    /**
     * Runs once before all tests of the class, so the backend is up even for tests that only await
     * routes.
     */
    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void checkoutShowsTheMethodsAndTheOrderStaysUnpaid() throws Exception {
        DcbApplicationTest.awaitRoutes();
        // An empty wallet bean is set first, so checkout's wait for a wallet is met without a
        // login.
        TianFuPayHolder.getInstance().setTianFuPay(new ProfileWalletResp.TianFuPayBean());
        PaymentActivityNew checkout = checkout().get();
        RecyclerView methods = checkout.findViewById(R.id.payment_new_list);
        // Four rows must be listed, and the amount shown is the payAmt from the order parameters.
        assertEquals(4, methods.getAdapter().getItemCount());
        assertEquals("25.00", ((TextView) checkout.findViewById(R.id.payment_new_amt)).getText().toString());

        // UnionPay (the default method) gets an order but pays nothing; a second tap asks the order's
        // status, which is unpaid, so no "paid already" warning and no result page
        View submit = checkout.findViewById(R.id.payment_new_submit);
        // Waiting for submit to disable and then to re-enable brackets one round trip, so the
        // second click starts only after the first has finished.
        for (int i = 0; i < 2; i++) {
            submit.performClick();
            waitFor(() -> !submit.isEnabled());
            waitFor(submit::isEnabled);
        }
        // No toast, no finish and no started activity together show the order was treated as
        // unpaid.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.isFinishing());
        assertNull(shadowOf(checkout).getNextStartedActivity());

        // WeChat (second row) is not on the phone; Alipay's SDK, which the home screen runs, finds no Alipay to pay with
        pay(checkout, methods, 1);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未安装微信"));
        assertEquals("无法支付，您的手机未安装微信或者您的微信不支持支付功能", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(MainActivity.class).setup();
        pay(checkout, methods, 2);
        // pay reset the toasts before submitting, so a text with the cancel prefix must come from
        // this attempt; String.valueOf turns a missing toast into the text "null" instead of
        // throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已取消支付:"));
        assertTrue(ShadowToast.getTextOfLatestToast(), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已取消支付:"));
        assertFalse(checkout.isFinishing());

        // ABC's app is not installed either: its download page opens instead of an order
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay(checkout, methods, 3);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can take it
        // just after.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().startsWith("http://mobile.abchina.com/download/"));
    }

    @Test
    public void aNewMemberOpensTheWalletFromTheCheckoutAndThenPaysWithItThroughThePaySdk() throws Exception {
        UserSteps.start();
        UserSteps.smsLogin("13900003001");
        // The holder is cleared so the wallet must come from the signed-in user's profile.
        TianFuPayHolder.getInstance().clear();
        checkout(); // the first checkout keeps the user's wallet from the profile
        // The second checkout is the one kept; its wallet row shows the offer to open the wallet.
        ActivityController<PaymentActivityNew> screen = checkout();
        assertEquals("开通钱包支付", ((TextView) screen.get().findViewById(R.id.crash_table_name)).getText().toString());
        screen.get().findViewById(R.id.tf_linear).performClick();
        WebActivity open = UserSteps.next(WebActivity.class);
        assertEquals(backend.Backend.get().url() + "/pay/page?type=14", shadowOf((WebView) open.findViewById(com.jalbenex.pay.R.id.web)).getLastLoadedUrl());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the page's permission request

        // the member opens the wallet on that page (a card and a balance); back at the checkout the profile says so
        backend.Backend.get().bindCard("13900003001", "建设银行", "6217000000007777", null, "135790");
        backend.Backend.get().walletBalance("13900003001", 50);
        // The test relies on pausing and resuming the kept screen to refresh the profile; the wait
        // then expects account status 1.
        screen.pause().resume();
        UserSteps.waitFor("wallet opened", () -> TianFuPayHolder.getInstance().getTianFuPay().getAccountStatus() == 1);
        // A new checkout must read the opened wallet, with the balance of 50 shown as 50.0 in its
        // label.
        PaymentActivityNew checkout = checkout().get();
        TextView name = checkout.findViewById(R.id.crash_table_name);
        UserSteps.waitFor("balance shown", () -> "钱包余额支付(剩余￥50.0)".equals(name.getText().toString()));
        // Choosing the wallet row and submitting hands the payment to the SDK, which passes
        // through TFPayStartActivity to its own checkout.
        checkout.findViewById(R.id.tf_linear).performClick();
        checkout.findViewById(R.id.payment_new_submit).performClick();
        UserSteps.next(TFPayStartActivity.class);
        CheckOutActivity sdk = UserSteps.next(CheckOutActivity.class);
        UserSteps.settle(); // the keyboard's server random is in before the password is typed
        assertEquals("25.00", ((TextView) sdk.findViewById(com.jalbenex.pay.R.id.tv_prices)).getText().toString());
        ((EditText) sdk.findViewById(com.jalbenex.pay.R.id.pwd_input)).setText("135790");
        UserSteps.next(LoadingActivity.class);
        // the bank is not rebuilt: the payment stays processing and the order unpaid
        UserSteps.waitFor("unpaid", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCancelledAlipayPaymentLeavesSubmitEnabledForAnotherTry() throws Exception {
        // Same setup as the first test: a preset empty wallet and the home screen built before the
        // third row is paid.
        DcbApplicationTest.awaitRoutes();
        TianFuPayHolder.getInstance().setTianFuPay(new ProfileWalletResp.TianFuPayBean());
        PaymentActivityNew checkout = checkout().get();
        Robolectric.buildActivity(MainActivity.class).setup();
        pay(checkout, checkout.findViewById(R.id.payment_new_list), 2);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已取消支付:"));
        // After the cancel, submit must be enabled again so the user can retry.
        assertTrue(checkout.findViewById(R.id.payment_new_submit).isEnabled());
    }

    /** The checkout of a 25.00 bill, once its pay methods are listed and the user's wallet is known. */
    private static ActivityController<PaymentActivityNew> checkout() throws InterruptedException {
        // The order JSON fixes the 25.00 amount that both the checkout label and the SDK price
        // show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivityNew.class).putExtra("orderParams",
                "{\"type\":\"01\",\"payAmt\":\"25.00\",\"consNo\":\"100200\",\"orgCode\":\"ORG1\",\"areaCode\":\"520100\",\"isUseNewPay\":1}");
        ActivityController<PaymentActivityNew> screen = Robolectric.buildActivity(PaymentActivityNew.class, intent).setup();
        RecyclerView methods = screen.get().findViewById(R.id.payment_new_list);
        // Both conditions are needed because tests that log in get the wallet only once the
        // profile arrives.
        UserSteps.waitFor("methods and wallet", () -> methods.getAdapter().getItemCount() == 4 && TianFuPayHolder.getInstance().getTianFuPay() != null);
        return screen;
    }

    private static void pay(PaymentActivityNew checkout, RecyclerView methods, int row) throws InterruptedException {
        // The click goes to the row's inner pay_type_item_parent view, not to the row itself.
        UserSteps.row(methods, row).findViewById(R.id.pay_type_item_parent).performClick();
        // Toasts are reset after selecting and before submitting, so a toast raised by the
        // selection is not mistaken for the submit's result.
        ShadowToast.reset();
        checkout.findViewById(R.id.payment_new_submit).performClick();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep followed by a main-looper idle; it returns quietly
        // when time runs out, so callers must assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
