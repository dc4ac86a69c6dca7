/*
 * Opens the shop list route and checks the built screen in three ways: it has eight list rows,
 * taps show toasts naming a row's position or the header image, and the title stays invisible
 * until the app bar collapses. HomeSteps.next supplies the intent the route started.
 * OrderActivityTest.laidOut forces the layout pass that the row and app-bar checks depend on.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.baseService.OrderActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DDShopActivityTest {

    /**
     * The toast shows its message in a custom view, so the text is read from that view's txContent
     * child. This throws NullPointerException if no toast has been shown yet.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txContent)).getText().toString();
    }

    @Test
    public void theShopListAnswersTapsAndShowsItsTitleOnceTheHeaderHasCollapsed() throws Exception {
        UserSteps.start();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://DDShopList");
        DDShopActivity shop = Robolectric.buildActivity(DDShopActivity.class, HomeSteps.next("shop list")).setup().get();
        RecyclerView list = OrderActivityTest.laidOut((RecyclerView) shop.findViewById(R.id.recyclerView));
        assertEquals(8, list.getAdapter().getItemCount());
        // With the list laid out from its top, child 2 is position 2, and that number is the text
        // the toast must show.
        list.getChildAt(2).performClick();
        assertEquals("2", toast());
        shop.findViewById(R.id.top_imag).performClick();
        assertEquals("头图", toast());

        View title = shop.findViewById(R.id.tv_title);
        // While the header is expanded, the title is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, title.getVisibility());
        AppBarLayout bar = OrderActivityTest.laidOut(shop.getWindow().getDecorView()).findViewById(R.id.appBar);
        // Collapses without animation so the new offset applies at once; the layout pass that
        // follows lets the screen react to it before the wait.
        bar.setExpanded(false, false);
        OrderActivityTest.laidOut(shop.getWindow().getDecorView());
        UserSteps.waitFor("title shown", () -> title.getVisibility() == View.VISIBLE);
    }
}
