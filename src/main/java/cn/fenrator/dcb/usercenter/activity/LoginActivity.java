/*
 * Login screen: it checks the phone number and password, sends them to the user API, and on a
 * status-200 reply saves the returned token and phone number, broadcasts the login over EventBus,
 * and closes itself. onCreate must set the layout and bind the views before the init methods run,
 * because they all use the bound fields. Each input field shows its clear button only while it has
 * focus. mbDisplayFlg records whether the password is shown as plain text and starts false, so the
 * password begins masked.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.os.Bundle;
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

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.Phone;
import cn.fenrator.dcb.common.db.PhoneManager;
import cn.fenrator.dcb.common.event.LoginSuccessEvent;
import cn.fenrator.dcb.common.event.UserCancelLoginEvent;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.usercenter.api.UserApi;
import cn.fenrator.dcb.usercenter.event.RefreshProfileEvent;
import cn.fenrator.dcb.usercenter.manager.UserManager;
import cn.fenrator.dcb.usercenter.vo.LoginResp;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户登陆界面
 */
@RouterActivity("login")
public class LoginActivity extends NavBaseActivity {

    //顶部导航控件
    @BindView(R.id.btnModifyAvatar)
    ImageButton ibLeft;
    @BindView(R.id.txNickName)
    TextView tvNavTitle;


    //手机号码输入框
    @BindView(R.id.btnSubmit)
    EditText edPhoneNum;
    //登陆密码输入框
    @BindView(R.id.lineMark)
    EditText edPassword;
    //登陆按钮
    @BindView(R.id.tvGasSumNum)
    Button btnLoginAction;

    //清除手机号框
    @BindView(R.id.btnClose)
    ImageButton ibClearPhoneMumEditText;
    //清除登陆密码编辑框
    @BindView(R.id.m_list_bt)
    ImageButton ibClearPasswordEditText;
    //是否显示登陆密码文字（即密码编辑框是否为密文)
    @BindView(R.id.m_list_content)
    ImageButton ibSwitchPasswordInputType;

    //去注册
    @BindView(R.id.m_list_all_price)
    TextView tvGoRegister;
    //去重置密码
    @BindView(R.id.tvGasSum)
    TextView tvGotReievePassword;


    //是否显示输入框文字
    private boolean mbDisplayFlg = false;

    /**
     * Views are bound right after setContentView because ButterKnife can only find them once the
     * layout is in place; initNavWidgets, initData and setListener all use those fields, so they
     * must run after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_login);
        ButterKnife.bind(this);
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void initData() {
        // Both clear buttons start hidden and only appear once their field gains focus, through
        // the listeners set in setListener.
        ibClearPasswordEditText.setVisibility(View.INVISIBLE);
        ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);
        // The left navigation button is used as a close button here; onClick treats it as
        // cancelling the login.
        ibLeft.setImageResource(cn.fenrator.useraccount.R.drawable.selector_nav_close);
    }

    @Override
    public void setListener() {
        //输入框事件监听
        edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //获取落焦、失求焦点
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the password clear button only while this field has focus, so at most one
                // clear button shows at a time.
                if (hasFocus) {
                    ibClearPasswordEditText.setVisibility(View.VISIBLE);
                } else {
                    ibClearPasswordEditText.setVisibility(View.INVISIBLE);
                }
            }
        });


        edPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //获取落焦、失求焦点
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus rule as the password field, applied to the phone-number clear button.
                if (hasFocus) {
                    ibClearPhoneMumEditText.setVisibility(View.VISIBLE);
                } else {
                    ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);
                }
            }
        });

    }


    @Override
    public void initNavWidgets() {
        tvNavTitle.setText(cn.fenrator.useraccount.R.string.login);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and moves
     * focus to the bad field: phone number, then password length, then StringUtils.isLetterDigit.
     */
    @OnClick(R.id.tvGasSumNum)
    public void onClickBtnLogin(){
        final String phoneNum = edPhoneNum.getText().toString();
        String password = edPassword.getText().toString();
        // Accepts exactly 11 characters starting with "1"; for example "13800000000" passes, while
        // "2380000000" (10 characters) and "23800000000" both fail. Other characters are not
        // checked here.
        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            Toast.makeText(this, cn.fenrator.useraccount.R.string.pleaseInputCorectPhoneNum, Toast.LENGTH_SHORT).show();
            edPhoneNum.requestFocus();
            return;
        }
        // Length must be 6 to 18 inclusive, so "abc12" (5 characters) fails and "abc123" (6
        // characters) passes on to the next check.
        if (password.length() < 6 ||
                password.length() > 18) {
            Toast.makeText(this, "请输入6-18位登录密码", Toast.LENGTH_SHORT).show();
            edPassword.requestFocus();
            return;
        }

