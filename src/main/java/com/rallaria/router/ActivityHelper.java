package com.rallaria.router;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

/** Base of the generated request builders: a route key with the extras to open it with. */
public class ActivityHelper {
    private final String route;
    private final Bundle extras = new Bundle();

    public ActivityHelper(String route) {
        this.route = route;
    }

    public void put(String key, Object value) {
        if (value instanceof Serializable) extras.putSerializable(key, (Serializable) value);
    }

    public boolean start(Context context) {
        return Router.startActivity(context, route, extras);
    }
}
