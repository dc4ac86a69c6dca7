/*
 * Checks that pushes from the Backend reach the app. Pushes must raise the unread-dynamic counter,
 * open LogoutActivity after a login, raise the home badge and show a notice toast. A malformed
 * notice and a guest's logout push must be dropped. connect clears SocketClient's static instance
 * by reflection, starts InitializeService and waits for the private connected flag, because a push
 * sent before this start's channel is open would miss it. opened drains the started-activity queue
 * into a per-instance set, so a screen seen once stays seen.
 */
package cn.fenrator.dcb.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LogoutActivity;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.service.InitializeService;
import cn.fenrator.dcb.usercenter.activity.LoginActivityTest;
import cn.fenrator.thirdparty.db.DataMap;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {

    @Test
    public void pushesReachTheApp() throws Exception {
        connect();
        // The count before the push is kept so the wait looks for a rise over whatever earlier
        // tests left.
        int unread = DataMap.get(DataMap.UNREAD_DYNAMIC_NUM).getIntValue();
        Backend.get().push("2001", "{}");
        UserSteps.waitFor("unread dynamic count raised", () -> DataMap.get(DataMap.UNREAD_DYNAMIC_NUM).getIntValue() > unread);

        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        UserSteps.type(login, R.id.etPhone, "13900004001");
        ((Switch) login.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        UserSteps.enterCode(login, R.id.txRepent, R.id.etPhone_code, "13900004001");
        login.findViewById(R.id.rlCommit).performClick();
        UserSteps.waitFor("logged in", () -> AuthManager.getInstance().hasBoundPhone());
        // Checked before the push, so no LogoutActivity start that was already queued can satisfy
        // the wait below.
        assertFalse(opened(LogoutActivity.class));
        Backend.get().push("4001", "");
        UserSteps.waitFor("logout screen opened by the push", () -> opened(LogoutActivity.class));
    }

    @Test
    public void pushedMessagesCountOnTheHomeBadge() throws Exception {
        connect();
        AuthTokenManager.getInstance().logout();
        // the register screen signs the new account in and opens the home shell, which counts its unread messages: the welcome
        LoginActivityTest.register("13900004002", "abc123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = main.get().findViewById(R.id.tvMsgBadge);
        // The welcome message makes the starting count 1, so the message sent next must raise it
        // to 2.
        UserSteps.waitFor("welcome message counted", () -> badge.isShown() && badge.getText().toString().equals("1"));
        Backend.get().message("13900004002", "账单提醒", "您的水费账单已出");
        UserSteps.waitFor("pushed message counted", () -> badge.getText().toString().equals("2"));
        // The home shell is destroyed and the account logged out, so the next tests do not start
        // inside this session.
        main.destroy();
        AuthTokenManager.getInstance().logout();
    }

    @Test
    public void aNoticeIsShownWhileAMalformedOneAndAGuestsLogoutAreDropped() throws Exception {
        connect();
        // Logged out so that the logout push below arrives for a guest, which must not open
        // LogoutActivity.
        AuthManager.getInstance().logout();
        // The records flag is emptied so that the wait below sees it set by this test's push
        // rather than an older value.
        DataMap.put("WEEX_RECORDS_NUM", "");
        Backend.get().push("4001", "");
        // A notice whose JSON is cut off must be dropped without a toast.
        Backend.get().push("1001", "{\"title\":");
        // pushes are handled in order: once the records flag (5001) is set, the two before it have been
        Backend.get().push("5001", "");
        UserSteps.waitFor("records flag set", () -> !DataMap.get("WEEX_RECORDS_NUM").getValue().isEmpty());
        assertFalse(opened(LogoutActivity.class));
        assertNull(ShadowToast.getLatestToast());
        // The value stored under socketio must still be empty after the dropped pushes.
        assertEquals("", DataMap.get("socketio").getValue());

        Backend.get().push("1001", "{\"title\":\"停水通知\",\"content\":\"明日 8 时起停水\",\"icon\":\"\"}");
        UserSteps.waitFor("notice shown", () -> ShadowToast.getLatestToast() != null);
        View notice = ShadowToast.getLatestToast().getView();
        assertEquals("停水通知", ((TextView) notice.findViewById(R.id.txTitle)).getText().toString());
        assertEquals("明日 8 时起停水", ((TextView) notice.findViewById(R.id.txContent)).getText().toString());
    }

    /** The service the launch screen starts after consent opens the socket. */
    private static void connect() throws Exception {
        UserSteps.start();
        // the host keeps statics across test classes: an earlier Application's client (made before the keys were set) goes
        java.lang.reflect.Field instance = SocketClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is private and static, so it is cleared through reflection.
        instance.set(null, null);
        // Started by hand because Robolectric runs no started service on its own; this start is
        // the one whose channel the wait below checks.
        Robolectric.buildService(InitializeService.class).create().startCommand(0, 1);
        // pushes go to every open channel, an earlier start's too: this start's must be open before one is sent
        java.lang.reflect.Field connected = SocketClient.class.getDeclaredField("connected");
        connected.setAccessible(true);
        // The flag is read from whatever getInstance returns at each poll; an
        // IllegalAccessException would be rethrown as an AssertionError failing the test.
        UserSteps.waitFor("push channel open", () -> {
            try {
                return connected.getBoolean(SocketClient.getInstance());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Kept across calls, so a screen drained by an earlier opened call still counts as opened.
     */
    private final Set<String> started = new HashSet<>();

    private boolean opened(Class<?> screen) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped, since they name no screen class.
            if (i.getComponent() != null) started.add(i.getComponent().getClassName());
        }
        return started.contains(screen.getName());
    }
}
