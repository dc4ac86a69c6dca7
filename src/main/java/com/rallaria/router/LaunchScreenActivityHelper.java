/*
 * Builder for launch, which AptRouterInitializer maps to LaunchScreenActivity; it takes no extra
 * values.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class LaunchScreenActivityHelper extends ActivityHelper {
    public LaunchScreenActivityHelper() {
        super("launch");
    }
}
