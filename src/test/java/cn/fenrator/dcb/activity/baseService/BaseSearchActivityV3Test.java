/*
 * Drives the search screen through its input field and checks three outcomes: words with matches
 * fill the suggestion list, unmatched words show a nothing-found line, and tapping a suggestion
 * runs a full search whose result rows open a service. waitFor repeatedly runs queued main-thread
 * work until a condition holds, because the screen fills its lists after its requests answer.
 * searchedFromASuggestion gives two tests a shared starting point: the screen after a suggestion
 * was tapped. Each test builds its own activity, and waitFor is called after every input.
 */
package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;
import cn.fenrator.dcb.unit.basicservice.activity.SelectAccountActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseSearchActivityV3Test {

    /**
     * Up to 250 rounds, each running the main looper's queued tasks and then sleeping 20 ms, so a
     * condition gets about 5 s of sleeps to come true. The condition is checked once more at the
     * end, and the assertion names the awaited state when it is still false.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void typingSuggestsMatchingServicesOrSaysNothingFound() throws Exception {
        // Routes are awaited and the backend is started directly here, not through UserSteps.start
        // as the other tests do. No user is signed in.
        DcbApplicationTest.awaitRoutes();
        Backend.start();
        BaseSearchActivityV3 search = Robolectric.buildActivity(BaseSearchActivityV3.class).setup().get();
        RecyclerView suggestions = search.findViewById(R.id.search_RrecyclerView);

        ((EditText) search.findViewById(R.id.activity_base_search_input)).setText("电费");
        // The words are set straight into the field rather than typed. The suggestion list counts
        // only once it is visible, has an adapter and has at least one item.
        waitFor("suggestions shown", () -> suggestions.getVisibility() == View.VISIBLE
                && suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);

        ((EditText) search.findViewById(R.id.activity_base_search_input)).setText("无此服务");
        TextView empty = search.findViewById(R.id.activity_base_search_empty);
        waitFor("nothing-found text shown", () -> empty.getVisibility() == View.VISIBLE);
        // The nothing-found line quotes the unmatched words back, so it must equal this exact
        // text.
        assertEquals("没有找到与“无此服务”相关的结果", empty.getText().toString());
    }

    /** A suggestion's row runs the search; a row of its results opens that service. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the lists share what the header leaves
    public void aResultRowOpensItsService() throws Exception {
        BaseSearchActivityV3 search = searchedFromASuggestion("电费");

        // The results list may not exist until the search answers, so the lookup itself is part of
        // the condition.
        waitFor("results", () -> search.findViewById(R.id.common_recyclerView) != null
                && ((RecyclerView) search.findViewById(R.id.common_recyclerView)).getAdapter().getItemCount() > 0);
        // Each row of the outer results list holds its own list under the same id. Looking it up
        // on the row reaches that inner list of services, whose first row is then tapped.
        RecyclerView services = UserSteps.row(search.findViewById(R.id.common_recyclerView), 0).findViewById(R.id.common_recyclerView);
        UserSteps.row(services, 0).performClick();
        Intent service = HomeSteps.next("the service");
        assertEquals(SelectAccountActivity.class.getName(), service.getComponent().getClassName());
        // Tapping an electricity result is expected to hand "01" as the type to the account
        // selection screen.
        assertEquals("01", service.getStringExtra("type"));
    }

    /** After a suggestion's search, new words typed in the field get their own suggestions. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void typingAfterASuggestionsSearchSuggestsAgain() throws Exception {
        BaseSearchActivityV3 search = searchedFromASuggestion("电费");
        RecyclerView suggestions = search.findViewById(R.id.search_RrecyclerView);
        // Results count as shown once the suggestion list is gone and the tab bar is visible.
        // Waiting for that state puts the new typing after the search, not during it.
        waitFor("results", () -> suggestions.getVisibility() == View.GONE && search.findViewById(R.id.search_tabLayout).getVisibility() == View.VISIBLE);

        UserSteps.type(search, R.id.activity_base_search_input, "水费");
        waitFor("suggestions for the new words", () -> suggestions.getVisibility() == View.VISIBLE);
    }

    /** The search screen after the words were typed and their first suggestion tapped. */
    private static BaseSearchActivityV3 searchedFromASuggestion(String words) throws Exception {
        // Unlike the first test, this uses UserSteps.start, and it waits only for the adapter to
        // have items before tapping the first suggestion.
        UserSteps.start();
        BaseSearchActivityV3 search = Robolectric.buildActivity(BaseSearchActivityV3.class).setup().get();
        RecyclerView suggestions = search.findViewById(R.id.search_RrecyclerView);
        UserSteps.type(search, R.id.activity_base_search_input, words);
        waitFor("suggestions", () -> suggestions.getAdapter().getItemCount() > 0);
        UserSteps.row(suggestions, 0).performClick();
        return search;
    }
}
