// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
package com.sensetime.ssidmobile.sdk.liveness.silent.model;

import android.graphics.Rect;

public class Location {
    public final Rect rect;

    public Location(Rect rect) {
        this.rect = rect;
    }
}
