/*
 * Opens the voice help screen and checks that its text mentions paying electricity bills and that
 * its back button finishes it.
 */
package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceTipActivityTest {

    @Test
    public void showsTheHelpAndGoesBack() throws Exception {
        // Routes are awaited before the activity is built.
        DcbApplicationTest.awaitRoutes();
        VoiceTipActivity tip = Robolectric.buildActivity(VoiceTipActivity.class).setup().get();
        assertTrue(((TextView) tip.findViewById(R.id.voice_tip_text)).getText().toString().contains("缴电费"));

        // The back button must put the activity into finishing state.
        tip.findViewById(R.id.btnBack).performClick();
        assertTrue(tip.isFinishing());
    }
}
