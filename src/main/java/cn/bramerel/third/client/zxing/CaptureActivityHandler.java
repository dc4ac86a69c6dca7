/*
 * Drives barcode scanning across two threads. The main-looper handler starts the preview and
 * requests frames, a worker HandlerThread decodes each frame, and the outcome comes back as a
 * message. A success goes to CaptureActivity.handleDecode and ends the loop; a failure requests
 * another one-shot frame, so only one frame is in flight at a time. Auto-focus loops the same way.
 * CameraManager2 must be initialised with its camera open before construction, and
 * quitSynchronously stops everything.
 */
package cn.bramerel.third.client.zxing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.bramerel.third.client.CaptureActivity;
import cn.bramerel.third.client.ResourceIdUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/** Runs the scan loop: preview frame -> decode on a worker thread -> result to CaptureActivity, else the next frame. */
public class CaptureActivityHandler extends Handler {
    /**
     * DECODE is handled by the worker handler; the other codes are handled by this main-thread
     * handler.
     */
    private static final int DECODE = 1, DECODE_SUCCEEDED = 2, DECODE_FAILED = 3, AUTO_FOCUS = 4;
    private final CaptureActivity activity;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final int restartPreviewId;
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper so that results reach the activity on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        // Looked up by name at run time, giving 0 when the client has no such id; a message with
        // this code restarts the scan.
        this.restartPreviewId = ResourceIdUtils.getResourceId(activity, "id", "restart_preview");
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Without POSSIBLE_FORMATS, the reader tries every format it supports.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // The preview must already be running, because CameraManager2 ignores frame and focus
        // requests while not previewing.
        CameraManager2.get().startPreview();
        restartPreviewAndDecode();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is the crop area; the source reads the first width*height bytes as
            // luminance and throws IllegalArgumentException if the data is too short.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (ReaderException | IllegalArgumentException ignored) {
        } finally {
            // Clears the state that decodeWithState keeps, so the next frame starts fresh.
            reader.reset();
        }
        if (result != null) {
            // Posted from the worker thread to this main-looper handler.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // After quitSynchronously, late messages from the worker or the camera are dropped.
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            // No new frame is requested after a success, so scanning pauses until a restart
            // message arrives.
            activity.handleDecode((Result) message.obj, null);
        } else if (message.what == DECODE_FAILED) {
            CameraManager2.get().requestPreviewFrame(decodeHandler, DECODE);
        } else if (message.what == AUTO_FOCUS) {
            CameraManager2.get().requestAutoFocus(this, AUTO_FOCUS);
        } else if (message.what == restartPreviewId) {
            restartPreviewAndDecode();
        }
    }

    private void restartPreviewAndDecode() {
        CameraManager2.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager2.get().requestAutoFocus(this, AUTO_FOCUS);
        activity.refreshViewfinder();
    }

    public void quitSynchronously() {
        // Set first so that messages already queued do nothing.
        running = false;
        CameraManager2.get().stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 0.5 s for the decode thread to end.
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        // Drops pending messages, including the delayed auto-focus message.
        removeCallbacksAndMessages(null);
    }
}
