// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
package com.sensetime.ssidmobile.sdk.liveness.silent.model.config;

/**
 * The detector stub never reads the thresholds. Without withLicensePath the license path is null,
 * and the detector stub then throws code 9985.
 */
public class SilentConfig {
    private final String licensePath;
    private final ModelsConfig modelsConfig;
    private final ThresholdConfig thresholdConfig;

    private SilentConfig(Builder b) {
        licensePath = b.licensePath;
        modelsConfig = b.modelsConfig;
        thresholdConfig = b.thresholdConfig;
    }

    public String getLicensePath() {
        return licensePath;
    }

    public ModelsConfig getModelsConfig() {
        return modelsConfig;
    }

    public ThresholdConfig getThresholdConfig() {
        return thresholdConfig;
    }

    public static class Builder {
        private String licensePath;
        private ModelsConfig modelsConfig = new ModelsConfig.Builder().build();
        private ThresholdConfig thresholdConfig = new ThresholdConfig.Builder().build();

        public Builder withLicensePath(String path) {
            licensePath = path;
            return this;
        }

        public Builder withModelsConfig(ModelsConfig config) {
            modelsConfig = config;
            return this;
        }

        public Builder withThresholdConfig(ThresholdConfig config) {
            thresholdConfig = config;
            return this;
        }

        public SilentConfig build() {
            return new SilentConfig(this);
        }
    }
}
