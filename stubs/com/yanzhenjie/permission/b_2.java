// Stand-in for AndPermission (com.yanzhenjie.permission, not served; the app calls it by obfuscated names): the entry point, answering from the host's permission state.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b_2 {
    public static boolean c(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Whether any of the permissions is denied for good (the system shows no rationale any more). */
    public static boolean a(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) return true;
        }
        return false;
    }

    public static Request d(Activity activity) {
        return new Request(activity);
    }

    public static class Request {
        private final Activity activity;
        private String[] permissions = new String[0];
        private a_2<List<String>> granted;
        private a_2<List<String>> denied;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request a(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request b(a_2<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request d(a_2<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public Request c(e_2<List<String>> rationale) {
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!b_2.c(activity, permission)) missing.add(permission);
            }
            if (missing.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else {
                activity.requestPermissions(missing.toArray(new String[0]), 0);
                if (denied != null) denied.onAction(missing);
            }
        }
    }
}
