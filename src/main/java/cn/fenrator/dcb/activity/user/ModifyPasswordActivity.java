/*
 * Lets a signed-in user reset their password with a phone number, a verification code sent by SMS
 * or voice call, and a new password, then logs them straight back in with the new credentials.
 * Text watchers on the three inputs keep the rlCommit submit layout enabled only while all three
 * fields hold text. Submitting checks the fields locally and posts a reset request; a 200 status
 * then starts a password login. A successful login stores the returned token, key and profile,
 * clears web cookies, and then offers fingerprint setup or forwards to targetUrl. The reset and
 * login observers share the canSubmit flag and the loading spinner.
 */
package cn.fenrator.dcb.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintData;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintKeyStore;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintManager2;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.PushTokeWebApi;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.model.CreateOrderInfo;
import cn.fenrator.dcb.common.model.LoginInfo;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.UrlParamUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.LoginResp;
import cn.fenrator.dcb.common.vo.ResetPasswordResp;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;
import cn.fenrator.dcb.utils.commonlity.FingerprintJumpUtil;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.db.DataMapUtil;
import cn.fenrator.thirdparty.db.Phone;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.CookieManager;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registered under the /dcb/modifyPassword route; the ARouter injector class fills targetUrl from
 * the launching intent.
 */
@Route(path = "/dcb/modifyPassword")
public class ModifyPasswordActivity extends ValidateCodeBaseActivity {

    /**
     * Override of the base-class hook; it only re-enables the btnSubmit button and leaves the
     * rlCommit layout that the text watchers toggle unchanged.
     */
    @Override
    protected void onValidateCodeSent() {
        submitButton.setEnabled(true);
    }

    /**
     * Page to open after a successful login. The empty default sends handleFingerprintLogin down
     * its no-URL branch.
     */
    @Autowired
    public String targetUrl = "";

    private RelativeLayout submitLayout;
    private ImageView loadingImage;
    private TextView getCodeText;
    /**
     * Gates submissions made through the rlCommit layout. The text watchers set it true once all
     * three fields hold text, onSubscribe of a reset request clears it, and the observers' onError
     * and onComplete restore it.
     */
    private boolean canSubmit;
    /**
     * Rotating animation shown on loadingImage while a reset request runs; a new one is loaded on
     * every subscribe.
     */
    private Animation loadingAnimation;

    EditText phoneEdit;

    ImageButton clearPhoneButton;

    EditText codeEdit;
    TextView getCodeButton;
    EditText passwordEdit;
    ImageButton clearPasswordButton;
    ImageButton switchPasswordButton;
    Button submitButton;

    /**
     * Current profile taken from AuthManager; onResume reads it again so the phone field shows the
     * latest number.
     */
    private ProfileResp profile;

    /**
     * True while the password is shown as plain text; it starts hidden and the eye button flips
     * it.
     */
    private boolean passwordVisible = false;

    private RelativeLayout leftLayout;


