package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.payment.PaymentActivityNew;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrafficNewAccountActivityTest {

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checks the intent's target before building it, so a wrong screen fails with both class
        // names rather than a later cast or lookup error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static TrafficNewAccountActivity query(String decision) throws Exception {
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://traffic");
        TrafficNewAccountActivity traffic = open(HomeSteps.next("traffic"), TrafficNewAccountActivity.class);
        UserSteps.type(traffic, R.id.editTextPenaltyNo, decision);
        traffic.findViewById(R.id.btnGo).performClick();
        // Pressing go brings up a confirmation dialog, and its submit sends the query.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        return traffic;
    }

    @Test
    public void aDecisionNumberShowsItsPenaltyAndHandsTheAmountToPayment() throws Exception {
        UserSteps.start();
        UserSteps.smsLogin("13900001801");
        query("5201234567890123");
        TrafficPenaltyDetailActivity detail = open(HomeSteps.next("penalty detail"), TrafficPenaltyDetailActivity.class);
        assertEquals("5201234567890123", detail.decisionNo);
        // 300 ms of queued main-thread work runs before the list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = detail.findViewById(R.id.listContentDetail);
        UserSteps.waitFor("penalty shown", () -> list.getAdapter() != null && list.getCount() == 1);
        LinearLayout lines = list.getAdapter().getView(0, null, list).findViewById(R.id.linearLayoutTrafficContainer);
        // The single penalty has five lines.
        assertEquals(5, lines.getChildCount());
        // The fifth line, index 4, holds the amount owed. It is read as text so the payment order
        // can be compared with what the screen showed.
        String owed = ((TextView) lines.getChildAt(4).findViewById(R.id.contentDetail)).getText().toString();

        detail.findViewById(R.id.btnSubmit).performClick();
        Intent pay = HomeSteps.next("payment");
        assertEquals(PaymentActivityNew.class.getName(), pay.getComponent().getClassName());
        JSONObject order = JSON.parseObject(pay.getStringExtra("orderParams"));
        // The order parameters travel to payment as a JSON string; recharge type "07" is expected
        // for a traffic fine.
        assertEquals("07", order.getString("rechargeType"));
        assertEquals(owed, order.getString("amt"));
        assertEquals("5201234567890123", order.getString("consNo"));
    }

    @Test
    public void aShortNumberIsRefusedOnTheScreenAndAMalformedOneByTheServer() throws Exception {
        UserSteps.start();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://traffic");
        TrafficNewAccountActivity traffic = open(HomeSteps.next("traffic"), TrafficNewAccountActivity.class);
        UserSteps.type(traffic, R.id.editTextPenaltyNo, "52012345");
        traffic.findViewById(R.id.btnGo).performClick();
        // An 8-digit number fails the 16-digit length check locally, and the toast appears at once
        // without waiting.
        assertEquals("处罚决定书号不足16位", ShadowToast.getTextOfLatestToast());

        // 16 characters pass the length check, so this refusal comes from the server's answer.
        query("520123456789012x");
        UserSteps.waitFor("refusal", () -> "处罚决定书号有误，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        Intent i;
        // Drains every activity started so far and fails if any targets the penalty detail. An
        // intent with no component is compared as an empty name.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(TrafficPenaltyDetailActivity.class.getName().equals(i.getComponent() == null ? "" : i.getComponent().getClassName()));
        }
    }
}
