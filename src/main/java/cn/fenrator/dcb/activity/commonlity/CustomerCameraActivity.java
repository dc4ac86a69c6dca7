/*
 * Takes one photo (/dcb/takePhoto): the camera preview with take, cancel, confirm and a torch
 * switch. Confirm writes the JPEG to the app's cache and returns its path as extra "path".
 */
package cn.fenrator.dcb.activity.commonlity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import camera.CameraSurfaceView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Two screen states hang on photo: with no photo only the take button shows, and with a photo only
 * cancel and confirm show; onTaken is the single place that switches between them.
 */
public class CustomerCameraActivity extends BaseBindActivity {
    @BindView(R.id.CameraView)
    CameraSurfaceView mView;
    @BindView(R.id.btnTake)
    Button mTakePicture;
    @BindView(R.id.takeCancel)
    Button mTakeCancel;
    @BindView(R.id.takeOk)
    Button mTakeOk;
    @BindView(R.id.btnLight)
    CheckBox btnLight;
    /**
     * The JPEG bytes from the last capture, or null while the preview is live; savePhoto writes
     * them unchanged.
     */
    private byte[] photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_camera;
    }

    @Override
    protected void initEventAndData() {
        setPageName("dcb://takePhoto");
        setPageTitle("拍照页面");
        // The camera callback's data goes straight to onTaken, so a capture switches the screen to
        // cancel and confirm.
        mTakePicture.setOnClickListener(v -> mView.takePicture((data, camera) -> onTaken(data)));
        mTakeCancel.setOnClickListener(v -> {
            // Cancel drops the photo and shows only the take button again, then restarts the
            // preview so another shot can be taken.
            onTaken(null);
            mView.startPreview();
        });
        mTakeOk.setOnClickListener(v -> savePhoto());
        btnLight.setOnCheckedChangeListener((button, checked) -> mView.setFlashOn(checked));
        // The screen starts with no photo, so only the take button is visible.
        onTaken(null);
    }

    /** With a photo the screen asks to keep it or take another. */
    void onTaken(byte[] data) {
        photo = data;
        mTakePicture.setVisibility(data == null ? View.VISIBLE : View.GONE);
        mTakeCancel.setVisibility(data == null ? View.GONE : View.VISIBLE);
        mTakeOk.setVisibility(data == null ? View.GONE : View.VISIBLE);
    }

    private void savePhoto() {
        // The millisecond timestamp in the name keeps saves made at different moments from writing
        // over one another in the cache directory.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        } catch (IOException e) {
            // On a write error the screen stays open with the photo still held, so the user can
            // press confirm again.
            showToast(getString(R.string.routes_photo_save_failed));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }
}
