/*
 * Runs the phone-plus-password login screen and its fingerprint login option. Field listeners keep
 * the phone number in DataMap under "tempPhoNum" and enable the submit button only when both
 * fields hold text. Submitting goes attemptLogin → loginWithPassword → a permission request →
 * subscribeLogin → handleLoginResponse. On success, handleLoginResponse stores tokens and the
 * profile, offers fingerprint setup or jumps to targetUrl, and closes the other login screens. The
 * fingerprint path runs onFingerprintLoginClick → startFingerprintLogin → verifyFingerprintLogin,
 * which hands the login itself to FingerprintManager2 and reacts through its listener. The flag
 * loginEnabled is shared by the watchers, the request observer and attemptLogin.
 */
package cn.fenrator.dcb.activity.user;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintData;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintKeyStore;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintManager2;
import cn.fenrator.dcb.activity.fingerprint.auth.LoginStateListener;
import cn.fenrator.dcb.activity.fingerprint.dialog.FingerprintDialog;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.PushTokeWebApi;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.model.LoginInfo;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils2;
import cn.fenrator.dcb.common.utils.RegexUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.LoginResp;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.dialog.LoginProtocolDialog;
import cn.fenrator.dcb.ui.commonlity.BaseBindActiveActivity;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;
import cn.fenrator.dcb.utils.commonlity.FingerprintJumpUtil;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.db.DataMapUtil;
import cn.fenrator.thirdparty.db.Phone;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.CookieManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import qiu.niorgai.StatusBarCompat;

/**
 * @brief 密码登录
 */
