/*
 * Contract for modules that add their route keys and activity classes into the map passed to init.
 */
package com.rallaria.router;

import android.app.Activity;

import java.util.Map;

public interface RouterInitializer {

    void init(Map<String, Class<? extends Activity>> routes);
}
