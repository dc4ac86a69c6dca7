/*
 * Builder for main, mapped by AptRouterInitializer to MainActivity, with no setters.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class MainActivityHelper extends ActivityHelper {
    public MainActivityHelper() {
        super("main");
    }
}
