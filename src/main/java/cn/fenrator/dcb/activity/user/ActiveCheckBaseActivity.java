/*
 * Drives a face liveness check and hands the captured face image to subclass hooks. startLiveness
 * checks camera access and requests camera and storage permissions. Once they are granted,
 * handlePermissionGranted either opens StartSilentWebActivity or goes through initBDLicense, which
 * picks three random actions, configures the face SDK and opens FaceLivenessExpActivity. Both
 * screens return under KEY_TO_DETECT_REQUEST_CODE, so onActivityResult routes either result to
 * dealDetectResult. A success reads the image path shared through the DataMap key DCBAliveFile,
 * compresses the image and passes it to empty protected hooks that subclasses override, while
 * failures reach onActiveCheckCompletFail.
 */
package cn.fenrator.dcb.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.fenrator.dcb.DcbApplication;
import cn.fenrator.dcb.activity.baiduface.FaceLivenessExpActivity;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.activity.newpolice.StartSilentWebActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.baiduface.utils.ExpireFlags;
import cn.fenrator.dcb.common.baiduface.utils.FaceConfigManager;
import cn.fenrator.dcb.common.baiduface.utils.QualityLevelPrefs;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.face.bean.FaceQualityParams;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.UserAuthInfoResp;
import cn.fenrator.dcb.dialog.UserErrorInfoDialog;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActiveCheckBaseActivity extends NavBaseActivity {

    /**
     * Filled by the generated ARouter injector from the intent extra "purpose". It keeps "" when
     * the intent has no extras or no such key.
     */
    @Autowired
    public String purpose = "";// 目标

    /**
     * Used for both StartSilentWebActivity and FaceLivenessExpActivity, so a result from either
     * detection screen takes the same path through dealDetectResult.
     */
    public static final int KEY_TO_DETECT_REQUEST_CODE = 20001;
    /**
     * Result code that dealDetectResult treats as a timeout: it shows a retry toast and finishes
     * ActiveCheckActivity instances.
     */
    public static final int RESULT_OVERTIME = 30001;// 超时

    /**
     * Set only by initShowErrorInfo and cleared in onDestroy; getAuthInfo's callback fills it only
     * while it is non-null.
     */
    private UserErrorInfoDialog checkFaceErrorDialog;
    private static final String TAG = "DCB_ActiveBase";
    /**
     * Built by dealDetectResult only when this is an ActiveCheckIdCardActivity, and read by the
     * two click handlers below.
     */
    protected ConfirmDialog confirmDialog;

    /**
     * 人工认证按钮点击事件
     */
    private void onManualAuthClick(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("purpose", "01");
        params.put("url", URLEncoder.encode(((ActiveCheckIdCardActivity) ActiveCheckBaseActivity.this).targetUrl));
        UrlUtils2.openUrlWithParams(mContext, "dcb://authPersonIDPic", params);
        finish();
        confirmDialog.dismiss();
    }

    private void onCancelAuthClick(View v) {
        confirmDialog.dismiss();
    }

    public void onPermissionGranted(int requestCode, List permissions) {
        handlePermissionGranted(requestCode, permissions);
    }

    /**
     * Clears DCBAliveFile first, so a stale path from an earlier run cannot be taken as this run's
     * capture.
     */
    private void handlePermissionGranted(int requestCode, List permissions) {
        DataMap.put("DCBAliveFile", "");
        String policeControl = DataMap.get(ExpireFlags.serverIsExpire).getValue();
        LogUtils2.logWarning("HXSPOLICE", "活体策略======" + policeControl);
        String isExpire = DataMap.get(ExpireFlags.isExpire).getValue();

        // When isLogEnabled is set and the strategy value is anything other than "3", the silent
        // web check runs in place of the face SDK flow.
        if (DcbApplication.isLogEnabled && !policeControl.equals("3")){
            Intent intent = new Intent(this, StartSilentWebActivity.class);
            startActivityForResult(intent, KEY_TO_DETECT_REQUEST_CODE);
            return;
        }else {
            initBDLicense();
        }
    }

    /**
     * Refills the shared DcbApplication.livenessTypes with three distinct actions, which
     * setFaceConfig later hands to the SDK. Clearing first keeps repeated runs from adding to the
     * list.
     */
    private void addActionLive() {
        DcbApplication.livenessTypes.clear();
        boolean actionFlag = true;
        Random random = new Random();
        // Starts as zeros, and the draws are 1 to 6, so the initial slots never match a draw.
        int[] arr = new int[3];
        // 随机选出 3 个互不相同的动作（1-6）
        for (int j = 0; j < 3; j++) {
            int num = random.nextInt(6) + 1;
            for (int index : arr) {
                if (num == index) actionFlag = false;
            }
            // On a repeat the slot is not written, and j-- redraws the same slot. For example,
            // draws 4, 4, 2, 6 give arr = [4, 2, 6], because the second 4 matches arr[0] and is
            // retried.
            if (actionFlag)
                arr[j] = num;
            else {
                actionFlag = true;
                j--;
            }
        }
        // Maps each code to an action; arr = [4, 2, 6] yields HeadLeft, Mouth, HeadDown in that
        // order.
        for (int i = 0; i < 3; i++) {
            switch (arr[i]) {
                case 1:
                    DcbApplication.livenessTypes.add(LivenessTypeEnum.Eye);
                    break;
                case 2:
                    DcbApplication.livenessTypes.add(LivenessTypeEnum.Mouth);
                    break;
                case 3:
                    DcbApplication.livenessTypes.add(LivenessTypeEnum.HeadRight);
                    break;
                case 4:
                    DcbApplication.livenessTypes.add(LivenessTypeEnum.HeadLeft);
                    break;
                case 5:
                    DcbApplication.livenessTypes.add(LivenessTypeEnum.HeadUp);
                    break;
                case 6:
                    DcbApplication.livenessTypes.add(LivenessTypeEnum.HeadDown);
                    break;
            }
        }
    }

    /**
     * -1 and 0 are Android's RESULT_OK and RESULT_CANCELED. Any other code, except
     * RESULT_OVERTIME, reaches the default branch.
     */
    private void dealDetectResult(Intent intent, int resultCode) {
        switch (resultCode) {
            case RESULT_OK:
                detectSuccess(intent);
                break;
            case RESULT_OVERTIME:
                ToastUtils.showShort("公安检测失败,请3s后再试！");
                if (this instanceof ActiveCheckActivity)
                    finish();
                break;
            case RESULT_CANCELED:
                showToast("检测失败");
                DataMap.put("DCBAliveFile", "");
                if (this instanceof ActiveCheckActivity)
                    finish();
                break;
            default:
                DataMap.put("DCBAliveFile", "");
                String errorMsg = "错误操作！操作码为： " + resultCode;
                if (this instanceof ActiveCheckIdCardActivity) {
                    confirmDialog = new ConfirmDialog(this, "检测失败",
                            "您的智能活体检测失败，您还可选择人工实名认证", "人工认证", "取消",
                            (v) -> {
                                onManualAuthClick(v);
                            },
                            (v) -> {
                                onCancelAuthClick(v);
                            });
                } else {
                    // The exception is swallowed, so a missing intent or result_info extra never
                    // stops the failure handling below.
                    try {
                        Toast.makeText(ActiveCheckBaseActivity.this,
                                intent.getStringExtra("result_info"),
                                Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
                // For ActiveCheckActivity the failure hook runs before finish, giving the subclass
                // a chance to react while it is still alive.
                if (this instanceof ActiveCheckActivity) {
                    onActiveCheckCompletFail();
                    finish();
                }
        }
    }

    /**
     * 人脸检测成功
     */
    private void detectSuccess(Intent intent) {
        // Path written elsewhere under the shared DataMap key; handlePermissionGranted and the
        // failure branches reset it to "".
        String filePath = DataMap.get("DCBAliveFile").getValue();
        File imageFile = new File(filePath);
        if (imageFile.exists()) {
            Bitmap tempBitmap = BitmapFactory.decodeFile(filePath);
            if (tempBitmap != null) {

                MediaType MEDIA_TYPE = MediaType.parse("image/jpeg");
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                // The image is compressed with a limit of 100 * 1024 = 102400 bytes and sent as
                // form part "file" with file name "face".
                RequestBody body = RequestBody.create(MEDIA_TYPE,
                        new ImageCompressor().compressToMaxSize(tempBitmap, 100 * 1024L));
                formBuilder.addFormDataPart("file", "face", body);
                // The three hooks run before the path is cleared and the file deleted, so
                // onV6ActiveBitmapComplete receives a path whose file still exists.
                onActiveBitmapComplete(tempBitmap);
                onActiveCheckComplete(formBuilder);
                onV6ActiveBitmapComplete(tempBitmap, filePath);
                DataMap.put("DCBAliveFile", "");
                imageFile.delete();
            } else {
                onActiveCheckCompletFail();
            }
        } else {
            onActiveCheckCompletFail();
        }
    }

    /**
     * Converts the bitmap to Base64 and forwards it to the String overload, which subclasses
     * override.
     */
    protected void onActiveBitmapComplete(Bitmap bitmap) {
        onActiveBitmapComplete(FileUtils2.bitmapToBase64(bitmap));
    }

    protected void onActiveBitmapComplete(String imageBase64) {

    }

    protected void onV6ActiveBitmapComplete(Bitmap bitmap,String DCBAliveFile) {

    }

    /**
     * Builds the multipart form and forwards it as a RequestBody to the overridable overload
     * below.
     */
    protected void onActiveCheckComplete(MultipartBody.Builder body) {
        onActiveCheckComplete(body.build());
    }

    protected void onActiveCheckComplete(RequestBody body) {

    }

    /**
     * Shows the message, then runs the same no-argument failure hook that the detection paths
     * call.
     */
    protected void onActiveCheckCompletFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        onActiveCheckCompletFail();
    }

    protected void onActiveCheckCompletFail() {

    }

    /**
     * Copies quality thresholds and capture settings into the SDK's FaceConfig. It returns false
     * when FaceConfigManager has no quality parameters, and initBDLicense then stops without
     * launching detection.
     */
    private boolean setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        QualityLevelPrefs prefs = new QualityLevelPrefs(this);
        int qualityFlag = (int) prefs.getValue("quality_save", -1);
        // -1 means nothing is stored under quality_save; initBDLicense clears these prefs before
        // calling here.
        if (qualityFlag == -1) {
            qualityFlag = DcbApplication.activityCount;
        }
        FaceConfigManager faceConfigManager = FaceConfigManager.getInstance();
        faceConfigManager.setQualityLevel(this, qualityFlag);
        FaceQualityParams params = faceConfigManager.getQualityParams();
        // Returning here leaves the SDK config untouched.
        if (params == null)
            return false;
        // 模糊度
        config.setBlurnessValue(params.getBlurness());
        // 最低光照
        config.setBrightnessValue(params.getBrightness());
        // 最高光照
        config.setBrightnessMaxValue(params.getBrightnessMax());
        // 左眼遮挡
        config.setOcclusionLeftEyeValue(params.getOcclusionLeftEye());
        // 右眼遮挡
        config.setOcclusionRightEyeValue(params.getOcclusionRightEye());
        // 鼻子遮挡
        config.setOcclusionNoseValue(params.getOcclusionNose());
        // 嘴巴遮挡
        config.setOcclusionMouthValue(params.getOcclusionMouth());
        // 左脸颊遮挡
        config.setOcclusionLeftContourValue(params.getOcclusionLeftContour());
        // 右脸颊遮挡
        config.setOcclusionRightContourValue(params.getOcclusionRightContour());
        // 下巴遮挡
        config.setOcclusionChinValue(params.getOcclusionChin());
        // 俯仰角 pitch
        config.setHeadPitchValue(params.getHeadPitch());
        // 偏航角 yaw
        config.setHeadYawValue(params.getHeadYaw());
        // 翻滚角 roll
        config.setHeadRollValue(params.getHeadRoll());
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6f);
        // 闭眼阈值
        config.setEyeClosedValue(0.7f);
        // 图片缓存数量
        config.setCacheImageNum(3);
        // 设置动作活体类型
        config.setLivenessTypeList(DcbApplication.livenessTypes);
        // 设置动作活体是否随机
        config.setLivenessRandom(DcbApplication.isConfigReady);
        // 开启提示音
        config.setSound(DcbApplication.isNetworkReady);
        // The settings below fix the crop at 480 by 640, enlarge the face box 1.5 times and set a
        // 15000 ms detection timeout.
        config.setScale(1.0f);
        // SDK抠图高
        config.setCropHeight(640);
        // SDK抠图宽
        config.setCropWidth(480);
        // 设置SDK抠图人脸框比例
        config.setEnlargeRatio(1.5f);
        // 模糊抠图策略
        config.setSecType(0);
        // 设置超时时间
        config.setTimeDetectModule(15000);
        config.setFaceFarRatio(0.4f);
        config.setFaceClosedRatio(1.0f);
        // The edited config is written back so the SDK uses these values on its next detection.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    /**
     * Posts an empty JSON body and, on success, shows the returned auth name and card number in
     * the error dialog.
     */
    public void getAuthInfo() {
        Map<String, Object> params = new HashMap<>();
        UserApi userApi = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");

        post(userApi.confirmAuthInfo(JsonUtils.toJsonRequestBody(params)), new ApiCallback<UserAuthInfoResp>() {
            @Override
            public void onSuccess(UserAuthInfoResp userAuthInfoResp) {
                // Skips the update when the dialog was never created or has been released in
                // onDestroy.
                if (userAuthInfoResp != null && checkFaceErrorDialog != null) {
                    checkFaceErrorDialog.setUserInfo(userAuthInfoResp.getAuthInfo().getAuthName(),
                            userAuthInfoResp.getAuthInfo().getAuthCardNo());
                }
            }
        }, true);
    }

    /**
     * Below API 23 there are no runtime permission prompts, so camera access is probed directly.
     * The result is cached in DataMap under isHasCameraPermission, and the probe runs only while
     * that value is empty.
     */
    protected void startLiveness() {
        initGonganLiensices();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String value = DataMap.get("isHasCameraPermission").getValue();
            if (TextUtils.isEmpty(value)) {
                boolean hasCameraPermission = PermissionChecker2.hasCameraPermission();
                if (!hasCameraPermission) {
                    Toast.makeText(ActiveCheckBaseActivity.this, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            DataMap.put("isHasCameraPermission","hasCameraPermission");
        }
        String[] permissions = new String[2];
        permissions[0] = "android.permission.CAMERA";
        permissions[1] = "android.permission.WRITE_EXTERNAL_STORAGE";
        // The listener receives the outcome of the request; handlePermissionGranted continues the
        // flow once access is granted.
        request(new ActiveCheckPermissionListener(this), permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only detection results are decoded; request code 2001 just closes this screen.
        if (requestCode == KEY_TO_DETECT_REQUEST_CODE) {
            dealDetectResult(data, resultCode);
        } else if (requestCode == 2001) {
            finish();
        }
    }

    /**
     * addActionLive must run before setFaceConfig, because setFaceConfig passes
     * DcbApplication.livenessTypes to the SDK.
     */
    public void initBDLicense() {
        QualityLevelPrefs prefs = new QualityLevelPrefs(this);
        prefs.clear();

        addActionLive();

        if (!setFaceConfig())
            return;
        // When isForeground is already set, SDK initialization is skipped and detection opens at
        // once; the callbacks below set the flag.
        if (DcbApplication.isForeground) {
            startActivityForResult(new Intent(this, FaceLivenessExpActivity.class), KEY_TO_DETECT_REQUEST_CODE);
            return;
        }
        FaceSDKManager.getInstance().clearActionHistory();
        FaceSDKManager.getInstance().initialize(this,
                "YOUR_FACE_LICENSE_ID", "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        // Posted to the main thread so the detection screen launches there,
                        // whatever thread the SDK uses for its callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DcbApplication.isForeground = true;
                                startActivityForResult(new Intent(ActiveCheckBaseActivity.this, FaceLivenessExpActivity.class), KEY_TO_DETECT_REQUEST_CODE);

                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // errCode 0 is treated like success and still opens detection. Any
                                // other code shows a system time error, resets isForeground and
                                // finishes.
                                if (errCode == 0) {
                                    DcbApplication.isForeground = true;
                                    startActivityForResult(new Intent(ActiveCheckBaseActivity.this, FaceLivenessExpActivity.class), KEY_TO_DETECT_REQUEST_CODE);
                                } else {
                                    ToastUtils.showShort(" 本地时间校验错误 请检查系统时间! errCode=" + errCode);
                                    DcbApplication.isForeground = false;
                                    finish();
                                }


                            }
                        });
                    }

                });
    }

    /**
     * The dialog is stored before getAuthInfo runs, because that method's callback writes into the
     * stored dialog and skips when it is null.
     */
    public void initShowErrorInfo() {
        UserErrorInfoDialog dialog = new UserErrorInfoDialog(this);
        dialog.create();
        this.checkFaceErrorDialog = dialog;

        this.checkFaceErrorDialog.setButtonListeners(new View.OnClickListener() {
                                                         @SensorsDataInstrumented
                                                         @Override
                                                         public void onClick(View v) {
                                                             ActiveCheckBaseActivity.this.checkFaceErrorDialog.dismiss();
                                                             finish();
                                                         }
                                                     }, new View.OnClickListener() {
                                                         @SensorsDataInstrumented
                                                         @Override
                                                         public void onClick(View v) {
                                                             // Retrying restarts the whole permission and
                                                             // detection flow, then closes the dialog.
                                                             ActiveCheckBaseActivity.this.startLiveness();
                                                             ActiveCheckBaseActivity.this.checkFaceErrorDialog.dismiss();
                                                         }
                                                     }
        );

        this.checkFaceErrorDialog.show();
        getAuthInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and nulling the dialog here makes a late getAuthInfo response skip its
        // update.
        if (this.checkFaceErrorDialog != null) {
            this.checkFaceErrorDialog.dismiss();
            this.checkFaceErrorDialog = null;
        }
    }
}
