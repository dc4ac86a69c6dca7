/*
 * Runs the SMS verification step for changing the account's phone number to the injected phone,
 * then submits the change together with the injected authToken. onCreate looks up views, then
 * initData creates the Timer and immediately requests an SMS code, and only then are the listeners
 * attached. A successful code request starts a 60-second countdown: a Timer task posts to a
 * Handler, and the Handler updates the retry button and restores the send buttons when the count
 * runs out. The bind button needs a four-character code and an accepted agreement before
 * submitChangePhone runs. ChangePhoneObserver handles the reply and uses loadingDialog, codeInput,
 * phone and resetSendButton directly.
 */
package cn.fenrator.dcb.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.model.ValidateCodeInfo;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.ChangePhoneResp;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;
import cn.fenrator.dcb.common.widget.LoadingDialog2;
import cn.fenrator.dcb.common.widget.PasswordInputEdt;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.dialog.LoginProtocolDialog;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.dcb.utils.TianFuPayHolder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 手机认证活动类
 * 更换手机号后进入短信验证流程，支持拨打客服服务热线和获取语音验证码
 */
@Route(path = "/dcb/accountPhoneCertificate")
public class AccountPhoneCertificateActivity extends BaseActivity {

    /**
     * 电话号码文本
     */
    private TextView phoneText;

    /**
     * 左侧标题按钮
     */
    private TextView leftButton;

    /**
     * 验证码输入框
     */
    PasswordInputEdt codeInput;

    /**
     * 绑定按钮
     */
    private Button bindButton;

    /**
     * 需要修改的新号码
     */
    @Autowired(name = "newPhoneNo")
    public String phone = " ";

    /**
     * 重新发送验证码按钮
     */
    private TextView retryButton;

    /**
     * 未收到验证码按钮
     */
    private TextView resendButton;

    /**
     * 倒计时定时器
     */
    private Timer timer;

    /**
     * 同意协议开关
     */
    private Switch agreeSwitch;

    /**
     * 协议区域
     */
    private FrameLayout agreementLayout;

    /**
     * 协议弹窗
     */
    LoginProtocolDialog agreementDialog;

    /**
     * 手机号码文本
     */
    private TextView phoneTip;

    /**
     * Sent with the new number and the entered code in the change-phone request body.
     */
    @Autowired
    public String authToken = "";

    /**
     * 加载弹窗
     */
    LoadingDialog2 loadingDialog;

    /**
     * 倒计时剩余秒数
     */
    private int countdown;

    /**
     * 输入的验证码
     */
    private String verifyCode;

    /**
     * 初始化视图组件
     */
    private void initViews() {
        // Must run before initData and setListener, because both use these fields without null
        // checks.
        agreeSwitch = findViewById(R.id.user_login_new_check_btn);
        agreementLayout = findViewById(R.id.user_login_new_check_parent);
        RelativeLayout navTopBar = findViewById(R.id.ryNavTopBar);
        leftButton = findViewById(R.id.ibLeft);
        TextView navTitle = findViewById(R.id.tvNavTitle);
        TextView rightText = findViewById(R.id.tvRight);
        ImageButton rightButton = findViewById(R.id.ibRight);
        retryButton = findViewById(R.id.btnRetryQuery);
        phoneTip = findViewById(R.id.txPhoneNoTip);
        codeInput = findViewById(R.id.inPutCode);
        resendButton = findViewById(R.id.notGet);
        bindButton = findViewById(R.id.btnBind);
        phoneText = findViewById(R.id.txPhoneNo);
    }

    /**
     * 弹出客服电话选择面板
     * @param phone 电话号码
     * @param name 联系人名称
     */
    private void showPhoneActionSheet(final String phone, final String name) {
        // Builds a three-item sheet. Every handler gets the same phone, and none of them uses the
        // index it receives.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder();
        dialog.setTitle("");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.addSheetItem(phone, ActionSheetDialog.SheetItemColor.Blue, index -> callPhone(phone, index));
        dialog.addSheetItem("", ActionSheetDialog.SheetItemColor.Block, index -> copyPhone(phone, index));
        dialog.addSheetItem("添加到手机通讯录", ActionSheetDialog.SheetItemColor.Block, index -> addToContacts(phone, index));
        dialog.show();
    }

    /**
     * 拔打客服电话（触发权限检查）
     * @param phone 电话号码
     * @param index 面板索引
     */
    private void callPhone(String phone, int index) {
        // The permission callback goes to onCallPhoneChosen, which dials whatever requestCode or
        // granted list it is given.
        request((requestCode, grantedPermissions) -> onCallPhoneChosen(phone, requestCode, grantedPermissions),
                Manifest.permission.CALL_PHONE);
    }

