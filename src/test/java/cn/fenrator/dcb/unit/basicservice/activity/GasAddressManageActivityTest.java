/*
 * Robolectric tests of the gas-order address screens. Each test reaches the order settings through
 * GasBookActivityTest's steps, then edits, deletes or adds an address and checks what the order or
 * the manager list shows. A row's swipe menu is opened by drag, which sends a synthetic touch
 * sequence across the row, and tap then clicks the menu item that appears by its text. Screens
 * asked for are taken from HomeSteps.next and built by hand. Results are handed back with
 * receiveResult, since Robolectric neither launches screens nor returns their results by itself.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GasAddressManageActivityTest {

    /**
     * Asks the adapter for a fresh view of the row, so the name can be read whether or not the row
     * is laid out on screen.
     */
    private static String name(SwipeMenuListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.txReceiverName)).getText().toString();
    }

    /** A swipe's path across a row, at fractions of its width: from right to left. */
    public static final float[] RIGHT_TO_LEFT = {0.9f, 0.7f, 0.5f, 0.3f, 0.1f};

    /** A finger down on the row at the first of these fractions of its width, moved through the others and lifted at the last (one place twice: a tap). */
    public static void drag(ListView list, int position, float... xs) {
        // position is an adapter position, and subtracting the first visible position turns it
        // into a child index. The row must therefore be on screen, or getChildAt gives null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Every event is sent at the row's vertical middle, so only x changes across the gesture.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first fraction is ACTION_DOWN, the last is ACTION_UP, and any between them are
            // ACTION_MOVE. With RIGHT_TO_LEFT that is a down at 0.9, moves at 0.7, 0.5 and 0.3,
            // and an up at 0.1. With a single fraction, only a down is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares the one down time, as events of a single gesture must. x is the
            // fraction times the row width: for example, 0.5 on a 1080 px row gives 540.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, row.getWidth() * xs[i], y, 0));
            // 20 ms of main-looper time between events lets the list register the movement and run
            // any posted work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tapped row is pressed a moment before its click
    }

    /** Taps the shown view in the list with this text. */
    private static void tap(ListView list, String text) {
        // findViewsWithText collects the views whose text matches, and only the first match is
        // clicked. If nothing matches, get(0) throws and the test fails.
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void anAddressEditedFromTheManagerIsTheOneTheOrderGetsBack() throws Exception {
        // chooseBottles registers this phone and reaches the order settings, and addAddress then
        // saves the single address the manager is expected to list.
        GasOrderSettingActivity order = GasBookActivityTest.chooseBottles("13900001401");
        GasBookActivityTest.addAddress(order, "王五");
        order.findViewById(R.id.haveAddress).performClick();
        // asked is kept so that the manager's result can later be delivered to order as the answer
        // to this request.
        Intent asked = HomeSteps.next("address manager");
        // The controller is kept so the manager can be paused and resumed after the edit, as
        // happens when returning from the edit screen. The list is expected to show the change
        // only after that.
        ActivityController<GasAddressManageActivity> controller = Robolectric.buildActivity(GasAddressManageActivity.class, asked).setup();
        GasAddressManageActivity manager = controller.get();
        SwipeMenuListView list = manager.findViewById(R.id.addressListView);
        UserSteps.waitFor("addresses listed", () -> list.getAdapter() != null && list.getCount() == 1);

        // Swiping the only row from right to left opens its menu, whose 编辑 item asks for the edit
        // screen.
        drag(list, 0, RIGHT_TO_LEFT);
        tap(list, "编辑");
        GasEditAddressActivity edit = HomeSteps.open(HomeSteps.next("edit address"));
        // The edit screen fills its fields after it starts, so typing waits until the old name is
        // shown.
        UserSteps.waitFor("address loaded", () -> "王五".equals(((TextView) edit.findViewById(R.id.receiverName)).getText().toString()));
        UserSteps.type(edit, R.id.receiverName, "王六");
        UserSteps.type(edit, R.id.editAddress, "延安路2号");
        edit.findViewById(R.id.ibRight).performClick();
        // A successful save ends with the edit screen finishing.
        UserSteps.waitFor("address saved", edit::isFinishing);

        controller.pause().resume();
        UserSteps.waitFor("edited address listed", () -> list.getCount() == 1 && "王六".equals(name(list, 0)));
        // A down and an up at the same mid-row place make a tap, and choosing the row is what sets
        // the manager's result.
        drag(list, 0, 0.5f, 0.5f);
        // The manager's result code and data are delivered to order as the answer to asked, as the
        // system would do on return.
        shadowOf(order).receiveResult(asked, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        assertEquals("王六", ((TextView) order.findViewById(R.id.txReceiverName)).getText().toString());
        // The detail joins city, area and street. Here that is the city and area chosen in
        // addAddress (city 0, area 1) followed by the new street 延安路2号.
        assertEquals("贵阳南明区延安路2号", ((TextView) order.findViewById(R.id.tvAddressDetail)).getText().toString());
    }

    @Test
    public void aDeletedAddressLeavesTheListAndIncompleteAddressesAreRefused() throws Exception {
        GasOrderSettingActivity order = GasBookActivityTest.chooseBottles("13900001402");
        // blackAddress is the entry the order offers while it has no address, and pressing it asks
        // for the add screen.
        order.findViewById(R.id.blackAddress).performClick();
        GasAddAddressActivity add = HomeSteps.open(HomeSteps.next("add address"));
        // An empty form is refused first, for the missing name.
        add.findViewById(R.id.ibRight).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        UserSteps.type(add, R.id.receiverName, "赵七");
        // A ten-digit number beginning with 2 has to be refused as a phone number.
        UserSteps.type(add, R.id.receiverPhoneNum, "2390000140");
        shadowOf(Looper.getMainLooper()).idle(); // the click gate opens again
        add.findViewById(R.id.ibRight).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        UserSteps.type(add, R.id.receiverPhoneNum, "13900001402");
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.ibRight).performClick();
        // With a name and a valid phone, the missing street is the last refusal. This add screen
        // is then left behind.
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());

        // addAddress opens a new add screen from order, so the refused screen plays no further
        // part.
        GasBookActivityTest.addAddress(order, "赵七");
        order.findViewById(R.id.haveAddress).performClick();
        GasAddressManageActivity manager = HomeSteps.open(HomeSteps.next("address manager"));
        SwipeMenuListView list = manager.findViewById(R.id.addressListView);
        UserSteps.waitFor("addresses listed", () -> list.getAdapter() != null && list.getCount() == 1);
        drag(list, 0, RIGHT_TO_LEFT);
        // Deleting from the swipe menu must empty the list and show a success toast.
        tap(list, "删除");
        UserSteps.waitFor("address deleted", () -> list.getCount() == 0);
        assertEquals("地址删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressOfAnotherCityIsSavedThereAndStaysThereWhenEditedUnchanged() throws Exception {
        GasOrderSettingActivity order = GasBookActivityTest.chooseBottles("13900001403");
        order.findViewById(R.id.blackAddress).performClick();
        Intent asked = HomeSteps.next("add address");
        GasAddAddressActivity add = HomeSteps.open(asked);
        Spinner city = add.findViewById(R.id.spCity), area = add.findViewById(R.id.spArea);
        // The first city has two areas. Area 0 is chosen first so that there is a first place for
        // the area list to keep when the city changes.
        UserSteps.waitFor("areas of the first city", () -> area.getAdapter() != null && area.getAdapter().getCount() == 2);
        area.setSelection(0);
        // A second of looper time lets the area choice settle before the city is changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        city.setSelection(1); // the area list keeps its first place: now the one area of 遵义
        UserSteps.waitFor("areas of 遵义", () -> area.getAdapter().getCount() == 1);
        // saveAddress types the street 中华北路1号 and the phone 13900001399. The order's detail
        // therefore reads 遵义, its one area, and that street.
        GasBookActivityTest.saveAddress(order, asked, add, "孙八");
        assertEquals("遵义红花岗区中华北路1号", ((TextView) order.findViewById(R.id.tvAddressDetail)).getText().toString());
        // The phone shown on the order is the one typed into the address, not the phone that was
        // registered.
        assertEquals("13900001399", ((TextView) order.findViewById(R.id.txReceiverPhone)).getText().toString());

        order.findViewById(R.id.haveAddress).performClick();
        ActivityController<GasAddressManageActivity> controller = Robolectric.buildActivity(GasAddressManageActivity.class, HomeSteps.next("address manager")).setup();
        SwipeMenuListView list = controller.get().findViewById(R.id.addressListView);
        UserSteps.waitFor("addresses listed", () -> list.getAdapter() != null && list.getCount() == 1);
        drag(list, 0, RIGHT_TO_LEFT);
        tap(list, "编辑");
        GasEditAddressActivity edit = HomeSteps.open(HomeSteps.next("edit address"));
        UserSteps.waitFor("address loaded", () -> "孙八".equals(((TextView) edit.findViewById(R.id.receiverName)).getText().toString()));
        // Nothing is typed, so the address is saved unchanged once pending work has run.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.ibRight).performClick();
        UserSteps.waitFor("address saved", edit::isFinishing);

        controller.pause().resume();
        UserSteps.waitFor("address listed again", () -> list.getCount() == 1 && "孙八".equals(name(list, 0)));
        // After the unchanged save, the listed detail must still name 遵义 and its area.
        assertEquals("遵义红花岗区中华北路1号", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvAddressDetail)).getText().toString());
    }
}
