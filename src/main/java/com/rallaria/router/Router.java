/*
 * Maps route keys to activity classes in one static map and builds or starts intents for them.
 * Before each lookup, load tries the named initializer classes once per process, whose static code
 * can call register, and attaches one Injector to each new Application it sees. A uri's part
 * before '?' picks the class and its query parameters become String extras. The Injector later
 * copies the started activity's extras into its @RouterField fields, converting text to each
 * field's type.
 */
package com.rallaria.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The older layer's router: the RouterInitializer classes map keys (written with or without "dcb://")
 * to activities; a uri's query parameters travel as extras and fill the target's @RouterField fields.
 */
public class Router {
    /**
     * Simple class names looked up in this class's package; a name with no class behind it is
     * skipped by load's catch.
     */
    private static final String[] INITIALIZERS = {"AptRouterInitializer", "BasicServiceRouterInitializer",
            "CommonlityRouterInitializer", "PaymentRouterInitializer", "UserConterRouterInitializer"};
    /**
     * Written by register under the class lock and read by resolve after load has run.
     */
    private static final Map<String, Class<? extends Activity>> routes = new HashMap<>();
    private static boolean loaded;
    private static Application injected;

    public static synchronized void register(RouterInitializer initializer) {
        initializer.init(routes);
    }

    private static synchronized void load(Context context) {
        if (!loaded) {
            // Set before the loop, so the list is tried once per process even if every class is
            // missing or fails.
            loaded = true;
            for (String name : INITIALIZERS) {
                try {
                    // Class.forName initializes the class and runs its static code; any exception
                    // or error, such as a missing class, is swallowed.
                    Class.forName(Router.class.getPackage().getName() + "." + name);
                } catch (Throwable e) {
                    // a module left out of the build has no routes
                }
            }
        }
        // once for each application: a host such as Robolectric makes a new one in the same process
        Application app = (Application) context.getApplicationContext();
        if (app != injected) {
            injected = app;
            app.registerActivityLifecycleCallbacks(new Injector());
        }
    }

    public static Class<? extends Activity> resolve(Context context, String uri) {
        load(context);
        String key = uri.split("\\?")[0];
        Class<? extends Activity> target = routes.get(key);
        if (target == null) target = routes.get(key.startsWith("dcb://") ? key.substring(6) : "dcb://" + key);
        return target;
    }

    public static Intent getIntent(Context context, String uri) {
        Class<? extends Activity> target = resolve(context, uri);
        if (target == null) return null;
        Intent intent = new Intent(context, target);
        Uri parsed = Uri.parse(uri);
        // Only hierarchical uris have query parameters to read; each name's first value goes in as
        // a String extra, so "user/info?id=7&id=8" gives id "7".
        if (parsed.isHierarchical()) {
            for (String name : parsed.getQueryParameterNames()) intent.putExtra(name, parsed.getQueryParameter(name));
        }
        // Starting an activity from a context that is not an activity needs a new task, or
        // startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean startActivity(Context context, String uri) {
        // A null uri or an unknown route returns false without starting anything.
        Intent intent = uri == null ? null : getIntent(context, uri);
        if (intent == null) return false;
        context.startActivity(intent);
        return true;
    }

    public static boolean startActivityForResult(Activity activity, String uri, int requestCode) {
        Intent intent = uri == null ? null : getIntent(activity, uri);
        if (intent == null) return false;
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    static boolean startActivity(Context context, String route, Bundle extras) {
        Intent intent = getIntent(context, route);
        if (intent == null) return false;
        // Used by ActivityHelper: the route's query extras are set first, then the bundle's extras
        // overwrite any extras of the same name.
        context.startActivity(intent.putExtras(extras));
        return true;
    }

    /** Fills the @RouterField fields of a routed activity from its extras before its onCreate. */
    private static class Injector implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) return;
            // Walks from the activity's own class up to, but not including, Activity, so fields
            // declared in intermediate superclasses are filled too.
            for (Class<?> c = activity.getClass(); c != Activity.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    RouterField names = field.getAnnotation(RouterField.class);
                    if (names == null) continue;
                    // Each annotated name present in the extras is applied in turn, so when
                    // several are present the last one wins.
                    for (String name : names.value()) {
                        if (extras.containsKey(name)) set(activity, field, extras.get(name));
                    }
                }
            }
        }

        private void set(Activity activity, Field field, Object value) {
            try {
                // The value is converted through its text, e.g. the extra "7" becomes 7 in an int
                // field; a field of any other type gets the original object.
                String text = String.valueOf(value);
                Class<?> type = field.getType();
                field.setAccessible(true);
                // Boolean.valueOf never throws: any text but "true", in any case, gives false.
                if (type == int.class || type == Integer.class) value = Integer.valueOf(text);
                else if (type == long.class || type == Long.class) value = Long.valueOf(text);
                else if (type == double.class || type == Double.class) value = Double.valueOf(text);
                else if (type == float.class || type == Float.class) value = Float.valueOf(text);
                else if (type == boolean.class || type == Boolean.class) value = Boolean.valueOf(text);
                else if (type == String.class) value = text;
                field.set(activity, value);
            } catch (Exception e) {
                // a value that does not fit the field leaves its default
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // before Android 10 there is no pre-create callback, so fill the fields here
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) onActivityPreCreated(activity, savedInstanceState);
        }
        /**
         * These remaining callbacks do nothing; only creation matters for injection.
         */
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
