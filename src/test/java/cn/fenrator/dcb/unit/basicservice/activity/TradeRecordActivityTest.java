/*
 * Checks that a TV package ordered up to the hand-over to payment shows in the profile tab's trade
 * records with its name, card number and two-decimal amount. It then checks that the record
 * screen's type filter hides that record under the gas type and shows it again under the TV type.
 * The order is placed by TvDiscountComboActivityTest.orderPackage, so this test follows that
 * helper's flow.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeRecordActivityTest {

    @Test
    public void aPaidPackageIsAmongTheRecordsOfTheProfileTabAndTheTypeFilterNarrowsThem() throws Exception {
        TvDiscountComboActivityTest.orderPackage("13900001501", "全年收视包");

        MainActivity main = HomeSteps.home();
        main.findViewById(R.id.tvProfile).performClick();
        // Running the main looper lets the profile tab attach before the trade record row is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ryTradeRecords).performClick();
        TradeRecordActivity records = HomeSteps.open(HomeSteps.next("trade records"));
        ExpandableListView list = records.findViewById(R.id.expandableListView);
        // Exactly one group is expected, so an earlier order on the same phone would keep this
        // wait from ending.
        UserSteps.waitFor("records listed", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("全年收视包 8851000012345", ((TextView) row.findViewById(R.id.tvTradeName)).getText().toString());
        assertEquals("288.00", ((TextView) row.findViewById(R.id.tvTradeAmount)).getText().toString());

        records.findViewById(R.id.ibRight).performClick();
        ListView types = records.findViewById(R.id.lvFilterRecord);
        HomeSteps.tap(types, "桶装燃气", R.id.tvFilterTitle);
        // Under the gas type the only record is filtered out, so the empty panel becomes visible.
        UserSteps.waitFor("no gas records", () -> records.findViewById(R.id.relativeLayoutTradeHistoryEmpty).getVisibility() == View.VISIBLE);
        records.findViewById(R.id.ibRight).performClick();
        HomeSteps.tap(types, "有线电视", R.id.tvFilterTitle);
        // Choosing the TV type brings the record list back into view.
        UserSteps.waitFor("the TV record again", () -> list.getVisibility() == View.VISIBLE);
    }
}
