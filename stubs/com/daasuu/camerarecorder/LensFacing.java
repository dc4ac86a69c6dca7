// Stand-in for CameraRecorder-Android (com.daasuu.camerarecorder), which no registry serves: the camera to record with.
package com.daasuu.camerarecorder;

public enum LensFacing {
    FRONT, BACK
}
