// Stand-in for CameraRecorder-Android (com.daasuu.camerarecorder), which no registry serves: builds a CameraRecorder for a preview surface.
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class CameraRecorderBuilder {
    final Activity activity;
    final GLSurfaceView surfaceView;
    LensFacing lensFacing = LensFacing.FRONT;
    int videoWidth = 720;
    int videoHeight = 1280;

    public CameraRecorderBuilder(Activity activity, GLSurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    /**
     * The size is only stored. The CameraRecorder here never reads it, unlike the library, which
     * encodes video at this size.
     */
    public CameraRecorderBuilder videoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        return this;
    }

    public CameraRecorder build() {
        return new CameraRecorder(this);
    }
}
