// Stand-in for the camera module's preview view (package camera, not in the tree): a SurfaceView that
// shows the back camera's preview, takes a JPEG and switches the torch.
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    /** Hands the JPEG bytes to the callback; the preview stops until startPreview. */
    public void takePicture(Camera.PictureCallback jpeg) {
        if (camera != null) camera.takePicture(null, null, jpeg);
    }

    public void startPreview() {
        if (camera != null) camera.startPreview();
    }

    public void setFlashOn(boolean on) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    private void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
