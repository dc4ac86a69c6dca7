/*
 * Collects a phone number, password and SMS code to register an account. Getting a code calls the
 * sms endpoint. On status 200 it starts a 60-second countdown: a Timer thread posts a tick to a
 * main-thread Handler each second, and that handler shares countDown and timer with refreshUI.
 * Submitting checks the fields locally, then calls register; on status 200 it stores the returned
 * token, records the phone, notifies profile listeners and opens the main screen. Both requests
 * run on the io scheduler and deliver results on the main thread, where the loading dialog and
 * toasts are handled.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.common.activity.BaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.Phone;
import cn.fenrator.dcb.common.db.PhoneManager;
import cn.fenrator.dcb.common.manager.AppManager;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.usercenter.api.UserApi;
import cn.fenrator.dcb.usercenter.event.RefreshProfileEvent;
import cn.fenrator.dcb.usercenter.manager.UserManager;
import cn.fenrator.dcb.usercenter.vo.RegisterResp;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;
import cn.fenrator.useraccount.R;

import com.alibaba.fastjson.JSON;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("register")
public class RegisterActivity extends BaseActivity {

    @BindView(cn.fenrator.dcb.R.id.activity_trade_record)
    TextView tvViewDcbProtocolTip;

    @BindView(cn.fenrator.dcb.R.id.lineMark)
    EditText edPassword;
    @BindView(cn.fenrator.dcb.R.id.btnSubmit)
    EditText edPhoneNum;
    @BindView(cn.fenrator.dcb.R.id.ivStartBtn)
    EditText edValidateCode;

    @BindView(cn.fenrator.dcb.R.id.btnClose)
    ImageButton ibClearPhoneMumEditText;
    @BindView(cn.fenrator.dcb.R.id.m_list_bt)
    ImageButton ibClearPasswordEditText;
    @BindView(cn.fenrator.dcb.R.id.btnModifyAvatar)
    ImageButton ibLeft;
    @BindView(cn.fenrator.dcb.R.id.isOrSelected)
    Button btnSubmit;
    @BindView(cn.fenrator.dcb.R.id.relativeLayoutPermissionTip)
    Button btnGetValidateCode;
    @BindView(cn.fenrator.dcb.R.id.imageView)
    ImageButton ibSwitchPasswordInputTypeForRegister;

    @BindView(cn.fenrator.dcb.R.id.txNickName)
    TextView tvNavTitle;

    @BindView(cn.fenrator.dcb.R.id.editTextNickName)
    ImageButton ibRight;


    /**
     * Created in onCreate and replaced by refreshUI on each countdown. onDestroy cancels whichever
     * instance is current, so no ticks are scheduled after the screen is gone.
     */
    private Timer timer;
    /**
     * Seconds left on the resend button. refreshUI sets it to 60 and only the handler decrements
     * it, always on the main thread.
     */
    private int countDown;
    /**
     * False while the password is masked. Each tap on the eye button swaps the transformation and
     * icon, then flips this flag.
     */
    private boolean mbDisplayFlg=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        tvNavTitle.setText(R.string.registerTitle);
        // initData hides both clear buttons first; setListener then shows each one only while its
        // field has focus.
        initData();
        setListener();

        // Creating a Timer here means refreshUI and onDestroy always have a non-null instance to
        // cancel, even if no code was ever requested.
        timer = new Timer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scheduled task; without this the TimerTask would keep posting ticks to the
        // handler after the activity is destroyed.
        timer.cancel();
    }

    @Override
    public void initData() {
        ibClearPasswordEditText.setVisibility(View.INVISIBLE);
        ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setListener() {
        // Visibility follows focus, so a clear button never shows for a field that is not being
        // edited.
        edPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    ibClearPhoneMumEditText.setVisibility(View.VISIBLE);
                }else{
                    ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);
                }
            }
        });

        edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    ibClearPasswordEditText.setVisibility(View.VISIBLE);
                }else{
                    ibClearPasswordEditText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @OnClick({2131558564, 2131558649, 2131558701, 2131558651, 2131558702, 2131558623})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only one branch runs per tap, and an id not listed
        // here falls through with no effect.
        int viewId = view.getId();
        if (viewId == R.id.ibLeft) {
            finish();
        } else if (viewId == R.id.ibClearPhoneMumEditText) {
            edPhoneNum.setText("");
        } else if (viewId == R.id.btnGetValidateCode) {
            btnGetValidateCodeAction();
        } else if (viewId == R.id.ibClearPasswordEditText) {
            edPassword.setText("");
        } else if (viewId == R.id.btnSubmit) {
            btnSubmitAction();
        } else if (viewId == R.id.tvViewDcbProtocolTip) {
            Router.startActivity(this, AppManager.getUserAgreementUrl());
        }
        else if (viewId == R.id.ibSwitchPasswordInputTypeForRegister) {
            // The branch tests the state before the tap because the flag is flipped afterwards.
            // When masked, HideReturnsTransformationMethod shows plain text with the selected eye
            // icon; when shown, PasswordTransformationMethod masks it again.
            if (!mbDisplayFlg) {
                edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ibSwitchPasswordInputTypeForRegister.setImageResource(R.drawable.reg_see_select);
            } else {
                edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ibSwitchPasswordInputTypeForRegister.setImageResource(R.drawable.reg_see);
            }
            mbDisplayFlg = !mbDisplayFlg;
            // Requests a redraw so the new transformation shows at once.
            edPassword.postInvalidate();
        }
    }

    /**
     * Requests an SMS code for the entered number, checking only that it has exactly 11
     * characters; the leading "1" is checked at submit. Example: "1380013800" has 10 characters,
     * so a toast asks for the number, focus returns to the field and no request is sent.
     */
    public void btnGetValidateCodeAction() {
        String phoneNum = edPhoneNum.getText().toString();
        if (phoneNum.length() != 11) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            edPhoneNum.requestFocus();
        } else {
            UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
            // A fresh UserApi service is built on every call, and the Observable does nothing
            // until it is subscribed below.
            Observable<ValidateCodeResp> validateCodeRespObservable = userApi.sms(phoneNum);
            validateCodeRespObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ValidateCodeResp>() {

                @Override
                public void onStart() {
                    super.onStart();
                    // onStart runs on the subscribing thread, which is the main thread here,
                    // before the request starts.
                    showLoadingDialog();
                }

                @Override
                public void onCompleted() {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    Toast.makeText(RegisterActivity.this, R.string.requestError, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(ValidateCodeResp validateCodeResp) {
                    // The server message is shown whatever the status. Only status 200 locks the
                    // button and starts the countdown.
                    Toast.makeText(RegisterActivity.this, validateCodeResp.getMsg(), Toast.LENGTH_SHORT).show();
                    if (validateCodeResp.getStatus() == 200) {
                        refreshUI();
                    }
                }
            });
        }
    }

    // Ticks once per second while the validation code countdown runs
    private Handler handler = new Handler() {
        // Each tick writes the current value, then decrements it. Starting at 60, the label reads
        // 60, 59 ... 1. On the 61st tick it writes 0, countDown becomes -1, and the button is
        // restored and re-enabled with the resend label, about 60 seconds after the first tick.
        // Cancelling the timer stops further ticks, and the message content is never read.
        public void handleMessage(Message msg) {
            btnGetValidateCode.setText("倒计时  " + countDown + " " + "秒");
            countDown--;
            if (countDown < 0) {
                btnGetValidateCode.setText("再次发送");
                btnGetValidateCode.setClickable(true);
                btnGetValidateCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorPrimary));
                btnGetValidateCode.setBackgroundResource(R.drawable.selector_get_validate_code);
                timer.cancel();
            }
        };
    };

    /**
     * Called only after the server accepted the code request. Locks the button (not clickable,
     * grey text, framed background) until the handler unlocks it.
     */
    private void refreshUI() {
        countDown = 60;
        btnGetValidateCode.setClickable(false);
        btnGetValidateCode.setTextColor(Color.parseColor("#C3C7C7"));
        btnGetValidateCode.setBackgroundResource(R.drawable.kuang_select);

        // A cancelled Timer cannot schedule again
        timer.cancel();
        timer = new Timer();
        // A delay of 0 makes the first tick immediate, and the 1000 ms period repeats it every
        // second. The task runs on the timer thread and only posts to the handler, so every view
        // change happens on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(3);
            }
        }, 0, 1000);
    }

    /**
     * Checks run in order and stop at the first failure, each showing a toast; only the phone and
     * password checks move focus back. Example: phone "13800138000" with password "abc12" (5
     * characters) fails the length rule, while "abc123" passes length and goes on to
     * StringUtils.isLetterDigit.
     */
    private void btnSubmitAction() {
        String phoneNum = edPhoneNum.getText().toString();
        String password = edPassword.getText().toString();
        String validateCode = edValidateCode.getText().toString();

        // The number must be exactly 11 characters and begin with "1"; the characters after the
        // first are not checked here.
        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            Toast.makeText(this, R.string.pleaseInputCorectPhoneNum, Toast.LENGTH_SHORT).show();
            edPhoneNum.requestFocus();
        } else if (password.length() < 6 || password.length() > 18) {
            Toast.makeText(this, "请输入6-18位登录密码", Toast.LENGTH_SHORT).show();
            edPassword.requestFocus();
        } else if (!StringUtils.isLetterDigit(password)) {
            Toast.makeText(this, "请输入6-18登录密码（数字与字母组合）", Toast.LENGTH_SHORT).show();
            edPassword.requestFocus();
        } else if (StringUtils.isEmpty(validateCode)) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isNumeric(validateCode)) {
            Toast.makeText(this, "验证码只能为数字", Toast.LENGTH_SHORT).show();
        } else {
            // All checks passed, so the three strings are sent exactly as entered.
            UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
            Observable<RegisterResp> registerRespObservable = userApi.register(phoneNum, password, validateCode);
            registerRespObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RegisterResp>() {

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onCompleted() {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    Toast.makeText(RegisterActivity.this, R.string.requestError, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(RegisterResp registerResp) {

                    // The first entry of the data's error list, when present, takes precedence
                    // over the top-level message. Either way one toast is shown before the status
                    // is checked.
                    List<RegisterResp.DataBean.ErrorBean> errorBeanList = registerResp.getData().getError();
                    if (errorBeanList != null && errorBeanList.size() != 0) {
                        Toast.makeText(RegisterActivity.this, errorBeanList.get(0).getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, registerResp.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    if (registerResp.getStatus() == 200) {
                        // Round-trips the data bean through JSON, so fields whose names match
                        // AuthToken are copied into a new AuthToken. The phone number comes from
                        // the form, not from the response.
                        AuthToken authToken = JSON.parseObject(JSON.toJSONString(registerResp.getData()), AuthToken.class);
                        authToken.setPhoneNum(phoneNum);
                        AuthTokenManager.getInstance().saveUserToken(authToken);

                        // The token is saved before the refresh event is posted and the cached
                        // profile is cleared, so anything reacting to them runs after the new
                        // token is in AuthTokenManager.
                        EventBus.getDefault().post(new RefreshProfileEvent(true));
                        UserManager.getInstance().clearProfile();


                        // Stores the registered number through PhoneManager.saveOrUpdate.
                        Phone phone=new Phone();
                        phone.setPhoneNum(phoneNum);
                        PhoneManager.getInstance().saveOrUpdate(phone);


                        // Opens the main screen by router URL and finishes registration, so
                        // pressing back does not return here.
                        Router.startActivity(RegisterActivity.this, "dcb://main");
                        finish();
                    }
                }
            });
        }
    }
}
