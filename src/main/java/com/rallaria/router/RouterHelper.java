/*
 * Static factories for the app's top-level routes, each returning a new builder; the launch, main
 * and message builders use keys AptRouterInitializer registers.
 */
package com.rallaria.router;

public class RouterHelper {

    public static LaunchScreenActivityHelper getLaunchScreenActivityHelper() {
        return new LaunchScreenActivityHelper();
    }

    public static MainActivityHelper getMainActivityHelper() {
        return new MainActivityHelper();
    }

    public static MessageActivityHelper getMessageActivityHelper() {
        return new MessageActivityHelper();
    }

    public static UserGuideActivityHelper getUserGuideActivityHelper() {
        return new UserGuideActivityHelper();
    }
}
