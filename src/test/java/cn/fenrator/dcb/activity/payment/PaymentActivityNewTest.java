package cn.fenrator.dcb.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.utils.TianFuPayHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityNewTest {

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void checkoutShowsTheMethodsAndTheOrderStaysUnpaid() throws Exception {
        DcbApplicationTest.awaitRoutes();
        TianFuPayHolder.getInstance().setTianFuPay(new ProfileWalletResp.TianFuPayBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivityNew.class).putExtra("orderParams",
                "{\"type\":\"01\",\"payAmt\":\"25.00\",\"consNo\":\"100200\",\"orgCode\":\"ORG1\",\"areaCode\":\"520100\",\"isUseNewPay\":1}");
        PaymentActivityNew checkout = Robolectric.buildActivity(PaymentActivityNew.class, intent).setup().get();
        RecyclerView methods = checkout.findViewById(R.id.payment_new_list);
        waitFor(() -> methods.getAdapter().getItemCount() == 4);
        assertEquals(4, methods.getAdapter().getItemCount());
        assertEquals("25.00", ((TextView) checkout.findViewById(R.id.payment_new_amt)).getText().toString());

        // UnionPay (the default method) gets an order but pays nothing; a second tap asks the order's
        // status, which is unpaid, so no "paid already" warning and no result page
        View submit = checkout.findViewById(R.id.payment_new_submit);
        for (int i = 0; i < 2; i++) {
            submit.performClick();
            waitFor(() -> !submit.isEnabled());
            waitFor(submit::isEnabled);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.isFinishing());
        assertNull(shadowOf(checkout).getNextStartedActivity());

        // WeChat (second row) is not on the phone; Alipay's SDK, which the home screen runs, finds no Alipay to pay with
        pay(checkout, methods, 1);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未安装微信"));
        assertEquals("无法支付，您的手机未安装微信或者您的微信不支持支付功能", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(MainActivity.class).setup();
        pay(checkout, methods, 2);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已取消支付:"));
        assertTrue(ShadowToast.getTextOfLatestToast(), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已取消支付:"));
        assertFalse(checkout.isFinishing());

        // ABC's app is not installed either: its download page opens instead of an order
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay(checkout, methods, 3);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().startsWith("http://mobile.abchina.com/download/"));
    }

    private static void pay(PaymentActivityNew checkout, RecyclerView methods, int row) throws InterruptedException {
        UserSteps.row(methods, row).findViewById(R.id.pay_type_item_parent).performClick();
        ShadowToast.reset();
        checkout.findViewById(R.id.payment_new_submit).performClick();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