        if (!StringUtils.isLetterDigit(password)) {
            Toast.makeText(this, "请输入6-18登录密码（数字与字母组合）", Toast.LENGTH_SHORT).show();
            edPassword.requestFocus();
            return;
        }


        //请求登陆
        showLoadingDialog();
        // The loading dialog is already showing at this point; onCompleted or onError closes it,
        // so every path of the request hides it.
        Observable<LoginResp> loginRespObservable = ApiServiceFactory.
                createDcbService(UserApi.class).
                login(phoneNum, password, "1");

        // The request runs on the IO scheduler and the callbacks come back on the main thread,
        // where the toasts, dialog and finish() must run.
        loginRespObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<LoginResp>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.w(ExceptionUtil.convertExcpetionToString(e));
                        Toast.makeText(LoginActivity.this, cn.fenrator.useraccount.R.string.requestError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(LoginResp loginResp) {
                        // The server message is shown for every reply, failed ones too; a status
                        // other than 200 stops here and leaves the screen open.
                        Toast.makeText(LoginActivity.this, loginResp.getMsg(), Toast.LENGTH_SHORT).show();
                        if (loginResp.getStatus() != 200) {
                            return;
                        }

                        // The data object is turned into JSON and then parsed into AuthToken, so
                        // it is mapped by field name. The phone number is then attached from the
                        // input, since it is not taken from the reply.
                        AuthToken authToken = JSON.parseObject(JSON.toJSONString(loginResp.getData()), AuthToken.class);
                        authToken.setPhoneNum(phoneNum);

                        // The token is saved before the events are posted, so code that reacts to
                        // RefreshProfileEvent or LoginSuccessEvent can already read the new token.
                        // The cached profile is also cleared so the old user's profile is not
                        // shown.
                        AuthTokenManager.getInstance().saveUserToken(authToken);
                        EventBus.getDefault().post(new RefreshProfileEvent(true));
                        UserManager.getInstance().clearProfile();
                        Phone phone = new Phone();
                        phone.setPhoneNum(phoneNum);
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // Stores the phone number that logged in, then closes the screen;
                        // onCompleted still hides the loading dialog afterwards.
                        PhoneManager.getInstance().saveOrUpdate(phone);
                        finish();
                    }
                });
    }

    @OnClick({R.id.ibLeft, R.id.ibClearPhoneMumEditText, R.id.ibClearPasswordEditText, R.id.ibSwitchPasswordInputType,
            R.id.tvGoetrievePassword, R.id.tvGoRegister})
    public void onClick(View view) {
        int id = view.getId();
        // Closing through the left button posts UserCancelLoginEvent before finishing, so
        // listeners can tell a cancelled login apart from a successful one.
        if (id == cn.fenrator.useraccount.R.id.ibLeft) {
            EventBus.getDefault().post(new UserCancelLoginEvent());
            finish();
        } else if (id == cn.fenrator.useraccount.R.id.ibClearPhoneMumEditText) {
            edPhoneNum.setText("");
        } else if (id == cn.fenrator.useraccount.R.id.ibClearPasswordEditText) {
            edPassword.setText("");
        } else if (id == cn.fenrator.useraccount.R.id.ibSwitchPasswordInputType) {
            // When mbDisplayFlg is false the password is masked, so this branch switches to plain
            // text and the selected eye icon. The flag flips after either branch, so each click
            // toggles between the two states.
            if (!mbDisplayFlg) {
                //编辑框内容以明文显示
                edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ibSwitchPasswordInputType.setImageResource(cn.fenrator.useraccount.R.drawable.reg_see_select);
            } else {
                //编辑框内容以点号的形式显示
                edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ibSwitchPasswordInputType.setImageResource(cn.fenrator.useraccount.R.drawable.reg_see);
            }
            mbDisplayFlg = !mbDisplayFlg;
            // Asks the password field to redraw with its new transformation.
            edPassword.postInvalidate();
        } else if (id == cn.fenrator.useraccount.R.id.tvGoetrievePassword) {
            Router.startActivity(this, "dcb://retrievePassword");
        } else if (id == cn.fenrator.useraccount.R.id.tvGoRegister) {
            Router.startActivity(this, "dcb://register");
        }


    }
}
