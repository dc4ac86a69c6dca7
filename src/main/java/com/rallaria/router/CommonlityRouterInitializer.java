/*
 * Adds a single route, webClient to WebClientActivity, into the map it is given; its static block
 * registers an instance with Router on class initialization.
 */
package com.rallaria.router;

import android.app.Activity;

import java.util.Map;

@SuppressWarnings("unchecked")
public class CommonlityRouterInitializer implements RouterInitializer {
    static {
        Router.register(new CommonlityRouterInitializer());
    }

    @Override
    public void init(Map<String, Class<? extends Activity>> routes) {
        routes.put("webClient", cn.fenrator.dcb.common.activity.WebClientActivity.class);
    }
}
