// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
// It checks that its license and model files exist, then takes preview frames (NV21): every
// non-empty frame counts as a normal face, and after a few frames the last one is returned as JPEG.
package com.sensetime.ssidmobile.sdk.liveness.silent;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.sensetime.ssidmobile.sdk.liveness.silent.model.Location;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.SilentResult;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.SilentConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class STSilentLivenessDetector {
    private static final int FRAMES_NEEDED = 3;
    private static OnLogsCallback logs;
    private final OnSilentLivenessListener listener;
    private Rect targetRect;
    private int orientation;
    private boolean running;
    private int frames;

    public STSilentLivenessDetector(Context context, SilentConfig config, OnSilentLivenessListener listener) throws STException {
        String license = config.getLicensePath();
        if (license == null || !new File(license).isFile()) {
            throw new STException(9985, "license not found: " + license);
        }
        for (String model : config.getModelsConfig().paths()) {
            if (model == null || !new File(model).isFile()) {
                throw new STException(9984, "model not found: " + model);
            }
        }
        this.listener = listener;
    }

    public static void enableLog(boolean enable, OnLogsCallback callback) {
        logs = enable ? callback : null;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setTargetRect(Rect targetRect) {
        this.targetRect = targetRect;
    }

    public void start() {
        running = true;
        frames = 0;
    }

    public void reStart() {
        start();
    }

    public void release() {
        running = false;
    }

    /**
     * The format argument is ignored and every frame is compressed as NV21; the face reported is
     * the target rect, or the whole frame, with no detection, where the SDK finds real faces.
     */
    public void input(byte[] image, int format, int width, int height) throws STException {
        if (!running) return;
        if (image == null || image.length < width * height) {
            throw new STException(40, "bad frame");
        }
        if (logs != null) logs.onLogs(0, "frame " + width + "x" + height);
        listener.onFaceCount(1);
        Rect face = targetRect != null ? targetRect : new Rect(0, 0, width, height);
        listener.onFaceLocation(new Location(face));
        listener.onFaceStatus(0);
        if (++frames < FRAMES_NEEDED) return;
        running = false;
        YuvImage yuv = new YuvImage(image, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        SilentResult result = new SilentResult();
        result.resultJPEGImage = out.toByteArray();
        listener.onSuccess(result);
    }
}
