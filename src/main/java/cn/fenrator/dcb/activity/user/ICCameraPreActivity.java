/*
 * Runs a camera screen for an ID photo. After the camera and storage permissions are granted, it
 * opens a full-screen preview through CameraManager2, cycles spoken shooting tips in a
 * TextSwitcher, and wires the flash, help and shutter buttons. The shutter stops the preview,
 * rotates the shot by the display angle, compresses it and writes it to a new cache file. If both
 * applicantUserId and specId were routed in, the path goes into the "confirminfo" record and the
 * PhotoControl page opens; otherwise the path is sent as an ICCameraEvent. onPause and onResume
 * stop and restart the tip cycle.
 */
package cn.fenrator.dcb.activity.user;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.common.utils.SpeechManager;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.common.utils.CameraManager2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.picker.ICCameraEvent;
import cn.bramerel.third.client.BitmapUtils2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import lib.io.stream.util.IoUtils;

import org.json.JSONObject;

@Route(path = "/dcb/ICCameraPre")
public class ICCameraPreActivity extends NavBaseActivity {

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Stays null until permissions are granted and initTipSwitcher runs, which is why onPause and
     * onResume check it first.
     */
    Runnable tipSwitchRunnable;
    /**
     * These route fields start empty and are filled by ARouter injection in onCreate; an empty
     * applicantUserId or specId sends the photo down the event path instead of the confirm flow.
     */
    @Autowired
    public String applicantUserId = "";
    @Autowired
    public String lastPhotoId = "";
    @Autowired
    public String specId = "";

