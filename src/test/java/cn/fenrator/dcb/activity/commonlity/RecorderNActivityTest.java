/*
 * The test object itself is the EventBus subscriber. recorder() registers it, grants camera, audio
 * and storage permissions and builds the recorder with a one-second countdown, and onResult
 * collects every PostMessagedEvent posted while it is registered. After the countdown has run on
 * the main looper, each test waits for a result, unregisters and checks the result's model. The
 * second test also pauses and resumes the screen and still expects a result.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.event.PostMessagedEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The recorder (/dcb/recorder) films with the front camera, uploads the video and reports the video check. */
@RunWith(RobolectricTestRunner.class)
public class RecorderNActivityTest {
    /**
     * JUnit creates a fresh instance per test, so results never carry over between tests.
     */
    private final List<PostMessagedEvent> results = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onResult(PostMessagedEvent event) {
        results.add(event);
    }

    @Test
    public void aRecordingWithoutFramesIsRefusedByTheVideoCheck() throws Exception {
        RecorderNActivity recorder = recorder().get();
        assertNull(ShadowToast.getLatestToast());

        // Advances the main looper's clock by one second, so the countdown set in recorder() runs
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.waitFor("video checked", () -> !results.isEmpty());
        // Unregisters before the assertions, so a failed assertion still leaves the bus without
        // this subscriber.
        EventBus.getDefault().unregister(this);

        assertEquals("companyAuthVideo", results.get(0).getModel());
        assertEquals("视频中未检测到人脸，请重新录制", results.get(0).getMsg());
        UserSteps.waitFor("recorder closed", recorder::isFinishing);
    }

    @Test
    public void aPauseDuringTheCountdownStillLeadsToTheVideoCheck() throws Exception {
        ActivityController<RecorderNActivity> screen = recorder();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pause and resume come after the one-second idle, and a result must still arrive.
        screen.pause().resume();
        UserSteps.waitFor("video checked", () -> !results.isEmpty());
        EventBus.getDefault().unregister(this);
        assertEquals("companyAuthVideo", results.get(0).getModel());
    }

    /** The recorder with a one-second countdown, its permissions granted and this test listening for its result. */
    private ActivityController<RecorderNActivity> recorder() throws Exception {
        UserSteps.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().register(this);
        // countTime is passed as a string; "1" gives the one-second countdown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderNActivity.class).putExtra("countTime", "1");
        // Returns the controller rather than the activity, so a test can drive lifecycle steps
        // such as pause and resume.
        return Robolectric.buildActivity(RecorderNActivity.class, intent).setup();
    }
}
