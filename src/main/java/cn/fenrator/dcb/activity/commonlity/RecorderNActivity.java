/*
 * Runs a front-camera video check for real-name verification. Once permissions are granted it
 * builds a GL preview and recorder, shows a short countdown, records a clip for a set number of
 * seconds, uploads the file and reports the server's answer through EventBus before closing.
 * Timing comes from two single-thread scheduled executors that post to uiHandler once a second:
 * message 3 drives the countdown, and when it reaches zero a second executor posts message 1 for
 * detection and recording. A separate RecorderHandler ends recording after totalTimeMs. The
 * lifecycle callbacks stop the executors and the recorder.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.event.PostMessagedEvent;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.widget.RecorderCircleView;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daasuu.camerarecorder.CameraRecorder;
import com.daasuu.camerarecorder.CameraRecorderBuilder;
import com.daasuu.camerarecorder.LensFacing;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频录制页面
 */
@Route(path = "/dcb/recorder")
public class RecorderNActivity extends BaseActivity {

    private TextView tipText;//提示文字
    private TextView secondsText;//秒数文字
    private FrameLayout loadingLayer;
    private GLSurfaceView previewView;
    private Camera camera;
    private CameraRecorder cameraRecorder;
    private RecorderCircleView recorderProgress;
    /**
     * Passed to recorderProgress and used as the delay before RecorderHandler ends recording;
     * onCreate overwrites it from countTime.
     */
    private int totalTimeMs = 3000;//总计录制时间
    private String videoPath;
    /**
     * Makes the first detection tick start recording while later ticks only count down; it is
     * never set back to true, so recording starts once per instance.
     */
    private boolean firstTick = true;
    /**
     * Filled by the ARouter injector from the intent extra "countTime"; it must hold a whole
     * number of seconds because onCreate parses it with Integer.parseInt.
     */
    @Autowired
    public String countTime = "";
    private int checkCountdown;//录制倒计时
    private int authCountdown;//认证倒计时
    private RecorderHandler handler;
    /**
     * Posts message 3 every second during the countdown; shut down when the countdown reaches
     * zero, on pause and on destroy.
     */
    private ScheduledExecutorService countdownExecutor;
    /**
     * Posts message 1 every second while recording; created only when authCountdown reaches zero,
     * and stopped on the upload tick or in onDestroy.
     */
    private ScheduledExecutorService detectionExecutor;
    private boolean retryFlag = false;
    private boolean countdownPaused = false;
    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * touch views even though the executors post from their own threads.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1://录制视频进度
                    // The detection executor has no initial delay, so recording starts on the tick
                    // right after the countdown ends.
                    if (firstTick) {
                        startRecordingVideo();
                        firstTick = false;
                    }
                    // With the defaults, checkCountdown 3 becomes 2, 1 and 0 on the ticks at 0, 1
                    // and 2 s, and -1 on the tick at 3 s, which takes the upload branch.
                    checkCountdown--;
                    if (checkCountdown < 0) {
                        finishRecording();
                        loadingLayer.setVisibility(View.VISIBLE);
                        // videoPath was set in initRecorder; the upload runs in the background and
                        // its callback finishes the activity.
                        uploadVideoForAuth(videoPath);
                        tipText.setText("检测完成，正在认证中");
                        secondsText.setVisibility(View.VISIBLE);
                        secondsText.setText("预计需要5～8秒");
                        secondsText.setTextColor(Color.parseColor("#A5AAB3"));
                        // Drops any queued detection ticks so the upload branch cannot run a
                        // second time, and stopping the executor below keeps new ones from
                        // arriving.
                        if (uiHandler.hasMessages(1)) {
                            uiHandler.removeMessages(1);
                        }

                        if (detectionExecutor != null && !detectionExecutor.isShutdown()) {
                            detectionExecutor.shutdown();
                        }

                    } else {
                        tipText.setText("正在检测中，请勿移动");
                    }
                    break;
                case 3:
                    // When retryFlag is set, the tick leaves authCountdown alone and only replaces
                    // both executors with a fresh countdown executor that starts posting message 3
                    // again.
                    if (retryFlag) {
                        retryFlag = false;
                        if (countdownExecutor != null && !countdownExecutor.isShutdown()) {
                            countdownExecutor.shutdown();
                            countdownExecutor = null;

                            if (detectionExecutor != null && !detectionExecutor.isShutdown()) {
                                detectionExecutor.shutdown();
                                detectionExecutor = null;
                            }

                            //重置执行器
                            startCountdown();
                        }
                        return;
                    }//认证倒计时
                    // Starting from 3, the ticks at 0 and 1 s show 2 and 1, and the tick at 2 s
                    // reaches 0 and switches to detection.
                    authCountdown--;
                    retryFlag = false;
                    if (authCountdown <= 0) {
                        if (countdownExecutor != null && !countdownExecutor.isShutdown()) {
                            countdownExecutor.shutdown();
                        }
                        secondsText.setVisibility(View.GONE);

                        // Takes over from the countdown executor; its first message 1 is posted at
                        // once.
                        detectionExecutor = Executors.newSingleThreadScheduledExecutor();
                        detectionExecutor.scheduleAtFixedRate(new Runnable() {

                            @Override
                            public void run() {
                                uiHandler.sendEmptyMessage(1);
                            }
                        }, 0, 1, TimeUnit.SECONDS);

                    } else {
                        tipText.setText("请面向屏幕，保持光线充足");
                        secondsText.setText("认证倒计时\n" + authCountdown);
                    }
                default:
                    break;

            }

        }
    };

    /**
     * Returns null rather than a directory when external storage is not mounted.
     */
    public static File getSdCardDir() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory() : null;
    }


    private void initRecorder() {

        // Without mounted external storage, no preview, recorder or timer is set up.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (!sdCardExist) {
            Toast.makeText(this, "SD卡不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The preview surface is made here and added to wrap_view, and the recorder is built
        // against it with the front lens.
        FrameLayout wrapView = findViewById(R.id.wrap_view);
        if (previewView != null) {
            wrapView.removeView(previewView);
        }
        if (cameraRecorder != null) {
            cameraRecorder.release();
            cameraRecorder = null;
        }
        previewView = new GLSurfaceView(getApplicationContext());
        wrapView.addView(previewView);

        CameraRecorderBuilder builder = new CameraRecorderBuilder(RecorderNActivity.this, previewView);
        builder.lensFacing(LensFacing.FRONT);
        builder.videoSize(240, 320);
        cameraRecorder = builder.build();

        // Hides the loading layer after one second, the same delay that comes before the countdown
        // starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayer.setVisibility(View.GONE);
            }
        }, 1000);


        File dir = getSdCardDir();
        if (dir == null) {
            Toast.makeText(this, "设备自带的存储不可用", Toast.LENGTH_LONG).show();
            return;
        }

        // Output goes into ExampleAppVideo under external storage, which is created if absent, in
        // a file named by the current time in yyyyMMddHHmmss form.
        File dcim = new File(dir, "ExampleAppVideo");
        if (!dcim.exists()) dcim.mkdir();

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = df.format(new Date());
        File mp4 = new File(dcim, fileName);
        videoPath = mp4.getAbsolutePath();


        // The countdown starts one second after setup, as an executor posting message 3 every
        // second with no initial delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //执行1s检验
                startCountdown();
            }
        }, 1000);

    }

    /** A new countdown executor that posts message 3 every second, with no initial delay. */
    private void startCountdown() {
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        countdownExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(3);
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Ignores requestCode and perms; any grant leads straight to initRecorder.
     */
    private void startRecordingAfterPermission(int requestCode, List perms) {
        initRecorder();
    }

    /**
     * Clears the field after release, so a second call does nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Removes the pending timed finish queued by startRecordingVideo so it cannot fire after
     * onStop.
     */
    private void cancelHandlerMessages() {
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    private void stopRecorder() {
        if (cameraRecorder != null) {
            cameraRecorder.stop();
        }
    }

    /**
     * Handles only what == 1, the timed end of recording queued by startRecordingVideo.
     */
    private static class RecorderHandler extends Handler {

        private WeakReference<RecorderNActivity> activityRef;
        private RecorderNActivity activity;

        /**
         * The reference is read once here, and the activity field is used for every later message.
         */
        RecorderHandler(RecorderNActivity activity) {
            activityRef = new WeakReference<>(activity);
            this.activity = activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                activity.finishRecording();
            }
        }
    }

    /**
     * The recorder starts writing to videoPath and the progress ring starts, then message 1 is
     * queued to end recording after totalTimeMs (5000 ms for countTime "5").
     */
    private void startRecordingVideo() {
        cameraRecorder.start(videoPath);
        recorderProgress.startProgress();
        handler.sendEmptyMessageDelayed(1, totalTimeMs);
    }

    /**
     * Called both by the timed RecorderHandler message and by the upload tick; removing the
     * pending message first keeps the timed call from also running after an early finish.
     */
    private void finishRecording() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (cameraRecorder != null) {
            cameraRecorder.stop();
        }
        recorderProgress.stopProgress();
        showLoadingDialog();
    }


    /**
     * Sends the file as a multipart form part named file, with an octet-stream body, to the
     * gateway's realNameCheckByVideo path. enqueue returns at once, and the callbacks run on an
     * OkHttp worker thread.
     */
    public void uploadVideoForAuth(String filePath) {

        OkHttpClient client = ApiServiceFactory.getClient();
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        MultipartBody multipartBody = (new MultipartBody.Builder())
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        String url = GatewayConfig.getUniGatewayUrl() + "/userIdCheck/realNameCheckByVideo";
        Request request = (new Request.Builder())
                .url(url)
                .post(multipartBody)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.fillInStackTrace();

                hideLoadingDialog();

                //通知回调函数
                PostMessagedEvent failEvent = new PostMessagedEvent("companyAuthVideo", "", "认证失败，请重试");
                // Subscribers are reached under the tag companyAuthVideo; empty data plus a
                // message marks a failure.
                EventBus.getDefault().post(failEvent);

                // On failure the recorded file stays on disk; only the response path deletes it.
                RecorderNActivity.this.finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is compared as text, so a numeric 200 and the string "200" both count
                // as success.
                JSONObject responseJson = null;
                try {
                    responseJson = JSON.parseObject(response.body().string());
                } catch (RuntimeException e) {
                    responseJson = null;
                }
                if (responseJson != null && "200".equals(String.valueOf(responseJson.get("status")))) {
                    //通知回调函数
                    Object responseData = responseJson.get("data");
                    PostMessagedEvent successEvent = new PostMessagedEvent("companyAuthVideo", responseData, "");
                    EventBus.getDefault().post(successEvent);
                } else {
                    Object msg = responseJson != null ? responseJson.get("msg") : null;
                    PostMessagedEvent errorEvent = new PostMessagedEvent("companyAuthVideo", "", msg != null ? msg.toString() : "认证失败，请重试");
                    EventBus.getDefault().post(errorEvent);
                }
                // The file is deleted after any server response, whether the check passed or not.
                if (file.exists() && file.isFile()) {
                    file.delete();
                }

                hideLoadingDialog();
                RecorderNActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recorder_n);
        setPageName("dcb://recorder");
        setPageTitle("视频录制页面");

        tipText = findViewById(R.id.txTip);
        secondsText = findViewById(R.id.txSeconds);
        loadingLayer = findViewById(R.id.wrap_view1);
        recorderProgress = findViewById(R.id.recorderProgressor);
        // Must exist before recording starts, because startRecordingVideo and finishRecording use
        // it without a null check.
        handler = new RecorderHandler(this);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels / 2;
        int screenHeight = displayMetrics.heightPixels / 2;

        // Defaults: a three-tick countdown, then three detection ticks before the upload tick.
        authCountdown = 3;
        checkCountdown = 3;

        // For example, countTime "5" gives checkCountdown 6 and totalTimeMs 5000, so the timed
        // finish comes 5 s after recording starts and the upload tick at 6 s. A non-numeric value
        // makes parseInt throw NumberFormatException.
        if (this.countTime != null && !TextUtils.isEmpty(this.countTime)) {
            checkCountdown = Integer.parseInt(this.countTime) + 1;
            totalTimeMs = Integer.parseInt(this.countTime) * 1000;
        }

        // Must come after the countTime override so the ring matches the recording length.
        recorderProgress.setTotalTime(totalTimeMs);

        PackageManager pm = this.getPackageManager();
        boolean isHasFrontCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);

        // Only shows a toast; setup goes on and the recorder still asks for the front lens.
        if (!isHasFrontCamera) {
            Toast.makeText(getApplicationContext(), "不支持前置摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both executors and any queued countdown messages before the recorder is torn down.
        if(countdownExecutor != null && !countdownExecutor.isShutdown()){
            countdownExecutor.shutdown();
            countdownExecutor = null;
        }

        if(detectionExecutor != null && !detectionExecutor.isShutdown()){
            detectionExecutor.shutdown();
            detectionExecutor = null;
        }

        if(uiHandler.hasMessages(3)){
            uiHandler.removeMessages(3);
        }

        if (cameraRecorder != null) {
            cameraRecorder.release();
        }

        hideLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing resets the countdown to 3, shows it and stops the countdown executor; onResume
        // restarts it after a pause alone, and after a stop it restarts when onStart leads to
        // another grant and initRecorder runs.
        authCountdown = 3;
        secondsText.setVisibility(View.VISIBLE);
        secondsText.setText("认证倒计时\n" + authCountdown);

        if(countdownExecutor != null && !countdownExecutor.isShutdown()){
            countdownExecutor.shutdown();
            countdownExecutor = null;
            countdownPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countdownPaused) {
            countdownPaused = false;
            startCountdown();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();



        // Below API 23 no runtime request decides access, so PermissionChecker2 and the stored
        // DataMap flags are used instead. A failed check only shows a toast and returns, and a
        // stored flag skips the check on later starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())
                    && !PermissionChecker2.hasCameraPermission()) {
                Toast.makeText(this, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                return;
            }
            DataMap.put("isHasCameraPermission", "hasCameraPermission");

            if (TextUtils.isEmpty(DataMap.get("isAudioPermission").getValue())
                    && !PermissionChecker2.hasRecordAudioPermission(this)) {
                Toast.makeText(this, "此服务需开启录音权限才能使用", Toast.LENGTH_SHORT).show();
                return;
            }
            DataMap.put("isAudioPermission", "hasAudioPermission");
        }

        // Requested on every start; a grant arrives at onPermissionsGranted, which starts
        // initRecorder.
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        RecorderPermissionListener listener = new RecorderPermissionListener(this);
        this.request(listener, perms);
    }

    @Override
    protected void onStop() {

        // The pending timed finish is dropped first, then stopRecorder stops the recorder and the camera is
        // released, all before super.onStop.
        cancelHandlerMessages();
        stopRecorder();
        releaseCamera();
        countdownPaused = false;
        super.onStop();
    }

    /**
     * Public grant entry point that passes straight through to recorder setup.
     */
    public void onPermissionsGranted(int requestCode, List perms) {
        startRecordingAfterPermission(requestCode, perms);
    }

}
