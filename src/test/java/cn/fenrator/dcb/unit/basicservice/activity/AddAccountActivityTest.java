/*
 * Robolectric test of the account query for recharge type 01. It waits for the main screen's grid
 * to fill, routes to the add-account screen, types an account number and presses query. It then
 * waits for the bill screen to be asked for. That screen's intent carries the bill as a JSON
 * string, whose account and unit fields are checked against what the backend answered.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rallaria.router.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddAccountActivityTest {

    /**
     * The backend is started once for the whole class, before any test builds an activity.
     */
    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void queryingAnElectricityAccountOpensItsBill() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home grid is rebuilt once the main screen's config loads (areas among them) have ended.
        for (int i = 0; i < 250 && ((GridView) main.findViewById(R.id.gridView)).getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric only records the routed intent on main's shadow, so the add screen is built
        // by hand from that next started intent.
        Router.startActivity(main, "dcb://addAccount?rechargeType=01");
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ((EditText) add.findViewById(R.id.editTextAccount)).setText("5201000123");
        add.findViewById(R.id.btnGoQuery).performClick();
        Intent bill = null;
        // Runs up to 250 rounds of 20 ms, about 5 s, running queued main-looper work before
        // checking whether the query has started another screen.
        for (int i = 0; i < 250 && bill == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            bill = shadowOf(add).getNextStartedActivity();
            // the host keeps one list of started screens: an implicit intent left by an earlier test's background work is not this screen's
            if (bill != null && bill.getComponent() == null) bill = null;
        }
        assertNotNull(bill);
        assertEquals(OrderQueryResultActivity.class.getName(), bill.getComponent().getClassName());
        // billData is a JSON string. Its unitAccount must echo the typed number, and its
        // unitOrgName must give the unit the backend returned.
        JSONObject billData = JSON.parseObject(bill.getStringExtra("billData"));
        assertEquals("5201000123", billData.getString("unitAccount"));
        assertEquals("贵州电网", billData.getString("unitOrgName"));
    }
}
