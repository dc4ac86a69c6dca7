// Stand-in for cn.finalteam:galleryfinal (not served by the registry): what the gallery lets the user do with the pictures.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    /**
     * These flags are stored but nothing reads them; galleryfinal's FunctionConfig has a getter
     * for each.
     */
    private boolean enableCamera, enableEdit, enableCrop, enableRotate, cropSquare, enablePreview;

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setEnableCamera(boolean b) { config.enableCamera = b; return this; }

        public Builder setEnableEdit(boolean b) { config.enableEdit = b; return this; }

        public Builder setEnableCrop(boolean b) { config.enableCrop = b; return this; }

        public Builder setEnableRotate(boolean b) { config.enableRotate = b; return this; }

        public Builder setCropSquare(boolean b) { config.cropSquare = b; return this; }

        public Builder setEnablePreview(boolean b) { config.enablePreview = b; return this; }

        public FunctionConfig build() {
            return config;
        }
    }
}
