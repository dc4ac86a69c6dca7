/*
 * Runs the pay SDK's card payment end to end against a backend started once per class with three
 * bound cards: member M-sms has one card with a phone, and member M-two has two cards, one of them
 * with no phone. Each test goes through checkout(), which starts the SDK from a host activity,
 * follows the handshake screen to CheckOutActivity and returns it. The SDK's final result Intent
 * lands in the result field. Password typing, the SMS keyboard and card rows are driven through
 * small helpers that settle the main looper after each action. The tests cover SMS and no-SMS
 * payments that end unpaid, a wrong password, a wrong code and a member with no card.
 */
package com.jalbenex.pay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.activity.user.UserSteps;

import com.blankj.utilcode.util.Utils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.widget.dialog.NoticeDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay SDK's card payment: password keyboard, SMS check, card list and the loading screen. */
@RunWith(RobolectricTestRunner.class)
public class CardPayTest {

    /**
     * Holds the result Intent the SDK passes to the callback given in checkout; it stays null
     * until a payment ends.
     */
    private final AtomicReference<Intent> result = new AtomicReference<>();

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
        // Arguments are member, bank, card number, phone and password, as the tests use them:
        // M-sms pays with 246810 and gets its code on 13900001111.
        backend.Backend.get().bindCard("M-sms", "建设银行", "6217000000001234", "13900001111", "246810");
        backend.Backend.get().bindCard("M-two", "建设银行", "6217000000005555", "13900002222", "135790");
        // M-two's second card has no phone, so paying with it skips the SMS check.
        backend.Backend.get().bindCard("M-two", "工商银行", "6222000000006666", null, "ignored");
    }

    @Before
    public void hostStart() {
        // what the library's UtilsFileProvider does when a phone starts the app; the host keeps the
        // last test's screens in the library's activity list otherwise
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds, then the
     * condition is asserted with the given message.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The partner's app starts the SDK for a member's order; the handshake leads to the checkout. */
    private CheckOutActivity checkout(String member) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The transaction id joins the member with System.nanoTime, so each call places a new
        // order.
        TFPayFactory.getInstance().payAppointed(host, "{\"partnerno\":\"P0001\",\"outmemberno\":\"" + member + "\",\"transaction_id\":\"T"
                + member + System.nanoTime() + "\",\"sign\":\"ab12\",\"sign_type\":\"MD5\",\"channel_details\":{\"wallet\":{\"amount\":\"25.00\"}}}", result::set);
        // The SDK starts its handshake screen from the host; building it from that Intent runs the
        // handshake.
        TFPayStartActivity start = Robolectric.buildActivity(TFPayStartActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // peek leaves the Intent queued so the next line can take it.
        waitFor("checkout opened", () -> shadowOf(start).peekNextStartedActivity() != null);
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        UserSteps.settle();
        return checkout;
    }

    /**
     * Sets the whole password on pwd_input at once, then settles so the screen's response to the
     * text runs.
     */
    private static void typePassword(Activity screen, String password) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.pwd_input)).setText(password);
        UserSteps.settle();
    }

    /**
     * Reads the name text of the row at the given position of recycler_view; the tests find the
     * selected card in row 1.
     */
    private static String row(Activity screen, int position) {
        return ((TextView) UserSteps.row(screen.findViewById(R.id.recycler_view), position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Takes the checkout's next started screen, which must be SmsActivity, and builds it from that
     * Intent.
     */
    private static SmsActivity smsCheck(CheckOutActivity checkout) throws InterruptedException {
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(SmsActivity.class.getName(), next.getComponent().getClassName());
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return sms;
    }

    /**
     * For each digit, clicks every button under view_keyboard whose label equals it; a digit with
     * no matching key is skipped, and a child that is not a Button would fail the cast.
     */
    public static void typeCode(Activity sms, String code) throws InterruptedException {
        ViewGroup keyboard = sms.findViewById(R.id.view_keyboard);
        for (char digit : code.toCharArray()) {
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                Button key = (Button) keyboard.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) key.performClick();
            }
        }
        UserSteps.settle();
    }

    @Test
    public void rightPasswordSendsTheCardsPhoneACodeAndTheCheckedPaymentEndsUnpaid() throws Exception {
        CheckOutActivity checkout = checkout("M-sms");
        // The member's only card is already selected in row 1.
        assertEquals("建设银行储蓄卡(1234)", row(checkout, 1));
        typePassword(checkout, "246810");

        // A card with a phone needs the SMS step, whose screen shows the number masked.
        SmsActivity sms = smsCheck(checkout);
        assertEquals("验证码已发送至139****1111", ((TextView) sms.findViewById(R.id.send_ok)).getText().toString());
        // The code is fetched from the backend for the card's phone.
        typeCode(sms, backend.Backend.get().paySmsCode("13900001111"));

        // the bank is not rebuilt: the payment stays processing, and the order query answers unpaid
        waitFor("result reported", () -> result.get() != null);
        assertEquals("fail", result.get().getStringExtra("retCode"));
        assertTrue(sms.isFinishing() && checkout.isFinishing());

        // the code's view is gone with its screen: the countdown's next tick leaves it be
        sms.getSupportFragmentManager().beginTransaction().remove(sms.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // Running two seconds of looper time makes that tick happen within the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aCardPickedFromTheListWithoutAPhonePaysWithoutSmsAndWaitsOnTheLoadingScreen() throws Exception {
        CheckOutActivity checkout = checkout("M-two");
        // Clicking the card row opens the card list in tf_fragment_container.
        UserSteps.row(checkout.findViewById(R.id.recycler_view), 1).performClick();
        UserSteps.settle();
        RecyclerView cards = checkout.getSupportFragmentManager().findFragmentById(R.id.tf_fragment_container).requireView().findViewById(R.id.recycler_view);
        // For a member with two cards the list holds three rows.
        waitFor("card list shown", () -> cards.getAdapter().getItemCount() == 3);
        // Row 1 is the second card, the one without a phone.
        UserSteps.row(cards, 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The checkout now shows the picked card in row 1.
        assertEquals("工商银行储蓄卡(6666)", row(checkout, 1));

        typePassword(checkout, "135790");
        Intent next = shadowOf(checkout).getNextStartedActivity();
        // With no phone on the card, the password leads straight to LoadingActivity, with no SMS
        // screen.
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        waitFor("result reported", () -> result.get() != null);
        assertEquals("fail", result.get().getStringExtra("retCode"));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void wrongPasswordWrongCodeAndACardlessMemberPayNothing() throws Exception {
        CheckOutActivity checkout = checkout("M-sms");
        typePassword(checkout, "111111");
        // A wrong password shows a NoticeDialog and clears the input.
        assertEquals("支付密码错误", notice());
        assertEquals("", ((EditText) checkout.findViewById(R.id.pwd_input)).getText().toString());

        typePassword(checkout, "246810");
        SmsActivity sms = smsCheck(checkout);
        String code = backend.Backend.get().paySmsCode("13900001111");
        // Picks a code sure to differ from the backend's: 000001 when the real one is 000000,
        // otherwise 000000.
        typeCode(sms, code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", notice());

        // M-none has no bound card, so row 1 offers to add one and paying only shows a toast.
        CheckOutActivity cardless = checkout("M-none");
        assertEquals(getString(R.string.add_card), row(cardless, 1));
        typePassword(cardless, "123456");
        assertEquals(getString(R.string.please_add_card), ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // None of these attempts reported a result.
        assertEquals(null, result.get());
    }

    private static String notice() throws InterruptedException {
        // Waits until the newest dialog is a NoticeDialog that is showing, then returns its body
        // text.
        waitFor("notice shown", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
