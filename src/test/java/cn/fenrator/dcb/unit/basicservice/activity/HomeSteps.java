package cn.fenrator.dcb.unit.basicservice.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.usercenter.activity.RegisterActivity;

import com.rallaria.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the basic-service tests: the Home tab once its configuration has loaded, a service tapped there, the screens it opens. */
public final class HomeSteps {
    private HomeSteps() {
    }

    static MainActivity home() throws Exception {
        UserSteps.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.waitFor("home grid filled", () -> ((GridView) main.findViewById(R.id.gridView)).getCount() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Registers a phone on the older layer's register screen (reached from its login screen), which logs it in. */
    static void register(String phone) throws Exception {
        UserSteps.start();
        // a new install: the phones an earlier test stored are gone (the host keeps the app's static database helper)
        cn.fenrator.dcb.common.db.DatabaseHelper.getInstance().getDao(cn.fenrator.dcb.common.db.Phone.class).deleteBuilder().delete();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.startActivity(from, "register");
        RegisterActivity register = open(next("register screen"));
        UserSteps.type(register, R.id.edPhoneNum, phone);
        UserSteps.enterCode(register, R.id.btnGetValidateCode, R.id.edValidateCode, phone);
        UserSteps.type(register, R.id.edPassword, "abc123");
        register.findViewById(R.id.btnSubmit).performClick();
        UserSteps.waitFor("registered and logged in", register::isFinishing);
    }

    /** Taps the item of this name in a grid and returns the screen it asks for. */
    static Intent tap(GridView grid, String name) throws Exception {
        tap(grid, name, R.id.tvBusinessName);
        return next("screen of " + name);
    }

    /** Taps the item whose view labelId shows this name. */
    static void tap(android.widget.AbsListView grid, String name, int labelId) {
        for (int i = 0; i < grid.getCount(); i++) {
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(labelId);
            if (label != null && name.equals(label.getText().toString())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** The next screen the app asks for. */
    public static Intent next(String what) throws Exception {
        UserSteps.waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the app asked for a screen of this class (other screens may come and go). */
    static boolean asked(Class<? extends Activity> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return true;
        }
        return false;
    }

    /** Starts the screen an intent names, as the system would. */
    static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
