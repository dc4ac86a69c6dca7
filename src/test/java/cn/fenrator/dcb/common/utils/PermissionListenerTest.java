/*
 * Checks that BaseActivity.request reports permissions to a PermissionListener. A permission held
 * beforehand lands in onSucceed, and one denied in the result callback lands in onFailed. The
 * listener only appends the permission lists to two instance lists, which JUnit creates fresh for
 * each test.
 */
package cn.fenrator.dcb.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The permission flow the screens run through SwipeBackActivity.request. */
@RunWith(RobolectricTestRunner.class)
public class PermissionListenerTest {
    private final List<String> succeeded = new ArrayList<>();
    private final List<String> failed = new ArrayList<>();
    /**
     * Both callbacks ignore requestCode, so the assertions check only which permission reached
     * which list.
     */
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            succeeded.addAll(grantPermissions);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            failed.addAll(deniedPermissions);
        }
    };

    private BaseActivity openScreen() throws Exception {
        // Called before every build, so no screen starts while the route setup of
        // DcbApplicationTest is still pending.
        DcbApplicationTest.awaitRoutes();
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void grantedPermissionReachesOnSucceed() throws Exception {
        BaseActivity screen = openScreen();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // With the permission already held, the success callback is asserted right away, with no
        // onRequestPermissionsResult step.
        screen.request(listener, Manifest.permission.CAMERA);

        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), succeeded);
        assertTrue(failed.isEmpty());
    }

    @Test
    public void deniedPermissionReachesOnFailed() throws Exception {
        BaseActivity screen = openScreen();

        screen.request(listener, Manifest.permission.RECORD_AUDIO);
        // Robolectric records the request instead of prompting; its code and permissions are fed
        // back with one PERMISSION_DENIED per requested permission, as a user refusing would.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(Collections.singletonList(Manifest.permission.RECORD_AUDIO), failed);
        assertTrue(succeeded.isEmpty());
    }
}
