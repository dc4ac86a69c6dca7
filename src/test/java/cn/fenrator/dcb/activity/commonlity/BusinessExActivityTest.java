package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The result pages a service ends on: failure with its maintenance notice, success with recommendations. */
@RunWith(RobolectricTestRunner.class)
public class BusinessExActivityTest {

    /**
     * Generic over the expected screen type, so the unchecked cast is not checked here: if the
     * route starts a different activity than the caller's variable type, the ClassCastException
     * surfaces at the caller's assignment.
     */
    static <T extends Activity> T open(String url, Map<String, Object> params) throws Exception {
        UserSteps.start();
        UrlUtils2.openUrlWithParams(RuntimeEnvironment.getApplication(), url, params);
        // Waits by peeking, so the intent stays queued; the next line takes it off, which leaves
        // the queue empty for later checks.
        UserSteps.waitFor("screen of " + url, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the layout is inflated
        // before any findViewById call.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Pre-order and depth-first: a node is checked before its children, and children are checked
     * in index order, so the first match wins when several views carry the same text. Null comes
     * back when none does. The whole text must equal the string, so a view whose text merely
     * contains it is not found.
     */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aServiceUnderMaintenanceShowsItsNoticeOtherServicesAndTheSupportLine() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", "1004");
        BusinessExActivity ex = open("dcb://abnormal", params);
        TextView title = ex.findViewById(R.id.business_ex_title);
        // The title fills in only after the screen's data arrives, so the assertions wait for a
        // non-empty title first.
        UserSteps.waitFor("notice shown", () -> title.getText().length() > 0);
        assertEquals("话费充值系统维护中", title.getText().toString());
        // Only the start of the subtitle is fixed; whatever follows it may vary.
        assertTrue(((TextView) ex.findViewById(R.id.business_ex_sub_title)).getText().toString().startsWith("该业务暂时无法办理"));
        // Exactly one recommended service is expected for this resource id.
        assertEquals(1, ((RecyclerView) ex.findViewById(R.id.bussiness_ex_recommon_list)).getAdapter().getItemCount());

        ex.findViewById(R.id.business_ex_custom).performClick();
        // The support line opens as a dialog, and getLatestDialog returns the one shown most
        // recently.
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "复制号码").performClick();
        ClipboardManager clip = (ClipboardManager) ex.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip's first item must hold the support number as text.
        assertEquals("0851-12345", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCompletedServiceShowsItsButtonAndRecommendations() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // Title, subtitle, service type and function button travel together as one JSON string;
        // the button's title is what the submit view must then show.
        params.put("showPageParam", "{\"title\":\"办理成功\",\"subTitle\":\"已提交\",\"serviceType\":\"gov\","
                + "\"functionButton\":{\"title\":\"查看进度\",\"targetUrl\":\"dcb://traffic\"}}");
        BusinessSuccActivity succ = open("dcb://commonComplete", params);
        assertEquals("办理成功", ((TextView) succ.findViewById(R.id.bussiness_result_title)).getText().toString());
        assertEquals("查看进度", ((TextView) succ.findViewById(R.id.bussiness_result_submit)).getText().toString());
        RecyclerView list = succ.findViewById(R.id.bussiness_result_recommon_list);
        // The recommendations fill in separately. Waiting for the count of five keeps the
        // visibility check from running before the list is filled.
        UserSteps.waitFor("recommendations", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
