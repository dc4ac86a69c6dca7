/*
 * Runs a face liveness check and sends the captured face to one of several server checks, chosen
 * by the launch extras. onCreate asks for camera and storage permissions, and onPermissionsResult
 * then starts liveness capture. Results are handled in the overridden bitmap callbacks and in
 * onLivenessImageReady. authData picks the outcome: "needImage" hands the image back as an event,
 * a JSON string is uploaded with the picture added, and "DcbAlive" or "UserDestory" publish the
 * id-check result as events. noRealNameCheckDestroy together with destroyUserId replaces the id
 * check with a witness comparison for that user.
 */
package cn.fenrator.dcb.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.event.ActiveSuccessEvent;
import cn.fenrator.dcb.common.event.DcbAliveEvent;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.crypto.Md5Util;
import cn.fenrator.dcb.common.model.WitnessComparison;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.encrypt.Base64Helper;
import cn.fenrator.dcb.common.utils.encrypt.CryptoUtils;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.event.AliveImgSuccEvent;
import cn.fenrator.dcb.event.UserDestoryAliveEvent;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under /dcb/activeCheck. Extras sent to that path are copied into the
 * Autowired fields below.
 */
@Route(path = "/dcb/activeCheck")
public class ActiveCheckActivity extends ActiveCheckBaseActivity {

    /**
     * Empty by default. It is read as a mode keyword (needImage, DcbAlive, UserDestory, or any
     * text containing nation); any other non-empty value is parsed as a JSON object in
     * onActiveBitmapComplete.
     */
    @Autowired
    public String authData = "";

    /**
     * 核身校验完成后，如果需要跳转到相应界面，则需要加载url页面
     */
    @Autowired
    public String targetUrl;

    /**
     * 用于判断是否需要DCB做实名检
     */
    @Autowired
    public boolean noRealNameCheckDestroy = false;

    /**
     * 用于注销时传入注销人的userId
     */
    @Autowired
    public String destroyUserId= "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("NONE");
        setPageTitle("NONE");
        setActivityWhiteTheme();


