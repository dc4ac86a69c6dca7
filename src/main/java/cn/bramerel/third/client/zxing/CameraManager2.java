/*
 * Keeps one process-wide camera manager: init must run before get returns non-null. openDriver
 * opens the default camera onto a surface, and startPreview and stopPreview toggle the preview.
 * requestPreviewFrame and requestAutoFocus post to a Handler only while previewing. The previewing
 * flag makes start and stop idempotent, and closeDriver stops the preview before releasing the
 * camera.
 */
package cn.bramerel.third.client.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/** The scanner's camera: opens it onto the preview surface and hands single preview frames to a handler. */
public class CameraManager2 {
    private static CameraManager2 cameraManager;
    private final Context context;
    private Camera camera;
    private boolean previewing;

    public static void init(Context context) {
        // Later init calls keep the first context.
        if (cameraManager == null) {
            cameraManager = new CameraManager2(context);
        }
    }

    public static CameraManager2 get() {
        return cameraManager;
    }

    private CameraManager2(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none, which is why it is checked.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the callback before stopping keeps pending frames from reaching a handler
            // after the preview ends.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what (obj = data, arg1 = width, arg2 = height). */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // This is a one-shot callback: each request delivers a single frame, so the caller
            // must ask again for the next one.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }

    public void requestAutoFocus(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // The message is posted 1.5 s after each focus result, successful or not; a handler
            // that calls back here on it gets a repeating focus cycle.
            camera.autoFocus((success, cam) -> handler.sendEmptyMessageDelayed(what, 1500L));
        }
    }
}
