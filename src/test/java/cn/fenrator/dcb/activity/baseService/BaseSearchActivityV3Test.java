package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSearchActivityV3Test {

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void typingSuggestsMatchingServicesOrSaysNothingFound() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Backend.start();
        BaseSearchActivityV3 search = Robolectric.buildActivity(BaseSearchActivityV3.class).setup().get();
        RecyclerView suggestions = search.findViewById(R.id.search_RrecyclerView);

        ((EditText) search.findViewById(R.id.activity_base_search_input)).setText("电费");
        waitFor("suggestions shown", () -> suggestions.getVisibility() == View.VISIBLE
                && suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);

        ((EditText) search.findViewById(R.id.activity_base_search_input)).setText("无此服务");
        TextView empty = search.findViewById(R.id.activity_base_search_empty);
        waitFor("nothing-found text shown", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("没有找到与“无此服务”相关的结果", empty.getText().toString());
    }
}
