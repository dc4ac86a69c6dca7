package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.HomeAddressSelectActivityTest;
import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.commonlity.PrePageActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.unit.basicservice.activity.SelectAccountActivity;

import com.iflytek.cloud.SpeechRecognizer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice assistant: the words said while the button is held reach the server, whose answer lists services; a finger on one opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VoiceSearchActivityTest {

    @Test
    public void theWordsSaidListTheirServiceWhichARowOpens() throws Exception {
        UserSteps.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceSearchActivity helper = Robolectric.buildActivity(VoiceSearchActivity.class).setup().get();
        say(helper.findViewById(R.id.activity_voice_record), "我要缴水费");
        List<String> shown = PrePageActivityTest.textsOnceShown(helper, "水费缴纳");
        assertTrue("shown: " + shown, shown.contains("我要缴水费") && shown.contains("水费缴纳"));

        HomeAddressSelectActivityTest.tap(helper.getWindow().getDecorView(), "水费缴纳");
        assertEquals("03", LaunchAdvActivityTest.started(SelectAccountActivity.class).getStringExtra("type"));
    }

    /** A finger holds the view past its long press while the person says the words (the speech stand-in hears them), then lifts and the person is silent. */
    public static void say(View v, String words) {
        SpeechRecognizer.hear(words);
        View screen = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 1500)); // the long press, then the words
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        SpeechRecognizer.hear(null);
    }
}
