/*
 * Robolectric test that the application's route setup finishes and that the main path then
 * resolves to MainActivity. awaitRoutes polls the application's isInitialized flag and is also
 * called by LaunchScreenActivityTest before it starts screens.
 */
package cn.fenrator.dcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenrator.dcb.activity.MainActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DcbApplicationTest {

    /** Waits for DcbApplication's background route setup. */
    public static void awaitRoutes() throws InterruptedException {
        DcbApplication app = (DcbApplication) RuntimeEnvironment.getApplication();
        // Polls at most 500 times, 10 ms apart, so a slow setup gets about five seconds before the
        // assertion below fails.
        for (int i = 0; i < 500 && !app.isInitialized(); i++) Thread.sleep(10);
        assertTrue("routes loaded", app.isInitialized());
    }

    @Test
    public void startsWithRoutesLoaded() throws Exception {
        awaitRoutes();
        Postcard main = ARouter.getInstance().build("/dcb/main");
        // completion fills the postcard's destination from the loaded route table, which is why
        // awaitRoutes must run first.
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());
    }
}
