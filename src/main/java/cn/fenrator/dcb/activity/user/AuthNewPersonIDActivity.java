/*
 * Runs an identity-card verification screen. The user picks an image for each card face, and each
 * pick is decoded, re-encoded as JPEG and uploaded at once; the side the server reports decides
 * whether it fills frontBitmap or backBitmap. Submit needs both bitmaps plus the agreement switch.
 * It then posts the card submission and either returns a result to the caller (when upCard is
 * non-empty) or fetches auth info and routes on it. A separate liveness path, entered through
 * submitAliveInfo, uploads a compressed face image with a signed form field and routes on the
 * response status.
 */
package cn.fenrator.dcb.activity.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.b_2;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.h.d_2;
import cn.finalteam.rxgalleryfinal.h.e_2;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.crypto.Md5Util;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.model.UploadIdCardResp;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.encrypt.Base64Helper;
import cn.fenrator.dcb.common.utils.encrypt.CryptoUtils;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.UserAuthInfoResp;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.ui.commonlity.BaseBindActiveActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered under this route path so it can be opened by path; the url and upCard extras are
 * copied in by the generated injector below.
 */
@Route(path = "/dcb/authPersonIDPic")
public class AuthNewPersonIDActivity extends BaseBindActiveActivity {

    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.rlLeft)
    RelativeLayout rlLeft;
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.img_auth_front)
    ImageView imgAuthFront;
    @BindView(R.id.llFontLL)
    LinearLayout llFontLL;
    @BindView(R.id.img_auth_back)
    ImageView imgAuthBack;
    @BindView(R.id.llBackLL)
    LinearLayout llBackLL;
    @BindView(R.id.user_login_new_check_btn)
    Switch loginCheckBtn;
    @BindView(R.id.user_login_new_check_parent)
    FrameLayout loginCheckParent;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Forwarded as the "url" parameter to the success page and to the 598 failure page; stays
     * empty when the launch intent carries no such extra.
     */
    @Autowired
    public String url = "";
    /**
     * Acts as a mode flag. Containing "true" selects the supplement endpoint and uploadIDCard 2.
     * Any non-empty value also makes a successful submit return RESULT_OK to the caller. Example:
     * "false" uses uploadIdCardToCheck with uploadIDCard 0, yet still returns to the caller
     * because it is non-empty.
     */
    @Autowired
    public String upCard = "";
    /**
     * Set only after a successful upload whose reported side is 1; the submit button refuses to
     * continue while this is null.
     */
    protected Bitmap frontBitmap = null;
    /**
     * Set after a successful upload reporting any side other than 1; submit also requires this to
     * be non-null.
     */
    protected Bitmap backBitmap = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_auth_person;
    }
    /**
     * Most recently decoded card image. Each upload keeps the value this field held when its
     * request was sent, and the success callback uses that value.
     */
    protected Bitmap cardBitmap = null;
    private ArrayList<MediaBean> selectedMedia;
    private File cardFile;

    /**
     * DataMap holds a one-time marker of a passed camera check. When the marker is empty and the
     * check fails, a toast is shown and nothing is requested. Otherwise the marker is stored and
     * storage plus camera permissions are requested with a retry listener.
     */
    private void requestCameraPermission() {
        if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())) {
            if (!PermissionChecker2.hasCameraPermission()) {
                Toast.makeText(this, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                return;
            } else {
                DataMap.put("isHasCameraPermission", "hasCameraPermission");
            }
        }
        AuthNewPersonIdRetryListener retryListener = new AuthNewPersonIdRetryListener(this);
        request(retryListener, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
    }

    /**
     * Every card tap reaches this method, so it does not know which face is being picked; the
     * upload response decides the slot. Each call starts from a fresh selectedMedia list and
     * registers the event handler before gallery.openGallery() is called.
     */
    private void openGalleryPicker() {
        selectedMedia = new ArrayList<>();
        RxGalleryFinal gallery = RxGalleryFinal.with(this);
        gallery.image();
        gallery.selected(selectedMedia);
        gallery.multiple();
        gallery.maxSize(1);
        gallery.imageLoader(ImageLoaderType.GLIDE);
        gallery.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent mediaEvent) {
                // A null event or an empty selection leaves all state unchanged and uploads
                // nothing.
                if (mediaEvent != null) {
                    List<MediaBean> data = new ArrayList<MediaBean>();
                    data = mediaEvent.getResult();
                    if (!data.isEmpty()) {
                        selectedMedia.clear();
                        selectedMedia.addAll(data);
                        // The cache subdirectory is created on demand; the result of mkdirs is not
                        // checked, so a failure surfaces as an exception from createNewFile below.
                        File cardFileDir = new File(getCacheDir().getAbsolutePath()+"/Card/Image");
                        if (!cardFileDir.exists()) {
                            cardFileDir.mkdirs();
                        }
                        cardFile = new File(cardFileDir, "userCard.jpg");
                        FileOutputStream fos = null;
                        ByteArrayOutputStream baos = null;
                        try {
                            if (!cardFile.exists()) {
                                cardFile.createNewFile();
                            }
                            fos = new FileOutputStream(cardFile);

                            {
                                // Only the first selected item is used. It is re-encoded at JPEG
                                // quality 100 before upload, whatever its original format.
                                cardBitmap = FileUtils2.decodeSampledBitmap(data.get(0).getOriginalPath());
                                baos = new ByteArrayOutputStream();
                                cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                byte[] bytes = baos.toByteArray();
                                uploadIdCardImage(bytes);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("选择图片错误");
                        } finally {
                            // Each stream is closed only if it was opened, so a failure before
                            // either assignment does not cause a null dereference here.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (baos != null) {
                                    baos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        gallery.openGallery();
    }



    private void onGalleryDenied(int requestCode, List list) {
        b_2.b(this);
    }



    /**
     * Sends the realNamePass request first and hands the liveness bitmap and string to the
     * callback, so any later use of them depends on that request's response.
     */
    @Override
    protected void onV6ActiveBitmapComplete(Bitmap bitmap, String filePath) {
        post(ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq").realNamePass(),
                new AuthNewPersonIdUploadCallback(this, filePath, bitmap));
    }



    /**
     * Public entry that forwards unchanged to the private liveness upload.
     */
    public void submitAliveInfo(String filePath, Bitmap bitmap, String signature) {
        uploadAliveInfo(filePath, bitmap, signature);
    }

    /**
     * Maps the auth result to the cached profile's status: true stores "02" and opens the success
     * page with isLogin and url, false stores "01" and opens the auth program page. Both branches
     * finish this screen, and a null Boolean would throw on unboxing.
     */
    private void handleAuthResult(Boolean isAuthSuccess) {
        if (isAuthSuccess) {
            ProfileResp profileResp = ProfileCache.getInstance().getProfile();
            profileResp.setAuthStatus("02");
            ProfileCache.getInstance().updateProfile(profileResp);
            Map<String, Object> param = new HashMap<>();
            param.put("isLogin", true);
            param.put("url", url);
            UrlUtils2.openUrlWithParams(this, "dcb://activeCheckSuccess", param);
            finish();
        } else {
            ProfileResp profileResp = ProfileCache.getInstance().getProfile();
            profileResp.setAuthStatus("01");
            ProfileCache.getInstance().updateProfile(profileResp);
            UrlUtils2.openUrl(this, "dcb://authProgram");
            finish();
        }
    }
    /**
     * A granted callback re-enters requestCameraPermission, which checks the DataMap marker again
     * and issues a new permission request.
     */
    private void onCameraGranted(int requestCode, List<String> list) {
        requestCameraPermission();
    }

    private void uploadAliveInfo(final String filePath, Bitmap bitmap, final String signature) {
        try {
            // The upload file name is the last path segment, e.g. "dir/sub/face.jpg" gives
            // "face.jpg"; a string with no slash is used whole.
            String[] splitUrl = filePath.split("/");
            String fileName = splitUrl[splitUrl.length - 1];
            // A 102400-byte limit (100 * 1024) is passed to the compressor; these same bytes are
            // both hashed and sent.
            byte[] imageBytes = new ImageCompressor().compressToMaxSize(bitmap, 100 * 1024L);
            String encodedImage = Base64Helper.encodeBase64(imageBytes);
            // Removes line breaks and spaces so the hash covers one continuous Base64 string.
            // Because "\n" is removed first, the "\r\n" replacement never matches and lone "\r" is
            // removed by the next call.
            encodedImage = encodedImage.replaceAll("\n", "").replaceAll("\r\n", "").replaceAll("\r", "").replaceAll(" ", "");
            // hackFile 签名：由文件名和图片 Base64 计算，再用 signature 加密
            encodedImage = Md5Util.md5(fileName + "," + encodedImage);
            // The MD5 text is passed through CryptoUtils.encryptSafely with signature as the
            // second argument before it is sent.
            encodedImage = CryptoUtils.encryptSafely(encodedImage, signature);
            // The signed value is wrapped in a one-element list, so hackFile is sent as a JSON
            // array string such as ["value"].
            List<String> signatureList = new ArrayList<>();
            signatureList.add(encodedImage);
            MediaType mediaType = MediaType.parse("image/jpeg");
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file part uses the same name that went into the hash, so both fields describe
            // the same file name and bytes.
            builder.addFormDataPart("file", splitUrl[splitUrl.length - 1], RequestBody.create(mediaType, imageBytes));
            builder.addFormDataPart("hackFile", new Gson().toJson(signatureList));
            MultipartBody requestBody = builder.build();
            UserApi authService = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");
            // Responses are delivered on the main thread, which the handlers need because they
            // show toasts, open pages and finish the activity.
            authService.idCheck(requestBody).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading dialog opened here is closed in onError or onComplete,
                            // and onNext does not close it.
                            showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            // Success stores status "02" in the cached profile and opens the
                            // success page with isLogin and url, matching handleAuthResult(true).
                            if (baseResponse.isSuccess()) {
                                ProfileResp profileResp = ProfileCache.getInstance().getProfile();
                                profileResp.setAuthStatus("02");
                                ProfileCache.getInstance().updateProfile(profileResp);
                                Map<String, Object> param = new HashMap<>();
                                param.put("isLogin", true);
                                param.put("url",url);
                                UrlUtils2.openUrlWithParams(mContext, "dcb://activeCheckSuccess", param);
                                finish();
                            } else if (599 == baseResponse.getStatus() && !TextUtils.isEmpty(baseResponse.getData())) {
                                showToast(baseResponse.getMsg());
                                Map<String, Object> param = new HashMap<>();
                                param.put("from", 2);
                                param.put("mAuthToken", baseResponse.getData());
                                UrlUtils2.openUrlForResultWithParams(mContext, "dcb://activeCheckFail", param, 1);

                            } else if (598 == baseResponse.getStatus() && !TextUtils.isEmpty(baseResponse.getData())) {
                                showToast(baseResponse.getMsg());
                                Map<String, Object> param = new HashMap<>();
                                param.put("from", 3);
                                param.put("authToken", baseResponse.getData());
                                param.put("url", url);
                                UrlUtils2.openUrlForResultWithParams(mContext, "dcb://activeCheckFail", param, 1);
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            Logger.e("实名认证出错", e);
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
    /**
     * 提交激活人像面和国徽面
     */
    private void submitIdCard2() {
        // uploadIDCard is 2 when upCard contains "true" and 0 otherwise; upCard of "" or "false"
        // both send 0.
        Map<String, Object> map = new HashMap<>();
        if(upCard.contains("true")){
            map.put("uploadIDCard", 2);
        }else {
            map.put("uploadIDCard", 0);
        }
        post(ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq")
                .submitIdCard(JsonUtils.toJsonRequestBody(map)), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // With any non-empty upCard the screen returns RESULT_OK and an empty UPCARD extra
                // to its caller. An empty upCard continues to the auth-info lookup.
                if(!TextUtils.isEmpty(upCard)) {
                    ToastUtils.showShort("上传成功!");
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("UPCARD", "");
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }else{
                    getAuthInfo();
                }
            }

            // Failure and error are ignored, so the user stays on this screen with both images
            // still set and can submit again.
            @Override
            public void onFailure(Object data) {

            }

            @Override
            public void onError() {

            }

        }, true);
    }

    /**
     * Posts an empty JSON object. When the response has no auth info, nothing happens and the
     * screen stays open. Failure or error sends the user to the auth program page and closes this
     * screen.
     */
    @Override
    public void getAuthInfo() {
        Map<String, Object> map = new HashMap<>();
        post(ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq")
                .confirmAuthInfo(JsonUtils.toJsonRequestBody(map)), new ApiCallback<UserAuthInfoResp>() {
            @Override
            public void onSuccess(UserAuthInfoResp response) {
                if (response.getAuthInfo() != null) {
                    handleAuthResult(response.getAuthInfo().isAuthed());
                }
            }

            @Override
            public void onFailure(Object data) {
                UrlUtils2.openUrl(AuthNewPersonIDActivity.this, "dcb://authProgram");
                finish();
            }

            @Override
            public void onError() {
                UrlUtils2.openUrl(AuthNewPersonIDActivity.this, "dcb://authProgram");
                finish();
            }
        }, true);
    }

    private void uploadIdCardImage(final byte[] img) {

        // A null or empty byte array skips the upload entirely and gives no feedback.
        if (img == null || img.length < 1) {
            return;
        }
        final Bitmap uploadBitmap = cardBitmap;
        // 1. build request parameters
        MediaType mediaType = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", "card.png", RequestBody.create(mediaType, img));
        // 2. invoke service
        UserApi service = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");
        MultipartBody body = null;
        body = builder.build();
        (upCard.contains("true") ? service.supplementIdentityCardWithoutReview(body) : service.uploadIdCardToCheck(body)).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<UploadIdCardResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadIdCardResp response) {
                        Logger.d("上传证照结果：" + response.toString());
                        if (response.isSuccess()) {
                            // Side 1 fills the front slot; every other side value, e.g. 2, fills
                            // the back slot, so the server's answer rather than the tapped view
                            // decides placement.
                            if (1 == response.getData().getSide()) {
                                frontBitmap = uploadBitmap;
                                // Rounds the preview corners by 16 dp converted to pixels for the
                                // current screen density.
                                RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(DensityUtils2.dp2px(16.0F)));
                                Glide.with(mContext).load(uploadBitmap).apply(requestOptions).into(imgAuthFront);
                                // Hides the scan hint and shows the success marker for the left
                                // (front) card.
                                $(R.id.user_auth_scan_left).setVisibility(View.GONE);
                                $(R.id.user_auth_success_left).setVisibility(View.VISIBLE);
                            } else {
                                backBitmap = uploadBitmap;
                                RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(DensityUtils2.dp2px(16.0F)));
                                Glide.with(mContext).load(uploadBitmap).apply(requestOptions).into(imgAuthBack);
                                // Hides the scan hint and shows the success marker for the right
                                // (back) card.
                                $(R.id.user_auth_scan_right).setVisibility(View.GONE);
                                $(R.id.user_auth_success_right).setVisibility(View.VISIBLE);
                            }
                            Logger.d("上传证照成功...");
                        } else {
                            // A non-success response shows the server message and leaves both
                            // slots unchanged.
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error only shows a toast; no loading dialog was
                        // opened for this upload.
                        showToast("上传证照出错");
                        Logger.e("上传证照出错", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {
        tvNavTitle.setText("个人认证");
    }

    /**
     * Disables cancelling, sets page name and title, fills the nav title, then calls
     * setListener. Storage permission is requested as soon as the screen starts.
     */
    @Override
    protected void initEventAndData() {
        setCancelable(false);
        setPageName("NONE");
        setPageTitle("NONE");
        initData();
        setListener();
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * All four card views open the same picker; the tap position has no effect on which slot the
     * image fills.
     */
    @OnClick({R.id.img_auth_front, R.id.llFontLL, R.id.img_auth_back, R.id.llBackLL, R.id.user_login_new_check_parent, R.id.btnSubmit, R.id.ibLeft, R.id.rlLeft})
    public void onActive(View view) {
        switch (view.getId()) {
            case R.id.img_auth_front:
            case R.id.llFontLL:
            case R.id.img_auth_back:
            case R.id.llBackLL:
                openGalleryPicker();
                break;
            case R.id.user_login_new_check_parent:
                // Tapping the surrounding frame toggles the switch, so the agreement can be
                // accepted from the larger area.
                loginCheckBtn.setChecked(!loginCheckBtn.isChecked());
                break;
            case R.id.btnSubmit:
                // Checks are made in a fixed order: front image, then back image, then agreement.
                // Only the first missing item is reported.
                if(frontBitmap==null){
                    showToast("请上传身份证人像面");
                    return;
                }
                if(backBitmap==null)
                {
                    showToast("请上传身份证国徽面");
                    return;
                }
                if (!loginCheckBtn.isChecked()) {
                    ToastUtil.show(this, "请阅读并同意下方协议");
                    return;
                }
                submitIdCard2();
                break;
            case R.id.ibLeft:
            case R.id.rlLeft:
                finish();
                break;
        }
    }

    /**
     * Handles several request codes. 102 shows a recognition-failed toast. 1000 re-checks the
     * camera and requests it again. 19001 with a successful result decodes and uploads the
     * captured image. 1 with result code 2 (from the failure page) closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == requestCode) {
            String resultMsg = "onActivityResultresultCode   " + resultCode;
            showToast("识别失败");

        } else if (requestCode == 1000) {
            // Below API 23 permissions are granted at install time, so the DataMap marker and the
            // local camera check stand in for the runtime request; on newer versions this block is
            // skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())
                        && !PermissionChecker2.hasCameraPermission()) {
                    Toast.makeText(this, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                DataMap.put("isHasCameraPermission", "hasCameraPermission");
            }
            AuthNewPersonIdPermissionListener permissionListener = new AuthNewPersonIdPermissionListener(this);
            request(permissionListener, new String[]{Manifest.permission.CAMERA});
        } else if (requestCode == 19001 && resultCode ==  RESULT_OK) {
            // A null b_2.a or an empty path shows an error toast and stops before any file work.
            if (b_2.a == null || TextUtils.isEmpty(b_2.a.getPath())) {
                Toast.makeText(this, "选择图片错误", Toast.LENGTH_SHORT).show();
                return;
            }
            String path = b_2.a.getPath();
            FileOutputStream fos = null;
            ByteArrayOutputStream baos = null;
            try {
                File rightCardFileDir;
                File compressFile = null;
                // On API 30 and above the captured file is first run through d_2 with JPEG output,
                // and the resulting compressed file is decoded below instead of the original path.
                if ( android.os.Build .VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    d_2 compressor = new d_2(this);
                    compressor.c(Bitmap.CompressFormat.JPEG);
                    compressor.d(e_2.a(this));
                    compressFile = compressor.a(path);


                    rightCardFileDir = new File(getCacheDir().getAbsolutePath(), "CardImg");
                    if (!rightCardFileDir.exists()) {
                        rightCardFileDir.mkdirs();
                    }
                    File rightCardFile = new File(rightCardFileDir, "UserCardImg.jpg");
                    if (!rightCardFile.exists()) {
                        rightCardFile.createNewFile();
                    }
                    fos = new FileOutputStream(rightCardFile);
                }else{
                    rightCardFileDir = new File(getCacheDir().getAbsolutePath(), "CardImg");
                    if (!rightCardFileDir.exists()) {
                        rightCardFileDir.mkdirs();
                    }
                    File rightCardFile = new File(rightCardFileDir, "UserCardImg.jpg");
                    if (!rightCardFile.exists()) {
                        rightCardFile.createNewFile();
                    }
                    fos = new FileOutputStream(rightCardFile);
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // compressFile is non-null here only because the same API 30 check assigned it
                    // above; decode failures are caught below and skip the upload.
                    cardBitmap = FileUtils2.decodeSampledBitmap(compressFile.getAbsolutePath());
                    baos = new ByteArrayOutputStream();
                    cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    uploadIdCardImage(bytes);

                }else{
                    // Below API 30 the captured path is decoded directly, then re-encoded at JPEG
                    // quality 100 before upload.
                    cardBitmap = FileUtils2.decodeSampledBitmap(path);
                    baos = new ByteArrayOutputStream();
                    cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    uploadIdCardImage(bytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "选择图片错误", Toast.LENGTH_SHORT).show();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1 && resultCode == 2) {
            // Result code 2 comes back from the failure page opened with request code 1 after a
            // 598 or 599 response.
            finish();
        }

    }

    /**
     * Public entry that forwards to the private gallery-denied handler unchanged.
     */
    public void dispatchGalleryDenied(int requestCode, List list) {
        onGalleryDenied(requestCode, list);
    }

    /**
     * Public entry that forwards to the private camera-granted handler, which starts another
     * permission request.
     */
    public void dispatchCameraGranted(int requestCode, List list) {
        onCameraGranted(requestCode, list);
    }
}
