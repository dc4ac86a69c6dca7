package cn.fenrator.dcb.activity.moreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeServiceActivityTest {

    @Test
    public void tappingAServiceAddsItToMyServices() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Backend.start();
        ChangeServiceActivity change = Robolectric.buildActivity(ChangeServiceActivity.class).setup().get();
        RecyclerView all = change.findViewById(R.id.change_recycleview);
        RecyclerView mine = change.findViewById(R.id.normal_recycleView);
        for (int i = 0; i < 250 && (all.getAdapter() == null || all.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(all.getAdapter().getItemCount() >= 2);
        assertEquals(0, mine.getAdapter().getItemCount());

        all.measure(0, 0);
        all.layout(0, 0, 1080, 1920);
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, mine.getAdapter().getItemCount());
    }
}
