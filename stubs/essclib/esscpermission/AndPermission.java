// Stand-in for the ESSC SDK's bundled AndPermission (essclib.esscpermission, not served): runs onGranted when every
// permission is held, else asks the system for the missing ones and runs onDenied with them.
package essclib.esscpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AndPermission {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    private AndPermission(Activity activity) {
        this.activity = activity;
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(activity);
    }

    public AndPermission runtime() {
        return this;
    }

    public AndPermission permission(String[]... groups) {
        for (String[] group : groups) {
            for (String p : group) {
                permissions.add(p);
            }
        }
        return this;
    }

    public AndPermission onGranted(Action<List<String>> action) {
        granted = action;
        return this;
    }

    public AndPermission onDenied(Action<List<String>> action) {
        denied = action;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (granted != null) granted.onAction(permissions);
            return;
        }
        // This calls onDenied with the missing permissions straight after asking, before the user
        // answers, and never calls onGranted for them. AndPermission waits for the answer and then
        // calls onGranted or onDenied.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
        if (denied != null) denied.onAction(missing);
    }
}
