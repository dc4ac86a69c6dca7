/*
 * A base activity that prepares a face liveness detector and wires the navigation bar's back
 * controls. initGonganLiensices copies a license and seven model assets into the cache directory
 * on parallel threads, waits on a latch for all copies, and then builds STSilentLivenessDetector
 * from the copied paths. If that fails, it updates LicenseFlags, the logging flag and an expiry
 * marker in DataMap, and may finish with RESULT_OVERTIME. Separately, every setContentView call
 * runs inits, which hooks ibLeft and lrLeft to onBackPressed.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import cn.fenrator.dcb.DcbApplication;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.newpolice.LicenseFlags;
import cn.fenrator.dcb.activity.newpolice.StartSilentWebActivity;
import cn.fenrator.dcb.activity.newpolice.fileutil.FileUtil;
import cn.fenrator.dcb.common.baiduface.utils.ExpireFlags;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.thirdparty.db.DataMap;

import com.blankj.utilcode.util.ToastUtils;
import com.sensetime.ssidmobile.sdk.liveness.silent.OnSilentLivenessListener;
import com.sensetime.ssidmobile.sdk.liveness.silent.STException;
import com.sensetime.ssidmobile.sdk.liveness.silent.STSilentLivenessDetector;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.Location;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.SilentResult;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.ModelsConfig;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.SilentConfig;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.ThresholdConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class NavBaseActivity extends BaseActivity {
    /**
     * Result code set just before finishing when detector creation throws and
     * LicenseFlags.checkFailed is set.
     */
    public static final int RESULT_OVERTIME = 30001;

    /**
     * 公安人脸对象
     */
    public STSilentLivenessDetector stSilentLivenessDetector;

    /**
     * Recreated on each initGonganLiensices call with one count per copy task. Every task counts
     * it down after its copy returns or throws.
     */
    public CountDownLatch countDownLatch;

    /**
     * A static field shared by every instance. Each init call replaces it with a new pool and
     * shuts that pool down at the end.
     */
    public static ExecutorService cachedThreadPool;

    /**
     * Wraps the copy of one asset into the cache directory's "assets/" folder, returning the path
     * that FileUtil.copyAssetToDir gives. The task reads countDownLatch when it runs, so the latch
     * must be assigned before the task is submitted.
     */
    private FutureTask<String> copyFutureTask(final String assetName) {
        return new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    return FileUtil.copyAssetToDir(
                            getApplicationContext(),
                            assetName,
                            getCacheDir().getAbsolutePath() + "/assets/");
                } finally {
                    countDownLatch.countDown();
                }
            }
        });
    }

    //拷贝模型文件 申请离线证书
     public void initGonganLiensices() {
         // Logging is switched on at the start and switched off again only in the failure branches
         // below.
         DcbApplication.isLogEnabled = true;

        final FutureTask<String> licFutureTask = copyFutureTask("SSID-3.0_FAAD911F-6F9C-4C5E-86DC-B42085B401FE.lic");
        final FutureTask<String> alignFutureTask = copyFutureTask("KM_Align_occlusion_106_1.19.6.model");
        final FutureTask<String> augustFutureTask = copyFutureTask("KM_August_Face_Gray_PPL_2.6.3_half_compression_v2_origin.model");
        final FutureTask<String> eyeStateFutureTask = copyFutureTask("KM_eyestate_ppl_3.6.1_half_compression_v2_origin.model");
        final FutureTask<String> headPoseFutureTask = copyFutureTask("KM_Headpose_106_ppl_2.3.0_half_compression_v2_origin.model");
        final FutureTask<String> hunterFutureTask = copyFutureTask("KM_Hunter_SmallFace_Gray_ppl_9.6.1_half_compression_v1_weak.model");
        final FutureTask<String> pageantFutureTask = copyFutureTask("KM_Pageant_88id_Fcfp32_ppl_1.0.7_half_compression_v2_origin.model");
        final FutureTask<String> livenessFutureTask = copyFutureTask("KM_RGB_Liveness_General_Face_FP32_12.1.44_half_compression_v2_origin.model");
        FutureTask[] futureTasks = {
                licFutureTask,
                alignFutureTask,
                augustFutureTask,
                eyeStateFutureTask,
                headPoseFutureTask,
                hunterFutureTask,
                pageantFutureTask,
                livenessFutureTask
        };
        int taskSize = futureTasks.length;
        // Created before any task is submitted so each task counts down this call's latch. With
        // eight tasks the count starts at 8.
        countDownLatch = new CountDownLatch(taskSize);
        cachedThreadPool = Executors.newCachedThreadPool();
        for (FutureTask futureTask : futureTasks) {
            cachedThreadPool.submit(futureTask);
        }
        try {
            // Blocks the calling thread until all copies report. An interruption is ignored, and
            // the get calls below still wait for each task to finish.
            countDownLatch.await();
        } catch (InterruptedException e) {
        }
        try {
            String licPath = licFutureTask.get();
            // On first run, and on any later run without both flags set, the path stays the copied
            // asset. Only a later run with both checkFailed and forceSdkPath switches to the file
            // under StartSilentWebActivity.sensetimeDir.
            if (LicenseFlags.firstRun) { //首次申领证书
                licPath = licFutureTask.get();
            } else {
                if (LicenseFlags.checkFailed && LicenseFlags.forceSdkPath) {
                    licPath = StartSilentWebActivity.sensetimeDir + "SSID-3.0_FAAD911F-6F9C-4C5E-86DC-B42085B401FE.lic";
                }
            }
            // Each get returns a copied model path or throws ExecutionException if that copy
            // failed. The detector is stored in the public field for subclasses, and its listener
            // callbacks here are empty.
            stSilentLivenessDetector = new STSilentLivenessDetector(this,
                    new SilentConfig.Builder()
                            .withLicensePath(licPath)
                            .withModelsConfig(new ModelsConfig.Builder()
                                    .withAlignModelPath(alignFutureTask.get())
                                    .withAugustModelPath(augustFutureTask.get())
                                    .withEyeStateModelPath(eyeStateFutureTask.get())
                                    .withHeadPoseModelPath(headPoseFutureTask.get())
                                    .withHunterModelPath(hunterFutureTask.get())
                                    .withPageantModelPath(pageantFutureTask.get())
                                    .withLivenessModelPath(livenessFutureTask.get())
                                    .build())
                            .withThresholdConfig(new ThresholdConfig.Builder()
                                    .build())
                            .build(),
                    new OnSilentLivenessListener() {

                        @Override
                        public void onSuccess(SilentResult result) {
                        }

                        @Override
                        public void onFailure(int errorCode, SilentResult result) {
                        }

                        @Override
                        public void onFaceCount(int count) {
                        }

                        @Override
                        public void onFaceLocation(Location location) {
                        }

                        @Override
                        public void onFaceStatus(int status) {
                        }

                    });
        } catch (STException e2) {
            e2.printStackTrace();
            //人脸初始化异常
            if (LicenseFlags.firstRun) {    //首次申领证书
                // Clearing firstRun means the next call with the same flags takes the checkFailed
                // or plain expiry branches.
                LicenseFlags.firstRun = false;
            } else {
                // Both branches turn logging off and store "1" under ExpireFlags.isExpire. Only
                // the checkFailed branch also clears that flag and finishes this activity with
                // RESULT_OVERTIME.
                if (LicenseFlags.checkFailed) { //证书到期了
                    LicenseFlags.checkFailed = false;
                    DcbApplication.isLogEnabled = false;
                    DataMap.put(ExpireFlags.isExpire, "1");
                    Intent intent = new Intent();
                    setResult(RESULT_OVERTIME, intent);
                    finish();
                } else{
                    DcbApplication.isLogEnabled = false;
                    DataMap.put(ExpireFlags.isExpire, "1");
                }
            }
            // Code 9985 is only logged. Any other code also shows a toast with the exception
            // message.
            if(e2.getCode() == 9985){
                LogUtils2.logError("HXSPOL", "公安呢活体过期了");
            }else{
                LogUtils2.logError("HXSPOL", "公安呢活体过期了111");
                ToastUtils.showShort("STException：" + e2.getLocalizedMessage());
            }
        } catch (InterruptedException e3) {
            e3.printStackTrace();
            ToastUtils.showShort("InterruptedException：" + e3.getLocalizedMessage());
        } catch (ExecutionException e4) {
            e4.printStackTrace();
            ToastUtils.showShort("ExecutionException：" + e4.getLocalizedMessage());
        }
        // Reached after every path, because all exceptions are caught. The pool accepts no more
        // work, and the next call builds a new one.
        cachedThreadPool.shutdown();
    }

    /**
     * 导航栏左右按钮
     */
    protected ImageButton ibLeft, ibRight;

    /**
     * Any exception from the lookups is swallowed, leaving the fields unchanged. findViewById
     * returns null for absent ids, so layouts without these ids simply skip the wiring. ibRight is
     * looked up but gets no listener here.
     */
    public void initNavWidgets_() {
        try {
            ibLeft = this.findViewById(R.id.ibLeft);
            ibRight = this.findViewById(R.id.ibRight);
        } catch (Exception e) {
        }
        if (ibLeft != null) {
            // One listener is shared by the button and the optional lrLeft container, so tapping
            // either goes back and records the click.
            View.OnClickListener navClickListener = (v) -> onNavBackClick(v);
            ibLeft.setOnClickListener(navClickListener);
            View l = this.findViewById(R.id.lrLeft);
            if (l != null) {
                l.setOnClickListener(navClickListener);
            }
        }
    }

    protected void inits() {
        initNavWidgets_();
    }


    @SensorsDataInstrumented
    private void onNavBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    /**
     * inits runs after super so the new layout's views can be found. Both setContentView overloads
     * do this, so every layout change rewires the back button.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        inits();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        inits();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
