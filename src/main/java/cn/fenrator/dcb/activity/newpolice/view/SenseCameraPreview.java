/*
 * Shows the camera preview of a CameraHelper and maps rectangles from view coordinates to preview
 * frame coordinates.
 */
package cn.fenrator.dcb.activity.newpolice.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

public class SenseCameraPreview extends TextureView implements TextureView.SurfaceTextureListener {
    private CameraHelper cameraHelper;

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own texture, so the preview can start as soon as the texture
        // becomes available.
        setSurfaceTextureListener(this);
    }

    /**
     * The preview starts from whichever side comes second: here if the texture already exists,
     * otherwise in onSurfaceTextureAvailable.
     */
    public void setCameraHelper(CameraHelper helper) {
        cameraHelper = helper;
        if (helper != null && isAvailable()) {
            helper.startPreview(getSurfaceTexture());
        }
    }

    /** The frame is previewSize wide and high; the view shows it scaled to its own size. */
    public Rect mapToPreviewRect(Rect viewRect) {
        int w = getWidth(), h = getHeight();
        // Before layout there is nothing to scale by, so the rect is returned as an unchanged
        // copy.
        if (w == 0 || h == 0) return new Rect(viewRect);
        // x and y are scaled separately, with no crop or rotation. For a 1080x1440 view, sx =
        // 640/1080 ≈ 0.593 and sy = 480/1440 ≈ 0.333, so a left edge of 162 maps to 96.
        float sx = CameraHelper.previewSize.getWidth() / (float) w;
        float sy = CameraHelper.previewSize.getHeight() / (float) h;
        return new Rect((int) (viewRect.left * sx), (int) (viewRect.top * sy),
                (int) (viewRect.right * sx), (int) (viewRect.bottom * sy));
    }

    /**
     * This only drops the reference; the camera itself is stopped and released through
     * CameraHelper.release.
     */
    public void release() {
        cameraHelper = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (cameraHelper != null) cameraHelper.startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
