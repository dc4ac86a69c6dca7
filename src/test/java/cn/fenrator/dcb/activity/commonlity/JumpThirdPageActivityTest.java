/*
 * Runs the third-party link hop twice with the same target. jump() encodes the target as the
 * route's targetUrl query value, lets the router start the screen and builds the screen from that
 * intent. The first run expects a VIEW intent carrying the decoded target. The second run turns on
 * activity checking, so nothing resolves the link, and expects no start plus a toast. In both runs
 * the screen must finish.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A dcb://JumpThirdPage link hands its target to the app that opens it and closes. */
@RunWith(RobolectricTestRunner.class)
public class JumpThirdPageActivityTest {

    private static JumpThirdPageActivity jump(String target) throws Exception {
        // The target has its own ? and =, so it is URL-encoded before becoming a query value; the
        // assertion compares against the unencoded target, so the screen must decode it.
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://JumpThirdPage?targetUrl=" + URLEncoder.encode(target, "UTF-8"));
        return Robolectric.buildActivity(JumpThirdPageActivity.class, LaunchAdvActivityTest.started(JumpThirdPageActivity.class)).setup().get();
    }

    @Test
    public void theTargetGoesToTheAppThatOpensItAndNoAppForItIsSaid() throws Exception {
        UserSteps.start();
        String target = "alipays://platformapi/startapp?appId=20000056";
        JumpThirdPageActivity jump = jump(target);
        Intent handed = shadowOf(jump).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        assertEquals(Uri.parse(target), handed.getData());
        assertTrue(jump.isFinishing());

        // a phone with no app for that link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        jump = jump(target);
        // Nothing is recorded as started when the start fails.
        assertNull(shadowOf(jump).getNextStartedActivity());
        assertEquals("未找到可以打开该页面的应用", ShadowToast.getTextOfLatestToast());
        assertTrue(jump.isFinishing());
    }
}
