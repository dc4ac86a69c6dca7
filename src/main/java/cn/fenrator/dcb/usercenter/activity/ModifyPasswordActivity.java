/*
 * Screen for setting a new password with the phone number, an SMS code and the new password. The
 * code-sending logic comes from ValidateCodeBaseActivity, and this class passes it the bound send
 * button and the phone field. Submitting checks the inputs and calls the reset API. A status-200
 * reply closes the screen; any other reply shows the server's first error message. mbDisplayFlg
 * switches the new-password field between masked and plain text.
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
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.usercenter.api.UserApi;
import cn.fenrator.dcb.usercenter.vo.ResetPasswordResp;

import com.rallaria.router.RouterActivity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码界面
 */
@RouterActivity("modifyPassword")
public class ModifyPasswordActivity extends ValidateCodeBaseActivity {

    //顶部导航控件
    @BindView(R.id.btnModifyAvatar)
    ImageButton ibLeft;
    @BindView(R.id.txNickName)
    TextView tvNavTitle;

    //手机号码输入框
    @BindView(R.id.search_plate)
    EditText editTextPhoneNum;
    //发送验证码按钮
    @BindView(R.id.relativeLayoutPermissionTip)
    Button btnGetValidateCode;
    //验证码
    @BindView(R.id.noInternet)
    EditText editTextValidateCode;
    //新密码输入框
    @BindView(R.id.wifiIcon)
    EditText editTextPassword;
    //提交按钮
    @BindView(R.id.isOrSelected)
    Button btnSubmit;


    //清除手机号框
    @BindView(R.id.btnClose)
    ImageButton ibClearPhoneMumEditText;
    //清除密码编辑框
    @BindView(R.id.m_list_bt)
    ImageButton ibClearPasswordEditText;
    //是否显示密码文字（即密码编辑框是否为密文)
    @BindView(R.id.m_list_content)
    ImageButton ibSwitchPasswordInputType;

    //是否显示输入框文字
    private boolean mbDisplayFlg = false;


    /**
     * onCreate does not call initNavWidgets; the navigation title is set in initData instead.
     * ButterKnife must bind before initData, which uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    @Override
    public void initData() {
        // The subclass field hides the base-class field with the same name, so the bound button is
        // copied into the base-class field to make both refer to the same view.
        super.btnGetValidateCode = this.btnGetValidateCode;
        ibClearPasswordEditText.setVisibility(View.INVISIBLE);
        ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);
        // Sets a phone-number hint in code, on top of the shared retrieve-password layout.
        editTextPhoneNum.setHint("请输入手机号");
        tvNavTitle.setText(cn.fenrator.useraccount.R.string.modify_password);
    }

    @Override
    public void setListener() {
        //输入框事件监听
        editTextPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //获取落焦、失求焦点
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the phone clear button only while the phone field has focus.
                if (hasFocus) {
                    ibClearPhoneMumEditText.setVisibility(View.VISIBLE);
                } else {
                    ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);
                }
            }
        });

        editTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //获取落焦、失求焦点
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus rule as the phone field, applied to the password clear button.
                if (hasFocus) {
                    ibClearPasswordEditText.setVisibility(View.VISIBLE);
                } else {
                    ibClearPasswordEditText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure, which shows a toast and focuses that
     * field: phone format, code empty, code numeric, password length 6 to 18, then
     * StringUtils.isLetterDigit.
     */
    private void btnSubmitAction() {
        final String phoneNum = editTextPhoneNum.getText().toString();
        String password = editTextPassword.getText().toString();
        String validateCode = editTextValidateCode.getText().toString();

        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            Toast.makeText(this, cn.fenrator.useraccount.R.string.pleaseInputCorectPhoneNum, Toast.LENGTH_SHORT).show();
            editTextPhoneNum.requestFocus();
            return;
        }


        // The empty check comes before the numeric check, so an empty code gets its own message.
        if (StringUtils.isEmpty(validateCode)) {
            Toast.makeText(this, cn.fenrator.useraccount.R.string.pleaseInputValiteCode, Toast.LENGTH_SHORT).show();
            editTextValidateCode.requestFocus();
            return;
        }

