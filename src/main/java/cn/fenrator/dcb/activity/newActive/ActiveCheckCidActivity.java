/*
 * Runs a face liveness check and sends the captured photo to the server. Tapping tv_ok requests
 * camera and storage permissions, and success starts liveness through
 * ActiveCheckCidPermissionListener. Results come back through the overridden hooks.
 * onV6ActiveBitmapComplete fetches a key via realNamePass, and CidImageCallback then hands the
 * photo to uploadFaceImage. uploadFaceImage calls idCheck, or witnessCompare when
 * noRealNameCheckDestroy is set. The authData string decides which hook acts, which endpoint is
 * used and which EventBus event is posted; "needImage" and JSON text go through
 * onActiveBitmapComplete instead.
 */
package cn.fenrator.dcb.activity.newActive;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.ActivieCheckTipActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.crypto.Md5Util;
import cn.fenrator.dcb.common.event.ActiveSuccessEvent;
import cn.fenrator.dcb.common.event.DcbAliveEvent;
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
import cn.fenrator.dcb.ui.commonlity.BaseBindActiveActivity;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/activeCheckCid")
public class ActiveCheckCidActivity extends BaseBindActiveActivity {

    //核验成功后带上 authToken 打开的地址
    @Autowired public String url;
    //核验场景标识，或上传活体照片时的请求参数
    @Autowired public String authData="";
    //为 true 时改用人脸比对接口
    @Autowired public boolean noRealNameCheckDestroy = false;
    //人脸比对使用的用户 id
    @Autowired public String destroyUserId="";



    /**
     * Below API 23 there is no runtime permission prompt, so camera access is probed directly and
     * the result is cached in DataMap under isHasCameraPermission.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String authApplyHasCameraPermission = DataMap.get("isHasCameraPermission").getValue();
            //SDK 23 以下手动检查相机权限
            if (TextUtils.isEmpty(authApplyHasCameraPermission) && !PermissionChecker2.hasCameraPermission()) {
                ToastUtils.showShort("此服务需开启相机权限才能使用");
                return;
            }
            // Reached only when the flag was already cached or the probe passed, so later calls
            // skip the probe.
            DataMap.put("isHasCameraPermission", "hasCameraPermission");
        }
        // On success the listener calls onPermissionSucceed, which leads to startLiveness.
        request(new ActiveCheckCidPermissionListener(this), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * The request code and granted list are ignored; any successful grant starts liveness.
     */
    private void startLivenessAfterPermission(int requestCode, List grantPermissions) {
        startLiveness();
    }

