// Stand-in for CameraRecorder-Android (com.daasuu.camerarecorder), which no registry serves: records the preview to a file. There is no camera
// encoder here: start creates the output file (empty), stop ends the recording, release frees it.
package com.daasuu.camerarecorder;

import java.io.File;
import java.io.IOException;

public class CameraRecorder {
    private final CameraRecorderBuilder config;
    private File output;

    CameraRecorder(CameraRecorderBuilder config) {
        this.config = config;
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
