/*
 * Opens the developer tools from account settings, flips the change_sy switch and checks that each
 * AccountSettingsActivity built afterwards carries a top-level TextView starting with "IP ". It
 * then checks that turning the switch off removes the label from a screen already shown and leaves
 * new ones without it. ipLabel finds that label among the direct children of an activity's decor
 * view.
 */
package com.evmelia.dcbapm.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.develop.UserDevelopActivity;
import cn.fenrator.dcb.activity.user.AccountSettingsActivity;
import cn.fenrator.dcb.activity.user.UserSteps;

import com.evmelia.netdiag.NetFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogMonitorTest {

    @Test
    public void theIpSwitchLabelsEveryScreenShownUntilItIsTurnedOff() throws Exception {
        UserSteps.start();
        UserSteps.smsLogin("13900014001");
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.develop_user).performClick();
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the Intent it took: getNextStartedActivity
        // removes it, so a second read would return null.
        UserSteps.waitFor("developer tools opened", () -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent develop = started[0];
        assertEquals(UserDevelopActivity.class.getName(), develop.getComponent().getClassName());
        UserDevelopActivity tools = Robolectric.buildActivity(UserDevelopActivity.class, develop).setup().get();

        ((CompoundButton) tools.findViewById(R.id.change_sy)).setChecked(true);
        // The switch sets NetFlags.ipEnabled directly.
        assertTrue(NetFlags.ipEnabled);
        Activity next = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // A screen built after the switch is on gets the label.
        assertTrue(ipLabel(next).getText().toString().startsWith("IP "));

        ((CompoundButton) tools.findViewById(R.id.change_sy)).setChecked(false);
        // Turning the switch off removes the label from the screen already shown, not only from
        // later ones.
        assertNull(ipLabel(next));
        assertNull(ipLabel(Robolectric.buildActivity(AccountSettingsActivity.class).setup().get()));
    }

    private static TextView ipLabel(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are checked, so a label nested deeper would not
        // be found.
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("IP ")) return (TextView) child;
        }
        return null;
    }
}
