/*
 * Starts the shared backend once for the class, then checks that the home tab's service grid loads
 * with the electricity bill first. Clicking that item must open the account selection screen with
 * type "01".
 */
package cn.fenrator.dcb.unit.basicservice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.unit.basicservice.activity.SelectAccountActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started before any test so the home grid has a server to load its services from.
        backend.Backend.start();
    }

    @Test
    public void homeTabListsTheBillServicesAndOpensTheChosenOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gridView);
        // Polls at most 250 times at 20 ms, about five seconds. Each round runs the main looper so
        // the grid's load result is delivered, and looks the grid up again.
        for (int i = 0; i < 250 && (grid.getAdapter() == null || grid.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            grid = main.findViewById(R.id.gridView);
        }
        // Fails when the loop ran out without an adapter or without items.
        assertTrue(grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvBusinessName);
        assertEquals("电费", first.getText().toString());

        // The click passes a freshly built view for position 0, and the listener receives position
        // 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01", next.getStringExtra("type"));
    }
}