@Route(path = "/dcb/loginPassword")
public class LoginPasswordActivity extends BaseBindActiveActivity {

    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ibClearPhone)
    ImageView ibClearPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;


    @BindView(R.id.user_login_pwd_check_btn)
    Switch loginCheckBtn;

    @BindView(R.id.user_login_pwd_check_parent)
    FrameLayout loginCheckParent;

    @BindView(R.id.ibClearPassword)
    ImageView ibClearPassword;

    @BindView(R.id.ibSwitchPasswordInputType)
    ImageButton ibSwitchPasswordInputType;

    @BindView(R.id.txGetCode)
    TextView txGetCode;

    @BindView(R.id.imgLoading)
    ImageView imgLoading;

    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;

    @BindView(R.id.txPhoneTip)
    TextView txPhoneTip;


    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;

    /**
     * Destination route to open after login, filled from the "url" extra by the generated
     * injector. An empty string means no destination. It is passed on to the other login pages,
     * the password reset page and the fingerprint setup page.
     */
    @Autowired(name = "url")
    public String targetUrl = "";


    private Animation loadingAnimation;
    /**
     * Gate checked by attemptLogin. It is set true when the fields allow submitting, false while a
     * login request is in flight, and true again when that request errors or completes. This stops
     * a second tap from starting a parallel request.
     */
    private boolean loginEnabled;
    /**
     * Tracks whether the password field currently shows plain text; the eye button flips it on
     * each tap.
     */
    private boolean passwordVisible = false;

    /**
     * Agreement dialog, created lazily by whichever path first needs it: the fingerprint click or
     * the submit click. Its confirm listener is attached only at creation, and later show calls
     * reuse that same instance.
     */
    LoginProtocolDialog agreementDialog;

    @BindView(R.id.content_ll)
    LinearLayout content_ll;

    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;

    //指纹
    FingerprintDialog fingerprintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password;
    }

    /**
     * Copies the last phone number stored under "tempPhoNum" into the field. The phone watcher
     * writes that key on each edit, so a number typed on another login page appears here too.
     */
    private void restorePhoneInput() {
        etPhone.setText(DataMap.get("tempPhoNum").getValue());
        if (null == etPhone) {
            return;
        }

        // At startup the password field is empty, so a non-empty phone alone is enough to enable
        // the submit button here. The password watcher disables it again if the password is later
        // emptied.
        if (etPhone.getText().length() > 0) {
            loginEnabled = true;
            rlCommit.setEnabled(true);
            rlCommit.setBackgroundResource(R.drawable.btn_bg_organge);
            etPhone.setSelection(etPhone.getText().length());

        } else {
            rlCommit.setEnabled(false);
            rlCommit.setBackgroundResource(R.drawable.btn_bg_grey);
            imgLoading.clearAnimation();
            imgLoading.setVisibility(View.INVISIBLE);
            txGetCode.setVisibility(View.VISIBLE);
        }
        // Compares screen height to width. For example, 1920/1080 ≈ 1.78 is at most 1.8, so the
        // content block's top margin shrinks to 10dp. At 2340/1080 ≈ 2.17 the layout margin stays
        // as inflated.
        float density = ScreenUtils.getScreenDensity();
        float aspectRatio = (float) ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth();

        if (aspectRatio <= 1.8) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content_ll.getLayoutParams();
            layoutParams.topMargin = DensityUtils2.dp2px(10);
            content_ll.setLayoutParams(layoutParams);
        }
    }

    /**
     * Checks run in a fixed order and each failing check stops with a toast. The order is: phone
     * present, exactly 11 characters, no punctuation, fingerprint hardware ready, key unchanged,
     * fingerprint enabled for this account, not in cooldown, stored login code not expired,
     * agreement accepted. Only then does the fingerprint prompt start.
     */
    private void onFingerprintLoginClick() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show(this, getString(R.string.str_no_input_phone_hint));
            return;
        }
        // Counts characters without trimming, so "1381234567 " with a trailing space passes this
        // length check. The punctuation check below then rejects it, because the space is in the
        // set.
        if (etPhone.getText().toString().length() != 11) {
            ToastUtil.show(this, "手机号码位数不足");
            return;
        }
        // A character class of ASCII and full-width punctuation plus a space; find() rejects the
        // number if any one such character appears anywhere in it.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、 ？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(etPhone.getText().toString());
        boolean isMatch = m.find();
        if (isMatch) {
            ToastUtil.show(this, "请输入正确手机号码！");
            return;
        }

        // When checkFingerprintReady returns false, the click ends here without any toast.
        if (FingerprintManager2.getInstance().checkFingerprintReady(this)) {
            //已完成指纹识别的初始化
            FingerprintKeyStore fingerprintKeyStore = FingerprintKeyStore.getInstance();
            if (fingerprintKeyStore.checkFingerprintChanged()) {
                //指纹信息变化
                ToastUtil.show(this, "指纹信息已变更, 请登录后重新开启");
                return;
            }
            // Captured once so that the agreement dialog's callback later starts fingerprint login
            // for the number as it was at click time.
            final String account = etPhone.getText().toString();
            if (!FingerprintData.getInstance().isFingerprintEnabled(account)) {
                //该帐号未开启指纹登录
                ToastUtil.show(this, getResources().getString(R.string.str_no_open_fingerprint_hint));
                return;
            }
            if (FingerprintData.getInstance().isCooling()) {
                //指纹锁定中
                ToastUtil.show(this, getResources().getString(R.string.str_fingerprint_lock_hint));
                return;
            }
            if (FingerprintData.getInstance().isLoginCodePastDue(account)) {
                ToastUtil.show(this, getResources().getString(R.string.str_login_out_fingerprint_hint));
                return;
            }
            // Without agreement, the dialog's confirm button both ticks the switch and starts
            // fingerprint login for this account. The method returns now so the prompt is not
            // started twice.
            if (!loginCheckBtn.isChecked()) {
                if (null == agreementDialog) {
                    agreementDialog = new LoginProtocolDialog(this);
                    agreementDialog.create();
                    agreementDialog.setListener(view -> {
                        loginCheckBtn.setChecked(true);
                        agreementDialog.dismiss();
                        startFingerprintLogin(account);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
                agreementDialog.show();
                return;
            }
            //指纹识别
            startFingerprintLogin(account);
        }
    }

    /**
     * Only grabs focus and raises the keyboard when the field is empty. If a number was restored,
     * the user is left to go straight to the password field.
     */
    private void focusPhoneInput() {
        if (null == etPhone) {
            return;
        }

        if (etPhone.getText().length() > 0) {
            return;
        }
        etPhone.requestFocus();
        etPhone.setFocusableInTouchMode(true);
        etPhone.performClick();

        showKeyboard(etPhone);

    }

    /**
     * Public entry that re-runs the login request. It delegates to loginWithRequest, which
     * subscribes the given observable for the given phone number.
     */
    public void retryLoginRequest(String temphhoneNum, Observable<LoginResp> loginRespObservable, int requestCode, List grantPermissions) {
        loginWithRequest(temphhoneNum, loginRespObservable, requestCode, grantPermissions);
    }

    private void loginWithRequest(String temphhoneNum, Observable<LoginResp> loginRespObservable, int requestCode, List grantPermissions) {
        subscribeLogin(temphhoneNum, loginRespObservable);
    }

    /**
     * restorePhoneInput runs before bindViewListeners. The setText inside it therefore does not
     * trigger the watchers, which would rewrite "tempPhoNum" and recompute the button state
     * against the empty password.
     */
    @Override
    protected void initEventAndData() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setPageName("dcb://loginPassword");
        setPageTitle("密码登录页面");

        // Zero-animation transition, matched by the override of finish, so switching between login
        // pages does not slide.
        overridePendingTransition(0, 0);

        restorePhoneInput();

        bindViewListeners();

        // 延迟聚焦手机号输入框并弹出键盘
        etPhone.postDelayed(() -> {
            // Runs 500 ms after setup, after the window can take focus and show the keyboard.
            focusPhoneInput();
        }, 500);
    }


    /**
     * Switches between the three alternative login entries at the bottom of the page.
     */
    @OnClick({R.id.verification_code_login_ll, R.id.one_key_login_ll,R.id.fingerprint_login_ll})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.verification_code_login_ll:
                //跳转登录页面
                if (ActivityStackManager.getInstance().containsActivity(LoginNewActivity.class)) {
                    finish();
                }
                // The destination is forwarded only when set, so the code-login page can continue
                // to the same target after it logs in.
                if (TextUtils.isEmpty(targetUrl))
                    UrlUtils2.openUrl(LoginPasswordActivity.this, "dcb://loginNormal");
                else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", targetUrl);
                    UrlUtils2.openUrlWithParams(LoginPasswordActivity.this, "dcb://loginNormal", params);
                }
                break;
            case R.id.one_key_login_ll:
                if (ActivityStackManager.getInstance().containsActivity(LoginAuthActivity.class)) {
                    finish();
                    ActivityUtils.closeActivity(LoginNewActivity.class);
                } else {
                    Map<String, Object> paraMap = new HashMap<>();
                    paraMap.put("url", targetUrl);
                    paraMap.put("otherIn", "otherIn");
                    paraMap.put("isNeedFingerLogin", false);
                    UrlUtils2.openUrlWithParams(LoginPasswordActivity.this, "dcb://login", paraMap);
                }
                break;
            case R.id.fingerprint_login_ll:
                onFingerprintLoginClick();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The custom fingerprint dialog is dismissed when the page leaves the foreground, so it does
     * not stay up over another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != fingerprintDialog) {
            fingerprintDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the shared number on every return to the page, so a number entered elsewhere
        // (for example on the reset page) shows here. setText fires the phone watcher, which
        // writes the same value back and recomputes the button state.
        String phone2Load = DataMap.get("tempPhoNum").getValue();
        if (!TextUtils.isEmpty(phone2Load) && etPhone != null) {
            etPhone.setText(phone2Load);
        }
    }

    /**
     * Wires every field and button. It must run after view binding, since all listeners reference
     * bound views.
     */
    private void bindViewListeners() {
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the phone field is focused and non-empty; the
                // text watcher below also sets it on each edit.
                if (hasFocus && etPhone.getText().toString().length() > 0) {
                    ibClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ibClearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
        back_img.setOnClickListener(v -> onBackClick(v));
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                // Passes the typed number and the destination to the password-reset route so it
                // can prefill the number and continue afterwards.
                params.put("phoneNum", etPhone.getText().toString());
                params.put("url", targetUrl);
                UrlUtils2.openUrlWithParams(LoginPasswordActivity.this, "dcb://modifyPassword", params);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ibClearPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != etPassword) {
                    etPassword.setText("");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ibClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != etPhone) {
                    etPhone.setText("");
                }
                // Also clears the stored number, so onResume and restorePhoneInput do not bring it
                // back.
                DataMap.put("tempPhoNum", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ibSwitchPasswordInputType.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The eye icon swaps between icon_seed and icon_see, so the image always matches
                // the current visibility state.
                if (!passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ibSwitchPasswordInputType.setImageResource(R.drawable.icon_seed);

                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ibSwitchPasswordInputType.setImageResource(R.drawable.icon_see);

                }
                passwordVisible = !passwordVisible;
                etPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = etPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is measured after trimming, so a field holding only spaces counts as
                // empty here. The untrimmed text is still stored.
                int phoneLength = s.toString().trim().length();
                // Stores the number on every keystroke so other pages and onResume can restore it.
                DataMap.put("tempPhoNum", s.toString());
                // Requires both the trimmed phone and the trimmed password to be non-empty. The
                // else branch also resets the loading spinner and shows the button label again.
                if (phoneLength > 0 && etPassword.getText().toString().trim().length() > 0) {
                    loginEnabled = true;
                    rlCommit.setEnabled(true);
                    rlCommit.setBackgroundResource(R.drawable.btn_bg_organge);
                } else {
                    rlCommit.setEnabled(false);
                    rlCommit.setBackgroundResource(R.drawable.btn_bg_grey);
                    imgLoading.clearAnimation();
                    imgLoading.setVisibility(View.INVISIBLE);
                    txGetCode.setVisibility(View.VISIBLE);
                }
                // Uses GONE when empty, unlike the focus listener, which uses INVISIBLE.
                ibClearPhone.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here the phone length is measured without trimming, and the password check is
                // likewise untrimmed.
                int phoneLength = etPhone.getText().toString().length();
                if (phoneLength > 0 && s.toString().length() > 0) {
                    loginEnabled = true;
                    rlCommit.setEnabled(true);
                    rlCommit.setBackgroundResource(R.drawable.btn_bg_organge);
                } else {
                    rlCommit.setEnabled(false);
                    rlCommit.setBackgroundResource(R.drawable.btn_bg_grey);
                    imgLoading.clearAnimation();
                    imgLoading.setVisibility(View.INVISIBLE);
                    txGetCode.setVisibility(View.VISIBLE);
                }
                ibClearPassword.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        rlCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // With the agreement switch on, attemptLogin runs directly. Otherwise a toast is
                // shown and the dialog opens; its confirm ticks the switch and runs attemptLogin.
                if (loginCheckBtn.isChecked()) {
                    attemptLogin();
                } else {
                    ToastUtil.show(LoginPasswordActivity.this, "请阅读并同意下方协议");
                    if (null == agreementDialog) {
                        agreementDialog = new LoginProtocolDialog(LoginPasswordActivity.this);
                        agreementDialog.create();
                        agreementDialog.setListener(view1 -> {
                            loginCheckBtn.setChecked(true);
                            agreementDialog.dismiss();
                            attemptLogin();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                        });
                    }
                    agreementDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        loginCheckParent.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Tapping the surrounding frame flips the agreement switch.
                loginCheckBtn.setChecked(!loginCheckBtn.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }


    /**
     * Runs the request on the IO scheduler and delivers results on the main thread. It is tied to
     * the activity lifecycle, so the subscription ends with the page. onSubscribe disables
     * resubmitting and starts the spinner before any result arrives.
     */
    protected void subscribeLogin(String temphhoneNum, Observable<LoginResp> loginRespObservable) {

        loginRespObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<LoginResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Cleared at subscription so that attemptLogin ignores taps until onError
                        // or onComplete sets it back.
                        loginEnabled = false;
                        imgLoading.setVisibility(View.VISIBLE);
                        txGetCode.setVisibility(View.GONE);
                        loadingAnimation = AnimationUtils.loadAnimation(LoginPasswordActivity.this, R.anim.roraterepeat);
                        imgLoading.startAnimation(loadingAnimation);
                    }

                    @Override
                    public void onNext(LoginResp loginResp) {
                        handleLoginResponse(loginResp, temphhoneNum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the button state, then picks the message by connectivity. With
                        // no network the user is told to check it; otherwise a generic busy error
                        // is shown.
                        e.printStackTrace();
                        loginEnabled = true;
                        imgLoading.clearAnimation();
                        imgLoading.setVisibility(View.INVISIBLE);
                        txGetCode.setVisibility(View.VISIBLE);
                        if (!NetworkUtils2.isNetworkConnected(LoginPasswordActivity.this)) {
                            ToastUtil.show(LoginPasswordActivity.this, "网络已断开，请检查网络");
                        } else {
                            ToastUtil.show(LoginPasswordActivity.this, "系统正忙出错,请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so on success the spinner reset happens after
                        // handleLoginResponse has already called finish.
                        loginEnabled = true;
                        imgLoading.clearAnimation();
                        imgLoading.setVisibility(View.INVISIBLE);
                        txGetCode.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Any status other than 200 shows the server's message and leaves the user on this page.
     * Status 200 stores the session and leaves the page.
     */
    private void handleLoginResponse(LoginResp loginResp, String temphhoneNum) {
        if (loginResp.getStatus() != 200) {
            hideLoadingDialog();
            ToastUtil.show(this, loginResp.getMsg());
            return;
        }
        if (loginResp.getStatus() == 200) {
            // Saves the phone number and AES key from the response into AuthManager. It also sets
            // "clearWebViewCache" so later web pages start without cached data.
            AuthManager.getInstance().getProfile().setPhone(loginResp.getData().getProfile().getPhone());
            AuthManager.getInstance().setAesKey(loginResp.getData().getAesSecret());
            DataMap.put("clearWebViewCache", "true");
            // Gathers the token, content and authorization values from the response into one
            // AuthToken and stamps it with the phone number used to log in before handing it to
            // AuthManager.
            AuthToken authToken = loginResp.getData().getToken();
            authToken.setContent(loginResp.getData().getContent());
            authToken.setAuthorization(loginResp.getData().getAuthorization());
            loginResp.getData().getUserLog();
            // Drops both session cookies and persistent cookies from the web-view cookie store, so
            // no earlier account's web session survives the login.
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeAllCookie();
            authToken.setPhoneNum(temphhoneNum);
            DataMap.put("tempPhoNum", temphhoneNum);
            AuthManager.getInstance().updateAuthToken(authToken);
            AuthManager.sessionFlag = 0;
            new Phone().setPhoneNum(temphhoneNum);
            PushTokeWebApi.uploadPushToken();
            ToastUtil.show(this, "登录成功");
            ProfileCache.getInstance().setProfile(loginResp.getData().getProfile());
            // Runs before the page closes. It stores the fingerprint login code and may open the
            // fingerprint setup page or the destination page.
            handleFingerprintAfterLogin(temphhoneNum, loginResp.getData().getLoginCode());
            DataMap.put("tempPhoNum", temphhoneNum);
            // Empties the cached public and private key values after login, both in DataMap and in
            // AuthManager.
            DataMap.put("publicEncodeKey", "");
            AuthManager.publicKeyCache = "";
            AuthManager.privateKeyCache = "";
            // A pending web destination stored under "h5TargetUrl" is opened once and then
            // cleared, so it is not reopened on a later login.
            if (!TextUtils.isEmpty(DataMap.get("h5TargetUrl").getValue())) {
                UrlUtils2.openUrl(this, DataMap.get("h5TargetUrl").getValue());
                DataMap.put("h5TargetUrl", "");
                ActivityUtils.closeActivity(LoginNewActivity.class);
                ActivityUtils.closeActivity(LoginNewActivity.class);
            }
            // Closes the other login screens so that going back does not return to any login page,
            // then finishes this one.
            ActivityUtils.closeActivity(LoginNewActivity.class);
            ActivityUtils.closeActivity(LoginNewActivity.class);
            ActivityUtils.closeActivity(LoginAuthActivity.class);
            ActivityUtils.closeActivity(LoginPasswordActivity.class);
            finish();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 开启指纹认证
     */
    public void openFingerprintSetupPage(String account, String accountValue, String targetUrl, boolean isJump) {
        LogUtils.dTag("YCH", "后端原始返回loginCode" + (TextUtils.isEmpty(accountValue) ? "为空" : "不为空") + "  被开通的手机号为: " + account);
        // Without a login code there is nothing to enroll, so the setup page is not opened. The
        // destination is added only when isJump is true, so the setup page knows whether to
        // continue to it.
        if (TextUtils.isEmpty(accountValue)) return;
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("phone", account);
        if (isJump)
            paraMap.put("url", targetUrl);
        paraMap.put("loginCode", accountValue);
        UrlUtils2.openUrlWithParams(this, "dcb://fingerprintOpen", paraMap);
    }

    /**
     * Hides the keyboard first so toasts are not covered. Checks run in order: agreement accepted,
     * 11 characters, no punctuation. The first failure shows its toast and sets cancel.
     */
    public void attemptLogin() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        boolean cancel = false;
        if (!loginCheckBtn.isChecked()) {
            cancel = true;
            ToastUtil.show(LoginPasswordActivity.this, "请阅读并同意下方协议");
        } else if (etPhone.getText().toString().length() != 11) {
            cancel = true;
            ToastUtil.show(LoginPasswordActivity.this, "手机号码位数不足");
        } else {
            String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、 ？]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(etPhone.getText().toString());
            boolean isMatch = m.find();
            if (isMatch) {
                cancel = true;
                ToastUtil.show(LoginPasswordActivity.this, "请输入正确手机号码！");
            }
        }

        // Even when validation passes, nothing happens while a request is in flight or while the
        // fields have not enabled submitting.
        if (!cancel && loginEnabled) {
            loginWithPassword(etPhone, etPassword);
        }

    }

    /**
     * 关闭指纹认证弹框
     */
    public void dismissFingerprintDialog() {
        // In biometric-prompt mode the prompt's own UI is used, so only the custom dialog from the
        // non-biometric path is dismissed here.
        if (!FingerprintManager2.biometricPromptEnabled) {
            if (null != fingerprintDialog) {
                fingerprintDialog.dismiss();
            }
        }
    }


    /**
     * The callbacks are registered by verifyFingerprintLogin before the prompt starts or the
     * dialog is shown, so no result can arrive with no listener in place. The dialog is built and
     * wired once and then reused.
     */
    private void startFingerprintLogin(String account) {
        if (FingerprintManager2.biometricPromptEnabled) {
            verifyFingerprintLogin(account);
            FingerprintManager2.getInstance().startFingerprint(LoginPasswordActivity.this);
        } else {
            if (fingerprintDialog == null) {
                fingerprintDialog = new FingerprintDialog(this);
                fingerprintDialog.createDialog();
                fingerprintDialog.initListeners();
            }
            verifyFingerprintLogin(account);
            fingerprintDialog.showWithMessage(etPhone.getText().toString());
        }

    }

    private void verifyFingerprintLogin(String account) {
        // Decrypt mode together with the account tells FingerprintManager2 to unlock the stored
        // credential for this number rather than enroll a new one.
        FingerprintManager2.getInstance().setMode(Cipher.DECRYPT_MODE);
        FingerprintManager2.getInstance().setLoginInfo(true, account);
        // This callback reports only the fingerprint match, and both outcomes close the dialog.
        // The login that follows a match is reported to the listener below.
        FingerprintManager2.getInstance().beginFingerprintLogin(new FingerprintManager2.PasswordCallback() {
            @Override
            public void onSuccess(String encodePhone) {
                dismissFingerprintDialog();

            }

            @Override
            public void onFailure() {
                ToastUtil.show(LoginPasswordActivity.this, "指纹验证失败");
                dismissFingerprintDialog();

            }
        });
        FingerprintManager2.getInstance().setLoginListener(new LoginStateListener() {
            @Override
            public void onLoginSuccess() {
                // Each listener callback returns early once the page is finishing or destroyed,
                // because the result can arrive after the user has left.
                if (isFinishing() || isDestroyed())
                    return;
                dismissFingerprintDialog();
                ToastUtil.show(LoginPasswordActivity.this, "登录成功");

                // Unlike the password path, this opens targetUrl directly instead of going through
                // fingerprint setup. It then stores the profile's phone number as the remembered
                // number.
                if (!TextUtils.isEmpty(targetUrl))
                    UrlUtils2.openUrl(LoginPasswordActivity.this, targetUrl);
                DataMap.put("tempPhoNum", AuthManager.getInstance().getProfile().getPhone());

                if (!TextUtils.isEmpty(DataMap.get("h5TargetUrl").getValue())) {
                    UrlUtils2.openUrl(LoginPasswordActivity.this, DataMap.get("h5TargetUrl").getValue());
                    DataMap.put("h5TargetUrl", "");
                    ActivityUtils.closeActivity(LoginNewActivity.class);
                    ActivityUtils.closeActivity(LoginNewActivity.class);
                }
                ActivityUtils.closeActivity(LoginNewActivity.class);
                ActivityUtils.closeActivity(LoginPasswordActivity.class);
                ActivityUtils.closeActivity(LoginNewActivity.class);
                ActivityUtils.closeActivity(LoginAuthActivity.class);
                finish();
            }

            @Override
            public void onLoginStart() {
                // Shows the spinner while the fingerprint-based login request runs; onLoginFinish
                // stops it and shows the button label again.
                if (isFinishing() || isDestroyed())
                    return;
                dismissFingerprintDialog();
                imgLoading.setVisibility(View.VISIBLE);
                loadingAnimation = AnimationUtils.loadAnimation(LoginPasswordActivity.this, R.anim.roraterepeat);
                imgLoading.startAnimation(loadingAnimation);

            }

            @Override
            public void onLoginFinish() {
                if (isFinishing() || isDestroyed())
                    return;
                dismissFingerprintDialog();
                imgLoading.clearAnimation();
                imgLoading.setVisibility(View.INVISIBLE);
                txGetCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoginError() {
                // Login failed after a successful match, so the user is told to switch to another
                // login method.
                if (isFinishing() || isDestroyed())
                    return;
                dismissFingerprintDialog();
                ToastUtil.show(LoginPasswordActivity.this, "指纹登录失败,请切换其他方式登录");
            }
        }, this);
    }


    /**
     * Validates before any request is sent. For example, "1381234567" has 10 digits and
     * "23812345678" does not start with 1, so both are rejected and focus moves back to the phone
     * field.
     */
    public void loginWithPassword(EditText etPhone, EditText etPassword) {
        String temphhoneNum = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        if (temphhoneNum.length() != 11 || !temphhoneNum.startsWith("1")) {
            ToastUtil.show(this, getString(R.string.pleaseInputCorectPhoneNum));
            etPhone.requestFocus();
            return;
        }
        // The password must be 6 to 18 characters: "abc12", with 5, is rejected. Length failures
        // and alphanumeric failures show the same toast.
        if (password.length() < 6 || password.length() > 18) {
            ToastUtil.show(this, "密码错误");
            etPassword.requestFocus();
            return;
        }
        if (!RegexUtils2.isAlphanumeric(password)) {
            ToastUtil.show(this, "密码错误");
            etPassword.requestFocus();
            return;
        }

        LoginInfo loginReqInfo = new LoginInfo();
        loginReqInfo.setPhone(temphhoneNum);
        loginReqInfo.setPassword(password);
        // The push registration id, the device id and any "newUserEnter" source are sent together
        // with the credentials. The source is added only when non-empty.
        loginReqInfo.setRegistrationId(DataMapUtil.readRegistrationID());
        DataMap userSourceDataMap = DataMap.get("newUserEnter");
        if (!TextUtils.isEmpty(userSourceDataMap.getValue()))
            loginReqInfo.setUserSource(userSourceDataMap.getValue());
        loginReqInfo.setDeviceId(AppUtils.getDeviceId(this));

        // The request object is serialized with Gson and sent as a UTF-8 JSON body to the user
        // service's login call, which is built against the "usHostReq" host.
        String requestJsonStr = new Gson().toJson(loginReqInfo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJsonStr);

        Flowable<LoginResp> loginRespObservable = ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").login(requestBody);

        // The request itself runs through the inherited permission flow; the listener receives the
        // phone number and the pending login call.
        String[] permissions = {Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET};

        request(
                new LoginPasswordPermissionListener(LoginPasswordActivity.this, temphhoneNum, loginRespObservable),
                permissions
        );


    }

    /**
     * Stores the account's login code for later fingerprint use and marks it as not expired. Then
     * it decides between the fingerprint setup page and the destination.
     */
    public void handleFingerprintAfterLogin(String account, String accountValue) {
        FingerprintData.getInstance().setEncryptedFingerprint(account, accountValue);
        FingerprintData.account = account;
        FingerprintData.accountValue = accountValue;
        FingerprintData.getInstance().setLoginCodePastDue(account, "false");

        boolean isSupported = FingerprintManager2.getInstance().isSupported(LoginPasswordActivity.this);
        FingerprintKeyStore.getInstance().checkFingerprintChanged();


        // With a destination, an unsupported device goes straight to it. A supported device goes
        // to setup only on the first prompt outside cooldown, and otherwise to the destination.
        if (!TextUtils.isEmpty(targetUrl)) {
            if (!isSupported) {
                LogUtils.dTag("YCH", "设备不支持指纹");
                FingerprintJumpUtil.jumpToPage(this, targetUrl);
            } else {
                boolean isFirstPrompt = FingerprintData.getInstance().isFirstPrompt(account);
                boolean isCooling = FingerprintData.getInstance().isCooling();

                if (isFirstPrompt && !isCooling) {
                    //没开过 、跳转指纹页面
                    LogUtils.dTag("YCH", "账号: " + account + " 指纹关,去跳转页面");
                    openFingerprintSetupPage(account, accountValue, targetUrl, true);
                } else {
                    //开了、跳转到通信方指定页面
                    LogUtils.dTag("YCH", "账号: " + account + " 指纹已经是开了, 不用跳转开通页面");
                    FingerprintJumpUtil.jumpToPage(this, targetUrl);
                }
            }

        } else {
            // Without a destination, only a supported device on its first prompt outside cooldown
            // gets the setup page; in every other case nothing opens.
            if (isSupported) {
                boolean isFirstPrompt = FingerprintData.getInstance().isFirstPrompt(account);
                boolean isCooling = FingerprintData.getInstance().isCooling();
                if (isFirstPrompt && !isCooling) {
                    //没开过、跳转指纹页面
                    openFingerprintSetupPage(account, accountValue, "", false);
                }
            }
        }


    }

}
