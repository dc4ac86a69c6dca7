package cn.fenrator.dcb.news.fragment;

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

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        shadowOf(Looper.getMainLooper()).idle();
        View offline = main.findViewById(R.id.noInternet);
        if (offline.getVisibility() == View.VISIBLE) {
            offline.findViewById(R.id.btnRetry).performClick();
        }

        waitFor(() -> {
            ListView list = main.findViewById(R.id.lv_gridview_data);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView list = main.findViewById(R.id.lv_gridview_data);
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.tvNewsTitle);
        assertFalse(title.getText().toString().isEmpty());
        assertTrue(main.findViewById(R.id.viewpagertab).isShown());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
