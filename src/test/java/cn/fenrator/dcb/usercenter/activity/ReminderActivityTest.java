/*
 * Sets and reads back the monthly reminder of a paid account. A pay result screen is routed with
 * the account's JSON pay result and bill data, and its reminder button opens the reminder screen,
 * where the chosen day and switch are sent under a loading dialog. The reminder is opened three
 * times, so each later screen shows what the earlier one sent. A day outside the allowed range is
 * refused, day 15 and the switch are kept, and turning the switch off leaves the day in place.
 */
package cn.fenrator.dcb.usercenter.activity;

import static cn.fenrator.dcb.activity.user.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.payment.activity.PaySuccessActivity;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.vo.RechargeCommonSelectAccountResp;
import cn.fenrator.useraccount.R;

import com.kyleduo.switchbutton.SwitchButton;
import com.rallaria.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The monthly payment reminder of the account just paid, set from the pay result screen. */
@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    /** The pay result of the account the user picked to pay (the account list caches it), then its reminder button. */
    private static ReminderActivity fromPaySuccess() {
        // Its number matches the accountNo in the pay result and the bill data below.
        RechargeCommonSelectAccountResp.DataBean.AccountsBean account = new RechargeCommonSelectAccountResp.DataBean.AccountsBean();
        account.setUnitAccount("5200000511");
        account.setUnitName("张*1");
        account.setUnitOrgName("贵州电网");
        account.setUnitArea("520100");
        ConfigDataManager.getInstance().addAccountToCache(account);
        // Both JSON payloads travel as query parameters of the router URI.
        String uri = URLUtils.appendParam("dcb://paySuccess", "payResult",
                "{\"succ\":true,\"quantity\":\"56.30\",\"accountNo\":\"5200000511\",\"rechargeType\":\"01\"}");
        uri = URLUtils.appendParam(uri, "billData", "{\"unitAccount\":\"5200000511\",\"unitName\":\"张*1\",\"unitOrgName\":\"贵州电网\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.startActivity(from, uri);
        // The pay result screen is built from the intent that the host's routing started.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        success.findViewById(R.id.btnSettingReminder).performClick();
        return Robolectric.buildActivity(ReminderActivity.class, shadowOf(success).getNextStartedActivity()).setup().get();
    }

    /** Picks a day in the date picker; the setting is sent under a loading dialog. */
    private static void pickDay(ReminderActivity reminder, int day) throws InterruptedException {
        reminder.findViewById(R.id.txDataCn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months are zero-based, so 0 is January; only the day matters to the test.
        picker.updateDate(2026, 0, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sent();
    }

    private static void sent() throws InterruptedException {
        // Must be taken right after the action that shows the loading dialog. Taken later, the
        // latest dialog could be an older, already closed one, and the wait would end at once.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("setting sent", () -> !loading.isShowing());
    }

    @Test
    public void dayAndSwitchAreKeptForTheAccountAndShownAgain() throws Exception {
        UserSteps.smsLogin("13900000511");
        ReminderActivity reminder = fromPaySuccess();
        assertEquals("5200000511", ((TextView) reminder.findViewById(R.id.tvAccountNo)).getText().toString());
        TextView date = reminder.findViewById(R.id.txDataCn);
        // An account with no reminder shows the placeholder text.
        waitFor("no reminder yet", () -> "设置时间".equals(date.getText().toString()));

        ((SwitchButton) reminder.findViewById(R.id.switchButton)).setChecked(true);
        pickDay(reminder, 30);
        // Day 30 is refused, since the reminder day must lie between 1 and 28.
        assertEquals("提醒日须在每月1到28日之间", ShadowToast.getTextOfLatestToast());
        pickDay(reminder, 15);
        assertEquals("每月15日", date.getText().toString());

        // A new pay result and reminder screen, so the day it shows must come from what was sent.
        ReminderActivity again = fromPaySuccess();
        TextView shown = again.findViewById(R.id.txDataCn);
        waitFor("kept reminder shown", () -> "每月15日".equals(shown.getText().toString()));
        SwitchButton on = again.findViewById(R.id.switchButton);
        assertTrue(on.isChecked());
        on.setChecked(false);
        // Turning the switch off sends the setting by itself, under its own loading dialog.
        sent();

        ReminderActivity third = fromPaySuccess();
        TextView last = third.findViewById(R.id.txDataCn);
        waitFor("kept reminder shown", () -> "每月15日".equals(last.getText().toString()));
        // The day is kept while the switch is now off.
        assertFalse(((SwitchButton) third.findViewById(R.id.switchButton)).isChecked());
    }
}
