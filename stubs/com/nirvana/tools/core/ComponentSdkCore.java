/*
 * Stand-in for com.nirvana.tools.core.ComponentSdkCore (the auth SDK's core): hands out the
 * running application's context.
 */
package com.nirvana.tools.core;

import android.content.Context;

public class ComponentSdkCore {
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
