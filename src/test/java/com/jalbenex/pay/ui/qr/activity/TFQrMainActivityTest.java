/*
 * Tests the payment code screen: a host activity calls TFPayFactory.openQrCode, and
 * TFPayStartActivity opens TFQrMainActivity for the member. The backend is seeded once with two
 * members who have bound cards, Q-card and Q-scan; Q-none has none. The tests cover a shown code
 * and its help page, a merchant's scan that moves the screen to the result, and a member without a
 * card who is sent to bind one.
 */
package com.jalbenex.pay.ui.qr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenex.pay.R;
import com.jalbenex.pay.api.contract.TFPayCallback;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.ui.activity.TFPayStartActivity;
import com.jalbenex.pay.widget.dialog.NoticeDialog;
import com.jalbenex.pay.widget.web.WebActivity;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TFQrMainActivityTest {

    /**
     * Each member gets a card and a phone number; the last argument is the same for both.
     */
    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
        backend.Backend.get().bindCard("Q-card", "建设银行", "6217000000004321", "13900003333", "112233");
        backend.Backend.get().bindCard("Q-scan", "建设银行", "6217000000008765", "13900003334", "112233");
    }

    /**
     * Same polling as in the checkout tests: up to 500 rounds of a 10 ms sleep and a main looper
     * idle, then an assert labelled with what.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * The callback may be null when a test does not check what is reported.
     */
    private static TFQrMainActivity paymentCode(String member, TFPayCallback callback) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TFPayFactory.getInstance().openQrCode(host, "{\"partner\":\"P0001\",\"outmemberno\":\"" + member + "\",\"sign\":\"ab12\",\"sign_type\":\"MD5\"}", callback);
        TFPayStartActivity start = Robolectric.buildActivity(TFPayStartActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // peek leaves the intent queued for the getNextStartedActivity call below.
        waitFor("code screen opened", () -> shadowOf(start).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TFQrMainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMemberWithACardGetsAPaymentCodeAndHelpOpensTheInstructions() throws Exception {
        TFQrMainActivity code = paymentCode("Q-card", null);
        TextView bank = code.findViewById(R.id.tv_bank_num);
        // The code arrives asynchronously; the bank row is filled only once it is shown.
        waitFor("code shown", () -> bank.getText().length() > 0);
        assertEquals("建设银行储蓄卡(4321)", bank.getText().toString());
        // The test expects the bar text to hold exactly four characters.
        assertEquals(4, ((TextView) code.findViewById(R.id.tv_bar)).getText().length());
        assertNotNull(((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable());

        code.findViewById(R.id.ib_help).performClick();
        Intent help = shadowOf(code).getNextStartedActivity();
        assertEquals(TFInstructionsActivity.class.getName(), help.getComponent().getClassName());
        // Only checks that the instructions screen sets up from the intent without throwing.
        Robolectric.buildActivity(TFInstructionsActivity.class, help).setup();
    }

    @Test
    public void aMerchantsScanReachesTheCodeScreenWhichShowsTheResultAndReportsIt() throws Exception {
        Intent[] reported = new Intent[1];
        TFQrMainActivity code = paymentCode("Q-scan", data -> reported[0] = data);
        // scanPayCode is retried on every poll until the backend accepts it; per the label, that
        // happens once the screen is listening for the scan.
        waitFor("screen listening", () -> backend.Backend.get().scanPayCode("Q-scan", 12.5, "便民超市"));
        // The code screen finishes itself as it opens the result screen.
        waitFor("result opened", code::isFinishing);

        TFQrResultActivity result = Robolectric.buildActivity(TFQrResultActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        assertEquals("￥12.50", ((TextView) result.findViewById(R.id.tv_sum_v)).getText().toString());
        assertEquals("便民超市", ((TextView) result.findViewById(R.id.tv_name_v)).getText().toString());
        assertEquals("支付处理中，请稍后查看结果", ((TextView) result.findViewById(R.id.tv_pay_content)).getText().toString());
        result.findViewById(R.id.btn_finish).performClick();
        // Finishing the result screen reports retCode "processing" to the callback passed in
        // paymentCode.
        assertEquals("processing", reported[0].getStringExtra("retCode"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void aMemberWithoutACardIsOfferedToOpenTheCode() throws Exception {
        // Q-none was never seeded, so no card is bound.
        TFQrMainActivity code = paymentCode("Q-none", null);
        waitFor("not open", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, code.findViewById(R.id.cl_content_not_open).getVisibility());
        assertEquals("您尚未开通付款码，请先绑定银行卡", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the dialog starts WebActivity, which loads the backend's add-card page.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        assertEquals(backend.Backend.get().url() + "/pay/page?type=addCard", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
