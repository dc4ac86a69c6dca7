/*
 * Robolectric test that opens the 广电 group from the Home grid and checks its title. It then taps
 * 有线电视 in the group's own grid and checks the screen asked for and its extras.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupItemListActivityTest {

    @Test
    public void aGroupOnTheHomeTabListsItsServicesAndOpensOne() throws Exception {
        MainActivity main = HomeSteps.home();
        GroupItemListActivity group = HomeSteps.open(HomeSteps.tap(main.findViewById(R.id.gridView), "广电"));
        assertEquals("广电", ((TextView) group.findViewById(R.id.tvNavTitle)).getText().toString());

        // HomeSteps.tap clicks the item and returns the intent the group asks for, without
        // starting that screen.
        Intent tv = HomeSteps.tap(group.findViewById(R.id.paymentBasicTypeGridView), "有线电视");
        assertEquals(TvDiscountComboActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("02", tv.getStringExtra("type"));
        assertEquals("有线电视", tv.getStringExtra("parentUriName"));
    }
}
