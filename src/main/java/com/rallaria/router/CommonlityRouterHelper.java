/*
 * Static factory returning a fresh builder for the webClient route on each call.
 */
package com.rallaria.router;

public class CommonlityRouterHelper {

    public static WebClientActivityHelper getWebClientActivityHelper() {
        return new WebClientActivityHelper();
    }
}
