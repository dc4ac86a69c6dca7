package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** dcb://checkUpdate asks the server for the latest release and offers a newer one in the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class MoreUpdateActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @After
    public void withdraw() {
        Backend.get().withdraw(); // the update checks of later tests find no release
    }

    /** The check-update screen, opened by its route, asks the server; the update dialog shows. */
    private static void checkForUpdate() throws Exception {
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://checkUpdate");
        // Returns the intent the route used to start the update screen, so the screen is built
        // with the same extras.
        Intent opened = cn.fenrator.dcb.activity.LaunchAdvActivityTest.started(MoreUpdateActivity.class);
        MoreUpdateActivity check = Robolectric.buildActivity(MoreUpdateActivity.class, opened).setup().get();
        // Tapping this row starts the request to the server.
        check.findViewById(R.id.tv_update1).performClick();
        // The checks run in this order so a missing dialog or a dialog without update_title stops
        // the test before isShowing is called on the wrong dialog.
        UserSteps.waitFor("update dialog shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_title) != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void checkOffersTheNewerRelease() throws Exception {
        // The release has a title and two notes; its other arguments are passed as given.
        Backend.get().publish(900001, "新版本 9.0", Arrays.asList("更快的首页", "修复已知问题"), false, new byte[1024]);
        checkForUpdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本 9.0", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        // The submit button is labelled 立即升级.
        assertEquals("立即升级", ((TextView) dialog.findViewById(R.id.update_submit)).getText().toString());
    }

    @Test
    public void releaseWithoutNotesIsStillOffered() throws Exception {
        cn.fenrator.dcb.common.utils.DownloadService.installReady = false; // the host keeps an earlier test's check
        // An empty notes list must not stop the dialog from being offered.
        Backend.get().publish(900003, "新版本 9.2", Collections.emptyList(), false, new byte[1024]);
        checkForUpdate();
        assertEquals("新版本 9.2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_title)).getText().toString());
    }
}