        if (!StringUtils.isNumeric(validateCode)) {
            Toast.makeText(this, cn.fenrator.useraccount.R.string.validateCodeIsOnlyNumric, Toast.LENGTH_SHORT).show();
            editTextValidateCode.requestFocus();
            return;
        }


        // Same 6-to-18 range as the login screen; for example "a1b2c" (5 characters) fails here.
        if (password.length() < 6 ||
                password.length() > 18) {
            Toast.makeText(this, "请输入6-18位的新密码", Toast.LENGTH_SHORT).show();
            editTextPassword.requestFocus();
            return;
        }

        if (!StringUtils.isLetterDigit(password)) {
            Toast.makeText(this, "请输入6-18的新密码（数字与字母组合）", Toast.LENGTH_SHORT).show();
            editTextPassword.requestFocus();
            return;
        }


        //请求密码重置接口
        UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
        // The code is sent as typed; nothing here checks its length.
        Observable<ResetPasswordResp> resetPasswordRespObservable =
                userApi.resetPasswordResp(phoneNum, password, validateCode);

        resetPasswordRespObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResetPasswordResp>() {
                    // onStart runs when subscribe() is called, which happens on the main thread
                    // here, so the dialog shows before the request starts on the IO scheduler.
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
                        // On a network or parsing failure, a generic error toast is shown in place
                        // of a server message.
                        hideLoadingDialog();
                        Toast.makeText(getApplicationContext(), cn.fenrator.useraccount.R.string.requestError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResetPasswordResp resetPasswordResp) {
                        // Starts from the top-level message and replaces it only when the status
                        // is not 200 and the error list has at least one entry. For example, a
                        // status-400 reply with errors [{message: "X"}] shows "X", while an empty
                        // list keeps getMsg().
                        String errMsg = resetPasswordResp.getMsg();
                        if (resetPasswordResp.getStatus() != 200) {
                            //提示服务器返回的错误信息
                            List<ResetPasswordResp.DataBean.ErrorBean> errorBeanList = resetPasswordResp.getData().getError();
                            if (errorBeanList != null &&
                                    errorBeanList.size() != 0) {
                                errMsg = errorBeanList.get(0).getMessage();
                            }
                        }
                        //显示返回消息text
                        Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                        // The toast has already been shown; only a status-200 reply closes the
                        // screen, so the user can fix the input and submit again.
                        if (resetPasswordResp.getStatus() == 200) {
                            //密码重置成功
                            finish();
                        }

                    }
                });
    }

    @OnClick({R.id.ibLeft, R.id.ibClearPhoneMumEditText, R.id.btnGetValidateCode, R.id.ibClearPasswordEditText,
            R.id.ibSwitchPasswordInputType, R.id.btnSubmit})
    public void onClick(View view) {
        int id = view.getId();
        // The left button only finishes the screen and posts no event.
        if (id == cn.fenrator.useraccount.R.id.ibLeft) {
           finish();
        } else if (id == cn.fenrator.useraccount.R.id.ibClearPhoneMumEditText) {
            editTextPhoneNum.setText("");
        } else if (id == cn.fenrator.useraccount.R.id.btnGetValidateCode) {
            // Sending the code is handled by the base class, which gets the phone field to read
            // the number from.
            btnGetValidateCodeAction(editTextPhoneNum);
        } else if (id == cn.fenrator.useraccount.R.id.ibClearPasswordEditText) {
            editTextPassword.setText("");
        } else if (id == cn.fenrator.useraccount.R.id.ibSwitchPasswordInputType) {
            // If mbDisplayFlg is false the field is masked, so it switches to plain text with the
            // selected eye icon. The flag then flips, so the next click masks it again.
            if (!mbDisplayFlg) {
                //编辑框内容以明文显示
                editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ibSwitchPasswordInputType.setImageResource(cn.fenrator.useraccount.R.drawable.reg_see_select);
            } else {
                //编辑框内容以点号的形式显示
                editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ibSwitchPasswordInputType.setImageResource(cn.fenrator.useraccount.R.drawable.reg_see);
            }
            mbDisplayFlg = !mbDisplayFlg;
            editTextPassword.postInvalidate();
        } else if (id == cn.fenrator.useraccount.R.id.btnSubmit) {
            // Submitting goes through the same click handler as the other controls.
            btnSubmitAction();
        }
    }
}
