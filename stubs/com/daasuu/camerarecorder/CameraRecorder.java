// Stand-in for CameraRecorder-Android (com.daasuu.camerarecorder), which no registry serves: records the preview to a file. There is no camera
// encoder here: the preview's renderer draws nothing, start creates the output file (empty), stop ends the recording, release frees it.
package com.daasuu.camerarecorder;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRecorder {
    private final CameraRecorderBuilder config;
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
    }

    public boolean isRecording() {
        return output != null;
    }

    public void stop() {
        output = null;
    }

    public void release() {
        stop();
    }
}
