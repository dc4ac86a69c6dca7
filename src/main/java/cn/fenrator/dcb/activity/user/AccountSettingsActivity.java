package cn.fenrator.dcb.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintData;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintKeyStore;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.baiduface.utils.ExpireFlags;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.event.RefreshProfileEvent;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.EmojiUtils;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.ModifyUserNameResp;
import cn.fenrator.dcb.common.vo.NewAvatarResp;
import cn.fenrator.dcb.common.widget.LoadingDialog;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.dialog.AccountManagerDialog;
import cn.fenrator.dcb.event.UserInfoDestorySuccessEvent;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.ui.widget.InputDialog;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mob.tools.utils.FileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebStorage;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户设置（管理）界面
 */
@Route(path = "/dcb/userSettings")
public class AccountSettingsActivity extends BaseBindActivity {
    /**
     * ButterKnife fills these fields by direct assignment, so they are left non-private. They must
     * not be read before the base class binds the layout.
     */
    @BindView(R.id.account_setting_modify)
    LinearLayout modify;
    @BindView(R.id.account_setting_face)
    LinearLayout face;
    @BindView(R.id.account_setting_nick)
    LinearLayout nick;
    @BindView(R.id.account_setting_change)
    LinearLayout change;
    @BindView(R.id.account_manager_ll)
    RelativeLayout account_manager_ll;
    @BindView(R.id.account_setting_realname)
    LinearLayout realname;
    @BindView(R.id.account_setting_about)
    LinearLayout about;
    @BindView(R.id.account_setting_clear)
    LinearLayout clearView;
    @BindView(R.id.account_setting_realname_tv)
    TextView realnameTv;
    @BindView(R.id.account_setting_face_img)
    ImageView faceImg;
    @BindView(R.id.account_setting_nick_tv)
    TextView nickTv;
    @BindView(R.id.account_setting_change_tv)
    TextView changeTv;
    @BindView(R.id.account_setting_exit)
    TextView exit;
    @BindView(R.id.develop_line)
    View develop_line;
    @BindView(R.id.develop_user)
    LinearLayout develop_user;
    @BindView(R.id.account_setting_cache_size)
    TextView cacheSize;
    @BindView(R.id.account_setting_privacy)
    LinearLayout privacy;
    @BindView(R.id.activity_account_setting_back)
    ImageView back;
    @BindView(R.id.account_setting_fingerprint)
    LinearLayout fingerprint_lock_ll;
    @BindView(R.id.fingerprint_hint_open)
    TextView fingerprint_hint_open;
    @BindView(R.id.account_setting_red_dot)
    AppCompatImageView redDot;
    /**
     * Snapshot read by initData. It is reassigned in onResume from AuthManager and in
     * modifyUserNameResult from ProfileCache, so it is null until the first onResume.
     */
    private ProfileResp profile;
    /**
     * Created on first use, reused on later taps, and dismissed and nulled in onDestroy.
     */
    private AccountManagerDialog authPopup;
    /**
     * Built once with the username current at first creation; later taps reuse it without
     * rebuilding its preset text.
     */
    private InputDialog nicknameDialog;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @OnClick({R.id.account_setting_modify, R.id.account_setting_nick, R.id.account_setting_change,
            R.id.account_manager_ll, R.id.account_setting_realname, R.id.develop_user, R.id.account_setting_about,
            R.id.activity_account_setting_back,
            R.id.account_setting_clear, R.id.account_setting_exit, R.id.account_setting_face,
            R.id.account_setting_fingerprint, R.id.account_setting_privacy})
    public void click(View view) {
        // Every id listed in @OnClick must have a case here, or the tap falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.account_setting_exit:
                //设置退出对话框
                showLogoutConfirm();
                break;
            case R.id.account_setting_change:
                //手机号变更
                ProfileCache.getInstance().getProfile().setLivingToken("");
                Map<String, Object> params2 = new HashMap<>();
                params2.put("purpose", "03");
                // Sends the text shown on screen, not the raw number. After initData, an 11-digit
                // phone such as 13812345678 shows as 138****5678, and that masked string is what
                // is passed.
                params2.put("phoneNo", changeTv.getText().toString());
                UrlUtils2.openUrlWithParams(this, "dcb://accountPhoneChange", params2);
                break;
            case R.id.account_setting_fingerprint:
                //指纹锁
                UrlUtils2.openUrl(this, "dcb://fingerPrintManager");
                break;
            case R.id.account_setting_clear:
                //清理缓存
                if (null == loadingDialog) {
                    // Created lazily and reused. onCacheCleared dismisses it if it is still
                    // set.
                    loadingDialog = new LoadingDialog(this, true);
                }
                loadingDialog.setMessage("正在清理缓存…");
                loadingDialog.show();

                // The two webview databases are dropped by name, and the try keeps an exception
                // here from stopping the rest of the clearing steps.
                try {
                    //清理x5浏览器历史数据
                    this.deleteDatabase("webview.db");
                    this.deleteDatabase("webviewCache.db");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //缓存目录下的网页缓存
                String path = getCacheDir().getAbsolutePath() + "/webCache";
                File webCache = new File(path);
                if (webCache.exists()) {
                    FileUtils.deleteFile(webCache);
                }

                // Heavy deletion runs on a worker thread. The X5 clears below run on the main
                // thread right away and do not wait for it.
                new Thread(this::clearCacheInBackground).start();

                //清理X5的缓存
                WebStorage.getInstance().deleteAllData();
                QbSdk.clearAllWebViewCache(this, true);

                break;
            case R.id.account_setting_face:
                //修改头像
                requestPhotoPermissions();
                break;
            case R.id.account_setting_nick:
                if (null == nicknameDialog) {
                    nicknameDialog = new InputDialog(this, "设置昵称", profile.getUsername(), "请输入昵称", "确认",
                            "取消", (confirmView, input) -> onNicknameConfirmed(confirmView, input),
                            cancelView -> SensorsDataAutoTrackHelper.trackViewOnClick(cancelView));
                }
                // Guards against showing the same dialog twice on a quick double tap.
                if (!nicknameDialog.isShowing()) {
                    nicknameDialog.show();
                }
                break;
            case R.id.account_setting_about:
                //关于我们
                UrlUtils2.openUrl(this, "dcb://aboutUs");
                break;
            case R.id.account_setting_modify:
                //修改密码
                UrlUtils2.openUrl(this, "dcb://modifyPassword");
                break;
            case R.id.account_setting_realname:
                //实名认证
                String authStatus = ProfileCache.getInstance().getProfile().getAuthStatus();
                // Status "01" and "02" each have their own route; any other value, including "03",
                // goes to ID verification.
                if (authStatus.equals("01")) {
                    //审核中
                    UrlUtils2.openUrl(this, "dcb://authProgram");
                } else if (authStatus.equals("02")) {
                    //已实名
                    UrlUtils2.openUrl(this, "dcb://authSuccess");
                } else {
                    //前往实名（未/不通过）
                    UrlUtils2.openUrl(this, "dcb://ActiveCheckIdCard");
                }
                break;
            case R.id.account_setting_privacy:
                //隐私设置
                UrlUtils2.openUrl(this, "dcb://UserPermissionSetting");
                break;
            case R.id.account_manager_ll:
                //账户管理
                String authStatu = ProfileCache.getInstance().getProfile().getAuthStatus();
                // Only status "02" opens the account list directly. Every other status shows the
                // auth popup instead.
                if (authStatu.equals("02")) {
                    //已实名
                    Map<String, Object> params3 = new HashMap<>();
                    params3.put("isVerify", true);
                    params3.put("isRealName", true);
                    UrlUtils2.openUrlWithParams(this, "dcb://accountManagerList", params3);
                    break;
                } else {
                    if (authPopup == null) {
                        authPopup = new AccountManagerDialog(this);
                        authPopup.create();
                    }
                    // The listener is re-set on every show because the lambda captures the status
                    // read on this tap, while the popup itself is reused.
                    authPopup.setButtonListeners(v -> onAuthCheckClick(authStatu, v));
                    authPopup.show();
                }
                break;
            case R.id.develop_user:
                //开发者用户
                UrlUtils2.openUrl(this, "dcb://DevelopUser");
                break;
            case R.id.activity_account_setting_back:
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void initData() {
        // Real-name text is read from ProfileCache, not from the profile field, so it can differ
        // from the rest of this repaint.
        refreshRealNameStatus();

        //用户头像
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.fragment_me_face)
                .error(R.drawable.fragment_me_face)
                .fallback(R.drawable.fragment_me_face)
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());

        // The request chain is given the profile avatar URL and requestOptions, and targets
        // faceImg. All three image options in requestOptions reference fragment_me_face.
        Glide.with(this)
                .load(profile.getAvatar())
                .apply(requestOptions)
                .into(faceImg);

        nickTv.setText(profile.getUsername());
        int tmpLen = profile.getPhone().length();
        // Numbers of 7 characters or fewer are not masked, and changeTv keeps whatever text it
        // had. For 11 characters, substring(0,3) and substring(7,11) surround the four asterisks.
        if (tmpLen > 7) {
            changeTv.setText(profile.getPhone().substring(0, 3) + "****" + profile.getPhone().substring(tmpLen - 4,
                    tmpLen));
        }

        refreshFingerprintStatus();
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();

        setPageName("dcb://userSettings");
        setPageTitle("设置页面");
        EventBus.getDefault().register(this);
        // The developer entry and its divider appear only when the gateway proxy flag is on;
        // otherwise they keep their layout visibility.
        if (GatewayConfig.proxyEnabled) {
            develop_line.setVisibility(View.VISIBLE);
            develop_user.setVisibility(View.VISIBLE);
        }

        //检测是否有新版本
        String tmpV = DataMap.get("ApkVersionHasNew").getValue();
        // Calling equals on the literal keeps a null stored value from throwing, and treats any
        // value other than exactly "true" as no new version.
        if ("true".equals(tmpV)) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }

