package cn.fenrator.dcb.utils.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** UrlUtils2 opens dcb:// routes and web links on their screens, through the route interceptors. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private Application app;

    @Before
    public void start() throws Exception {
        // Routes must be registered before any link is opened, so each test waits for them first.
        DcbApplicationTest.awaitRoutes();
        app = RuntimeEnvironment.getApplication();
    }

    /** Navigation runs through the interceptors on ARouter's pool and lands on the main thread. */
    public static Intent nextStarted(Application app) throws InterruptedException {
        Intent intent = null;
        // Up to 300 rounds of idling the main looper and checking, with a 10 ms sleep after each
        // miss, so it gives up after roughly three seconds.
        for (int i = 0; i < 300 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) Thread.sleep(10);
        }
        // Fails the calling test when nothing was started; otherwise the Intent has been removed
        // from the queue, so the next call returns the next screen.
        assertNotNull("a screen was started", intent);
        return intent;
    }

    @Test
    public void dcbLinkOpensItsRouteWithItsParameters() throws Exception {
        // Query parameters of a dcb link become string extras of the started screen.
        UrlUtils2.openUrl(app, "dcb://aboutUs?formActivity=test");
        Intent intent = nextStarted(app);
        assertEquals("cn.fenrator.dcb.usercenter.activity.AboutUsActivity", intent.getComponent().getClassName());
        assertEquals("test", intent.getStringExtra("formActivity"));
    }

    @Test
    public void governmentLinkOpensThePreviewPageOfItsType() throws Exception {
        UrlUtils2.openUrl(app, "dcb://governmentAffairsPage");
        Intent intent = nextStarted(app);
        assertEquals("cn.fenrator.dcb.activity.commonlity.PrePageActivity", intent.getComponent().getClassName());
        // The route's own name is passed on as the type extra of the preview page.
        assertEquals("governmentAffairsPage", intent.getStringExtra("type"));
    }

    @Test
    public void webLinkOpensInTheWebContainer() throws Exception {
        UrlUtils2.openUrl(app, "https://www.example.org/page?a=1");
        Intent intent = nextStarted(app);
        assertEquals("cn.fenrator.dcb.activity.X5WebViewActivity", intent.getComponent().getClassName());
        assertEquals("https://www.example.org/page?a=1", intent.getStringExtra("targetUrl"));
    }

    @Test
    public void nativeLinkIsHandedToTheSystemOnly() throws Exception {
        // With isNative the link is handed out as an ACTION_VIEW intent.
        UrlUtils2.openUrl(app, "dcb://aboutUs?isNative=1");
        assertEquals(Intent.ACTION_VIEW, nextStarted(app).getAction());
        // For about a second it idles and checks that no second screen, such as the route's own
        // page, follows.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
            Thread.sleep(10);
        }
    }

    @Test
    public void signedOutUserIsSentToLoginWithTheTargetPage() throws Exception {
        cn.fenrator.dcb.common.account.AuthManager.getInstance().logout();
        UrlUtils2.openUrl(app, "dcb://aboutUs?isLogin=true");
        Intent intent = nextStarted(app);
        assertEquals("cn.fenrator.dcb.activity.user.LoginNewActivity", intent.getComponent().getClassName());
        // The login screen receives the route's path, not the full link, as its url extra.
        assertEquals("/dcb/aboutUs", intent.getStringExtra("url"));
    }
}
