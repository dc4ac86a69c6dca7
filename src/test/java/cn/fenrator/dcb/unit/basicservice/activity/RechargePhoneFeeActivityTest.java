/*
 * Robolectric test of phone-fee recharge. A mobile number typed on the screen opened from the Home
 * grid's 话费 item makes that screen look up the number's carrier and show a price grid. The chosen
 * price is then handed to payment.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargePhoneFeeActivityTest {

    @Test
    public void aMobileNumberGetsItsCarrierPricesAndHandsTheChosenOneToPayment() throws Exception {
        RechargePhoneFeeActivity phone = HomeSteps.open(HomeSteps.tap(HomeSteps.home().findViewById(R.id.gridView), "话费"));
        UserSteps.type(phone, R.id.etPhoneNum, "13812345678");
        GridView prices = phone.findViewById(R.id.gripphonefree);
        // Typing alone starts the lookup, and the grid becomes visible once the prices have
        // arrived.
        UserSteps.waitFor("prices of the number", () -> prices.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) phone.findViewById(R.id.tvPhoneSegment)).getText().toString().contains("中国移动"));

        // Position 4 is the fifth price. It goes to payment as 99.50 with recharge type 06, and
        // the phone number serves as the account.
        prices.performItemClick(prices.getAdapter().getView(4, null, prices), 4, 4);
        Intent pay = HomeSteps.next("payment");
        assertEquals(cn.fenrator.dcb.payment.activity.PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("06", pay.getStringExtra("rechargeType"));
        assertEquals("99.50", pay.getStringExtra("quantity"));
        assertEquals("13812345678", pay.getStringExtra("accountNo"));
    }
}
