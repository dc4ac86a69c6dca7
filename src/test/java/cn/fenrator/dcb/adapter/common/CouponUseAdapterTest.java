/*
 * Shows one near-expiry coupon in a list inside a dialog and reads its expiry line. One test sets
 * an end time that has passed and expects the expired label. The other checks that the countdown
 * stops while the dialog is dismissed and runs again once the dialog is shown. Time moves only
 * through the main looper's idleFor, so the checks do not depend on the real clock.
 */
package cn.fenrator.dcb.adapter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.UseCouponBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponUseAdapterTest {

    /**
     * The near-expire flag 1 is what makes the row show a time-based expiry line; only the end
     * time differs between the tests.
     */
    private static UseCouponBean nearExpiry(long validEndTime) {
        UseCouponBean coupon = new UseCouponBean(0);
        coupon.setCouponType(2);
        coupon.setDenomination("8.5");
        coupon.setCouponName("满减券");
        coupon.setNearExpire(1);
        coupon.setValidEndTime(validEndTime);
        return coupon;
    }

    private static Dialog sheet(UseCouponBean coupon) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new CouponUseAdapter(host, new ArrayList<>(Collections.singletonList(coupon))));
        Dialog sheet = new Dialog(host);
        sheet.setContentView(list);
        sheet.show();
        // Running the main looper lays out and binds the row, so its sub-title view exists when
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static String expiry(Dialog sheet) {
        return ((TextView) sheet.findViewById(R.id.coupon_use_item_sub_title)).getText().toString();
    }

    @Test
    public void aNearExpiryCouponWhoseEndHasPassedReadsExpired() {
        // An end time 1000 ms in the past must read 已过期 at once, without any countdown step.
        Dialog sheet = sheet(nearExpiry(System.currentTimeMillis() - 1000));
        assertEquals("已过期", expiry(sheet));
    }

    @Test
    public void closingTheSheetStopsTheCountdownAndShowingItAgainRestartsIt() {
        // One hour ahead leaves the countdown running throughout the 6 seconds of looper time
        // advanced below.
        Dialog sheet = sheet(nearExpiry(System.currentTimeMillis() + 3_600_000));
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        String closed = expiry(sheet);
        // Three seconds of looper time with the sheet dismissed must leave the text unchanged, so
        // no tick is still scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(closed, expiry(sheet));

        sheet.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Shown again, the same 3 seconds must change the text, so showing the sheet restarts the
        // ticks.
        assertNotEquals(closed, expiry(sheet));
    }
}
