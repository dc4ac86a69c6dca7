// Stand-in for CameraRecorder-Android (com.daasuu.camerarecorder), which no registry serves: records the preview to a file. There is no
// encoder here: it opens the camera of the builder's lens and previews; start writes what the preview shows to the output file and each
// frame after it while recording (no frames, an empty file), stop ends the recording, release frees the camera.
package com.daasuu.camerarecorder;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRecorder {
    private final CameraRecorderBuilder config;
    private Camera camera;
    private byte[] shown;
    private File output;

    CameraRecorder(CameraRecorderBuilder config) {
        this.config = config;
        // as the library's preview renderer does, which the surface view draws with
        config.surfaceView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }
        });
        config.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        Camera.CameraInfo info = new Camera.CameraInfo();
        int facing = config.lensFacing == LensFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
            Camera.getCameraInfo(i, info);
            camera = info.facing == facing ? Camera.open(i) : null;
        }
        if (camera != null) {
            camera.setPreviewCallback((data, c) -> write(shown = data));
            camera.startPreview();
        }
    }

    private void write(byte[] frame) {
        if (output == null || frame == null) return;
        try (FileOutputStream out = new FileOutputStream(output, true)) {
            out.write(frame);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start(String filePath) {
        output = new File(filePath);
        try {
            File dir = output.getParentFile();
            if (dir != null) dir.mkdirs();
            output.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        write(shown);
    }

    public boolean isRecording() {
        return output != null;
    }

    public void stop() {
        output = null;
    }

    public void release() {
        stop();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }
}
