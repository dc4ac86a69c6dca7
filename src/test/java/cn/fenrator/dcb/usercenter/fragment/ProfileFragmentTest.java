/*
 * Drives the home shell's profile tab. Signed out, it offers login; after a registration on the
 * older layer it shows the phone; each row starts its own screen. Contact us places a phone call
 * through its dialog, either at once with the permission granted, or once the permission is
 * granted after a denial. Every test builds a fresh MainActivity and switches to the profile tab,
 * running the main looper so the tab is in place before its views are looked up.
 */
package cn.fenrator.dcb.usercenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.AppDriver;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.manager.AppManager;
import cn.fenrator.dcb.usercenter.activity.LoginActivity;
import cn.fenrator.dcb.usercenter.activity.LoginActivityTest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void signedOutProfileOffersLoginAndOpensTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View login = main.findViewById(R.id.btnPleaseLogin);
        assertEquals(View.VISIBLE, login.getVisibility());
        // Signed out, the signed-in block is hidden but keeps its space: INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.relativeLayoutHasLogin).getVisibility());

        login.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void olderLayersSignInShowsItsAccount() throws Exception {
        UserSteps.start();
        // AuthManager is signed out, so the phone shown comes from the registration below.
        AuthManager.getInstance().logout();
        LoginActivityTest.register("13900000141", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView account = main.findViewById(R.id.tvAccount);
        // Polled because the account shows only after the tab has loaded it.
        UserSteps.waitFor("the signed-in phone shown", () -> "13900000141".equals(account.getText().toString()));
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[][] rows = {
                {"ryTradeRecords", "cn.fenrator.dcb.unit.basicservice.activity.TradeRecordActivity"},
                {"ryAccountManager", "cn.fenrator.dcb.activity.accountManager.AccountManagerList"},
                {"ryTradeFavouriteNews", "cn.fenrator.dcb.usercenter.activity.FavouriteNewsActivity"},
                {"ryAboutUs", "cn.fenrator.dcb.usercenter.activity.AboutUsActivity"},
                {"ryFeedback", "cn.fenrator.dcb.usercenter.activity.FeedbackActivity"},
                {"btnsetting", "cn.fenrator.dcb.activity.user.AccountSettingsActivity"},
        };
        for (String[] row : rows) {
            // Ids are resolved by name from the app's resources; an unknown name gives 0, and the
            // click then fails on a null view.
            int id = main.getResources().getIdentifier(row[0], "id", main.getPackageName());
            main.findViewById(id).performClick();
            // Each click's intent is taken off the started-activity queue in turn, so each row is
            // checked against its own intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            // The row's id name serves as the failure message.
            assertEquals(row[0], row[1], next.getComponent().getClassName());
        }

    }

    @Test
    public void contactUsCallsTheSupportLine() throws Exception {
        UserSteps.start();
        AppManager.ConfigData.put(AppManager.BUSINESS_CONFIG, null); // the host keeps an earlier test's configuration
        // Granted up front so the call can be placed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The support line comes from the business configuration, so the call waits until that
        // configuration is loaded.
        UserSteps.waitFor("business configuration", () -> AppManager.getBusinssConfig() != null);
        callUs(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, next.getAction());
        assertEquals("tel:0851-12345", next.getDataString()); // the support line of the stand-in's configuration
    }

    /** The profile tab's contact us: the dialog's call button is pressed. */
    private static void callUs(MainActivity main) {
        main.findViewById(R.id.tvProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ryContactUs).performClick();
        ArrayList<View> call = new ArrayList<>();
        // The call button is found by its text in the dialog's view tree, and the first match is
        // pressed.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(call, "立即拨打", View.FIND_VIEWS_WITH_TEXT);
        call.get(0).performClick();
    }

    @Test
    public void contactUsCallsOnceTheCallPermissionIsGranted() throws Exception {
        UserSteps.start();
        // Denied first so the call has to go through the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.answer(main, shadowOf(main).getLastRequestedPermission()); // the home shell's own request at start
        callUs(main);
        // Granted before the request is answered, so the answer reports the permission as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.answer(main, shadowOf(main).getLastRequestedPermission());
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !Intent.ACTION_CALL.equals(next.getAction())) next = shadowOf(main).getNextStartedActivity(); // past the permission prompts
        // Null means the queue ran out without a call.
        assertNotNull("the call placed", next);
    }
}
