/*
 * Base screen for front-camera capture: on every resume it finds the front camera, computes an
 * orientation code for the current display rotation and builds a CameraHelper that sends preview
 * frames to this activity as a Camera.PreviewCallback, whose onPreviewFrame the concrete
 * subclasses supply. The helper is released on pause and on destroy and rebuilt on the next
 * resume. Views are filled in by the Butter Knife binding, and the back button closes the screen
 * after the click is reported to Statistics and Sensors Data. Errors while opening the camera are
 * reported and printed, not thrown.
 */
package cn.fenrator.dcb.activity.newpolice.baseactivity;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.newpolice.view.FaceOverlayView;
import cn.fenrator.dcb.activity.newpolice.view.SenseCameraPreview;
import cn.fenrator.dcb.activity.newpolice.view.CameraHelper;
import cn.fenrator.dcb.common.baiduface.utils.CameraUtils;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.STImageOrientation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class AbstractCameraActivity extends BaseBindActivity implements Camera.PreviewCallback {
    /**
     * Set by the static initializer below; openCameraErrorPart is used in openCamera's catch
     * block, backClickPart in the back button's listener.
     */
    private static JoinPoint.StaticPart openCameraErrorPart = null;
    private static JoinPoint.StaticPart backClickPart = null;

    static {
        initJoinPoints();
    }

    /**
     * Read once from CameraHelper when the class loads and shared by every instance; openCamera
     * passes it to each new helper.
     */
    protected static final int previewWidth = CameraHelper.previewSize.getWidth();
    protected static final int previewHeight = CameraHelper.previewSize.getHeight();
    /**
     * Orientation code 0 to 3 returned by computeDisplayOrientation; it holds 3 until a camera has
     * been opened.
     */
    protected int orientation = 3;


    @BindView(R.id.cameraPreview)
    protected SenseCameraPreview mCameraPreview;
    @BindView(R.id.faceOverlayView)
    protected FaceOverlayView mFaceOverlayView;
    @BindView(R.id.back)
    protected TextView back;
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.linkface_txt_tip)
    protected TextView txt_tip;
    @BindView(R.id.result_bitmap)
    protected ImageView result_bitmap;

    /**
     * The helper currently in use; each openCamera call releases it and builds a new one.
     */
    private CameraHelper cameraHelper;

    private int cameraId;

    // Static parts of the join points reported to Statistics
    private static void initJoinPoints() {
        Factory factory = new Factory("AbstractCameraActivity.java", AbstractCameraActivity.class);
        openCameraErrorPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 119);
        Factory clickFactory = new Factory("AbstractCameraActivity.java", AbstractCameraActivity.class);
        backClickPart = clickFactory.makeSJP("method-execution",
                clickFactory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.activity.newpolice.baseactivity.AbstractCameraActivity$1",
                        "android.view.View", "v", "", "void"), 72);
    }

    /**
     * @param id 开启哪个ID的摄像头
     */
    private void openCamera(int id) {

        try {
            this.cameraId = id;

            this.orientation = computeDisplayOrientation(cameraId);

            // Any helper left from an earlier call is released before it is replaced.
            if (cameraHelper != null) {
                cameraHelper.release();
            }
            CameraHelper.Builder builder = new CameraHelper.Builder(this);
            builder.setCameraId(this.cameraId);
            builder.setTargetCameraId(this.cameraId);

            builder.setPreviewSize(previewWidth, previewHeight);

            this.cameraHelper = builder.build();

            // The preview is handed the new helper first, then frames are routed to this activity.
            mCameraPreview.setCameraHelper(cameraHelper);
            cameraHelper.setPreviewCallback(this);

        } catch (Exception e) {
            // The activity stays open after a failure here; the error is only reported and
            // printed.
            JoinPoint joinPoint = Factory.makeJP(openCameraErrorPart, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }

    }

    public void showTip(@StringRes final int resourceId) {
        // post runs the update on the UI thread, so showTip can be called from other threads such
        // as a frame callback.
        txt_tip.post(new Runnable() {
            @Override
            public void run() {
                txt_tip.setText(resourceId);
            }
        });
    }

    @STImageOrientation
    public int computeDisplayOrientation(int cameraId) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        int rotation = Surface.ROTATION_0;
        // Without a window manager the display is treated as unrotated.
        if (wm != null) {
            rotation = wm.getDefaultDisplay().getRotation();
        }

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // the mirrored value is computed but not applied
            int mirrored = (360 - result) % 360;
        } else {  // back-facing
            // Adding 360 keeps the result non-negative when degrees exceeds the mounting angle,
            // e.g. 0 - 90 + 360 = 270.
            result = (info.orientation - degrees + 360) % 360;
        }

        switch (result) {
            case 0:
                return 0;
            case 90:
                return 1;
            case 180:
                return 2;
            case 270:
                return 3;
            // Any angle that is not a multiple of 90 falls back to code 3.
            default:
                return 3;
        }
    }


    @Override
    protected int getLayoutId() {
        setActivityWhiteTheme();
        return R.layout.activity_camrea;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and relies on back being bound by then.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Statistics is notified before the screen finishes, and Sensors Data tracking
                // runs last.
                JoinPoint joinPoint = Factory.makeJP(backClickPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks are needed because the activity can be destroyed without a camera ever being
        // opened, e.g. when no front camera was found.
        if (cameraHelper != null) {
            cameraHelper.release();
        }
        if (mCameraPreview != null) {
            mCameraPreview.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera while the screen is in the background; onResume builds a fresh helper.
        if (cameraHelper != null) {
            cameraHelper.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int cameraId = CameraUtils.getFrontCameraId();
        // A value of -1 means no front camera, so the user is told and the screen closes without
        // opening anything.
        if (cameraId == -1) {
            ToastUtils.showShort("无摄像头可用!");
            finish();
            return;
        }
        openCamera(cameraId);
    }
}
