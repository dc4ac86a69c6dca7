package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.hardware.Camera;

/** Whether the camera can be opened now (granted and not held by another app). */
public final class CameraUtils {
    private CameraUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isCameraUsable(Context context) {
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