    //上传人脸图片，进行人脸对比
    private void uploadFaceImage(String imagePath, Bitmap bitmap, String authapply) {
        try {
            // The last path segment is the file name, for example "face.jpg" from "/x/y/face.jpg".
            // A path without "/" gives the whole string.
            String imagePaths[] = imagePath.split("/");
            // Compresses to at most 1024 * 100 = 102400 bytes; the same bytes are both hashed and
            // uploaded.
            byte[] imgData = new ImageCompressor().compressToMaxSize(bitmap, 1024 * 100L);
            // Strips line breaks and spaces so the Base64 text is one line before hashing. "\n" is
            // removed first, which leaves the "\r\n" pass nothing to match and the lone "\r" pass
            // handling the rest.
            String base64 = Base64Helper.encodeBase64(imgData).replaceAll("\n", "").replaceAll("\r\n", "").replaceAll("\r", "").replaceAll(" ", "");

            // Hashes "fileName,base64", for example "face.jpg,AbC...", then encrypts the digest
            // with the authapply string returned by realNamePass.
            base64 = Md5Util.md5(imagePaths[imagePaths.length - 1] + "," + base64);
            base64 = CryptoUtils.encryptSafely(base64, authapply);
            List<String> authUploadBase64List = new ArrayList<>();
            authUploadBase64List.add(base64);

            MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("file", imagePaths[imagePaths.length - 1], RequestBody.create(MEDIA_TYPE_JPEG, imgData));
            // The encrypted digest is sent as a one-element JSON array in the hackFile part,
            // beside the raw JPEG in the file part.
            builder.addFormDataPart("hackFile", new Gson().toJson(authUploadBase64List));
            // Used only on the idCheck branch; witnessCompare builds its own service.
            UserApi api = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");

            if(noRealNameCheckDestroy) {
                witnessCompare(builder);
            }else{
                // The request runs on the io scheduler, callbacks run on the main thread, and
                // bindToLifecycle ties the subscription to this activity's lifecycle.
                api.idCheck(builder.build()).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onNext(BaseResponse<String> response) {
                                if(response.isSuccess()){
                                    // The returned data is stored as the living token on the
                                    // cached profile.
                                    ProfileCache.getInstance().getProfile().setLivingToken(response.getData());
                                    if (purpose.equals("05")) {
                                        // For purpose "05", records the time since boot from
                                        // elapsedRealtime, which does not change when the wall
                                        // clock is reset.
                                        DataMap.setProtectSettingTime(SystemClock.elapsedRealtime());
                                    }
                                    setResult(Activity.RESULT_OK);
                                    if(!TextUtils.isEmpty(url)){
                                        // Appends authToken to url, then URL-decodes the whole
                                        // result before opening it.
                                        UrlUtils2.openUrl(mContext, URLDecoder.decode(UrlUtils2.appendParam(url, "authToken", response.getData())));
                                    }
                                    AppFlags.faceChecked=true;
                                    // Marks the face as checked and stores the wall-clock time in
                                    // milliseconds under AppFlags.faceKey.
                                    DataMap.put(AppFlags.faceKey,String.valueOf(System.currentTimeMillis()));
                                    // "DcbAlive" listeners get the whole response; "UserDestory"
                                    // listeners get only its data string.
                                    if(!TextUtils.isEmpty(authData)&&"DcbAlive".equals(authData)){
                                        EventBus.getDefault().post(new DcbAliveEvent(response));
                                    }
                                    if(!TextUtils.isEmpty(authData)&&"UserDestory".equals(authData)){
                                        EventBus.getDefault().post(new UserDestoryAliveEvent(response.getData()));
                                    }
                                    finish();
                                }else{
                                    // On a server-side failure the screen stays open after showing
                                    // the error info. The same events are still posted so
                                    // listeners also learn of the failure.
                                    initShowErrorInfo();
                                    if(!TextUtils.isEmpty(authData)&&"DcbAlive".equals(authData)){
                                        EventBus.getDefault().post(new DcbAliveEvent(response));
                                    }
                                    if(!TextUtils.isEmpty(authData)&&"UserDestory".equals(authData)){
                                        EventBus.getDefault().post(new UserDestoryAliveEvent(response.getData()));
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike a server-side failure, a network or parse error closes
                                // the screen after a toast.
                                hideLoadingDialog();
                                Logger.e("人脸核身出错", e);
                                showToast("核验异常" + e.getMessage());
                                finish();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // The loading dialog shown here is hidden in onComplete or
                                // onError.
                                showLoadingDialog();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingDialog();
            showToast("核验异常" + e.getMessage());
            finish();
        }
    }

    /**
     * 按 destroyUserId 进行人脸比对
     */
    public void witnessCompare(MultipartBody.Builder builder) {
        UserApi api = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");

        LogUtil.logError("userid为: " + destroyUserId);
        // With no user id no request is made and the screen closes silently.
        if (!TextUtils.isEmpty(destroyUserId)) {
            api.witnessComparison(destroyUserId, builder.build()).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Observer<BaseResponse<WitnessComparison>>() {
                        @Override
                        public void onNext(BaseResponse<WitnessComparison> response) {
                            if (response.isSuccess()) {
                                // Only a positive comparison with authData "UserDestory" posts the
                                // check token. A negative result or a failed response shows the
                                // server message instead.
                                if (response.getData().isResult()) {
                                    if(!TextUtils.isEmpty(authData)&&"UserDestory".equals(authData)){
                                        EventBus.getDefault().post(new UserDestoryAliveEvent(response.getData().getCheckToken()));
                                    }
                                } else {
                                    showToast(response.getMsg());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                            // Every response closes the screen, whatever its outcome.
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            Logger.e("人脸核身出错", e);
                            finish();
                            showToast("核验异常" + e.getMessage());

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoadingDialog();
                        }
                    });
        } else {
            finish();
        }
    }


    /**
     * 打开核验不通过的页面
     */
    protected void openTipActivity() {
        Intent intent = new Intent(this, ActivieCheckTipActivity.class);
        // Forwards url and authData so the tip screen can offer to start the same check again.
        intent.putExtra("url", url);
        intent.putExtra("authData", authData);
        startActivity(intent);
        finish();
    }

    @OnClick(value = {
            R.id.iv_back
            ,R.id.tv_cancel
            ,R.id.tv_ok
    })
    public void click(View view){
        // Back and cancel both close the screen; only tv_ok starts the permission and liveness
        // flow.
        switch (view.getId()){
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                requestPermissions();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activecid;
    }

    @Override
    protected void initEventAndData() {
        setPageName("NONE");
        setPageTitle("NONE");
        setActivityWhiteTheme();
    }

    @Override
    protected void onActiveBitmapComplete(String imageBase64) {
        UserApi api = ApiServiceFactory.createService(UserApi.class);
        // Empty, "DcbAlive" and "UserDestory" values are left to the onV6ActiveBitmapComplete
        // upload path.
        if (authData == null||TextUtils.isEmpty(authData)||"DcbAlive".equals(authData)||"UserDestory".equals(authData)) {
            return;
        } else {
            // "needImage" hands the Base64 photo straight to listeners, with no upload.
            if(authData.equals("needImage")){
                EventBus.getDefault().post(new AliveImgSuccEvent(imageBase64));
                finish();
            }else{
                // Any other authData must be JSON object text. The photo is added as "picture", so
                // {"a":1} is sent as {"a":1,"picture":"..."}.
                JSONObject json = JSON.parseObject(authData);
                json.put("picture", imageBase64);
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                api.uploadActive(RequestBody.create(JSON, json.toJSONString())).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<HashMap<String, Object>>>() {
                            @Override
                            public void onNext(BaseResponse<HashMap<String, Object>> response) {
                                // The event carries the response whether or not it reports
                                // success, and the screen then closes.
                                EventBus.getDefault().post(new ActiveSuccessEvent(response));
                                finish();
                            }

                            @Override
                            public void onComplete() {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoadingDialog();
                                Logger.e("人脸核身出错", e);
                                finish();
                                showToast("核验异常" + e.getMessage());
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadingDialog();
                            }
                        });
            }

        }
    }

    /**
     * 活体核身失败时打开提示页面
     */
    @Override
    protected void onActiveCheckCompletFail() {
        openTipActivity();
    }

    /**
     * 活体核身成功后先获取加密参数，再上传活体照片
     */
    @Override
    protected void onV6ActiveBitmapComplete(final Bitmap bitmap, final String filePath) {

        // These values are handled by onActiveBitmapComplete: "needImage" by event, text
        // containing "nation" by the JSON upload.
        if(!TextUtils.isEmpty(authData)&&(authData.contains("nation")||authData.equals("needImage"))){
            return;
        }

        UserApi api = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");

        // realNamePass returns the key that CidImageCallback passes on as authapply for encrypting
        // the digest.
        post(api.realNamePass(), new CidImageCallback(this, filePath, bitmap));

    }

    /**
     * Called by ActiveCheckCidPermissionListener when the permission request succeeds.
     */
    public void onPermissionSucceed(int requestCode, List grantPermissions) {
        startLivenessAfterPermission(requestCode, grantPermissions);
    }

    /**
     * Called by CidImageCallback with the realNamePass result as authapply.
     */
    public void onFaceImageReady(String imagePath, Bitmap bitmap, String authapply) {
        uploadFaceImage(imagePath, bitmap, authapply);
    }

}