    /**
     * 删除确认信息中记录的之前拍摄的图片源文件
     */
    private void deleteOldPhoto() {
        try {
            // "confirminfo" holds the JSON that the shutter handler writes, so its photoImage
            // entry is the file from the previous shot. Any parse or lookup failure, such as a
            // missing key, is printed and ignored.
            String confirmInfo = DataMap.get("confirminfo").getValue();
            if(!TextUtils.isEmpty(confirmInfo)) {
                String photoPath = new JSONObject(confirmInfo).getString("photoImage");
                if(!TextUtils.isEmpty(photoPath)) {
                    File file = new File(photoPath);
                    if(file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps display rotation to degrees: ROTATION_0 gives 90, ROTATION_90 gives 0, ROTATION_180
     * gives 270, ROTATION_270 gives 180, and any other value gives 0. The same value sets the
     * preview orientation and rotates the captured bitmap, so the saved image matches what the
     * user saw.
     */
    private int getCameraDisplayOrientation(Activity activity) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 90;
                break;
            case Surface.ROTATION_90:
                degrees = 0;
                break;
            case Surface.ROTATION_180:
                degrees = 270;
                break;
            case Surface.ROTATION_270:
                degrees = 180;
                break;
        }

        return degrees;
    }

    private void initSurfaceView() {
        surfaceView = findViewById(R.id.cameraSurfaceView_phone);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The camera opens only once the surface exists, using the same holder kept in the
                // field. Its autofocus callback does nothing.
                CameraManager2.getInstance().openCamera(ICCameraPreActivity.this.surfaceHolder, new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {

                    }
                }, getCameraDisplayOrientation(ICCameraPreActivity.this),0);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                // Each surface change restarts the preview, sized to the full screen width and
                // height.
                CameraManager2.getInstance().startPreview(surfaceView,ScreenUtils.getScreenWidth(ICCameraPreActivity.this),ScreenUtils.getScreenHeight(ICCameraPreActivity.this));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                releasePreview();
            }

            // The camera is released before its surface, and surfaceView is null after this runs.
            // Releasing turns the torch off, so the light's icon goes back to off with it.
            private void releasePreview() {
                CameraManager2.getInstance().releaseCamera();
                $(R.id.turn_light).setTag(null);
                ((ImageView)$(R.id.turn_light)).setImageResource(R.drawable.ic_carmer_light_off);
                surfaceHolder.getSurface().release();
                surfaceView = null;
            }
        });
    }

    /**
     * Builds each TextSwitcher child: single-line white 14dp text, centered, cut off with an
     * ellipsis at the end.
     */
    private TextView createTipTextView() {
        TextView textview = new TextView(mContext);
        textview.setTextColor(Color.parseColor("#ffffff"));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textview.setMaxLines(1);
        textview.setEllipsize(TextUtils.TruncateAt.END);
        textview.setTypeface(Typeface.DEFAULT);
        textview.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textview.setLayoutParams(params);
        return textview;
    }

    private void initTipSwitcher() {
        // Registration comes before the runnable below, which is the only caller of speak.
        SpeechManager.getInstance().register(this);
        TextSwitcher textswitcher = $(R.id.ts);
        // setFactory adds two children, and a ViewSwitcher refuses a third, so existing children
        // are removed first in case this runs again.
        textswitcher.removeAllViews();
        textswitcher.setFactory(() -> {
            return createTipTextView();
        });
        String[] tips = {"请在白色墙面前拍摄", "请穿着深色服饰", "双眼正视前方与横线对齐",
                "请勿佩戴帽子和眼镜", "拍摄时请勿眨眼", "拍摄时避免画面抖动",
                "保持脸部居中对齐", "保持脸部的光线左右均匀",
                "拍摄时请保持表情自然", "保持两耳在竖线内", "请露出耳朵和额头"};
        // The first tip is shown at once without speech; the runnable starts at index 1.
        textswitcher.setText(tips[0]);
        // Only created here; onResume posts it, and after that it reposts itself every 3 seconds.
        tipSwitchRunnable = new Runnable() {
             int index = 1;
            @Override
            public void run() {
                // The modulo wraps the 11 tips: after tips[10] is shown, index becomes 11, and the
                // next run turns it into 0, so tips[0] is shown.
                index = index%tips.length;
                textswitcher.setText(tips[index]);
                // Once the switcher is detached the loop stops reposting and stops speaking,
                // though this last text was still set.
                if(textswitcher.isAttachedToWindow()){
                    textswitcher.postDelayed(this, 3000);
                    SpeechManager.getInstance().speak(tips[index]);
                }
                index++;
            }
        };
    }

    /**
     * 初始化相机预览、提示文字及各按钮点击事件
     */
    private void initViews(int requestCode, List permsList) {
        // Runs only after the permissions are granted. The old photo file is deleted here, on each
        // camera visit.
        initSurfaceView();
        initTipSwitcher();
        deleteOldPhoto();
        $(R.id.turn_light).setOnClickListener(view -> {
            // The view tag stores the flash state (null means off) and only decides which icon to
            // show. The flash itself is toggled separately by CameraManager2, so icon and flash
            // rely on starting in step (both go back to off when the camera is released).
            if (view.getTag() == null) {
                view.setTag(true);
                ((ImageView)$(R.id.turn_light)).setImageResource(R.drawable.ic_carmer_light);
            } else {
                view.setTag(null);
                ((ImageView)$(R.id.turn_light)).setImageResource(R.drawable.ic_carmer_light_off);
            }
            CameraManager2.getInstance().toggleFlash(ICCameraPreActivity.this);
        });
        /**
         * 帮助
         */
        $(R.id.help).setOnClickListener(view -> {
            // The help guide replaces the camera page, so the activity finishes.
            UrlUtils2.openUrl(ICCameraPreActivity.this, "dcb://idCardGuide");
            finish();
        });
        $(R.id.takePic).setOnClickListener(view -> {
                CameraManager2.getInstance().takePicture(this, (bytes, camera) -> {
                    try{
                        // The preview is stopped first so the screen stays frozen while the
                        // picture is processed.
                        CameraManager2.getInstance().stopPreview();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        bitmap = BitmapUtils2.rotateBitmap(bitmap,getCameraDisplayOrientation(mContext));
                        ImageCompressor compressor = new ImageCompressor();
                        // IDCARD_COMPRESS_SIZE is read in megabytes: 2 gives 2 × 1024 × 1024 =
                        // 2097152 bytes. A value of zero or less falls back to 3 MB (3145728
                        // bytes). compress_size is a long, so the multiplication is done in long
                        // arithmetic.
                        long compress_size = DataMap.get("IDCARD_COMPRESS_SIZE").getIntValue();
                        byte[] bytesPhoto;
                        if(compress_size > 0) {
                            bytesPhoto = compressor.compressToMaxSize(bitmap, compress_size * 1024 * 1024);
                        } else {
                            bytesPhoto = compressor.compressToMaxSize(bitmap, 3 * 1024 * 1024);
                        }
                        // The encoded bytes are already held, so the bitmap's memory can be freed
                        // before the file write.
                        if(!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        long timeMillis = System.currentTimeMillis();
                        // The timestamp gives each shot its own file name, so a new shot never
                        // overwrites an older one; the older file is removed by deleteOldPhoto on
                        // the next visit.
                        File file = new File(getCacheDir() + "/photoImage"+timeMillis+".png");//每次拍照的图片使用不同的id做标记
                        if(!file.exists()){
                            file.createNewFile();
                        }
                        IoUtils.writeBytes(bytesPhoto, new FileOutputStream(file));
                        String photoimagePath  = file.getAbsolutePath();

                        // Both applicantUserId and specId must be present for the confirm flow;
                        // lastPhotoId is passed on even when it is empty.
                        if(!TextUtils.isEmpty(applicantUserId) && !TextUtils.isEmpty(specId)) {
                            GatewayConfig.getIdCardUrl("confirminfo");
                            HashMap<String, String> photomobilizeJson = new HashMap<>();

                            photomobilizeJson.put("applicantUserId", applicantUserId);
                            photomobilizeJson.put("lastPhotoId", lastPhotoId);
                            photomobilizeJson.put("specId", specId);

                            photomobilizeJson.put("photoImage",photoimagePath);
                            // deleteOldPhoto reads this same record and its photoImage key the
                            // next time the page opens.
                            DataMap.put("confirminfo",JSON.toJSONString(photomobilizeJson));
                            UrlUtils2.openUrl(ICCameraPreActivity.this, "dcb://PhotoControl");
                        }else{
                            // Without the applicant and spec IDs, the path is sent on wrapped in
                            // an ICCameraEvent instead of opening the confirm page.
                            cn.finalteam.rxgalleryfinal.rxbus.RxBus.getDefault().post(new ICCameraEvent(photoimagePath));
                        }

                    } catch (Exception e) {
                        // A decode, compress or write failure is printed and shown to the user;
                        // finish below still runs, so the page closes either way.
                        e.printStackTrace();
                        Toast.makeText(mContext, "拍照失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                });
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything reads applicantUserId, lastPhotoId or specId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_ic_camerapre);
        setPageName("dcb://ICCameraPre");
        setPageTitle("电子证件照相机拍照页面");
        StatusBarUtil.setTranslucentStatus(this);
        getIntent().getStringExtra("fromResouce");
        // Camera setup and views happen only from onPermissionsGranted, not here, so nothing is
        // bound before the permissions are granted.
        request(new ICCameraPrePermissionListener(this), new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tipSwitchRunnable != null) {
            // Removes the pending tip so no text change or speech fires while the page is paused.
            $(R.id.ts).removeCallbacks(tipSwitchRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tipSwitchRunnable != null) {
            // Restarts the tip cycle 3 seconds after resuming; this does nothing until the
            // permissions have been granted.
            $(R.id.ts).postDelayed(tipSwitchRunnable, 3000);
        }
    }

    /**
     * Called once the camera and storage permissions are granted; it triggers all view and camera
     * setup.
     */
    public void onPermissionsGranted(int requestCode, List perms) {
        initViews(requestCode, perms);
    }

}
