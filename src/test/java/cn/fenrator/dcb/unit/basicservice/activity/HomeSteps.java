package cn.fenrator.dcb.unit.basicservice.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.user.UserSteps;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the basic-service tests: the Home tab once its configuration has loaded, a service tapped there, the screens it opens. */
final class HomeSteps {
    private HomeSteps() {
    }

    static MainActivity home() throws Exception {
        UserSteps.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.waitFor("home grid filled", () -> ((GridView) main.findViewById(R.id.gridView)).getCount() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Taps the item of this name in a grid and returns the screen it asks for. */
    static Intent tap(GridView grid, String name) throws Exception {
        for (int i = 0; i < grid.getCount(); i++) {
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvBusinessName);
            if (label != null && name.equals(label.getText().toString())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return next("screen of " + name);
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** The next screen the app asks for. */
    static Intent next(String what) throws Exception {
        UserSteps.waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system would. */
    static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
