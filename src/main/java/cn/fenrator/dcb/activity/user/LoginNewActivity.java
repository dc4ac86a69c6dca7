/*
 * Runs the SMS verification-code login screen, with fingerprint login as an alternative path and
 * links to the one-key and password login screens. The phone field, the code field and the
 * agreement switch feed two flows: a code request that starts a 60-second resend countdown, and a
 * login request whose success stores the token and profile and may send the user to a
 * fingerprint-enable page. Fingerprint login checks the device, the stored per-phone data and the
 * agreement switch, then shows either the system prompt or a reusable dialog. The last phone
 * number entered is shared through the DataMap key tempPhoNum, which is written on typing, on code
 * requests and on login, and read back in onResume. The canSendCode flag is shared by the resend
 * action and the submit button, and several callbacks toggle it.
 */
package cn.fenrator.dcb.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseBindWebActivity;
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
import cn.fenrator.dcb.common.model.ValidateCodeInfo;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.common.utils.PhoneUtils;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.LoginResp;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;
import cn.fenrator.dcb.common.widget.UserAgreementTextView;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.dialog.LoginProtocolDialog;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;
import cn.fenrator.dcb.utils.commonlity.FingerprintJumpUtil;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.db.DataMapUtil;
import cn.fenrator.thirdparty.db.Phone;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.CookieManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/dcb/loginNormal")
public class LoginNewActivity extends BaseBindWebActivity {


