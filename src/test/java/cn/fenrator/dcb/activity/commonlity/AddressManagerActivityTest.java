/*
 * Adds an address for a signed-in user through the address manager and edit screens, picks its
 * region in three levels, then edits it and checks the list. The helpers lay out the list by hand
 * before each row lookup, because rows are attached only during layout and change after each
 * reload. The manager stays open across both edits, and its list is read again after each one.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    /**
     * Same 1080 by 1920 exact layout as OrderActivityTest.laidOut, so the list attaches its rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the list out again on each call, then returns the first attached row that contains the
     * name, or null if none does.
     */
    private static View row(RecyclerView list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (BusinessExActivityTest.withText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the region of this name in the picker's list once it is there. */
    private static void pick(RecyclerView regions, String name) throws Exception {
        // Waits for the name to show among the regions, which load level by level, then finds the
        // row again and clicks it.
        UserSteps.waitFor("region " + name, () -> row(regions, name) != null);
        row(regions, name).performClick();
    }

    @Test
    public void anAddressAddedWithItsRegionIsListedAndCanBeEdited() throws Exception {
        UserSteps.start();
        UserSteps.smsLogin("13900001901");
        Map<String, Object> params = new HashMap<>();
        params.put("isMyAddress", "true");
        // The isMyAddress flag is passed as the string "true" with the link; the title must then
        // read as my addresses.
        AddressManagerActivity manager = BusinessExActivityTest.open("dcb://addressManage", params);
        assertEquals("我的地址", ((TextView) manager.findViewById(R.id.tv_top_title)).getText().toString());
        UserSteps.waitFor("empty list", () -> manager.findViewById(R.id.address_manager_empty).getVisibility() == View.VISIBLE);

        manager.findViewById(R.id.address_manager_add).performClick();
        AddressEditActivity edit = UserSteps.next(AddressEditActivity.class);
        UserSteps.type(edit, R.id.address_edit_username, "刘一");
        UserSteps.type(edit, R.id.address_edit_phone_number, "13900001902");
        UserSteps.type(edit, R.id.address_edit_detail, "中山西路3号");
        edit.findViewById(R.id.address_edit_selector).performClick();
        RecyclerView regions = ShadowDialog.getLatestDialog().findViewById(R.id.city_recycleView);
        pick(regions, "贵州省");
        pick(regions, "贵阳市");
        pick(regions, "南明区");
        // The selector joins province, city and district with full-width spaces.
        assertEquals("贵州省　贵阳市　南明区", ((TextView) edit.findViewById(R.id.address_edit_selector)).getText().toString());
        edit.findViewById(R.id.address_edit_submit).performClick();
        // The edit screen finishing is the sign that saving succeeded; the toast is checked after.
        UserSteps.waitFor("address saved", edit::isFinishing);
        assertEquals("新增地址成功！", ShadowToast.getTextOfLatestToast());

        RecyclerView list = manager.findViewById(R.id.address_manager_list);
        UserSteps.waitFor("address listed", () -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("刘一", ((TextView) list.getChildAt(0).findViewById(R.id.address_manager_username)).getText().toString());
        list.getChildAt(0).findViewById(R.id.address_manager_edit).performClick();
        AddressEditActivity change = UserSteps.next(AddressEditActivity.class);
        assertEquals("中山西路3号", ((TextView) change.findViewById(R.id.address_edit_detail)).getText().toString());
        UserSteps.type(change, R.id.address_edit_detail, "中山西路5号");
        change.findViewById(R.id.address_edit_submit).performClick();
        UserSteps.waitFor("address changed", change::isFinishing);
        assertEquals("修改地址成功！", ShadowToast.getTextOfLatestToast());
        // The list is laid out inside the condition, so each check sees the rows bound after the
        // latest reload.
        UserSteps.waitFor("changed address listed", () -> {
            layout(list);
            return ((TextView) list.getChildAt(0).findViewById(R.id.address_manager_addr)).getText().toString().contains("中山西路5号");
        });
    }
}
