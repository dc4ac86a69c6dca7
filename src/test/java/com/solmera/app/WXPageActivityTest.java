package com.solmera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPageActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    private static void waitFor(View view, int visibility) throws InterruptedException {
        for (int i = 0; i < 250 && view.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void withoutUrlRendersTheDefaultPage() throws Exception {
        DcbApplicationTest.awaitRoutes();
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class).setup().get();
        View cover = page.findViewById(R.id.bgLoading);

        waitFor(cover, View.GONE);

        assertEquals(View.GONE, cover.getVisibility());
        assertEquals("index", page.getPageId());
        assertEquals(View.GONE, page.findViewById(R.id.noNet).getVisibility());
    }

    @Test
    public void aPageThatCannotBeLoadedShowsTheRetryPanel() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .putExtra("targetUrl", "https://pages.example/weex/missing.js");
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        View noNet = page.findViewById(R.id.noNet);

        waitFor(noNet, View.VISIBLE);

        assertEquals(View.VISIBLE, noNet.getVisibility());
        assertEquals("missing", page.getPageId());
    }

    @Test
    public void aJsLinkOpensItsWeexPageWhoseModuleCallsReachTheApp() throws Exception {
        UserSteps.start();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), backend.Backend.get().url() + "/weex/guide.js");
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class,
                LaunchAdvActivityTest.started(WXPageActivity.class)).setup().get();
        TextView title = page.findViewById(R.id.tvNavTitle);

        UserSteps.waitFor("the page's title", () -> "办事指南".equals(title.getText().toString()));

        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void aDibaoPageTakesItsChoicesFromTheDownloadedDictionaryAndClosesWithoutIt() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .putExtra("targetUrl", backend.Backend.get().url() + "/weex/dibao-apply.js");
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        assertTrue(ShadowToast.showedToast("请先下载字典数据"));
        assertTrue(page.isFinishing());

        Files.write(new File(FileUtils2.getDibaoDataDir(RuntimeEnvironment.getApplication()), "dict_data.json").toPath(),
                ("{\"dictList\":[{\"sign\":\"gender\",\"name\":\"性别\",\"dictMetadataList\":"
                        + "[{\"code\":\"1\",\"name\":\"男\"},{\"code\":\"2\",\"name\":\"女\"}]}]}").getBytes(StandardCharsets.UTF_8));
        page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tvNavTitle);
        UserSteps.waitFor("the dictionary's choices", () -> "男/女".equals(title.getText().toString()));
    }
}
