// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
package com.sensetime.ssidmobile.sdk.liveness.silent.model.config;

public class ThresholdConfig {
    public static class Builder {
        public ThresholdConfig build() {
            return new ThresholdConfig();
        }
    }
}