        // Walking the cache directories can be slow, so it runs off the main thread;
        // updateCacheSize posts the text back.
        new Thread(this::updateCacheSize).start();

        refreshFingerprintStatus();
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the references are dropped, so no window outlives the
        // activity.
        super.onDestroy();
        if (null != nicknameDialog) {
            nicknameDialog.dismiss();
            nicknameDialog = null;
        }
        if (null != authPopup) {
            authPopup.dismiss();
            authPopup = null;
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Balances the register call in initEventAndData. Without it the bus keeps a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用户注销成功后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(UserInfoDestorySuccessEvent destorySuccessEvent) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新资料
        profile = AuthManager.getInstance().getProfile();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProfile(RefreshProfileEvent event) {
        // Only the real-name label is refreshed on this event; the other fields wait for the next
        // onResume.
        refreshRealNameStatus();
    }

    private void onNicknameConfirmed(View view, String nickname) {
        modifyUserName2(nickname);
    }

    private void modifyUserName2(String nick) {
        // The limit counts Java chars, so "abcdefghi" (9 chars) is rejected with a toast and no
        // request is sent.
        if (nick.length() > 8) {
            showToast("用户昵称长度最多为8位！");
            return;
        }
        if(EmojiUtils.containsInvalidChar(nick)){
            showToast("用户昵称不能包含表情！");
            return;
        }
        // Request body is a single-field JSON object, for example {"username":"Tom"}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", nick);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());

        // The nickname travels with ModifyUserNameCallback because onModifyUserNameResult needs
        // that same value to store locally.
        post(ApiServiceFactory.createServiceOther(UserApi.class, "uiHostReq").modifyUserName(body),
                new ModifyUserNameCallback(this, nick), true);
    }

    private void modifyUserNameResult(String nickname, ModifyUserNameResp data) {
        Toast.makeText(this, "昵称修改成功！", Toast.LENGTH_SHORT).show();
        hideKeyboard();

        // The local change is written to ProfileCache only after the server call returns, so the
        // cache never holds a nickname the server has not accepted.
        ProfileResp p = ProfileCache.getInstance().getProfile();
        p.setUsername(nickname);

        ProfileCache.getInstance().updateProfile(p);

        profile = ProfileCache.getInstance().getProfile();
        initData();
    }

    /**
     * Public counterpart of modifyUserNameResult that can be reached from outside this class.
     */
    public void onModifyUserNameResult(String nickname, ModifyUserNameResp data) {
        modifyUserNameResult(nickname, data);
    }

    /**
     * 认证状态的变更
     */
    private void refreshRealNameStatus() {
        String authStatus = ProfileCache.getInstance().getProfile().getAuthStatus();
        // Status codes map to labels: "01" under review, "02" verified, "03" rejected, and
        // anything else unverified.
        if (authStatus.equals("01")) {
            //审核中
            realnameTv.setText("审核中");
        } else if (authStatus.equals("02")) {
            //已实名
            realnameTv.setText("已实名");
        } else if (authStatus.equals("03")) {
            //未通过审核
            realnameTv.setText("未通过审核");
        } else {
            realnameTv.setText("未实名");
        }
    }

    /**
     * 指纹锁开启状态
     */
    private void refreshFingerprintStatus() {
        // The result of checkFingerprintChanged is only logged here and does not affect the label.
        LogUtils.dTag("YCH", "指纹锁是否有变化: " + FingerprintKeyStore.getInstance().checkFingerprintChanged());

        // Fingerprint state is looked up per phone number from the AuthManager profile, so a
        // different signed-in phone gets its own setting.
        boolean isFingerprintOpen = FingerprintData.getInstance().isFingerprintEnabled(AuthManager.getInstance()
                .getProfile().getPhone());
        if (isFingerprintOpen) {
            //已开启
            fingerprint_hint_open.setText("已开启");
        } else {
            //未开启
            fingerprint_hint_open.setText("未开启");
        }
    }

    /**
     * 点击认证弹窗后的跳转处理
     */
    @SensorsDataInstrumented
    private void onAuthCheckClick(String status, View img) {
        // The status is the one captured when the popup was shown. Only "01" gets a separate route
        // here, because "02" never reaches the popup.
        if (status.equals("01")) {
            //审核中
            UrlUtils2.openUrl(this, "dcb://authProgram");
        } else {
            //前往实名（未/不通过）
            UrlUtils2.openUrl(this, "dcb://ActiveCheckIdCard");
        }
        authPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(img);
    }

    public void onGalleryPermissionGranted(int requestCode, List permissionsList) {
        // Runs only after the permission listener reports a grant. The request code and list are
        // passed through unchanged.
        openGalleryPicker(requestCode, permissionsList);
    }

    private void updateCacheSize() {
        try {
            final String cacheSizeStr = getCacheSizeText();

            // UI views may only be touched on the main thread, so the computed text is posted back
            // instead of set here.
            runOnUiThread(() -> setCacheSizeText(cacheSizeStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCacheSizeText() throws Exception {
        long tmpSize = getFolderSize(getCacheDir());
        // External cache is added only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tmpSize += getFolderSize(getExternalCacheDir());
        }
        // Zero gets its own text: formatSize(0) would give "0.0Byte", so an empty cache reads
        // "0.00KB" instead.
        if (tmpSize <= 0) {
            return "0.00KB";
        } else {
            return formatSize(tmpSize);
        }
    }

    //初始化图片选择器
    private void openGalleryPicker(int requestCode, List permissionsList) {
        RxGalleryFinal gallery = RxGalleryFinal.with(this);
        gallery.d();
        gallery.image();
        gallery.radio();
        gallery.a();
        gallery.imageLoader(ImageLoaderType.GLIDE);
        // The registered event handler has an empty body. The picked image reaches this activity
        // through the second registration below.
        gallery.subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) {
            }
        });
        gallery.openGallery();

        // a() always returns true, and b(Object) turns the result into a file path and uploads it.
        // Any throwable from the upload setup is caught and only printed.
        cn.finalteam.rxgalleryfinal.g.a_2.a().b(new cn.finalteam.rxgalleryfinal.g.b.b_2() {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public void b(Object result) {
                try {
                    String path = result.toString();
                    uploadAvatar(path);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求拍照与存储权限
     */
    private void requestPhotoPermissions() {
        // Camera and both storage permissions are requested together.
        // AccountSettingsPermissionListener receives the outcome for this activity.
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        request(new AccountSettingsPermissionListener(this), permissions);
    }

    private void uploadAvatar(final String path) {
        // The original file is deleted right after compression and before the upload starts, so a
        // failed upload leaves only the in-memory bytes.
        byte[] imgData = new ImageCompressor().compressFile(path, 102400L);
        //删除掉原始路径文件
        new File(path).delete();

        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), imgData);
        // The part is always named "avatar" with the file name "image.png", whatever the source
        // format was.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", "image.png", rb);

        ApiCallback<NewAvatarResp> callback = new ApiCallback<NewAvatarResp>() {
            @Override
            public void onSuccess(NewAvatarResp data) {
                Toast.makeText(AccountSettingsActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();

                ProfileResp p = ProfileCache.getInstance().getProfile();
                p.setAvatar(data.getAvatar());
                ProfileCache.getInstance().updateProfile(p);

                AuthManager.getInstance().getProfile().setAvatar(data.getAvatar());

                initData();
            }

            @Override
            public void onFailure(Object baseResp) {
                // Failure and error both show the same toast, and neither changes any stored
                // profile.
                Toast.makeText(AccountSettingsActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(AccountSettingsActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
            }
        };

        UserApi restApi = ApiServiceFactory.createServiceOther(UserApi.class, "uiHostReq");

        post(restApi.uploadAvatarv6(part), callback, true);
    }

    /**
     * Used by updateCacheSize; setCacheSizeLabel does the same for the refresh after clearing.
     */
    private void setCacheSizeText(String text) {
        cacheSize.setText(text);
    }

    private void onCacheCleared() {
        // Must run on the main thread, which is why clearCacheInBackground posts this step rather
        // than calling it directly.
        Glide.get(this).clearMemory();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(this, "缓存已清除", Toast.LENGTH_LONG);
    }

    private void clearCacheInBackground() {
        try {
            // Waits 1.5 s before the deletions start, so the loading dialog stays up at least that
            // long.
            SystemClock.sleep(1500);
            Glide.get(this).clearDiskCache();
            // Removes the app cache directory and everything inside it, including the webCache
            // folder if the main thread had not already removed it.
            deleteRecursively(this.getCacheDir());
            runOnUiThread(() -> onCacheCleared());

            // The size is recomputed on a fresh worker thread after deletion, so the label
            // reflects whatever survived.
            new Thread(() -> calculateCacheSizeInBackground()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first: children are deleted before their parent, and the first failure stops the walk
     * and returns false. A plain file skips the loop and is deleted directly.
     */
    private static boolean deleteRecursively(File dir) {
        // 递归求解
        if (dir != null && dir.isDirectory()) {
            // 递归所有子目录
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Sums file lengths recursively. Any exception is printed and the partial total so far is
     * returned instead of being rethrown.
     */
    private long getFolderSize(java.io.File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File value : fileList) {
                if (value.isDirectory()) {
                    size = size + getFolderSize(value);
                } else {
                    size = size + value.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Each step divides by 1024 and stops at the first unit below 1. For example, 1536 gives 1.5
     * KB, which becomes "1.50KB", and 500 gives "500.0Byte" because the raw double is appended as
     * is.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            // HALF_UP at two places turns 1.005 KB into "1.01KB". Building from Double.toString
            // avoids binary-fraction digits in the BigDecimal.
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    private void setCacheSizeLabel(String newCacheSizeStr) {
        cacheSize.setText(newCacheSizeStr);
    }

    /**
     * Runs on the worker thread started after clearing and posts the new size to the main thread.
     */
    private void calculateCacheSizeInBackground() {
        try {
            final String cacheSizeStrAfter = getCacheSizeText();

            runOnUiThread(() -> setCacheSizeLabel(cacheSizeStrAfter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideKeyboard() {
        try {
            // peekDecorView returns null if the window has no decor view yet, and then there is no
            // token to hide the keyboard with.
            View view = AccountSettingsActivity.this.getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLogoutConfirm() {
        // The confirm listener clears all local session state before finish; cancelling leaves
        // everything untouched.
        new ConfirmDialog(this, "提示", "确认退出吗？", "确定", "取消", new View
                .OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {                //注销逻辑
                // Overwrites the stored expire flag and the stored public key with empty strings,
                // and blanks both in-memory key caches on AuthManager. Both AuthManager and the
                // Sensors SDK are logged out before the page closes.
                DataMap.put(ExpireFlags.isExpire, "");

                AuthManager.getInstance().logout();
                SensorsDataAPI.sharedInstance().logout();
                DataMap.put("publicEncodeKey", "");
                AuthManager.privateKeyCache = "";
                AuthManager.publicKeyCache = "";
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