    /**
     * Hands the get-code button to the base class as sendCodeView, hides both clear buttons, and
     * fills in the phone from the profile. A null or empty profile phone leaves the field blank
     * and shows its hint.
     */
    @Override
    public void initData() {
        sendCodeView = getCodeButton;
        profile = AuthManager.getInstance().getProfile();
        clearPasswordButton.setVisibility(View.INVISIBLE);
        clearPhoneButton.setVisibility(View.INVISIBLE);
        phoneEdit.setHint("请输入手机号");
        String phoneNum = profile.getPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneEdit.setText(phoneNum);
        }
    }

    /**
     * Handles clicks for the view ids that onCreate registers through OnClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.ibClearPhoneMumEditText:
                phoneEdit.setText("");
                break;
            case R.id.btnGetValidateCode:
                // Code type "02" is also what the voice request below sends, so both channels ask
                // for the same kind of code.
                sendValidateCode(phoneEdit, "02");
                break;
            case R.id.ibClearPasswordEditText:
                passwordEdit.setText("");
                break;
            case R.id.ibSwitchPasswordInputType:
                // setTransformationMethod can move the caret, so setSelection puts it back after
                // the last character whichever way the field is switched.
                if (!passwordVisible) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.length());
                    switchPasswordButton.setImageResource(R.drawable.icon_seed);
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.length());
                    switchPasswordButton.setImageResource(R.drawable.icon_see);
                }
                passwordVisible = !passwordVisible;
                passwordEdit.postInvalidate();
                break;
            case R.id.btnSubmit:
                // The decor view's token identifies this window, so the keyboard closes whichever
                // field has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getWindow().getDecorView();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                submitPasswordReset();
                break;
            case R.id.btnWhy:
                // A voice call needs the full number. Any length other than 11 stops here:
                // "1381234" (7 digits) shows the toast and refocuses the field. Unlike
                // submitPasswordReset, this check does not require a leading '1'.
                if (phoneEdit.getText().toString().length() != 11) {
                    ToastUtil.show(this, "请输入正确的手机号");
                    phoneEdit.requestFocus();
                    return;
                }
                new ConfirmDialog(mContext, "获取语音验证码", "语音验证码将通过拨打电话的形式发送给您，是否接听？",
                        "确认接听", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View confirmView) {
                        // codeSendable and countdownSeconds come from the base class. While
                        // sending is blocked, the toast reports the seconds left and nothing is
                        // sent.
                        if (!codeSendable) {
                            ToastUtil.show(ModifyPasswordActivity.this, "验证码获取过于频繁，请" + countdownSeconds + "s后重试");
                        } else {
                            JSONObject request = new JSONObject();
                            request.put("validateCodeType", "02");
                            // The phone is read again by view id; editTextPhoneNum is the same
                            // view that phoneEdit holds.
                            request.put("phone", ((EditText) ModifyPasswordActivity.this.findViewById(R.id.editTextPhoneNum)).getText().toString());
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toJSONString());
                            // Sent through the base-class post helper to the "usHostReq" host, the
                            // same host the reset and login calls use.
                            post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").sendVoiceSms(body), new ApiCallback<Object>() {
                                @Override
                                public void onFailure(Object data) {
                                    hideLoadingDialog();
                                    canSubmit = true;
                                    loadingImage.clearAnimation();
                                    loadingImage.setVisibility(View.INVISIBLE);
                                    getCodeText.setVisibility(View.VISIBLE);
                                    showTips("获取语音验证码失败！");
                                }

                                @Override
                                public void onError() {
                                    hideLoadingDialog();
                                    canSubmit = true;
                                    loadingImage.clearAnimation();
                                    loadingImage.setVisibility(View.INVISIBLE);
                                    getCodeText.setVisibility(View.VISIBLE);
                                    showTips("修改失败，请检查您的网络环境！");
                                }

                                @Override
                                public void onSuccess(Object object) {
                                    ToastUtil.show(ModifyPasswordActivity.this, "发送成功");
                                    // Only a successful send starts the base-class countdown.
                                    startCountdown();

                                }

                            });

                        }
                    }
                });
        }
    }

    /**
     * The order matters. findView must run before OnClick, initData and the listeners use the
     * fields. initData fills in the phone before the text watchers are attached, so that first
     * setText does not run them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setStatusBarColor(Color.WHITE);
        setPageName("dcb://modifyPassword");
        setPageTitle("修改密码页面");
        findView();
        OnClick(R.id.ibLeft, R.id.ibClearPhoneMumEditText, R.id.btnGetValidateCode,
                R.id.ibClearPasswordEditText, R.id.ibSwitchPasswordInputType, R.id.btnSubmit,R.id.btnWhy);
        initData();
        setListener();
        // The 500 ms delay lets the layout settle before the keyboard is requested.
        // focusPhoneInput does nothing if a number was already filled in.
        phoneEdit.postDelayed(this::focusPhoneInput, 500);
    }

    /**
     * Runs after onCreate as well as on every return to the screen. The watchers are attached by
     * now, so this setText runs them: it stores tempPhoNum and recomputes whether submit is
     * enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        profile = AuthManager.getInstance().getProfile();
        String phoneNum = profile.getPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneEdit.setText(phoneNum);
        }
    }

    /**
     * Sets up the live validation. Each of the three watchers applies the same rule to its own new
     * text plus the other two fields: all three non-empty enables rlCommit with the orange
     * background, otherwise it turns grey and disabled. The focus listeners show a clear button
     * only for a field that has focus and holds text.
     */
    @Override
    public void setListener() {
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (phoneEdit.getText().toString().length() > 0) {
                    // Every non-empty edit is written to DataMap under "tempPhoNum", the key that
                    // handleLoginResponse later sets to the logged-in number.
                    DataMap.put("tempPhoNum", s.toString());
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.INVISIBLE);
                }

                // Example: phone "138", password "", code "1234" fails the rule, so rlCommit turns
                // grey and disabled.
                if (s.toString().length() > 0 && passwordEdit.getText().toString().length() > 0
                        && codeEdit.getText().toString().length() > 0) {
                    canSubmit = true;
                    submitLayout.setEnabled(true);
                    submitLayout.setBackgroundResource(R.drawable.btn_bg_organge);
                } else {
                    submitLayout.setEnabled(false);
                    submitLayout.setBackgroundResource(R.drawable.btn_bg_grey);
                    loadingImage.clearAnimation();
                    loadingImage.setVisibility(View.INVISIBLE);
                    getCodeText.setVisibility(View.VISIBLE);
                }
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button follows whether there is text; the focus listener below hides
                // it again when the field loses focus.
                if (s.toString().length() > 0) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.INVISIBLE);
                }

                if (phoneEdit.getText().toString().length() > 0 && s.toString().length() > 0
                        && codeEdit.getText().toString().length() > 0) {
                    canSubmit = true;
                    submitLayout.setEnabled(true);
                    submitLayout.setBackgroundResource(R.drawable.btn_bg_organge);
                } else {
                    submitLayout.setEnabled(false);
                    submitLayout.setBackgroundResource(R.drawable.btn_bg_grey);
                    loadingImage.clearAnimation();
                    loadingImage.setVisibility(View.INVISIBLE);
                    getCodeText.setVisibility(View.VISIBLE);
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the other two watchers, here using the code's new text from s.
                if (phoneEdit.getText().toString().length() > 0 && s.toString().length() > 0
                        && passwordEdit.getText().toString().length() > 0) {
                    canSubmit = true;
                    submitLayout.setEnabled(true);
                    submitLayout.setBackgroundResource(R.drawable.btn_bg_organge);
                } else {
                    submitLayout.setEnabled(false);
                    submitLayout.setBackgroundResource(R.drawable.btn_bg_grey);
                    loadingImage.clearAnimation();
                    loadingImage.setVisibility(View.INVISIBLE);
                    getCodeText.setVisibility(View.VISIBLE);
                }

                // The code's clear button uses GONE rather than INVISIBLE, so it gives up its
                // layout space while the code is empty.
                if (s.toString().length() > 0) {
                   $(R.id.ibClearCode).setVisibility(View.VISIBLE);
                } else {
                    $(R.id.ibClearCode).setVisibility(View.GONE);
                }

            }
        });

        // A tap on rlCommit submits only while canSubmit is true, so repeat taps are ignored after
        // onSubscribe clears the flag.
        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canSubmit) {
                    submitPasswordReset();
                }
            }
        });
        $(R.id.ibClearCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeEdit.setText("");
            }
        });

        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // With focus and text the clear button shows; losing focus always hides it,
                // whatever the text.
                if (hasFocus && phoneEdit.getText().toString().length() > 0)
                    clearPhoneButton.setVisibility(View.VISIBLE);
                else
                    clearPhoneButton.setVisibility(View.INVISIBLE);
            }
        });

        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus && passwordEdit.getText().toString().length() > 0)
                    clearPasswordButton.setVisibility(View.VISIBLE);
                else
                    clearPasswordButton.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Binds the layout views to fields. Everything set up later in onCreate uses these fields, so
     * this runs first.
     */
    private void findView() {
        submitLayout = findViewById(R.id.rlCommit);
        loadingImage = findViewById(R.id.imgLoading);
        getCodeText = findViewById(R.id.txGetCode);
        ImageButton ibGetValidateCode = findViewById(R.id.ibLeft);
        phoneEdit = findViewById(R.id.editTextPhoneNum);
        clearPhoneButton = findViewById(R.id.ibClearPhoneMumEditText);
        codeEdit = findViewById(R.id.editTextValidateCode);
        getCodeButton = findViewById(R.id.btnGetValidateCode);
        passwordEdit = findViewById(R.id.editTextPassword);
        clearPasswordButton = findViewById(R.id.ibClearPasswordEditText);
        switchPasswordButton = findViewById(R.id.ibSwitchPasswordInputType);
        submitButton = findViewById(R.id.btnSubmit);
        leftLayout = findViewById(R.id.rlLeft);
        TextView btnWhy = findViewById(R.id.btnWhy);

    }

    // 手机号为空时自动聚焦并弹出键盘
    private void focusPhoneInput() {
        if (phoneEdit.getText().length() > 0) {
            return;
        }
        phoneEdit.requestFocus();
        // After focusing, the field is made focusable in touch mode and clicked, then the
        // base-class showKeyboard opens the soft keyboard on it.
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.performClick();
        showKeyboard(phoneEdit);
    }

    /**
     * Checks run in a fixed order: phone, code present, code format, password length, password
     * characters. The first failure shows a toast, focuses that field and returns; only when all
     * pass is the JSON body sent.
     */
    private void submitPasswordReset() {
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String validateCode = codeEdit.getText().toString();


        // The phone must be exactly 11 characters and start with '1'. "13812345678" passes;
        // "23812345678" or a 10-digit number fails.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtil.show(this, getResources().getString(R.string.pleaseInputCorectPhoneNum));
            phoneEdit.requestFocus();
            return;

        }

        if (TextUtils.isEmpty(validateCode)) {
            ToastUtil.show(ModifyPasswordActivity.this,
                    getResources().getString(R.string.pleaseInputValiteCode));
            codeEdit.requestFocus();
            return;
        }

        // If StringUtils.isNumeric rejects the code, the validateCodeIsOnlyNumric message is shown.
        if (!StringUtils.isNumeric(validateCode)) {
            ToastUtil.show(ModifyPasswordActivity.this,
                    getResources().getString(R.string.validateCodeIsOnlyNumric));
            codeEdit.requestFocus();
            return;
        }

        // Length 6 to 18, both ends included: "abc12" (5) fails, "abc123" (6) passes, a
        // 19-character entry fails.
        if (password.length() < 6 || password.length() > 18) {
            ToastUtil.show(ModifyPasswordActivity.this,
                    "请输入6-18位的新密码");
            passwordEdit.requestFocus();
            return;
        }

        // UrlParamUtils.isAlphanumeric must also accept the password; if it does not, the toast
        // asks for a mix of digits and letters.
        if (!UrlParamUtils.isAlphanumeric(password)) {
            ToastUtil.show(ModifyPasswordActivity.this,
                    "请输入6-18的新密码（数字与字母组合）");
            passwordEdit.requestFocus();
            return;
        }

        new CreateOrderInfo();
        JSONObject jsonObject = new JSONObject();
        // The reset body uses the keys "password", "verification" and "phone"; the code goes under
        // "verification".
        jsonObject.put("password", password);
        jsonObject.put("verification", validateCode);
        jsonObject.put("phone", phone);
        RequestBody jsonData = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        // bindToLifecycle ties the request to this activity, so it is disposed when the activity
        // leaves the lifecycle state it was subscribed in.
        ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").resetPasswordResp(jsonData).toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle()).subscribe(new Observer<ResetPasswordResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs before the request goes out: it clears canSubmit and swaps the
                // label for the spinning loading image.
                canSubmit = false;
                loadingImage.setVisibility(View.VISIBLE);
                getCodeText.setVisibility(View.GONE);
                loadingAnimation = AnimationUtils.loadAnimation(ModifyPasswordActivity.this, R.anim.roraterepeat);
                loadingImage.startAnimation(loadingAnimation);
                Logger.d("修改用户密码开始");
            }

            @Override
            public void onNext(ResetPasswordResp resp) {
                String resultMsg = resp.getMsg();
                ToastUtil.show(ModifyPasswordActivity.this, resultMsg);
                // Only status 200 goes on to login, using the fields' current text as the new
                // credentials. Any other status just shows the server message, and onComplete
                // resets the button.
                if (resp.getStatus() == 200) {
                    loginWithPassword(phoneEdit, passwordEdit);
                }
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava onComplete never follows onError, so the idle state has to be restored
                // here as well.
                hideLoadingDialog();
                e.printStackTrace();
                canSubmit = true;
                loadingImage.clearAnimation();
                loadingImage.setVisibility(View.INVISIBLE);
                getCodeText.setVisibility(View.VISIBLE);
                showTips("修改失败，请检查您的网络环境！");
            }

            @Override
            public void onComplete() {
                // This runs right after onNext, even when onNext started a login, so the spinner
                // is hidden while the login request may still be pending.
                canSubmit = true;
                loadingImage.clearAnimation();
                loadingImage.setVisibility(View.INVISIBLE);
                getCodeText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 提交登录请求
     */
    public void loginWithPassword(EditText phoneEditText, EditText editPasswordText) {

        String phoneNum = phoneEditText.getText().toString();
        String passwordText = editPasswordText.getText().toString();

        // The same phone and password checks as submitPasswordReset, but a bad password is
        // reported simply as a password error.
        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            ToastUtil.show(this, getResources().getString(R.string.pleaseInputCorectPhoneNum));
            phoneEditText.requestFocus();
            return;
        }
        if (passwordText.length() < 6 || passwordText.length() > 18) {
            ToastUtil.show(this, "密码错误");
            editPasswordText.requestFocus();
            return;
        }

        if (!UrlParamUtils.isAlphanumeric(passwordText)) {
            ToastUtil.show(this, "密码错误");
            editPasswordText.requestFocus();
            return;
        }


        // The login body carries the phone, the password, the stored push registration ID and the
        // device ID, serialized with Gson.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setPhone(phoneNum);
        loginInfo.setPassword(passwordText);
        loginInfo.setRegistrationId(DataMapUtil.readRegistrationID());
        loginInfo.setDeviceId(AppUtils.getDeviceId(this));
        String json = new Gson().toJson(loginInfo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        subscribeLogin(phoneNum, ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").login(requestBody).toObservable());
    }

    /**
     * Subscribes the login call with the same thread switching and lifecycle binding as the reset.
     * A response goes to handleLoginResponse, an error shows a retry toast, and onComplete
     * restores the idle submit state.
     */
    protected void subscribeLogin(String phoneNum, Observable<LoginResp> observable) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<LoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginResp resp) {
                        handleLoginResponse(resp, phoneNum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reset observer's onComplete has already restored the button by this
                        // point, so only a toast is shown here.
                        e.printStackTrace();
                        ToastUtil.show(ModifyPasswordActivity.this, "系统正忙出错,请重试");
                    }

                    @Override
                    public void onComplete() {
                        canSubmit = true;
                        loadingImage.clearAnimation();
                        loadingImage.setVisibility(View.INVISIBLE);
                        getCodeText.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 获取到登录结果后的返回信息
     */
    private void handleLoginResponse(LoginResp resp, String phoneNum) {
        // Any status other than 200 ends here with the server message; the block below runs only
        // for 200.
        if (resp.getStatus() != 200) {
            hideLoadingDialog();
            ToastUtil.show(this, resp.getMsg());
            return;
        }

        if (resp.getStatus() == 200) {
            // Stores the phone and AES key in AuthManager. The token gets content, authorization
            // and the phone number from the same response before updateAuthToken stores it.
            AuthManager.getInstance().getProfile().setPhone(resp.getData().getProfile().getPhone());
            AuthManager.getInstance().setAesKey(resp.getData().getAesSecret());
            DataMap.put("clearWebViewCache", "true");
            AuthToken authToken = resp.getData().getToken();
            authToken.setContent(resp.getData().getContent());
            authToken.setAuthorization(resp.getData().getAuthorization());
            resp.getData().getUserLog();
            // Both session and persistent cookies are removed from the web CookieManager after the
            // new login.
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeAllCookie();
            authToken.setPhoneNum(phoneNum);
            DataMap.put("tempPhoNum", phoneNum);
            AuthManager.getInstance().updateAuthToken(authToken);
            AuthManager.sessionFlag = 0;
            Phone phone = new Phone();
            phone.setPhoneNum(phoneNum);
            PushTokeWebApi.uploadPushToken();
            ToastUtil.show(ModifyPasswordActivity.this, "登录成功");
            ProfileCache.getInstance().updateProfile(resp.getData().getProfile());

            // Fingerprint handling runs before the login screens close and this one finishes; it
            // may open another page itself.
            handleFingerprintLogin(phoneNum, resp.getData().getLoginCode());
            ActivityUtils.closeActivity(LoginNewActivity.class);
            ActivityUtils.closeActivity(LoginPasswordActivity.class);
            // If DataMap holds a non-empty "h5TargetUrl", that page is opened before this screen
            // finishes.
            if (!StringUtils.isBlank(DataMap.get("h5TargetUrl").getValue())) {
                UrlUtils2.openUrl(ModifyPasswordActivity.this, DataMap.get("h5TargetUrl").getValue());
                DataMap.put("h5TargetUrl","");
                ActivityUtils.closeActivity(LoginNewActivity.class);
            }
            finish();
        }

    }

    /**
     * Saves the account and login code in FingerprintData and marks the code as not past due.
     * Setup is offered only on a device that supports fingerprints, when isFirstPrompt is true for
     * the account and isCooling() returns false. With a targetUrl, setup carries the URL,
     * otherwise the user jumps straight to it; without a targetUrl, setup is offered or nothing
     * happens.
     */
    public void handleFingerprintLogin(String account, String accountValue) {
        FingerprintData.getInstance().setEncryptedFingerprint(account, accountValue);
        FingerprintData.account = account;
        FingerprintData.accountValue = accountValue;
        FingerprintData.getInstance().setLoginCodePastDue(account, "false");
        //判断设备是否支持指纹
        boolean support = FingerprintManager2.getInstance().isSupported(this);
        FingerprintKeyStore.getInstance().checkFingerprintChanged();
        if (!TextUtils.isEmpty(targetUrl)) {
            // A device without fingerprint support skips setup but still reaches targetUrl.
            if (!support) {
                LogUtils.dTag("DevLog", "设备不支持指纹");
                FingerprintJumpUtil.jumpToPage(this, targetUrl);
                return;
            }
            boolean firstPrompt = FingerprintData.getInstance().isFirstPrompt(account);
            // This local is true when FingerprintData reports it is not cooling; together with a
            // first prompt for the account, it leads to the setup page.
            boolean notCooling = !FingerprintData.getInstance().isCooling();
            if (firstPrompt && notCooling) {
                LogUtils.dTag("DevLog", "账号: " + account + " 指纹关,去跳转页面");
                openFingerprintPage(account, accountValue, targetUrl, true);
            } else {
                LogUtils.dTag("DevLog", "账号: " + account + " 指纹已经是开了, 不用跳转开通页面");
                FingerprintJumpUtil.jumpToPage(this, targetUrl);
            }

        } else {
            if (!support) {
                // With no targetUrl and no fingerprint support, nothing more is opened here.
                return;
            }
            boolean firstPrompt = FingerprintData.getInstance().isFirstPrompt(account);
            boolean notCooling = !FingerprintData.getInstance().isCooling();
            if (firstPrompt && notCooling) {
                openFingerprintPage(account, accountValue, "", false);
            }
        }
    }

    public void openFingerprintPage(String account, String loginCode, String url, boolean needUrl) {
        // The log masks the login code as "***" and shows only whether it was empty.
        LogUtils.dTag("DevLog", "后端原始返回loginCode为: " + (TextUtils.isEmpty(loginCode) ? "" : "***") + "  被开通的手机号为: " + account);
        if (TextUtils.isEmpty(loginCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", account);
        if (needUrl) {
            params.put("url", url);
        }
        params.put("loginCode", loginCode);
        UrlUtils2.openUrlWithParams(this, "dcb://fingerprintOpen", params);
    }

}
