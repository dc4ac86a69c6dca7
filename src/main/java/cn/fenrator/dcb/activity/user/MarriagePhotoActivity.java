/*
 * Shows a live camera preview and captures one photo, which it delivers as a Base64 string inside
 * a MarriageImgDataEvent posted on the default EventBus. initEventAndData asks for camera and
 * storage permission. Only when that is granted is the SurfaceView's callback installed; it opens
 * the camera when the surface appears, starts the preview when the surface is sized, and releases
 * the camera when the surface goes away. Every way out of the screen posts an event: one without
 * image data on denial or back, and one with image data after a successful capture. The
 * takeEnabled flag limits the screen to a single capture.
 */
package cn.fenrator.dcb.activity.user;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.CameraManager2;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.event.MarriageImgDataEvent;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.bramerel.third.client.BitmapUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/MarriagePhoto")
public class MarriagePhotoActivity extends BaseBindActivity {

    @BindView(R.id.marriage_photo_back)
    ImageView backBtn;

    @BindView(R.id.marriage_photo_light)
    ImageView lightBtn;

    @BindView(R.id.marriage_photo_camera)
    SurfaceView cameraArea;

    @BindView(R.id.marriage_photo_take)
    ImageView takeBtn;

    private SurfaceHolder surfaceHolder;

    /**
     * True while a capture may start. It is cleared on the first take tap and set again only in
     * initEventAndData.
     */
    private boolean takeEnabled;//使能

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marriage_photo;
    }

    @Override
    protected void initEventAndData() {
        takeEnabled = true; //使能
        StatusBarUtil.setTranslucentStatus(this);
        setPageName("dcb://MarriagePhoto");
        setPageTitle("婚姻证件照拍照页面");
        // Camera surface setup waits for this grant, so the camera is never opened without
        // permission.
        request(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                setupCameraSurface();
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                Toast.makeText(MarriagePhotoActivity.this, "请先允许权限！", Toast.LENGTH_SHORT).show();
                MarriageImgDataEvent data = new MarriageImgDataEvent();
                EventBus.getDefault().post(data);
                MarriagePhotoActivity.this.finish();
            }

            @Override
            public void onAnather(int requestCode, @NonNull List<String> anotherDeniedPermissions) {
                Toast.makeText(MarriagePhotoActivity.this, "请先允许权限！", Toast.LENGTH_SHORT).show();
                MarriageImgDataEvent data = new MarriageImgDataEvent();
                EventBus.getDefault().post(data);
                MarriagePhotoActivity.this.finish();
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    // Camera orientation that matches the current display rotation.
    private int getDisplayRotation() {
        // Maps the display rotation to camera degrees: ROTATION_0 gives 90, ROTATION_90 gives 0,
        // ROTATION_180 gives 270, ROTATION_270 gives 180, and any other value falls back to 0.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return 90;
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 0;
        }
    }

    private void setupCameraSurface() {
        // The holder is kept in a field because the back button and releaseCamera both use it to
        // release the surface.
        surfaceHolder = cameraArea.getHolder();
        // The push-buffers type is deprecated and ignored on newer Android versions; it only
        // matters for older camera previews.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The camera opens only once the surface exists, and the autofocus callback does
                // nothing. The rotation is read at this moment, so it matches the display
                // orientation at surface creation.
                CameraManager2.getInstance().openCamera(surfaceHolder, new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                    }
                }, getDisplayRotation(),0);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The preview is started with the full screen width and height, not the width and
                // height passed to this callback.
                CameraManager2.getInstance().startPreview(cameraArea, ScreenUtils.getScreenWidth(MarriagePhotoActivity.this), ScreenUtils.getScreenHeight(MarriagePhotoActivity.this));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCamera();
            }

            private void releaseCamera() {
                CameraManager2.getInstance().releaseCamera();  //释放 摄像头
                surfaceHolder.getSurface().release();  //释放 SurfaceView
                // After this the activity no longer holds the SurfaceView.
                cameraArea = null;
            }
        });
    }

    @OnClick({R.id.marriage_photo_back, R.id.marriage_photo_light, R.id.marriage_photo_take})
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // super.onClick runs before the switch for every one of the three buttons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.marriage_photo_back:
                // Back posts an event with no image data, then stops and frees the camera and the
                // surface before finishing.
                MarriageImgDataEvent data = new MarriageImgDataEvent();
                EventBus.getDefault().post(data);  //发布
                CameraManager2.getInstance().stopPreview();
                CameraManager2.getInstance().releaseCamera();  //释放 摄像头
                surfaceHolder.getSurface().release();  //释放 SurfaceView
                cameraArea = null;
                finish();
                break;
            case R.id.marriage_photo_light:
                // toggleFlashState returns the new flash state: true shows the lit icon, false
                // shows the closed icon.
                boolean isFlash = CameraManager2.getInstance().toggleFlashState(this);
                if (isFlash) {
                    lightBtn.setImageResource(R.drawable.marriage_photo_light_icon);
                } else {
                    lightBtn.setImageResource(R.drawable.marriage_photo_light_close_icon);
                }
                break;
            case R.id.marriage_photo_take:
                // A second tap before the screen finishes is ignored but still tracked, because
                // this early return skips the tracking call at the end.
                if (!takeEnabled) {//使能
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                takeEnabled = false;
                // The callback receives the captured bytes and the camera and does all further
                // work in handlePhotoData.
                CameraManager2.getInstance().takePicture(this, (bytes, camera) -> {
                        handlePhotoData(bytes, camera);
                });
                break;
        }
        // Reached by back, light and the first take tap, so the analytics call runs on every path
        // through this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void handlePhotoData(byte[] bytes, Camera camera) {
        try {
            CameraManager2.getInstance().stopPreview();
            // Decodes the whole byte array into a Bitmap. The result is passed through
            // rotateBitmap with 0 and then encoded to Base64 for the event.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            bitmap = BitmapUtils2.rotateBitmap(bitmap, 0);
            String imgBase64 = FileUtils2.bitmapToBase64Quietly(bitmap);
            MarriageImgDataEvent data = new MarriageImgDataEvent();
            data.setImgData(imgBase64);
            EventBus.getDefault().post(data);  //发布
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finish runs whether or not the event was posted.
        finish();
    }

}