    /**
     * Button that closes every login screen without logging in; its listener is set in
     * initListeners.
     */
    @BindView(R.id.btnLaterLogin)
    TextView btnLaterLogin;
    @BindView(R.id.etPhone_code)
    EditText etCode;
    /**
     * Gates both the resend action and the submit button. The text watchers and the Rx completion
     * or error callbacks set it to true, while request subscription and startCountdown set it to
     * false.
     */
    private boolean canSendCode;
    @BindView(R.id.ibClearPhone)
    ImageView ibClearPhone;
    @BindView(R.id.iconArrow)
    ImageView iconArrow;
    @BindView(R.id.imgLoading)
    ImageView imgLoading;
    /**
     * Holds the spinner animation most recently started on imgLoading; each request loads a fresh
     * instance.
     */
    private Animation loadingAnimation;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.rlLaterLogin)
    RelativeLayout rlLaterLogin;
    @BindView(R.id.tvDcbAgreement)
    UserAgreementTextView tvDcbAgreement;
    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.txGetCode)
    TextView txGetCode;
    @BindView(R.id.txPassword)
    TextView txPassword;
    @BindView(R.id.txRepent)
    TextView txRepent;
    /**
     * Route parameter; when true, the delayed check after start-up may begin fingerprint login
     * automatically.
     */
    @Autowired
    public boolean needFingerprintLogin = false;
    /**
     * Route parameter for the page to open after login; initEventAndData falls back to the intent
     * extra "url" when it arrives empty.
     */
    @Autowired
    public String url = "";
    /**
     * Seconds left in the resend countdown; the runnable in startCountdown decrements it.
     */
    private int countdownSeconds;
    /**
     * Built in initCountdownRunnable and run by the code request handler on a status 200 response.
     */
    private Runnable countdownRunnable;


    /**
     * Restores the saved phone number into the field before the text watchers exist, so this
     * setText does not write tempPhoNum back or change canSendCode. It also sets the submit button
     * state by hand. The button is enabled and orange only if both fields have text; on a fresh
     * screen the code field is empty, so the grey, disabled branch is taken.
     */
    private void restoreLoginState() {
        etPhone.setText(DataMap.get("tempPhoNum").getValue());
        if ((etPhone.getText().length() > 0) && (etCode.getText().toString().length() > 0)) {
            this.canSendCode = true;
            this.rlCommit.setEnabled(true);
            this.rlCommit.setBackgroundResource(R.drawable.btn_bg_organge);
            this.etPhone.setSelection(this.etPhone.getText().length());
        } else {
            this.rlCommit.setBackgroundResource(R.drawable.btn_bg_grey);
            this.rlCommit.setEnabled(false);
            this.imgLoading.clearAnimation();
            this.imgLoading.setVisibility(View.INVISIBLE);
            this.txGetCode.setVisibility(View.VISIBLE);
        }
        // Screens no taller than 1.8 times their width get a 15dp top margin on the title. For
        // example 1920x1080 gives about 1.78 and gets the margin, while 2340x1080 gives about 2.17
        // and keeps the layout's own value.
        float density = ScreenUtils.getScreenDensity();
        if (ScreenUtils.getScreenHeight() / (float) ScreenUtils.getScreenWidth() <= 1.8D) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tvNavTitle.getLayoutParams();
            layoutParams.topMargin = DensityUtils2.dp2px(15.0F);
            this.tvNavTitle.setLayoutParams(layoutParams);
        }
    }

    /**
     * Created on first use when the system biometric prompt is off, then reused for later
     * attempts.
     */
    FingerprintDialog fingerprintDialog;
    /**
     * Manual fingerprint login from the button. Each failed check shows its own toast and stops,
     * in this order: empty phone, format, network, symbols, device readiness, enrolled
     * fingerprints changed, fingerprint not enabled for this phone, lockout cooling, stored login
     * code expired. The agreement switch is checked last.
     */
    private void tryFingerprintLogin(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show(LoginNewActivity.this, getString(R.string.str_no_input_phone_hint));
            return;
        }
        // Only a cheap shape check: 11 characters starting with "1". The symbol regex below adds
        // further filtering.
        if ((phoneNumber.length() != 11)  || (!phoneNumber.startsWith("1"))) {
            ToastUtil.show(this, getString(R.string.pleaseInputCorectPhoneNum));
            return;
        }
        if (!NetworkUtils3.isNetworkAvailable(this)) {
            ToastUtil.show(this, "网络已断开，请检查网络");
            return;
        }
        // Matches against the raw field text, not the trimmed phoneNumber, and the character class
        // contains a space. A leading space that trim removed therefore still causes the
        // rejection.
        if (Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、 ？]").matcher(etPhone.getText().toString()).find()) {
            ToastUtil.show(this, "请输入正确手机号码！");
            return;
        }
        // Unlike the automatic path, which calls isSupported, this uses checkFingerprintReady.
        if (!FingerprintManager2.getInstance().checkFingerprintReady(LoginNewActivity.this)) {
            return;
        }
        if (FingerprintKeyStore.getInstance().checkFingerprintChanged()) {
            ToastUtil.show(this, "指纹信息已变更, 请登录后重新开启");
            return;
        }
        String phone = etPhone.getText().toString();
        if (!FingerprintData.getInstance().isFingerprintEnabled(phone)) {
            ToastUtil.show(this, getResources().getString(R.string.str_no_open_fingerprint_hint));
            return;
        }
        if (FingerprintData.getInstance().isCooling())  {
            ToastUtil.show(this, getResources().getString(R.string.str_fingerprint_lock_hint));
            return;
        }
        if (FingerprintData.getInstance().isLoginCodePastDue(phoneNumber)) {
            ToastUtil.show(this, getResources().getString(R.string.str_login_out_fingerprint_hint));
            return;
        }

        // When the agreement is not accepted, the dialog is shown and login continues only from
        // its confirm callback, which also ticks the switch.
        if (!loginCheckBtn.isChecked()) {
            if (agreementDialog == null) {
                agreementDialog = new LoginProtocolDialog(this);
                agreementDialog.create();
            }
            // The dialog is shared with the submit button, and each setListener replaces the
            // previous action. Whichever flow opened it last decides what confirming does.
            agreementDialog.setListener(view -> {
                loginCheckBtn.setChecked(true);
                agreementDialog.dismiss();
                doLoginWithPhone(phoneNumber);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            agreementDialog.show();
            return;
        }

        doLoginWithPhone(phoneNumber);
    }

    /**
     * Runs 500 ms after start-up. It either tries a silent fingerprint login for a pre-filled
     * number or, when the field is empty, focuses it and opens the keyboard. The null check covers
     * a run after the view bindings are gone.
     */
    private void checkAutoFingerprintLogin() {
        if (etPhone == null) {
            return;
        }
        if (etPhone.getText().length() > 0) {
            LogUtils.dTag("", "输入框中手机号为: " + etPhone.getText() + " 是否需要自动指纹登录: " + needFingerprintLogin);
            if (needFingerprintLogin &&
                    (etPhone.getText().length() == 11 || etPhone.getText().toString().startsWith("1"))) {
                tryAutoFingerprintLogin(etPhone.getText().toString());
            }
        } else {
            etPhone.requestFocus();
            etPhone.setFocusableInTouchMode(true);
            etPhone.performClick();
            showKeyboard(etPhone);
        }
    }

    /**
     * Starts the resend countdown. The first tick comes 1 s later and shows 60. Each tick shows
     * the current value, reposts itself one second later, and then decrements. Starting from 60,
     * the labels run from 60 down to 1, and the tick after the one showing 1 re-enables resend.
     * That makes about 61 seconds in total.
     */
    private void startCountdown() {
        countdownSeconds = 60;
        canSendCode = false;
        txRepent.setClickable(false);
        txRepent.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    if (countdownSeconds > 0) {
                        if (txRepent == null) {
                            return;
                        } else {
                            txRepent.setText(countdownSeconds+"s后重试");
                            txRepent.postDelayed(this, 1000);
                            // Decrements after posting the next tick, so the value shown on the
                            // next tick is one lower.
                            countdownSeconds--;
                        }
                    } else {
                        // Resets to 60 so the next countdown starts full even if countdownSeconds
                        // is read before startCountdown runs again.
                        canSendCode = true;
                        txRepent.setText("重新发送");
                        txRepent.setClickable(true);
                        countdownSeconds = 60;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 1000);
    }

    /**
     * Silent version of tryFingerprintLogin used at start-up. Every failed check returns without a
     * toast, and it uses isSupported instead of checkFingerprintReady.
     */
    private void tryAutoFingerprintLogin(String phoneNumber) {
        if (!NetworkUtils3.isNetworkAvailable(this)) {
            return;
        }
        if (FingerprintData.getInstance().isLoginCodePastDue(phoneNumber)) {
            return;
        }
        if (Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、 ？]").matcher(etPhone.getText().toString()).find()) {
            return;
        }
        if (!FingerprintManager2.getInstance().isSupported(LoginNewActivity.this)) {
            return;
        }
        if (FingerprintKeyStore.getInstance().checkFingerprintChanged()) {
            return;
        }
        if (!FingerprintData.getInstance().isFingerprintEnabled(phoneNumber)) {
            return;
        }
        if (FingerprintData.getInstance().isCooling()) {
            return;
        }
        // This path ticks the agreement switch itself, with no dialog, and goes straight to
        // verification.
        loginCheckBtn.setChecked(true);
        doLoginWithPhone(phoneNumber);
    }



    /**
     * Created lazily by whichever flow first needs the agreement dialog, then reused.
     */
    LoginProtocolDialog agreementDialog;

    /**
     * Callbacks are registered by startFingerprintVerify before any prompt is shown, so results
     * from either UI reach this screen's listeners.
     */
    private void doLoginWithPhone(String phone) {
        // Static switch between the system biometric prompt, which is started directly, and the
        // custom dialog shown with the typed number.
        if (FingerprintManager2.biometricPromptEnabled) {
            startFingerprintVerify(phone);
            FingerprintManager2.getInstance().startFingerprint(this);
        } else {
            if (fingerprintDialog == null) {
                FingerprintDialog fingerprintDialog = new FingerprintDialog(LoginNewActivity.this);
                fingerprintDialog.createDialog();
                fingerprintDialog.initListeners();
                this.fingerprintDialog = fingerprintDialog;
            }
            startFingerprintVerify(phone);
            fingerprintDialog.showWithMessage(etPhone.getText().toString());
        }
    }

    private void initCountdownRunnable() {
        countdownRunnable = () -> startCountdown();
    }

    /**
     * Posts the phone number with code type "03" as JSON to the sms4 endpoint. The result is
     * observed on the main thread. The isFinishing and isDestroyed checks stop UI updates after
     * the screen has closed, since this subscription is not tied to the lifecycle.
     */
    public void requestValidateCode() {
        RequestBody requestBody;
        ValidateCodeInfo validateCodeInfo = new ValidateCodeInfo();
        validateCodeInfo.setPhone(etPhone.getText().toString());
        validateCodeInfo.setValidateCodeType("03");
        String json = new Gson().toJson(validateCodeInfo);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").sms4(requestBody).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ValidateCodeResp>() {

            // Not an Observer override; onNext calls it. It shows the server message, stops the
            // spinner and either starts the countdown on status 200 or makes resend clickable
            // again.
            public void handleResponse(ValidateCodeResp validateCodeResp) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils2.showToast(LoginNewActivity.this, validateCodeResp.getMsg());
                imgLoading.clearAnimation();
                imgLoading.setVisibility(View.INVISIBLE);
                txGetCode.setVisibility(View.VISIBLE);
                if (validateCodeResp.getStatus() == 200) {
                    countdownRunnable.run();
                } else {
                    txRepent.setClickable(true);
                }
            }

            // Runs before the request goes out. It blocks further sends, swaps the label for a
            // spinner and saves the number so onResume can restore it.
            @Override
            public void onSubscribe(final Disposable disposable) {
                canSendCode = false;
                imgLoading.setVisibility(View.VISIBLE);
                txGetCode.setVisibility(View.GONE);
                loadingAnimation = AnimationUtils.loadAnimation(LoginNewActivity.this, R.anim.roraterepeat);
                imgLoading.startAnimation(loadingAnimation);
                DataMap.put("tempPhoNum", etPhone.getText().toString());
            }

            // On a transport failure it shows the exception message and restores the spinner,
            // submit button and resend state so the user can retry.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Toast.makeText(LoginNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                rlCommit.setEnabled(true);
                canSendCode = true;
                imgLoading.clearAnimation();
                imgLoading.setVisibility(View.INVISIBLE);
                txGetCode.setVisibility(View.VISIBLE);
                txRepent.setClickable(true);
            }

            // Runs after onNext. It sets canSendCode back to true after startCountdown cleared it,
            // so during a countdown resend is held off only by txRepent not being clickable.
            @Override
            public void onComplete() {
                canSendCode = true;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                imgLoading.clearAnimation();
                imgLoading.setVisibility(View.INVISIBLE);
                txGetCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ValidateCodeResp validateCodeResp) {
                handleResponse(validateCodeResp);
            }
        });
    }

    /**
     * Only the custom dialog is dismissed here. In system-prompt mode this does nothing, leaving
     * the prompt to close itself.
     */
    public void dismissFingerprintHelper() {
        if (!FingerprintManager2.biometricPromptEnabled) {
            if (fingerprintDialog != null) {
                fingerprintDialog.dismiss();
            }
        }
    }

    /**
     * Opens the fingerprint-enable route with the phone and login code. It does nothing if
     * loginCode is null or empty, because that page needs the code. The target url is only added
     * when isNeedUrl is true.
     */
    public void openFingerprintOpenPage(String phone, String loginCode, String url, boolean isNeedUrl) {
        LogUtils.dTag("QLM", "被开通的手机号为: " + phone);
        if (TextUtils.isEmpty(loginCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("loginCode", loginCode);
        if (isNeedUrl) {
            params.put("url", url);
        }
        UrlUtils2.openUrlWithParams(this, "dcb://fingerprintOpen", params);
    }

    /**
     * Handles the fingerprint, one-key, password and resend actions. The phone number is trimmed
     * once here for the fingerprint path.
     */
    @OnClick({R.id.fingerprint_login_ll, R.id.one_key_login_ll, R.id.pwd_login_ll, R.id.txRepent})
    public void click(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.fingerprint_login_ll:
                tryFingerprintLogin(phone);
                break;
            case R.id.one_key_login_ll:
                // If the one-key screen is already in the stack, closing this screen and the
                // password screen returns to it. Otherwise a new one-key screen is opened with the
                // target url and automatic fingerprint login turned off.
                if (ActivityStackManager.getInstance().containsActivity(LoginAuthActivity.class)) {
                    finish();
                    ActivityUtils.closeActivity(LoginPasswordActivity.class);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    params.put("otherIn", "otherIn");
                    params.put("isNeedFingerLogin", Boolean.FALSE);
                    UrlUtils2.openUrlWithParams(this, "dcb://login", params);
                }
                break;
            case R.id.pwd_login_ll:
                // This screen finishes if the password screen is already stacked, but the password
                // route is opened in both cases, with the url only when one is set.
                if (ActivityStackManager.getInstance().containsActivity(LoginPasswordActivity.class)) {
                    finish();
                }
                if (TextUtils.isEmpty(url)) {
                    UrlUtils2.openUrl(this, "dcb://loginPassword");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    UrlUtils2.openUrlWithParams(this, "dcb://loginPassword", params);
                }
                break;
            case R.id.txRepent:
                // Resend order: agreement accepted, exactly 11 characters, mobile format, then
                // canSendCode. Each failure shows a toast and sends nothing.
                if (!this.loginCheckBtn.isChecked()){
                    ToastUtil.show(this, "请阅读并同意下方协议");
                    return;
                }
                if (etPhone.getText().toString().length() != 11) {
                    showToast("手机号码位数不足");
                    return;
                }
                if (!PhoneUtils.isMobile(etPhone.getText().toString())) {
                    showToast("请输入正确手机号码");
                    return;
                }
                if (canSendCode) {
                    try {
                        // Made unclickable before the request so repeated taps cannot start a
                        // second request. The response or error handler makes it clickable again.
                        txRepent.setClickable(false);
                        requestValidateCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                break;
        }
    }

    /**
     * Runs a login request on the IO scheduler and handles it on the main thread. The base class
     * transformer ties the subscription to this activity's lifecycle. The spinner and canSendCode
     * follow the same pattern as the code request.
     */
    protected void subscribeLogin(final String phone, Observable<LoginResp> observable) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<LoginResp>() {

                    @Override
                    public void onNext(LoginResp loginResponse) {
                        handleLoginResponse(loginResponse, phone);
                    }

                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        canSendCode = false;
                        imgLoading.setVisibility(View.VISIBLE);
                        txGetCode.setVisibility(View.GONE);
                        loadingAnimation = AnimationUtils.loadAnimation(LoginNewActivity.this, R.anim.roraterepeat);
                        imgLoading.startAnimation(loadingAnimation);
                    }

                    // Tells a network outage apart from a server-side failure by checking
                    // connectivity after the error, and shows a different toast for each.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isFinishing() || isDestroyed()) return;
                        canSendCode = true;
                        imgLoading.clearAnimation();
                        imgLoading.setVisibility(View.INVISIBLE);
                        txGetCode.setVisibility(View.VISIBLE);
                        if (!NetworkUtils2.isNetworkConnected(LoginNewActivity.this)) {
                            ToastUtil.show(LoginNewActivity.this, "网络异常");
                        } else {
                            ToastUtil.show(LoginNewActivity.this, "系统正忙出错,请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        canSendCode = true;
                        if (isFinishing() || isDestroyed()) return;
                        imgLoading.clearAnimation();
                        imgLoading.setVisibility(View.INVISIBLE);
                        txGetCode.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Any status other than 200 only shows the server message. On 200 it stores the account data,
     * clears WebView cookies and stale key caches, offers fingerprint setup, opens any pending H5
     * target and then closes all login screens.
     */
    private void handleLoginResponse(LoginResp loginResponse, String phone) {
        if (loginResponse.getStatus() != 200) {
            ToastUtil.show(this, loginResponse.getMsg());
            return;
        } else if (loginResponse.getStatus() == 200) {
            AuthManager.getInstance().getProfile().setPhone(loginResponse.getData().getProfile().getPhone());
            AuthManager.getInstance().setAesKey(loginResponse.getData().getAesSecret());
            DataMap.put("clearWebViewCache", "true");
            // The token object from the response is filled with content, authorization and phone
            // before being handed to AuthManager.
            AuthToken authToken = loginResponse.getData().getToken();
            authToken.setContent(loginResponse.getData().getContent());
            authToken.setAuthorization(loginResponse.getData().getAuthorization());
            loginResponse.getData().getUserLog();
            // Removes the old session's cookies from the WebView before the new token takes
            // effect.
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeAllCookie();
            authToken.setPhoneNum(phone);
            DataMap.put("tempPhoNum", phone);
            AuthManager.getInstance().updateAuthToken(authToken);
            AuthManager.sessionFlag = 0;
            Phone phone_db = new Phone();
            phone_db.setPhoneNum(phone);
            PushTokeWebApi.uploadPushToken();
            ToastUtil.show(this, "登录成功");
            ProfileCache.getInstance().updateProfile(loginResponse.getData().getProfile());
            // Runs before the screens close, so its navigation to the fingerprint-enable page or
            // the target url starts from this activity.
            saveLoginAndOpenFingerprint(phone, loginResponse.getData().getLoginCode());
            // Clears the cached public key and the AuthManager key caches so they are fetched
            // again for the new session.
            DataMap.put("publicEncodeKey", "");
            AuthManager.privateKeyCache = "";
            AuthManager.publicKeyCache = "";
            // A pending H5 target stored under h5TargetUrl is opened once and then cleared, so it
            // is not reopened on a later login.
            if (!TextUtils.isEmpty(DataMap.get("h5TargetUrl").getValue())) {
                UrlUtils2.openUrl(LoginNewActivity.this, DataMap.get("h5TargetUrl").getValue());
                DataMap.put("h5TargetUrl", "");
                ActivityUtils.closeActivity(LoginNewActivity.class);
            }
            ActivityUtils.closeActivity(LoginNewActivity.class);
            ActivityUtils.closeActivity(LoginNewActivity.class);
            ActivityUtils.closeActivity(LoginPasswordActivity.class);
            ActivityUtils.closeActivity(LoginAuthActivity.class);
            finish();
        }
    }

    /**
     * Agreement switch. Fingerprint login, resend and submit all check it before acting.
     */
    @BindView(R.id.user_login_new_check_btn)
    Switch loginCheckBtn;
    @BindView(R.id.user_login_new_check_parent)
    FrameLayout loginCheckParent;

    @BindView(R.id.tvAgreementLabel)
    TextView tvAgreementLabel;

    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * Prepares the fingerprint manager for login with the given phone and registers this screen's
     * callbacks. It must run before the prompt or dialog starts, and both doLoginWithPhone
     * branches call it first.
     */
    private void startFingerprintVerify(String phoneNumber) {
        // Decrypt mode: the fingerprint-bound key reads back the login code stored by
        // saveLoginAndOpenFingerprint.
        FingerprintManager2.getInstance().setMode(Cipher.DECRYPT_MODE);
        FingerprintManager2.getInstance().setLoginInfo(true, phoneNumber);
        // Covers only the fingerprint check itself. Success or failure closes the custom dialog,
        // and failure also shows a toast.
        FingerprintManager2.getInstance().beginFingerprintLogin(new FingerprintManager2.PasswordCallback() {
            @Override
            public void onSuccess(String password) {
                dismissFingerprintHelper();
            }

            @Override
            public void onFailure() {
                ToastUtil.show(LoginNewActivity.this, "指纹验证失败");
                dismissFingerprintHelper();
            }
        });
        // Covers the login request that follows a successful fingerprint check. Each callback
        // returns early once the activity is finishing or destroyed.
        FingerprintManager2.getInstance().setLoginListener(new LoginStateListener() {
            @Override
            public void onLoginSuccess() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissFingerprintHelper();
                ToastUtil.show(LoginNewActivity.this, "登录成功");
                // After fingerprint login the route's url is opened first, then any pending H5
                // target. Both can open when both are set.
                if (!TextUtils.isEmpty(url)) {
                    UrlUtils2.openUrl(LoginNewActivity.this, url);
                }
                DataMap.put("tempPhoNum", AuthManager.getInstance().getProfile().getPhone());
                if (!TextUtils.isEmpty(DataMap.get("h5TargetUrl").getValue())) {
                    UrlUtils2.openUrl(LoginNewActivity.this, DataMap.get("h5TargetUrl").getValue());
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

            // Hides the dialog and shows the spinner while the fingerprint-based login request is
            // in flight.
            @Override
            public void onLoginStart() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissFingerprintHelper();
                imgLoading.setVisibility(View.VISIBLE);
                loadingAnimation = AnimationUtils.loadAnimation(LoginNewActivity.this, R.anim.roraterepeat);
                imgLoading.startAnimation(loadingAnimation);
            }

            @Override
            public void onLoginFinish() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissFingerprintHelper();
                imgLoading.clearAnimation();
                imgLoading.setVisibility(View.INVISIBLE);
                txGetCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoginError() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissFingerprintHelper();
                ToastUtil.show(LoginNewActivity.this, "指纹登录失败,请切换其他方式登录");
            }
        }, LoginNewActivity.this);
    }

    /**
     * Turns off the exit animation for every close path, matching the entry animation that
     * initEventAndData also turns off.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Validates and sends the SMS login. The order is phone shape, network, empty code, then code
     * length. With a 3-character code the submit button's 2-character gate passes, but this method
     * rejects it, because accepted codes are 4 to 8 characters: "12345" is sent, while "123" and
     * "123456789" are refused.
     */
    public void loginBySms2(String phone, EditText codeEdit) {
        String code = codeEdit.getText().toString();
        if ((phone.length() != 11) || (!phone.startsWith("1"))) {
            ToastUtil.show(this, getString(R.string.pleaseInputCorectPhoneNum));
            etCode.requestFocus();
            return;
        }
        if (!NetworkUtils3.isNetworkAvailable(this)) {
            ToastUtil.show(this, "网络已断开，请检查网络");
            return;
        }
        if (code.equals("")) {
            ToastUtil.show(this, "请输入登录验证码");
            codeEdit.requestFocus();
            return;
        }
        if ((code.length() > 8) || (code.length() < 4)) {
            ToastUtil.show(this, "请输入正确的短信验证码");
            codeEdit.requestFocus();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("verification", code);
        jsonObject.put("registrationId", DataMapUtil.readRegistrationID());
        jsonObject.put("deviceId", AppUtils.getDeviceId(this));
        // userSource is sent only when the newUserEnter entry holds a non-empty value.
        DataMap userSourceDataMap = DataMap.get("newUserEnter");
        if (!TextUtils.isEmpty(userSourceDataMap.getValue())) {
            jsonObject.put("userSource", userSourceDataMap.getValue());
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        subscribeLogin(phone, ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").loginBySms(requestBody).toObservable());
    }

    /**
     * Besides returning the layout, this makes the status bar translucent each time it is called.
     */
    @Override
    protected int getLayoutId() {
        StatusBarUtil.setTranslucentStatus(this);
        return R.layout.activity_login_new;
    }

    /**
     * Saves the encrypted login code for this phone, marks it as not expired and chooses where to
     * go next. With a url: an unsupported device, or an account already prompted or cooling, goes
     * to the url; otherwise the enable page opens with the url. Without a url, the enable page
     * opens only for a supported device, first prompt and no cooling; otherwise nothing is opened
     * here.
     */
    public void saveLoginAndOpenFingerprint(String phone, String loginCode) {
        FingerprintData.getInstance().setEncryptedFingerprint(phone, loginCode);
        FingerprintData.account = phone;
        FingerprintData.accountValue = loginCode;
        // Resets the expiry flag that tryFingerprintLogin and tryAutoFingerprintLogin check, so
        // fingerprint login works again for this phone.
        FingerprintData.getInstance().setLoginCodePastDue(phone, "false");
        boolean isSupported = FingerprintManager2.getInstance().isSupported(LoginNewActivity.this);
        FingerprintKeyStore.getInstance().checkFingerprintChanged();
        if (!TextUtils.isEmpty(url)) {
            if (!isSupported) {
                LogUtils.dTag("QLM", "设备不支持指纹");
                FingerprintJumpUtil.jumpToPage(this, url);
            } else {
                boolean isFirstPrompt = FingerprintData.getInstance().isFirstPrompt(phone);
                boolean notCooling = !FingerprintData.getInstance().isCooling();
                if (isFirstPrompt && notCooling) {
                    LogUtils.dTag("QLM", "账号: " + phone + " 没开通过指纹登录,去跳转页面");
                    openFingerprintOpenPage(phone, loginCode, url, true);
                } else {
                    LogUtils.dTag("QLM", "账号: " + phone + " 指纹已经是开了, 不用跳转开通页面");
                    FingerprintJumpUtil.jumpToPage(this, url);
                }
            }
        } else {
            if (isSupported) {
                boolean isFirstPrompt = FingerprintData.getInstance().isFirstPrompt(phone);
                boolean notCooling = !FingerprintData.getInstance().isCooling();
                if (isFirstPrompt && notCooling) {
                    openFingerprintOpenPage(phone, loginCode, "", false);
                }
            }
        }
    }

    /**
     * Set-up order matters. The url fallback comes first, then the view state is restored before
     * listeners exist, then the listeners are attached. The automatic fingerprint check waits 500
     * ms, and the countdown runnable is built before any code request can complete.
     */
    @Override
    protected void initEventAndData() {
        overridePendingTransition(0, 0);
        // Route injection may leave url empty, so the plain intent extra is used as a fallback.
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("url");
        }
        restoreLoginState();
        initListeners();
        this.setPageName("dcb://loginNormal");
        this.setPageTitle("验证码登录页面");
        // The delay lets the restored phone text settle before deciding on automatic fingerprint
        // login or opening the keyboard.
        etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAutoFingerprintLogin();
            }
        }, 500);
        initCountdownRunnable();

    }

    /**
     * Attaches every click, focus and text listener. It must run after restoreLoginState so that
     * restoring the phone does not trigger the watchers.
     */
    public void initListeners() {

        iconArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        btnLaterLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ActivityUtils.closeActivity(LoginPasswordActivity.class);
                ActivityUtils.closeActivity(LoginNewActivity.class);
                ActivityUtils.closeActivity(LoginAuthActivity.class);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        try {
            // The clear button shows only while the field has focus and holds text. The text
            // watcher below also shows it whenever there is text, whatever the focus.
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if ((!hasFocus) || (etPhone.getText().toString().length() <= 0))
                        ibClearPhone.setVisibility(View.INVISIBLE);
                    else
                        ibClearPhone.setVisibility(View.VISIBLE);
                }
            });
        }catch (Exception e){
        }
        txPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (TextUtils.isEmpty(url)) {
                    UrlUtils2.openUrl(LoginNewActivity.this, "dcb://loginPassword");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    UrlUtils2.openUrlWithParams(LoginNewActivity.this, "dcb://loginPassword", params);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // An empty phone field disables and greys the submit button. A non-empty one saves the
        // number, enables the button and allows sends, but the button turns orange only when the
        // code field also has text.
        this.etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    rlCommit.setBackgroundResource(R.drawable.btn_bg_grey);
                    imgLoading.clearAnimation();
                    rlCommit.setEnabled(false);
                    imgLoading.setVisibility(View.INVISIBLE);
                    txGetCode.setVisibility(View.VISIBLE);
                } else {
                    DataMap.put("tempPhoNum", s.toString());
                    rlCommit.setEnabled(true);
                    canSendCode = true;
                    if (etCode.getText().toString().length() > 0)
                        rlCommit.setBackgroundResource(R.drawable.btn_bg_organge);
                }
                if (TextUtils.isEmpty(s))
                    ibClearPhone.setVisibility(View.GONE);
                else
                    ibClearPhone.setVisibility(View.VISIBLE);
            }
        });
        // Mirrors the phone watcher for the code field, without saving anything to DataMap.
        this.etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    rlCommit.setBackgroundResource(R.drawable.btn_bg_grey);
                    imgLoading.clearAnimation();
                    rlCommit.setEnabled(false);
                    imgLoading.setVisibility(View.INVISIBLE);
                    txGetCode.setVisibility(View.VISIBLE);
                } else {
                    rlCommit.setEnabled(true);
                    canSendCode = true;
                    if (etPhone.getText().toString().length() > 0)
                        rlCommit.setBackgroundResource(R.drawable.btn_bg_organge);
                }
            }
        });
        // Submit ignores codes of 2 characters or fewer and acts only while canSendCode is true.
        // It then logs in directly or asks for the agreement first.
        rlCommit.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            private void onAgreementAccepted(View view) {
                loginCheckBtn.setChecked(true);
                agreementDialog.dismiss();
                loginBySms2(etPhone.getText().toString().trim(), etCode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (etCode.getText().length() <= 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (canSendCode) {
                    if (loginCheckBtn.isChecked()) {
                        loginBySms2(etPhone.getText().toString().trim(), etCode);
                    } else {
                        ToastUtil.show(LoginNewActivity.this, "请阅读并同意下方协议");
                        if (agreementDialog == null) {
                            agreementDialog = new LoginProtocolDialog(LoginNewActivity.this);
                            agreementDialog.create();
                        }
                        // Replaces any listener left by the fingerprint flow so that confirming
                        // here runs the SMS login.
                        agreementDialog.setListener(view1 -> {
                            onAgreementAccepted(view1);
                        });
                        agreementDialog.show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ibClearPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                etPhone.setText("");
                DataMap.put("tempPhoNum", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Lets taps anywhere on the parent frame toggle the agreement switch.
        loginCheckParent.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                loginCheckBtn.setChecked(!loginCheckBtn.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Closes the custom fingerprint dialog when the screen leaves the foreground, so it is not
     * left showing over another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
    }

    /**
     * Restores the last number from tempPhoNum when returning to this screen. Here the watchers
     * are already attached, so this setText also writes the value back and re-enables submit.
     */
    @Override
    public void onResume() {
        super.onResume();
        String phone = DataMap.get("tempPhoNum").getValue();
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
    }
}
