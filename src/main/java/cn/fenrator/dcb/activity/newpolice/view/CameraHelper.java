/*
 * Opens a camera by id with a fixed preview size, shows its preview on a SurfaceTexture and sends
 * the preview frames (NV21) to the callback the screen sets.
 */
package cn.fenrator.dcb.activity.newpolice.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Size;

import java.io.IOException;

/**
 * Owns one legacy android.hardware.Camera, opened in the constructor; instances are made through
 * Builder.build().
 */
public class CameraHelper {
    /**
     * The default preview size, 640x480. SenseCameraPreview.mapToPreviewRect scales against this
     * constant, not against the size passed to Builder.setPreviewSize.
     */
    public static final Size previewSize = new Size(640, 480);

    private final Camera camera;
    /**
     * Kept separate from the camera that is opened: Camera.open uses builder.cameraId, and this
     * value is only handed back by getTargetCameraId.
     */
    private final int targetCameraId;
    private Camera.PreviewCallback previewCallback;

    private CameraHelper(Builder builder) {
        targetCameraId = builder.targetCameraId;
        // Camera.open throws a RuntimeException when the camera is busy or absent, so build() can
        // fail.
        camera = Camera.open(builder.cameraId);
        Camera.Parameters parameters = camera.getParameters();
        // The size must be one the camera supports, or setParameters throws a RuntimeException.
        parameters.setPreviewSize(builder.width, builder.height);
        camera.setParameters(parameters);
    }

    public int getTargetCameraId() {
        return targetCameraId;
    }

    public void startPreview(SurfaceTexture texture) {
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Re-applies the stored callback, so a callback set before the preview started takes
        // effect here; it is null if none was set.
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
    }

    /**
     * Stored for later startPreview calls, and set on the camera at once so a preview that is
     * already running gets frames too.
     */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        camera.setPreviewCallback(callback);
    }

    /**
     * The callback is cleared first so that no frame arrives during or after the stop. After
     * release the Camera cannot be used again, so a new CameraHelper is needed.
     */
    public void release() {
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
    }

    public static class Builder {
        private final Context context;
        /**
         * Both ids stay 0 unless they are set.
         */
        private int cameraId;
        private int targetCameraId;
        /**
         * Defaults come from previewSize, 640x480.
         */
        private int width = previewSize.getWidth();
        private int height = previewSize.getHeight();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCameraId(int cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public Builder setTargetCameraId(int targetCameraId) {
            this.targetCameraId = targetCameraId;
            return this;
        }

        public Builder setPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
