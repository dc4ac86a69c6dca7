/*
 * Drives two update flows end to end against the Backend. Each test publishes a release and
 * accepts the update dialog, shown either by the home shell or by the update screen. It then takes
 * the DownloadService start intent that the click queued off the application's started-service
 * queue and runs it by hand. Finally it checks that the installer's VIEW intent serves exactly the
 * published bytes. The helper next drains Robolectric's started-intent queues, so any intent it
 * skips is consumed and gone.
 */
package cn.fenrator.dcb.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.MoreUpdateActivity;
import cn.fenrator.dcb.activity.user.UserSteps;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void theHomeShellsUpdateCheckDownloadsTheReleaseAndHandsItToTheInstaller() throws Exception {
        UserSteps.start();
        byte[] apk = new byte[300_000];
        // A seeded Random gives the same 300 000 bytes on each run, and the byte-for-byte check at
        // the end proves the whole download was written.
        new Random(7).nextBytes(apk);
        // The title published here is the one the dialog's title is asserted against below.
        Backend.get().publish(2, "2.0 版本", Arrays.asList("修复问题", "新的服务"), false, apk);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The update check answers asynchronously, so the dialog is polled for rather than
            // expected right after setup.
            UserSteps.waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("2.0 版本", shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // A one-slot array lets the lambda keep what it found: next consumes queue entries, so
            // a found intent must be held rather than looked up again on the next poll.
            Intent[] download = new Intent[1];
            UserSteps.waitFor("download started", () -> download[0] != null || (download[0] = next(true, DownloadService.class.getName())) != null);
            // Robolectric does not run started services on its own, so the queued intent is fed to
            // a service built here with start id 1.
            Robolectric.buildService(DownloadService.class, download[0]).create().startCommand(0, 1);
            Intent[] install = new Intent[1];
            // next(false, null) matches only ACTION_VIEW activity starts and skips any other
            // screen the flow opened.
            UserSteps.waitFor("installer opened", () -> install[0] != null || (install[0] = next(false, null)) != null);
            // The package-archive MIME type is what makes the intent go to the package installer.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The data URI is opened through the content resolver, as the installer would open it,
            // rather than by reading a file path.
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install[0].getData())) {
                assertArrayEquals(apk, in.readAllBytes());
            }
        } finally {
            // the release is withdrawn, so that the update checks of the tests after this one find none
            Backend.get().withdraw();
        }
    }

    @Test
    public void theUpdateScreensDialogDownloadsTheReleaseAndHandsItToTheInstaller() throws Exception {
        UserSteps.start();
        // Storage permissions are granted before the flow, so any storage check on the way to the
        // download finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the host keeps statics: an earlier test's download, or its update dialog left open, is not this start's
        DownloadService.downloading = false;
        DownloadService.installReady = false;
        byte[] apk = new byte[200_000];
        new Random(11).nextBytes(apk);
        // A much higher version code and a different seed and size than the first test, so this
        // release cannot be confused with anything that test left.
        Backend.get().publish(900002, "9.1 版本", Arrays.asList("修复问题"), false, apk);
        try {
            // Opening the checkUpdate link queues the update screen's start; the screen is then
            // built from the intent LaunchAdvActivityTest.started gives for MoreUpdateActivity.
            UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://checkUpdate");
            MoreUpdateActivity check = Robolectric.buildActivity(MoreUpdateActivity.class, LaunchAdvActivityTest.started(MoreUpdateActivity.class)).setup().get();
            check.findViewById(R.id.tv_update1).performClick();
            // Waits for the latest dialog to be showing and to contain update_submit, so an
            // earlier dialog without that button does not satisfy the wait.
            UserSteps.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.update_submit) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.update_submit).performClick();

            // Unlike the first test, the service intent is taken once without polling, so the
            // submit click must already have queued it.
            Intent download = next(true, DownloadService.class.getName());
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            Intent[] install = new Intent[1];
            UserSteps.waitFor("installer opened", () -> install[0] != null || (install[0] = next(false, null)) != null);
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install[0].getData())) {
                assertArrayEquals(apk, in.readAllBytes());
            }
        } finally {
            Backend.get().withdraw();
        }
    }

    /**
     * Pops entries off the started-service or started-activity queue until one matches: a service
     * whose component class equals className, or an activity with ACTION_VIEW. Entries that do not
     * match are consumed and lost, and null means the queue ran dry. className is read only on the
     * service path, which is why the activity call passes null.
     */
    private static Intent next(boolean service, String className) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i; (i = service ? app.getNextStartedService() : app.getNextStartedActivity()) != null; ) {
            if (service ? className.equals(i.getComponent().getClassName()) : Intent.ACTION_VIEW.equals(i.getAction())) return i;
        }
        return null;
    }
}
