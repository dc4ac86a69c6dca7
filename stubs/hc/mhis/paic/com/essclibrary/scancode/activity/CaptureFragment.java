// Stand-in for the ESSC SDK's bundled zxing scan fragment (not in the tree): inflates the layout set through CodeUtils,
// shows the back camera on its SurfaceView and decodes preview frames with zxing until a code is read.
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Opens the default camera once the first SurfaceView found depth-first in the layout exists, and
 * shares it through CodeUtils.camera; a failure while opening calls onAnalyzeFailed. Each one-shot
 * frame is decoded whole. A miss asks for another frame, and a hit reports the text with a null
 * bitmap and asks for no more. The camera is released when the surface or the view goes away.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceView surfaceView;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        View view = inflater.inflate(layoutId, container, false);
        surfaceView = findSurface(view);
        if (surfaceView != null) surfaceView.getHolder().addCallback(this);
        return view;
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurface(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            CodeUtils.camera = Camera.open();
            CodeUtils.camera.setPreviewDisplay(holder);
            CodeUtils.camera.startPreview();
            CodeUtils.camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            if (analyzeCallback != null) analyzeCallback.onAnalyzeFailed();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            if (analyzeCallback != null) analyzeCallback.onAnalyzeSuccess(null, result.getText());
        } catch (ReaderException | IllegalArgumentException e) {
            camera.setOneShotPreviewCallback(this);
        } finally {
            reader.reset();
        }
    }

    @Override
    public void onDestroyView() {
        releaseCamera();
        super.onDestroyView();
    }

    private void releaseCamera() {
        if (CodeUtils.camera != null) {
            CodeUtils.camera.setOneShotPreviewCallback(null);
            CodeUtils.camera.stopPreview();
            CodeUtils.camera.release();
            CodeUtils.camera = null;
        }
    }
}
