/*
 * The liveness capture screen that FaceLivenessExpActivity extends: it shows the front camera,
 * keeps a few preview frames as Base64 JPEGs keyed "liveness_<n>_<score>" (score: the frame's mean
 * brightness) and reports OK with them, or DetectRemindCodeTimeout when no frames arrive in time.
 * onPause stops the capture and onResume starts it again.
 */
package cn.fenrator.dcb.activity.baiduface;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Locale;

import cn.fenrator.dcb.activity.newpolice.view.CameraHelper;
import cn.fenrator.dcb.activity.newpolice.view.SenseCameraPreview;

/**
 * Subclasses override onLivenessCompletion to receive the result; frames arrive through
 * onPreviewFrame, which this class registers as the camera's preview callback.
 */
public class FaceLivenessActivity extends AppCompatActivity implements Camera.PreviewCallback {
    /**
     * If three frames have not arrived within 15 s of capture starting, the capture ends with a
     * timeout report.
     */
    private static final long TIMEOUT_MS = 15000;
    private static final int FRAMES_NEEDED = 3;

    /**
     * maskView starts hidden above the preview; livenessCompleted stops onResume from restarting
     * the capture after a success.
     */
    protected View maskView;
    protected boolean livenessCompleted;

    private SenseCameraPreview preview;
    private CameraHelper cameraHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Frames of the current attempt; they are cleared at each capture start and passed as both
     * result maps.
     */
    private final HashMap<String, ImageInfo> images = new HashMap<>();
    private boolean capturing;
    /**
     * Runs on the main looper and reports whatever frames were taken before the deadline.
     */
    private final Runnable timeout = () -> {
        stopCapture();
        onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "timeout", images, images, 0);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        preview = new SenseCameraPreview(this, null);
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(this);
        maskView.setBackgroundColor(Color.argb(160, 0, 0, 0));
        maskView.setVisibility(View.GONE);
        root.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the restart after a success, or while a capture is already running.
        if (livenessCompleted || capturing) return;
        images.clear();
        capturing = true;
        // A camera failure is only logged; the timeout is still posted and reports
        // DetectRemindCodeTimeout.
        try {
            cameraHelper = new CameraHelper.Builder(this).setCameraId(frontCameraId()).build();
            preview.setCameraHelper(cameraHelper);
            cameraHelper.setPreviewCallback(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    @Override
    protected void onPause() {
        stopCapture();
        super.onPause();
    }

    /**
     * Clearing capturing makes late preview frames be ignored, and removing the timeout prevents a
     * report after the capture has ended.
     */
    private void stopCapture() {
        capturing = false;
        handler.removeCallbacks(timeout);
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
    }

    /**
     * Returns the index of the first front-facing camera, or 0 when there is none.
     */
    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }
        return 0;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!capturing || data == null) return;
        // Uses CameraHelper's static preview size, so the frame must match it; in NV21, the first
        // width*height bytes are luminance.
        int width = CameraHelper.previewSize.getWidth(), height = CameraHelper.previewSize.getHeight();
        // Buffers too short to hold the luminance plane are skipped.
        if (data.length < width * height) return;
        long sum = 0;
        // Sums the luminance bytes as unsigned values from 0 to 255.
        for (int i = 0; i < width * height; i++) sum += data[i] & 0xff;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        // The score is sum/(255*width*height), in the range 0..1; for example, a first frame whose
        // luminance values are all 128 gets the key liveness_0_0.502.
        String key = String.format(Locale.US, "liveness_%d_%.3f", images.size(), sum / (255f * width * height));
        images.put(key, new ImageInfo(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        // The third stored frame ends the capture; livenessCompleted is set before OK is reported.
        if (images.size() >= FRAMES_NEEDED) {
            stopCapture();
            livenessCompleted = true;
            onLivenessCompletion(FaceStatusNewEnum.OK, "", images, images, 0);
        }
    }

    /**
     * Empty here; subclasses get the status, message and captured frames through this method.
     */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64ImageBestMap, int livenessRemindCode) {
    }
}
