/*
 * Finds the index of the front-facing camera and releases a Camera while suppressing errors, using
 * the legacy android.hardware.Camera API.
 */
package cn.fenrator.dcb.common.baiduface.utils;

import android.hardware.Camera;

/**
 * 功能描述   获取摄像头Id
 */
public class CameraUtils {
    /**
     * 获取前置摄像头Id，未找到时返回0
     */
    public static int getFrontCameraId() {
        // 出错时的返回值：没有摄像头为-1，否则为1
        int fallbackId = 1;
        int cameraId;
        try {
            int numberOfCameras = Camera.getNumberOfCameras();
            // fallbackId is used only if an exception occurs. If the failure happens before the
            // camera count is known, it stays 1.
            fallbackId = numberOfCameras == 0 ? -1 : 1;
            cameraId = 0;
            int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            Camera.CameraInfo info = new Camera.CameraInfo();
            int i;
            // If no front camera exists, i ends equal to numberOfCameras and cameraId stays 0; two
            // rear-only cameras therefore yield 0.
            for (i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    break;
                }
            }
            if (i < numberOfCameras) {
                cameraId = i;
            }
        } catch (Exception e) {
            // On error, returns -1 when no cameras were reported and 1 otherwise.
            cameraId = fallbackId;
        }
        return cameraId;
    }

    /**
     * 释放Camera
     */
    public static void releaseCamera(Camera camera) {
        try {
            // Any failure, including a NullPointerException for a null camera, is caught as a
            // RuntimeException and printed.
            camera.release();
        } catch (RuntimeException e) {
            e.printStackTrace ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }
}
