/*
 * Drives the older pay checkout end to end under Robolectric against the test backend. A bare host
 * activity calls TFPayFactory.pay with a JSON order, and TFPayStartActivity fetches the channels
 * and starts TFPayMainActivity, which shows the order. Pressing pay then opens the password
 * keyboard once the server random arrives. The backend is seeded once per class with two members,
 * P-old and P-rich, each with a bound card and a wallet balance; P-none is never seeded. The
 * static checkouts counter is shared across the tests, so every keyboard opening moves the clock
 * further than the last one.
 */
package com.jalbenex.pay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.activity.HomeAddressSelectActivityTest;

import com.jalbenex.pay.R;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.widget.dialog.NoticeDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TFPayMainActivityTest {
    /**
     * Bumped on each passwordKeyboard call in any test of the class, so the nth call advances the
     * clock by n hours.
     */
    private static int checkouts;

    /**
     * Runs once per class. P-old's 12.5 is below the 25.00 order and P-rich's 100 covers it;
     * 135790 is the password the successful payment test enters.
     */
    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
        backend.Backend.get().bindCard("P-old", "农业银行", "6228000000002468", null, "135790");
        backend.Backend.get().walletBalance("P-old", 12.5);
        backend.Backend.get().bindCard("P-rich", "建设银行", "6217000000003579", null, "135790");
        backend.Backend.get().walletBalance("P-rich", 100);
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and then draining the main looper, so the wait lasts
     * about five seconds. Backend replies are posted to the main thread and land only when it is
     * idled; the final assert fails the test with the label if the condition never held.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The partner's app starts the older checkout for a member's order. */
    private static TFPayMainActivity checkout(String member, AtomicReference<Intent> result) throws Exception {
        // The host activity plays the partner's app: pay starts TFPayStartActivity from it, and
        // result::set receives whatever result intent the checkout hands back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TFPayFactory.getInstance().pay(host, "{\"partnerno\":\"P0001\",\"outmemberno\":\"" + member + "\",\"out_trade_no\":\"DCB77\",\"goods_name\":\"电费\","
                + "\"total_fee\":\"25.00\",\"sign\":\"ab12\",\"sign_type\":\"MD5\"}", result::set);
        TFPayStartActivity start = Robolectric.buildActivity(TFPayStartActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // peek leaves the intent queued, so the getNextStartedActivity call below still finds it.
        waitFor("channels fetched", () -> shadowOf(start).peekNextStartedActivity() != null);
        TFPayMainActivity main = Robolectric.buildActivity(TFPayMainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Lets the work the main activity posted during setup run before its order fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("电费", ((TextView) main.findViewById(R.id.tv_order_name_v)).getText().toString());
        assertEquals("DCB77", ((TextView) main.findViewById(R.id.tv_order_number_v)).getText().toString());
        return main;
    }

    /** The older checkout of a member's order, where the user opens the password keyboard. */
    private static TFPayMainActivity passwordKeyboard(String member, AtomicReference<Intent> result) throws Exception {
        return passwordKeyboard(checkout(member, result));
    }

    /**
     * Also used on an activity that is already open, after its channels have been switched.
     */
    private static TFPayMainActivity passwordKeyboard(TFPayMainActivity main) throws Exception {
        // a phone's clock runs on past the pay button's double-tap guard; the host's starts again each test, the guard's last tap stays
        ShadowSystemClock.advanceBy(Duration.ofHours(++checkouts));
        main.findViewById(R.id.button_pay).performClick();
        // The click's posted work must run before the code waits for the focus below.
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = main.findViewById(R.id.pwd_input);
        waitFor("server random arrived", password::isFocused); // the keyboard opens once the random is in
        return main;
    }

    @Test
    public void olderCheckoutShowsTheOrderAndAWrongPasswordPaysNothing() throws Exception {
        AtomicReference<Intent> result = new AtomicReference<>();
        // P-none has no card or password on the backend, so 123456 is refused.
        TFPayMainActivity main = passwordKeyboard("P-none", result);
        ((EditText) main.findViewById(R.id.pwd_input)).setText("123456");
        waitFor("password refused", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("支付密码错误", ((TextView) refused.findViewById(R.id.body)).getText().toString());
        // Nothing was reported to the partner's callback, because the refusal only shows a dialog.
        assertEquals(null, result.get());
    }

    @Test
    public void aMemberSeesItsWalletBalanceAndItsBoundCard() throws Exception {
        TFPayMainActivity main = passwordKeyboard("P-old", new AtomicReference<>());
        // 12.50 is below the 25.00 total, so the wallet row reports the shortfall with the
        // available sum.
        assertEquals("余额不足（可用￥12.50）", ((TextView) main.findViewById(R.id.tv_wallet_balance)).getText().toString());
        // The bank name, then 储蓄卡, then the last four digits of 6228000000002468, which are 2468.
        assertEquals("农业银行储蓄卡(2468)", ((TextView) main.findViewById(R.id.tv_card_num)).getText().toString());
    }

    @Test
    public void onlyTheOfferedChannelsShowAndAFingerOnTheCardOrTheWalletPicksWhatPays() throws Exception {
        // Only the checkout opens here; the keyboard opens at the end, after the channel taps.
        TFPayMainActivity main = checkout("P-rich", new AtomicReference<>());
        for (int row : new int[]{R.id.cl_change_pay, R.id.cl_wx_pay, R.id.cl_union_pay}) {
            assertEquals(View.GONE, main.findViewById(row).getVisibility()); // the server offers the wallet and the card only
        }
        ImageView wallet = main.findViewById(R.id.wallet_iv_end), card = main.findViewById(R.id.cb_card);
        // With 100 against 25.00 the wallet starts out selected.
        assertEquals(R.drawable.comp_checkbox_selected, shadowOf(wallet.getDrawable()).getCreatedFromResId()); // the balance is enough

        View screen = main.getWindow().getDecorView();
        // Taps by the row's visible text through the helper of another test class; the idle then
        // applies the selection.
        HomeAddressSelectActivityTest.tap(screen, "银行卡支付");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.comp_checkbox_selected, shadowOf(card.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.comp_checkbox_normal, shadowOf(wallet.getDrawable()).getCreatedFromResId());
        HomeAddressSelectActivityTest.tap(screen, "钱包余额");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.comp_checkbox_normal, shadowOf(card.getDrawable()).getCreatedFromResId());

        // The same activity goes on to the keyboard, and the fragment it opens carries the channel
        // last picked.
        passwordKeyboard(main);
        assertEquals("wallet", main.getSupportFragmentManager().findFragmentById(R.id.tf_fragment_container).requireArguments().getString("trans_channel"));
    }

    @Test
    public void theRightPasswordWaitsForTheBankAndTheResultScreenReportsIt() throws Exception {
        AtomicReference<Intent> result = new AtomicReference<>();
        // 135790 is P-old's bound password, so the payment goes on to the result screen.
        TFPayMainActivity main = passwordKeyboard("P-old", result);
        ((EditText) main.findViewById(R.id.pwd_input)).setText("135790");
        waitFor("result screen opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        TFPayResultActivity done = Robolectric.buildActivity(TFPayResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("￥25.00", ((TextView) done.findViewById(R.id.tv_sum_v)).getText().toString());
        assertEquals("DCB77", ((TextView) done.findViewById(R.id.tv_sn_v)).getText().toString());
        done.findViewById(R.id.btn_finish).performClick();
        // Tapping finish hands the partner's callback a result whose retCode is "fail".
        assertEquals("fail", result.get().getStringExtra("retCode"));
    }
}
