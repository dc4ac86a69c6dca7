/*
 * Fixed integer codes for each push channel, passed as deviceType when a channel reports its
 * registration.
 */
package com.valtetix.pushlib;

/**
 * 1-华为 2-小米 3-魅族 4-OPPO 5-VIVO 6-极光
 */

public enum PushType {

    HUAEWEI(1),
    MIUI(2),
    MEIZU(3),
    OPPO(4),
    VIVO(5),
    JPUSH_ANDROID(6);

    private int type;

    PushType(int type) {
        this.type = type;
    }

    public int getDeviceType() {
        return type;
    }
}
