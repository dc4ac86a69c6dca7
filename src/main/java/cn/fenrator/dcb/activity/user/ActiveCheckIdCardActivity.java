/*
 * Collects a user's name and ID-card number, runs a liveness check, and uploads the captured face
 * image to verify the user's real name. A confirm tap validates the inputs and the agreement
 * switch before liveness starts. The captured bitmap then triggers realNamePass, and
 * submitLivenessImage is the public entry for the final upload. uploadLivenessAndCheck compresses
 * the image, builds a multipart body carrying an encrypted digest, and calls realNameCheck. The
 * response leads to the success page, the failure page, or a toast, and a failed liveness check
 * offers a retry dialog that requests permissions again.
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
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.DcbApplication;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.newpolice.StartSilentWebActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.baiduface.utils.ExpireFlags;
import cn.fenrator.dcb.common.crypto.Md5Util;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.IdCardValidator;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils2;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.Base64Helper;
import cn.fenrator.dcb.common.utils.CryptoUtils;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.ui.commonlity.BaseBindActiveActivity;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/dcb/ActiveCheckIdCard")
public class ActiveCheckIdCardActivity extends BaseBindActiveActivity {

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.user_auth_name)
    TextView name;

    @BindView(R.id.user_auth_idcard)
    TextView idcard;

    @BindView(R.id.user_login_new_check_btn)
    Switch loginCheckBtn;

    @BindView(R.id.user_login_new_check_parent)
    FrameLayout loginCheckParent;
    /**
     * Passed on to the success or failure page as "url"; filled from the intent by the ARouter
     * injector, otherwise empty.
     */
    @Autowired
    public String targetUrl = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_idcard;
    }

    @Override
    protected void initEventAndData() {
        setCancelable(false);
        if (ProfileCache.getInstance().getProfile().getAuthStatus().equals("01")){
            UrlUtils2.openUrl(this, "dcb://authProgram");
            finish();
            return;

        }
        setPageName("dcb://ActiveCheckIdCard");
        setPageTitle("用户实名认证手输身份证页面");

    }

    /**
     * One click handler serves the confirm button and the agreement row; the view binding wires
     * both through debouncing listeners.
     */
    @OnClick({R.id.confirm, R.id.user_login_new_check_parent})
    public void onActive(View view) {
        switch (view.getId()) {
            case R.id.confirm://下一步
                // The checks run in order and stop at the first failure: empty name, empty ID
                // number, an ID number IdCardValidator rejects, then the agreement switch off;
                // liveness starts only when all of them pass.
                if (TextUtils.isEmpty(name.getText())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idcard.getText())) {
                    showToast("请输入身份证号");
                    return;
                }
                if (!IdCardValidator.isValidIdCard(idcard.getText().toString())) {
                    showToast("请输入正确的身份证号");
                    return;
                }
                if (!loginCheckBtn.isChecked()) {
                    ToastUtil.show(this, "请阅读并同意下方协议");
                    return;
                }

                //百度人脸校验
                startLiveness();

                break;
            case R.id.user_login_new_check_parent:
                // Tapping the surrounding frame flips the switch, so the whole row acts as the
                // agreement checkbox.
                loginCheckBtn.setChecked(!loginCheckBtn.isChecked());
                break;
        }
    }

    @Override
    protected void onActiveCheckCompletFail() {
        // Any dialog already showing is dismissed and cleared first, so at most one retry dialog
        // exists; with no network the method returns without showing one.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (!NetworkUtils2.isNetworkConnected(this)) {
            return;
        }
        confirmDialog = new ConfirmDialog(this, "检测失败", "抱歉，活体检测未通过，是否再次尝试？", "再试一次", "取消", v -> {
            onCameraPermissionClick(v);
        }, v -> {
            onCancelClick(v);
        });
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code used to open the failure page in uploadLivenessAndCheck; a
        // result code of 2 from that page closes this one as well.
        if (requestCode == 1 && resultCode == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a remaining retry dialog so it does not outlive the activity window.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    protected void onV6ActiveBitmapComplete(final Bitmap bitmap, final String filePath) {
        // The client targets the "ucHostReq" host, and ActiveCheckIdCardUploadCallback receives
        // the captured file path and bitmap along with the realNamePass response.
        UserApi userApi = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");
        post(userApi.realNamePass(), new ActiveCheckIdCardUploadCallback(this,filePath,bitmap));
    }

    /**
     * Starts the license flow with the same request code and permission list once permissions are
     * granted.
     */
    public void onPermissionsGranted(int requestCode, List perms) {
        startLicenseFlow(requestCode, perms);
    }

    /**
     * Forwards the image path, the bitmap and the AES liveness data unchanged; aliveDataAes is
     * later passed to CryptoUtils.encryptSafely together with the digest.
     */
    public void submitLivenessImage(String bitmapPath, Bitmap bitmap, String aliveDataAes) {
        uploadLivenessAndCheck(bitmapPath, bitmap, aliveDataAes);
    }

    private void startLicenseFlow(int requestCode, List perms) {
        initGonganLiensices();
        // levb is dereferenced by equals below, so a null strategy value would throw.
        String levb = DataMap.get(ExpireFlags.serverIsExpire).getValue();
        LogUtils2.logWarning("HXSPOLICE", "活体策略======" + levb);
        DataMap.get(ExpireFlags.isExpire).getValue();

        // 开关打开且策略不为 "3" 时先进入静默检测页，否则直接初始化活体检测授权
        if (!DcbApplication.isLogEnabled || levb.equals("3")) {
            initBDLicense();
        } else {
            Intent intent = new Intent(this, StartSilentWebActivity.class);
            // The result returns under KEY_TO_DETECT_REQUEST_CODE, which this class's
            // onActivityResult only hands to super.
            startActivityForResult(intent, KEY_TO_DETECT_REQUEST_CODE);
        }
    }

    /**
     * Only dismisses; confirmDialog keeps its reference until the next failure or onDestroy clears
     * it.
     */
    private void onCancelClick(View v) {
        confirmDialog.dismiss();
    }

    private void onCameraPermissionClick(View v) {
        // Below Android M there are no runtime prompts, so the camera is probed once and the
        // outcome is cached in DataMap; a failed probe shows a toast and closes the page.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())) {
                boolean hasCameraPermission = PermissionChecker2.hasCameraPermission();
                if (!hasCameraPermission) {
                    Toast.makeText(this, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            // Reached only when the probe passed or the flag was already set, so the flag records
            // camera access as confirmed.
            DataMap.put("isHasCameraPermission", "hasCameraPermission");
        }
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Camera and storage are requested together on every API level, and the dialog is
        // dismissed after the request is issued.
        request(new ActiveCheckIdCardPermissionListener(this), permissions);
        confirmDialog.dismiss();
    }

    /**
     * 上传活体图片到uc
     * realName 为姓名
     * idCard为身份证号
     */

    private void uploadLivenessAndCheck(final String bitmapPath, Bitmap bitmap, String aliveDataAes) {
        try {
            // The last path segment is the upload file name and part of the digest input; a path
            // with no slash yields the whole path.
            String[] allName = bitmapPath.split("/");
            ImageCompressor compressor = new ImageCompressor();
            // Caps the image at 100 << 10 = 102,400 bytes (100 KiB); the same bytes are
            // Base64-encoded for the digest and sent as the file part.
            byte[] bytesOrg = compressor.compressToMaxSize(bitmap, (100 << 10));
            String bitmapBase64 = Base64Helper.encodeBase64(bytesOrg);
            // Removes line breaks and spaces so the digest covers one continuous Base64 string.
            bitmapBase64 = bitmapBase64.replaceAll("\n", "")
                    .replaceAll("\r\n", "")
                    .replaceAll("\r", "")
                    .replaceAll(" ", "");

            // 文件名与图片Base64拼接后计算摘要，再进行加密
            String fileKey = Md5Util.md5(allName[allName.length - 1] + "," + bitmapBase64);

            String encryptResult = CryptoUtils.encryptSafely(fileKey, aliveDataAes);

            // The encrypted digest is the only entry, sent as a JSON array string in the
            // "hackFile" field.
            List<String> hackFile = new ArrayList<>();
            hackFile.add(encryptResult);
            // The file part is declared image/jpeg and carries the compressed bytes under "file"
            // with the extracted name.
            MediaType mediaType = MediaType.parse("image/jpeg");
            RequestBody fileRequestBody = RequestBody.create(mediaType, bytesOrg);
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            multipartBodyBuilder.addFormDataPart("file", allName[allName.length - 1], fileRequestBody);
            multipartBodyBuilder.addFormDataPart("hackFile", new Gson().toJson(hackFile));
            // Name and ID are read from the views by id; finalIdCard keeps the submitted ID for
            // the 598 branch.
            TextView nameTv = $(R.id.user_auth_name);
            TextView idCardTv = $(R.id.user_auth_idcard);
            UserApi userApi = ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq");
            final String finalIdCard = idCardTv.getText().toString();
            // The request runs on the IO scheduler, results arrive on the main thread, and
            // bindToLifecycle ties the subscription to the activity's lifecycle.
            userApi.realNameCheck(idCardTv.getText().toString(), nameTv.getText().toString(), multipartBodyBuilder.build()).toObservable()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading dialog opens on subscribe and closes in onComplete or
                            // onError.
                            showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse<String> entity) {
                            // Marks the cached profile with auth status "02", then opens the
                            // success page with isLogin and the target URL and closes this page.
                            if (entity.isSuccess()) {
                                ProfileResp profileResp = ProfileCache.getInstance().getProfile();
                                profileResp.setAuthStatus("02");
                                ProfileCache.getInstance().updateProfile(profileResp);
                                Map<String, Object> map = new HashMap<>();
                                map.put("isLogin", true);
                                map.put("url", targetUrl);
                                UrlUtils2.openUrlWithParams(mContext, "dcb://activeCheckSuccess", map);
                                finish();
                            } else if (entity.getStatus() == 599 && !TextUtils.isEmpty(entity.getData())) {
                                showToast(entity.getMsg());
                                Map<String, Object> map = new HashMap<>();
                                map.put("from", 1);
                                map.put("url", targetUrl);
                                UrlUtils2.openUrlForResultWithParams(mContext, "dcb://activeCheckFail", map, 1);
                            } else if (entity.getStatus() == 598 && !TextUtils.isEmpty(entity.getData())) {
                                showToast(entity.getMsg());
                                Map<String, Object> map = new HashMap<>();
                                map.put("from", 3);
                                map.put("url", targetUrl);
                                map.put("authToken", entity.getData());
                                map.put("idCard", finalIdCard);
                                UrlUtils2.openUrlForResultWithParams(mContext, "dcb://activeCheckFail", map, 1);
                            } else {
                                showToast(entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            e.printStackTrace();
                            Logger.e("实名认证出错", e);

                            // Without a network a short generic message is shown; otherwise both
                            // the localized and the raw exception messages appear.
                            if (!NetworkUtils2.isNetworkConnected(ActiveCheckIdCardActivity.this)) {
                                Toast.makeText(ActiveCheckIdCardActivity.this, "网络已断开，请检查网络", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(ActiveCheckIdCardActivity.this, "实名认证出错: " + e.getLocalizedMessage() + "====" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });
        } catch (Exception e) {
            // Reached when building the request fails before subscription, for example on a null
            // bitmapPath; nothing is sent in that case.
            e.printStackTrace();
            hideLoadingDialog();
            Toast.makeText(ActiveCheckIdCardActivity.this, "实名认证出错: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


}
