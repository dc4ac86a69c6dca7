// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
package com.sensetime.ssidmobile.sdk.liveness.silent.model.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Each model setter just appends its path to one list; the detector stub only checks that each
 * path names a file.
 */
public class ModelsConfig {
    private final List<String> paths;

    private ModelsConfig(List<String> paths) {
        this.paths = paths;
    }

    public List<String> paths() {
        return paths;
    }

    public static class Builder {
        private final List<String> paths = new ArrayList<>();

        public Builder withAlignModelPath(String path) { paths.add(path); return this; }

        public Builder withAugustModelPath(String path) { paths.add(path); return this; }

        public Builder withEyeStateModelPath(String path) { paths.add(path); return this; }

        public Builder withHeadPoseModelPath(String path) { paths.add(path); return this; }

        public Builder withHunterModelPath(String path) { paths.add(path); return this; }

        public Builder withPageantModelPath(String path) { paths.add(path); return this; }

        public Builder withLivenessModelPath(String path) { paths.add(path); return this; }

        public ModelsConfig build() {
            return new ModelsConfig(paths);
        }
    }
}