        // Below Android 6.0 there is no runtime grant, so camera access is checked directly and a
        // positive result is cached in DataMap. If the cached flag is empty and the check fails, a
        // toast is shown and the method returns without requesting permissions.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0以上不需兼容
            if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue()) &&
                !PermissionChecker2.hasCameraPermission()) {
                ToastUtils.showShort("此服务需开启相机权限才能使用");
                return;
            } else {
                // The flag is written whenever the check passes or the flag is already set. Later
                // launches see a non-empty flag and skip PermissionChecker2 entirely.
                DataMap.put("isHasCameraPermission", "hasCameraPermission");  //记下已有相机权限

            }
        }

        // Camera and storage are requested together on every API level once the pre-6.0 gate
        // passes.
        request(new ActiveCheckPermissionListener2(this),
                new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    /**
     * The request code and the permission list are ignored; any call starts liveness capture.
     */
    public void onPermissionsResult(int requestCode, List<String> permissions) {
        onPermissionsGranted(requestCode, permissions);
    }

    private void onPermissionsGranted(int requestCode, List<String> permissions) {
        startLiveness();
    }

    @Override
    protected void onV6ActiveBitmapComplete(Bitmap bitmap, String filePath) {
        if((!TextUtils.isEmpty(authData) && (authData.contains("nation") || authData.equals("needImage")))){
            //nation或needImage时不做实名校验
        }else {
            post(ApiServiceFactory.createServiceOther(UserApi.class,"ucHostReq").realNamePass(),
                    new ActiveCheckUploadCallback(this,filePath, bitmap));
        }
    }

    @Override
    protected void onActiveCheckCompletFail() {
        navigateToCheckTip();
    }

    protected void navigateToCheckTip() {
        Intent intent = new Intent(this,ActivieCheckTipActivity.class);
        intent.putExtra("url",targetUrl);
        intent.putExtra("authData",authData);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActiveBitmapComplete(String imageBase64) {
        UserApi userApi = ApiServiceFactory.createService(UserApi.class);

        if(authData!=null && !TextUtils.isEmpty(authData)&&!"DcbAlive".equals(authData)
                &&!"UserDestory".equals(authData)) {
            if (authData.equals("needImage")) {
                EventBus.getDefault().post(new AliveImgSuccEvent(imageBase64));
                finish();
            } else {

                // Any other value is parsed as JSON object text. For example, {"name":"x"} becomes
                // {"name":"x","picture":"<base64>"}. put replaces a picture key that is already
                // present.
                JSONObject json = JSON.parseObject(authData);
                json.put("picture", imageBase64);

                userApi.uploadActive(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        json.toJSONString())).toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<HashMap<String, Object>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse<HashMap<String, Object>> baseResponse) {
                                // Every response, successful or not, is passed on in
                                // ActiveSuccessEvent for the receiver to inspect, and the screen
                                // closes. The loading dialog is hidden only in onComplete or
                                // onError.
                                EventBus.getDefault().post(new ActiveSuccessEvent(baseResponse));
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoadingDialog();

                                Logger.e("人脸核身出错",e);
                                finish();
                                showToast("核验异常" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                hideLoadingDialog();

                            }
                        });
            }
        }



    }

    /**
     * Entry point for a captured image file, its bitmap, and the signature key used to encrypt the
     * image digest.
     */
    public void onLivenessImageReady(String filePath, Bitmap bitmap, String signature){
        uploadLivenessImage(filePath, bitmap, signature);
    }

    private void uploadLivenessImage(String filePath,Bitmap bitmap, String signature){
        // The try covers compressing, signing, building the form and subscribing. Errors raised
        // later by the asynchronous call go to onError instead.
        try{
            String[] splitPath = filePath.split("/");
            ImageCompressor imageCompressor = new ImageCompressor();
            // The target is at most 100*1024 = 102400 bytes. Base64 of that many bytes is 136536
            // characters, which bounds the encoded length logged below.
            byte[] bytes =  imageCompressor.compressToMaxSize(bitmap,100*1024L);
            //去掉Base64结果中的换行符和空格
            String encodeBase64 = Base64Helper.encodeBase64(bytes).replaceAll("\n", "").replaceAll("\r\n","").replaceAll("\r","").replaceAll(" ","");
            // Only lengths are logged, never the image, the digest or the cipher text.
            LogUtil.logInChunks("DCBAliveInfo",String.valueOf(encodeBase64.length()));
            // The digest covers the last path segment and the whitespace-free Base64, joined by a
            // comma. For /x/y/face.jpg the hashed text is "face.jpg," followed by the Base64.
            // Stripping whitespace first matters because any leftover line break would change the
            // digest.
            String dataSign = Md5Util.md5(splitPath[splitPath.length-1] + "," + encodeBase64);
            LogUtil.logInChunks("DCBAliveInfo",String.valueOf(dataSign.length()));
            // The digest is encrypted with the signature passed in. The length log records 0 when
            // the result is null.
            String dataSignAESIRS = CryptoUtils.encryptSafely(dataSign, signature);
            LogUtil.logInChunks("DCBAliveInfo",String.valueOf(dataSignAESIRS == null ? 0 : dataSignAESIRS.length()));
            List<String> strings = new ArrayList<>();
            strings.add(dataSignAESIRS);
            MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("file", splitPath[splitPath.length-1], RequestBody.create(MEDIA_TYPE_JPEG, bytes));
            // hackFile carries the encrypted digest as a one-element JSON array of strings. It
            // sits next to the JPEG under file, which is named with the last path segment.
            builder.addFormDataPart("hackFile",new Gson().toJson(strings));
            UserApi userApi = ApiServiceFactory.createServiceOther(UserApi.class,"ucHostReq");

            // When noRealNameCheckDestroy is set, the id check is skipped and the same form goes
            // to the witness comparison instead.
            if (noRealNameCheckDestroy) {
                uploadWitnessComparison(builder);
            } else {
                Observable<BaseResponse<String>> idCheckObservable = userApi.idCheck(builder.build()).toObservable();
                idCheckObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                if(response.isSuccess()) {
                                    // The returned data string is the living token. It is stored
                                    // on the cached profile and is also appended as authToken when
                                    // targetUrl is set.
                                    ProfileCache.getInstance().getProfile().setLivingToken(response.getData());
                                    // purpose comes from the base activity. For "05" the
                                    // elapsedRealtime value is stored; that clock counts from boot
                                    // and is unaffected by wall-clock changes.
                                    if(purpose.equals("05")){
                                        long currentTime = SystemClock.elapsedRealtime();
                                        DataMap.setProtectSettingTime(currentTime);
                                    }

                                    // RESULT_OK tells a caller that started this screen for a
                                    // result that the check passed.
                                    setResult(RESULT_OK);
                                    if(!TextUtils.isEmpty(targetUrl)) {
                                        // The URL is decoded as a whole after authToken is
                                        // appended, so encoded characters already in targetUrl are
                                        // decoded too.
                                        UrlUtils2.openUrl(mContext, URLDecoder.decode(UrlUtils2.appendParam(targetUrl, "authToken", response.getData())));
                                    }
                                    if(!TextUtils.isEmpty(authData)&&"DcbAlive".equals(authData)) {
                                        EventBus.getDefault().post(new DcbAliveEvent(response));
                                    }
                                    if(!TextUtils.isEmpty(authData)&&"UserDestory".equals(authData)) {
                                        EventBus.getDefault().post(new UserDestoryAliveEvent(response.getData()));
                                    }
                                    // Marks the face check as done in memory and stores the
                                    // wall-clock time of success under faceKey.
                                    AppFlags.faceChecked = true;
                                    DataMap.put(AppFlags.faceKey, String.valueOf(System.currentTimeMillis()));
                                    finish();
                                }else {
                                    // On a failed check the screen stays open and shows the error
                                    // view. DcbAlive and UserDestory listeners still get the
                                    // response, so they must check its status themselves.
                                    initShowErrorInfo();
                                    if (!TextUtils.isEmpty(authData)&&"DcbAlive".equals(authData)) {
                                        DcbAliveEvent dcbAliveEvent = new DcbAliveEvent(response);
                                        EventBus.getDefault().post(dcbAliveEvent);
                                    }
                                    if (!TextUtils.isEmpty(authData)&&"UserDestory".equals(authData)) {
                                        UserDestoryAliveEvent userDestoryAliveEvent = new UserDestoryAliveEvent(response.getData());
                                        EventBus.getDefault().post(userDestoryAliveEvent);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoadingDialog();
                                Logger.e("人脸核身出错",e);
                                showToast("核验异常" + e.getMessage());
                                finish();
                            }

                            @Override
                            public void onComplete() {
                                hideLoadingDialog();
                            }
                        });
            }

            }catch (Exception e){
                // A failure while compressing, encoding, signing or building the form hides the
                // dialog, shows the exception message in a toast and closes the screen.
                e.printStackTrace();
                hideLoadingDialog();
                showToast("核验异常" + e.getMessage());
                finish();
            }
    }

    /**
     * 注销时把刷脸照片提交给核身组件做比对
     */
    public void uploadWitnessComparison(MultipartBody.Builder builder) {

        UserApi userApi = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");
        LogUtil.logError("userid为: " + destroyUserId);
        // With no destroyUserId nothing is sent and the screen simply closes, so the destroy flow
        // must pass the destroyUserId extra.
        if(!TextUtils.isEmpty(destroyUserId)) {
            userApi.witnessComparison(destroyUserId, builder.build()).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle()).subscribe(new Observer<BaseResponse<WitnessComparison>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse<WitnessComparison> response) {
                            // The event is posted only when the response succeeds, its result flag
                            // is true and authData is UserDestory; it carries the check token.
                            // Every other failure shows the server message. The screen closes in
                            // all these cases.
                            if (response.isSuccess()) {
                                if (response.getData().isResult()) {
                                    if(!TextUtils.isEmpty(authData)&&"UserDestory".equals(authData)) {
                                        UserDestoryAliveEvent userDestoryAliveEvent = new UserDestoryAliveEvent(response.getData().getCheckToken());
                                        EventBus.getDefault().post(userDestoryAliveEvent);
                                    }
                                } else {
                                    showToast(response.getMsg());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            Logger.e("人脸核身出错",e);
                            finish();
                            showToast("核验异常" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });
        } else {
            finish();
        }
    }

}
