/*
 * Registers four top-level routes, launch, main, message and userGuide, by putting their activity
 * classes into the map handed to init.
 */
package com.rallaria.router;

import android.app.Activity;

import java.util.Map;

@SuppressWarnings("unchecked")
public class AptRouterInitializer implements RouterInitializer {
    static {
        // Runs once when the class is initialized, so these routes reach Router only after
        // something loads this class.
        Router.register(new AptRouterInitializer());
    }

    @Override
    public void init(Map<String, Class<? extends Activity>> routes) {
        routes.put("launch", cn.fenrator.dcb.activity.LaunchScreenActivity.class);
        routes.put("main", cn.fenrator.dcb.activity.MainActivity.class);
        routes.put("message", cn.fenrator.dcb.activity.MessageActivity.class);
        routes.put("userGuide", cn.fenrator.dcb.activity.NewUserGuideActivity.class);
    }
}
