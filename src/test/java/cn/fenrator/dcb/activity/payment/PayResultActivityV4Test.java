package cn.fenrator.dcb.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityV4Test {

    @Test
    public void showsThePaidProgressAndClosesFromTheSubButton() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivityV4.class)
                .putExtra("payResult", "{\"quantity\":\"50\"}")
                .putExtra("btnTitle", "查看订单");
        PayResultActivityV4 result = Robolectric.buildActivity(PayResultActivityV4.class, intent).setup().get();

        assertEquals("查看订单", ((TextView) result.findViewById(R.id.pay_result_main_btn)).getText().toString());
        RecyclerView progress = result.findViewById(R.id.pay_result_list_view);
        assertTrue(progress.getAdapter().getItemCount() > 0);

        result.findViewById(R.id.pay_result_sub_btn).performClick();
        assertTrue(result.isFinishing());
    }
}
