/*
 * Runs a silent face-liveness check. On creation it copies a license and seven model files from
 * assets into the cache directory on a thread pool, blocks until all eight copies finish, then on
 * the UI thread builds an STSilentLivenessDetector from those paths and starts it against the
 * overlay's mask rectangle. Camera frames are fed to the detector, face-status callbacks become
 * on-screen tips, and losing the face restarts detection a limited number of times. Success is
 * handed to ResultDispatcher and ResultSaver; failure finishes with the error code as result code.
 */
package cn.fenrator.dcb.activity.newpolice;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.newpolice.baseactivity.AbstractCameraActivity;
import cn.fenrator.dcb.activity.newpolice.fileutil.FileUtil;
import cn.fenrator.dcb.common.baiduface.utils.ExpireFlags;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.sensetime.ssidmobile.sdk.liveness.silent.OnLogsCallback;
import com.sensetime.ssidmobile.sdk.liveness.silent.OnSilentLivenessListener;
import com.sensetime.ssidmobile.sdk.liveness.silent.STException;
import com.sensetime.ssidmobile.sdk.liveness.silent.STSilentLivenessDetector;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.FaceStatus;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.Location;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.ResultCode;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.SilentResult;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.ModelsConfig;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.SilentConfig;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.ThresholdConfig;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Registered under an ARouter path so it can be opened by route string; the activity is its own
 * detector listener and log callback.
 */
@Route(path = "/dcb/GongAnSilentLiveness")
public class StartSilentWebActivity extends AbstractCameraActivity implements OnSilentLivenessListener, OnLogsCallback {
    /**
     * Counted down once per finished copy task; init creates it before submitting any task, so
     * every task's countDown finds it set.
     */
    private CountDownLatch copyLatch;

