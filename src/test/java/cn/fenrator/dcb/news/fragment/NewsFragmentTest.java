/*
 * Exercises the news tab and NewsManager. The first test opens MainActivity's news tab on the
 * Backend started once for the class and waits for a list row with a title. The second points the
 * static gateway URL at a local HttpServer that answers with an error status. It checks that
 * NewsManager keeps the columns cached in DataMap. The URL is restored and the server stopped in
 * finally, so later tests reach the usual gateway.
 */
package cn.fenrator.dcb.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.news.manager.NewsManager;
import cn.fenrator.dcb.news.vo.NewsResp;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void newsTabListsTheNewsOfItsFirstColumn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvNews).performClick();
        // Idling runs the work the tab switch posted, so the offline view's visibility is settled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View offline = main.findViewById(R.id.noInternet);
        // If the first load found no connection, retry is pressed so the test reaches a filled
        // list instead of stopping at the offline screen.
        if (offline.getVisibility() == View.VISIBLE) {
            offline.findViewById(R.id.btnRetry).performClick();
        }

        waitFor(() -> {
            ListView list = main.findViewById(R.id.lv_gridview_data);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView list = main.findViewById(R.id.lv_gridview_data);
        // The adapter builds row 0 directly, so the title is checked without depending on the list
        // having laid out its children.
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.tvNewsTitle);
        assertFalse(title.getText().toString().isEmpty());
        assertTrue(main.findViewById(R.id.viewpagertab).isShown());
    }

    @Test
    public void aFailedColumnsAnswerKeepsTheCachedColumns() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // gateway URL.
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/news", ex -> {
            // HTTP 200, but the body's own status is 500 and its column list is empty; that empty
            // list must not replace the cached columns.
            byte[] out = "{\"status\":500,\"msg\":\"服务器繁忙\",\"data\":{\"columns\":[]}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        gateway.start();
        String saved = GatewayConfig.uniGatewayUrl;
        GatewayConfig.uniGatewayUrl = "http://127.0.0.1:" + gateway.getAddress().getPort();
        try {
            DataMap.put(NewsManager.NEWS_CATEGORY_KEY, "[{\"id\":\"7\",\"name\":\"本地\"}]");
            // Clearing the columns first makes the non-null wait meaningful, because they can only
            // come back through initialize.
            NewsManager.getInstance().setColumnsBeans(null);
            NewsManager.getInstance().initialize(RuntimeEnvironment.getApplication());
            waitFor(() -> NewsManager.getInstance().getColumnsBeans() != null);
            List<NewsResp.DataBean.ColumnsBean> columns = NewsManager.getInstance().getColumnsBeans();
            assertEquals(1, columns.size());
            assertEquals("本地", columns.get(0).getName());
        } finally {
            GatewayConfig.uniGatewayUrl = saved;
            gateway.stop(0);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds, each idling the main looper so that
        // callbacks posted from network threads run; the final assert fails if time ran out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
