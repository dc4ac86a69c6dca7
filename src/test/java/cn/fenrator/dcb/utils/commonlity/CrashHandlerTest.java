package cn.fenrator.dcb.utils.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.service.InitializeService;
import cn.fenrator.dcb.socket.SocketClient;
import cn.fenrator.thirdparty.db.DataMap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ly.count.android.sdk.Countly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void theAppsCrashHandlerWritesTheReportOfAnUncaughtException() throws Exception {
        UserSteps.start();
        // a phone's shared storage is mounted (the host's is not until told)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // after consent, as the launch screen stores it and starts the collecting SDKs
        DataMap.put("privacyVersionCodeMiV3", "isLoadPrivacy");
        Robolectric.buildService(InitializeService.class).create().startCommand(0, 1);
        UserSteps.waitFor("collecting SDKs started", () -> Countly.sharedInstance().isInitialized());

        // the host keeps statics across the applications it starts: the start's install (DcbApplication.onCreate) is made again
        java.lang.reflect.Field instance = CrashHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CrashHandler.getInstance(RuntimeEnvironment.getApplication());
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"),
                    new IllegalStateException("账单金额为空", new NullPointerException("amount")));
        } finally {
            SocketClient.getInstance().release(); // the push channel InitializeService opened
        }

        File[] reports = new File(Environment.getExternalStorageDirectory(), "Android/data/cn.fenrator.dcb/crash").listFiles();
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("IllegalStateException: 账单金额为空") && report.contains("NullPointerException: amount"));
    }
}
