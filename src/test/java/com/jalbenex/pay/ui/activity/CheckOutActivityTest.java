/*
 * Starts the pay SDK from a plain host activity with a signed order, lets the handshake screen
 * open the checkout, and checks that it shows the order's amount and partner number. It also
 * checks that cancelling reports retCode cancel to the callback. The backend is started once for
 * the class, before any handshake runs.
 */
package com.jalbenex.pay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalbenex.pay.R;
import com.jalbenex.pay.api.imp.TFPayFactory;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void handshakeThenCheckoutShowsTheOrderAndCancelIsReportedUnpaid() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Receives the SDK's result Intent; the cancel click sets it before the last assertion
        // reads it.
        AtomicReference<Intent> result = new AtomicReference<>();
        TFPayFactory.getInstance().payAppointed(host, "{\"partnerno\":\"P0001\",\"outmemberno\":\"100200\",\"transaction_id\":\"T1\","
                + "\"sign\":\"ab12\",\"sign_type\":\"MD5\",\"channel_details\":{\"wallet\":{\"amount\":\"25.00\",\"vaccType\":\"01\"}}}", result::set);

        // TFPayStartActivity is built from the Intent payAppointed started on the host.
        TFPayStartActivity start = Robolectric.buildActivity(TFPayStartActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent next = null;
        // Polls up to 500 times, 10 ms apart with a main-looper idle, for the Intent the handshake
        // screen starts.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, next).setup().get();
        // Idling lets work the checkout posted fill the order fields before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("25.00", ((TextView) checkout.findViewById(R.id.tv_prices)).getText().toString());
        assertEquals("P0001", ((TextView) checkout.findViewById(R.id.tv_company)).getText().toString());
        checkout.findViewById(R.id.btn_cancel).performClick();
        // No idle follows the click, so the callback must already have run by the time this line
        // reads the result.
        assertEquals("cancel", result.get().getStringExtra("retCode"));
    }
}