    /**
     * 复制客服电话到剪贴板
     * @param phone 电话号码
     * @param index 面板索引
     */
    private void copyPhone(String phone, int index) {
        // Replaces the current clipboard text with the number and tells the user with a long
        // toast.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(phone);
        Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }

    /**
     * 将客服电话添加到手机通讯录
     * @param phone 电话号码
     * @param index 面板索引
     */
    private void addToContacts(String phone, int index) {
        // Always saves the contact under the fixed name shown here; the sheet's name parameter is
        // not passed through.
        insertContact(phone, "示例客服");
    }

    /**
     * 权限授予后拔打电话
     * @param phone 电话号码
     * @param requestCode 权限请求码
     * @param grantedPermissions 已授权的权限列表
     */
    void onCallPhoneChosen(String phone, int requestCode, List grantedPermissions) {
        callCustomerService(phone);
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // The first tick fires at once and shows 60, so the display counts 60, 59 … 0 before the
        // reset happens on the tick where the count goes below zero.
        countdown = 60;
        resendButton.setEnabled(false);
        retryButton.setClickable(false);
        resendButton.setClickable(true);
        retryButton.setTextColor(Color.parseColor(""));
        resendButton.setTextColor(Color.parseColor(""));
        retryButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_time));
        // TimerTask runs on the Timer's own background thread, so it only posts a message and lets
        // the Handler touch the views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(3);
            }
        }, 0, 1000);
    }

    /**
     * Built with the default constructor, so it is bound to the Looper of the thread that
     * constructs the activity, and view updates run there. The message code is ignored.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: countdown 0 shows "0", drops to -1, and takes the reset branch, which sets it
            // back to 0.
            retryButton.setText(countdown + "");
            countdown--;
            if (countdown < 0) {
                resetSendButton();
                timer.cancel();
                countdown = 0;
                // A cancelled java.util.Timer throws IllegalStateException on any later schedule
                // call, so a fresh Timer is needed for the next startCountdown.
                timer = new Timer();
                resendButton.setEnabled(true);
            }
        }
    };

    /**
     * 将客服电话号码插入到联系人列表
     * @param phone 电话号码
     * @param name 联系人名称
     */
    void insertContact(String phone, String name) {
        // Opens the system contact editor prefilled with the number and name; the user still has
        // to save it there.
        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));

        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        startActivity(intent);
    }

    /**
     * 请求获取短信验证码
     */
    public void requestSmsCode() {
        // Gives up early when offline, so no request is made and the countdown does not start.
        if (!isNetworkAvailable(AccountPhoneCertificateActivity.this)) {
            Toast.makeText(AccountPhoneCertificateActivity.this, "网络已断开，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }

        // 发送短信验证码
        ValidateCodeInfo info = new ValidateCodeInfo();

        // Spaces are removed before sending. The default phone " " becomes an empty string here.
        info.setPhone(phone.replace(" ", ""));
        info.setValidateCodeType("05");
        String json = new Gson().toJson(info);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Sends the request on the io scheduler and delivers callbacks on the main thread,
        // composed with bindToLifecycle() from the base class.
        ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq")
                .sms4(requestBody).toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ValidateCodeResp>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog is shown before the request starts. onNext does not
                        // hide it; onComplete or onError does.
                        showLoadingDialog();
                        Logger.d("");
                    }

                    @Override
                    public void onNext(ValidateCodeResp response) {
                        ToastUtil.show(AccountPhoneCertificateActivity.this, response.getMsg());
                        // Only status 200 starts the countdown. Any other status puts the send
                        // buttons back in their clickable state, and the server message is shown
                        // in both cases.
                        if (response.getStatus() == 200) {
                            startCountdown();
                        } else {
                            resetSendButton();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network or parsing failure: hide the loading dialog and make the buttons
                        // usable again so the user can retry.
                        hideLoadingDialog();
                        e.printStackTrace();
                        resetSendButton();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        Logger.d("");
                    }
                });

    }

    /**
     * 拔打客服电话
     * @param phone 电话号码（不传则使用默认客服号码）
     */
    @SuppressLint("MissingPermission")
    void callCustomerService(String phone) {
        // An empty number falls back to the support number in the cached business config. If that
        // config is null, phone stays empty.
        if (TextUtils.isEmpty(phone)) {
            if (AppConfigCache.getBusinessConfig() != null) {
                phone = AppConfigCache.getBusinessConfig().getSupport().getTel();
            }
        }
        // 此处需要先进行授权判断
        request(Manifest.permission.CALL_PHONE);
        // Dials right after the permission request call, without waiting for its result.
        PhoneUtils2.dialNumber(phone, AccountPhoneCertificateActivity.this);

    }

    /**
     * Restores the retry button's clickable state and look. It is called after a failed code
     * request, when the countdown ends, and from ChangePhoneObserver.onError.
     */
    public void resetSendButton() {
        retryButton.setText("");
        retryButton.setClickable(true);
        resendButton.setClickable(true);
        resendButton.setTextColor(Color.parseColor(""));
        retryButton.setTextColor(Color.parseColor(""));
        retryButton.setBackground(getResources().getDrawable(R.drawable.selector_retangle_bg4));
    }

    /**
     * 提交更换手机号
     */
    public void submitChangePhone() {
        // Same offline guard as requestSmsCode; without a network no change request is sent.
        if (!isNetworkAvailable(AccountPhoneCertificateActivity.this)) {
            Toast.makeText(AccountPhoneCertificateActivity.this, "网络已断开，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("phone", phone.replace(" ", ""));
        // The code is read from the input widget at submit time, not from verifyCode.
        jsonObject.put("verification", codeInput.getThisText());
        jsonObject.put("authToken", authToken);
        // A new dialog is created on each submit. It must exist before subscribing, because
        // ChangePhoneObserver.onSubscribe calls show() on it.
        loadingDialog = new LoadingDialog2(this);


        RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        Observable<BaseResponse<ChangePhoneResp>> observable = ApiServiceFactory.createServiceOther(UserApi.class, "uiHostReq")
                .changePhone(requestBody).toObservable();
        // Cached TianFuPay data is cleared before the change request.
        // ChangePhoneObserver.saveProfile fills it again after a successful change.
        TianFuPayHolder.getInstance().clear();
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePhoneObserver(this));
    }

    /**
     * 判断网络是否可用
     * @param context 上下文对象
     * @return true-网络可用
     */
    public boolean isNetworkAvailable(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns the active network's availability.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public void initData() {
        // Created here, so startCountdown, the Handler reset and onDestroy all depend on initData
        // having run first.
        timer = new Timer();
        phoneTip.setText("" + phone + "");
        // An SMS code is requested as soon as the page opens, with no user action.
        requestSmsCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shown only on API levels below 23 when a result comes back as RESULT_OK.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, "此服务需开启拨打电话权限才能使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_phone_certificate);
        setPageName("dcb://accountPhoneCertificate");
        setPageTitle("用户号码认证页面");
        // Order matters: views first, then data (which uses phoneTip and the network), then
        // listeners on those views.
        initViews();
        initData();
        setListener();
        // Tapping anywhere in the agreement area flips the switch.
        agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeSwitch.setChecked(!agreeSwitch.isChecked());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending countdown ticks so the Handler no longer updates views after the page
        // is gone.
        timer.cancel();
    }

    @Override
    public void setListener() {
        super.setListener();
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneActionSheet("", "");
            }
        });
        codeInput.setOnInputOverListener(new PasswordInputEdt.OnInputOverListener() {
            @Override
            public void onInputOver(String editString) {
                // Stores the string passed back when the code input reports that entry is
                // finished.
                verifyCode = editString;
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through the same path as the first request, including the offline
                // guard and the status check.
                requestSmsCode();
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            /**
             * 号码有效时弹框提示获取语音验证码
             * @param view
             */
            @Override
            public void onClick(View view) {
                // Example: " 138 0000 0000" becomes "13800000000", which is 11 characters and
                // passes. The default " " becomes an empty string and is rejected.
                if (phone.replace(" ", "").length() != 11) {
                    Toast.makeText(AccountPhoneCertificateActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ConfirmDialog(mContext, "验证码解决方案", "", "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("validateCodeType", "05");
                        jsonObject.put("phone", phone.replace(" ", ""));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
                        // Asks for a voice code for the same number with the same validation code
                        // type. The callback passed to post shows a toast and restarts the
                        // countdown.
                        post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").sendVoiceSms(requestBody), result -> {
                            showToast("");
                            /**
                             * 开始倒计时
                             */
                            startCountdown();
                        });
                    }
                });
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly four characters are required; shorter or longer input stops here before
                // any agreement check.
                if (codeInput.getThisText().length() != 4) {
                    ToastUtil.show(AccountPhoneCertificateActivity.this, "");
                    return;
                }
                if (agreeSwitch.isChecked()) {
                    submitChangePhone();
                } else {
                    ToastUtil.show(AccountPhoneCertificateActivity.this, "请阅读并同意下方协议");
                    // The agreement dialog is created and wired once, then reused on later taps.
                    if (agreementDialog == null) {
                        agreementDialog = new LoginProtocolDialog(AccountPhoneCertificateActivity.this);
                        agreementDialog.create();
                        agreementDialog.setListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Accepting in the dialog checks the switch, so a later tap on
                                // bind submits directly, and then this submit runs immediately.
                                agreeSwitch.setChecked(true);
                                agreementDialog.dismiss();
                                submitChangePhone();
                            }
                        });
                    }
                    agreementDialog.show();
                }
            }
        });
    }
}