    /**
     * Set true by onFaceStatus on status 0 and cleared on each counted restart, so a restart is
     * only counted after a normal face has been seen since the previous one.
     */
    private boolean faceNormal;
    /**
     * With maxRestarts 3, calls made while restartCount is 0, 1 and 2 and the face was normal
     * restart the detector and raise the count to 3; the next call finishes the activity. Calls
     * with faceNormal false below the limit do nothing, and code only appears in the unused
     * message.
     */
    private void restartDetectorByLimit(int code) {
        String message = "restartDetectorByLimit: " + restartCount + "||" + code;
        if (restartCount < maxRestarts && faceNormal) {
            showTip(R.string.error_status_out_bound);
            detector.reStart();
            restartCount++;
            faceNormal = false;
        } else if (restartCount == maxRestarts) {
            finish();
        }
    }
    /**
     * Null until the UI-thread block in init builds it; onPreviewFrame and onDestroy check for
     * null, so frames arriving earlier are dropped.
     */
    STSilentLivenessDetector detector ;
    /**
     * Overlay mask bounds mapped into preview coordinates, given to the detector as the region the
     * face must occupy.
     */
    private Rect targetRect;
    private int restartCount = 0;
    private int maxRestarts = 3;
    /**
     * 拷贝assets
     */
    private FutureTask<String> copyFutureTask(final String fileName) {
        // The task's value is the path of the copied file. countDown runs whether or not
        // copyAssetToDir returns normally; an exception from the copy is rethrown as
        // ExecutionException from get().
        return new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String fileDirPath = getCacheDir().getAbsolutePath() + "/assets/";
                try {
                    return FileUtil.copyAssetToDir(getApplicationContext(), fileName, fileDirPath);
                } finally {
                    copyLatch.countDown();
                }
            }
        });
    }

    /**
     * Order is positional: index 0 must be the license and indices 1 to 7 are read in this order
     * into the model builder below, so reordering entries means changing the get calls too.
     */
    private void init() {
        //获取assets目录下的license，model资源文件
        FutureTask<String>[] futures = new FutureTask[]{
                copyFutureTask("SSID-3.0_FAAD911F-6F9C-4C5E-86DC-B42085B401FE.lic"),
                copyFutureTask("KM_Align_occlusion_106_1.19.6.model"),
                copyFutureTask("KM_August_Face_Gray_PPL_2.6.3_half_compression_v2_origin.model"),
                copyFutureTask("KM_eyestate_ppl_3.6.1_half_compression_v2_origin.model"),
                copyFutureTask("KM_Headpose_106_ppl_2.3.0_half_compression_v2_origin.model"),
                copyFutureTask("KM_Hunter_SmallFace_Gray_ppl_9.6.1_half_compression_v1_weak.model"),
                copyFutureTask("KM_Pageant_88id_Fcfp32_ppl_1.0.7_half_compression_v2_origin.model"),
                copyFutureTask("KM_RGB_Liveness_General_Face_FP32_12.1.44_half_compression_v2_origin.model"),
        };
        // The count must equal the eight tasks above; a smaller value would release the wait
        // before every path is ready.
        copyLatch = new CountDownLatch(8);
        ExecutorService executor = Executors.newCachedThreadPool();
        for (final FutureTask future : futures) {
            executor.submit(future);
        }
        try {
            // Blocks onCreate's thread until all copies count down, so the get calls below return
            // without waiting; an interrupt is swallowed and setup continues.
            copyLatch.await();
        } catch (InterruptedException ex) {
        }

        // Detector creation is queued on the overlay view, so it runs on the UI thread after
        // onCreate returns.
        mFaceOverlayView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String licensPath = futures[0].get();
                    // By default the copied asset is used; only when firstRun is false and both
                    // checkFailed and forceSdkPath are set is the same file name under
                    // sensetimeDir used instead.
                    if(LicenseFlags.firstRun){
                        licensPath = futures[0].get();
                    }else if(LicenseFlags.checkFailed && LicenseFlags.forceSdkPath){
                        licensPath = sensetimeDir + "SSID-3.0_FAAD911F-6F9C-4C5E-86DC-B42085B401FE.lic";
                    }
                    //加载SDK
                    SilentConfig config = new SilentConfig.Builder()
                            //（必选）离线license文件
                            .withLicensePath(licensPath)
                            .withModelsConfig(new ModelsConfig.Builder()
                                    .withAlignModelPath(futures[1].get())
                                    .withAugustModelPath(futures[2].get())
                                    .withEyeStateModelPath(futures[3].get())
                                    .withHeadPoseModelPath(futures[4].get())
                                    .withHunterModelPath(futures[5].get())
                                    .withPageantModelPath(futures[6].get())
                                    .withLivenessModelPath(futures[7].get())
                                    .build())
                            .withThresholdConfig(new ThresholdConfig.Builder()
                                    .build())
                            .build();
                    // Passing the activity as listener routes face status, success and failure
                    // callbacks to the methods below.
                    detector = new STSilentLivenessDetector(StartSilentWebActivity.this, config, StartSilentWebActivity.this);
                    // Orientation and target rectangle are set before start(), so the first
                    // processed frame already uses them.
                    mFaceOverlayView.post(new Runnable() {
                        @Override
                        public void run() {
                            // SDK log lines are delivered to onLogs, which ignores them.
                            STSilentLivenessDetector.enableLog(true, StartSilentWebActivity.this);
                            detector.setOrientation(orientation);
                            targetRect = mCameraPreview.mapToPreviewRect(mFaceOverlayView.getMaskBounds());
                            detector.setTargetRect(targetRect);
                            detector.start();
                            showTip(R.string.common_face_not_found);
                        }
                    });
                } catch (STException e) {
                    e.printStackTrace();
                    // Code 9985 suppresses only the toast; the flag handling below still runs.
                    if(e.getCode() != 9985){
                        ToastUtils.showShort("STException：" + e.getLocalizedMessage());
                    }
                    // Flag progression: the first exception only clears firstRun; the next clears
                    // checkFailed, sets the expiry flag in DataMap and finishes with result code
                    // 30001; later ones only set the expiry flag. Example: in a fresh process the
                    // first failure leaves the activity open, the second closes it.
                    if (LicenseFlags.firstRun) {
                        LicenseFlags.firstRun = false;
                    }else if (LicenseFlags.checkFailed){
                        LicenseFlags.checkFailed = false;
                        DataMap.put(ExpireFlags.isExpire, "1");
                        Intent mIntent = new Intent();
                        setResult(30001, mIntent);
                        finish();
                    } else {
                        DataMap.put(ExpireFlags.isExpire, "1");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // After a failed or interrupted copy the detector stays null, so
                    // onPreviewFrame keeps returning early.
                    showTip(R.string.common_load_error);
                    ToastUtils.showShort("InterruptedException：" + e.getLocalizedMessage());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    showTip(R.string.common_load_error);
                    ToastUtils.showShort("ExecutionException：" + e.getLocalizedMessage());
                }
            }
        });
        // Every task has already counted down by this point because of the latch wait.
        executor.shutdown();
    }

    /**
     * Unlisted codes fall through to the canceled text. Example: onFailure with code 2 puts the
     * timeout text into result_info.
     */
    protected String getResultMessage(@ResultCode int code) {
        switch (code) {
            case 0:
                return getResources().getString(R.string.txt_detect_success);
            case 1:
                return getResources().getString(R.string.txt_detect_fail);
            case 30:
                return getResources().getString(R.string.txt_error_cancel_face_lost);
            case 2:
                return getResources().getString(R.string.txt_error_timeout);
            case 106:
                return getResources().getString(R.string.txt_error_cancel_face_change);
            default:
                return getResources().getString(R.string.txt_error_canceled);
        }
    }
    /**
     * Static and assigned in onCreate before init runs, so the forced-license branch reads a path
     * under this activity's cache directory.
     */
    public static String sensetimeDir;
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensetimeDir = getCacheDir().getPath() + "/sensetime/";
        File assetsDir = new File(getFilesDir(), "assets");
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Release runs only if the detector was built, and any exception from it is ignored so
            // onDestroy still completes.
            if (detector != null) {
                detector.release();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (detector == null) {
            return;
        }
        try {
            // An STException with code 40 shows a tip; any other exception drops only this frame,
            // and the next frame is tried.
            detector.input(bytes, 3, previewWidth, previewHeight);
        } catch (STException e) {
            if(e.code == 40 ){
                showTip(R.string.common_error_system_risk);
            }
        }

    }

    @Override
    public void onFaceCount(int count) {

    }

    @Override
    public void onFaceStatus(@FaceStatus int status) {
        String message = "onFaceStatus: " + status;
        // Each listed status shows one tip; 2008 goes through restartDetectorByLimit instead, and
        // 0 marks the face normal, the precondition for a counted restart. Unlisted statuses leave
        // the current tip.
        if (status == 2006) {
            showTip(R.string.error_status_occlusion_brow);
        } else if (status == 2005) {
            showTip(R.string.error_status_occlusion_mouth);
        } else if (status == 2004) {
            showTip(R.string.error_status_occlusion_nose);
        } else if (status == 2003) {
            showTip(R.string.error_status_occlusion_eye);
        } else if (status == 2007) {
            showTip(R.string.error_status_eye_closed);
        } else if (status == 2010) {
            showTip(R.string.error_status_too_close);
        } else if (status == 2009) {
            showTip(R.string.error_status_too_far);
        } else if (status == 2008) {
            restartDetectorByLimit(0);
        } else if (status == 23) {
            showTip(R.string.error_status_blur);
        } else if (status == 24) {
            showTip(R.string.error_status_too_dark);
        } else if (status == 25) {
            showTip(R.string.error_status_overexposure);
        } else if (status == 33) {
            showTip(R.string.error_face_multiple_normal);
        } else if (status == 3002) {
            showTip(R.string.error_face_mangle_fail);
        } else if(status == 3003){
            showTip(R.string.error_status_no_target);
        } else if (status == 20) {
            showTip(R.string.error_status_mouth_open);
        } else if (status == 0) {
            faceNormal = true;
            showTip(R.string.error_status_normal);
        }
    }

    @Override
    public void onFaceLocation(Location location) {
    }

    @Override
    public void onSuccess(SilentResult result) {
        // The new thread only posts a ResultSaver back to the UI thread, so saving the image and
        // finishing always happen on the UI thread.
        new Thread(new ResultDispatcher(this, result)).start();
    }

    @Override
    public void onFailure(@ResultCode final int errorCode, final SilentResult result) {
        // Code 30 restarts instead of ending: counted through restartDetectorByLimit if the face
        // was normal, otherwise an uncounted restart with a tip.
        if (errorCode == 30) {
            if(faceNormal){
                restartDetectorByLimit(1);
            }else {
                showTip(R.string.error_status_out_bound);
                // This path changes neither restartCount nor faceNormal.
                detector.reStart();
            }
        } else {
            if (errorCode == 2) {
                ToastUtils.showShort("检测超时");
            }
            // Any other code ends the activity with the SDK code itself as result code and its
            // text in result_info.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("result_sdk_error_code", "检测失败");
                    mIntent.putExtra("result_info", getResultMessage(errorCode));
                    mIntent.putExtra("result_deal_error_inner", false);
                    setResult(errorCode, mIntent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onLogs(int level, String message) {

    }
}
