/*
 * Password-reset screen: the user enters a phone number, requests an SMS code through the
 * inherited validate-code flow, then types a new password and submits. onCreate binds the views,
 * and initData then hands the code button to the base class so that its countdown can drive it.
 * setListener shows each clear button only while its field has focus. Submitting validates the
 * fields in a fixed order and only then calls the reset endpoint off the main thread, closing the
 * screen when the server reports status 200.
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

@RouterActivity("retrievePassword")
public class RetrievePasswordActivity extends ValidateCodeBaseActivity {

    @BindView(R.id.btnClose)
    ImageButton ibClearPhoneMumEditText;
    @BindView(R.id.search_plate)
    EditText editTextPhoneNum;
    @BindView(R.id.m_list_bt)
    ImageButton ibClearPasswordEditText;
    @BindView(R.id.wifiIcon)
    EditText editTextPassword;
    @BindView(R.id.m_list_content)
    ImageButton ibSwitchPasswordInputType;
    @BindView(R.id.noInternet)
    EditText editTextValidateCode;
    @BindView(R.id.relativeLayoutPermissionTip)
    Button btnGetValidateCode;
    @BindView(R.id.isOrSelected)
    Button btnSubmit;

    @BindView(R.id.btnModifyAvatar)
    ImageButton ibLeft;
    @BindView(R.id.txNickName)
    TextView tvNavTitle;

    // 密码是否以明文显示
    private boolean mbDisplayFlg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_retrieve_password);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // initData and setListener dereference the bound fields, so they must run after it.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    @Override
    public void initData() {
        // The base class keeps its own btnGetValidateCode field, which the field of the same name
        // here hides; copying the bound button into it is what lets the base countdown handler
        // relabel and disable the button, since that field otherwise stays null.
        super.btnGetValidateCode = this.btnGetValidateCode;
        // Both clear buttons start hidden and are shown only by the focus listeners below.
        ibClearPasswordEditText.setVisibility(View.INVISIBLE);
        ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);

        tvNavTitle.setText(cn.fenrator.useraccount.R.string.retrieve_password);
    }

    @Override
    public void setListener() {
        editTextPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ibClearPhoneMumEditText.setVisibility(View.VISIBLE);
                } else {
                    ibClearPhoneMumEditText.setVisibility(View.INVISIBLE);
                }
            }
        });

        editTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ibClearPasswordEditText.setVisibility(View.VISIBLE);
                } else {
                    ibClearPasswordEditText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * One handler serves all six bound click ids and dispatches on view.getId(), so each branch
     * only fires when the clicked view's id equals the constant it compares against.
     */
    @OnClick({R.id.btnModifyAvatar, R.id.btnClose, R.id.relativeLayoutPermissionTip, R.id.m_list_bt, R.id.m_list_content, R.id.isOrSelected})
    public void onClick(View view) {
        int id = view.getId();
        if (id == cn.fenrator.useraccount.R.id.ibLeft) {
            finish();
        } else if (id == cn.fenrator.useraccount.R.id.ibClearPhoneMumEditText) {
            editTextPhoneNum.setText("");
        } else if (id == cn.fenrator.useraccount.R.id.btnGetValidateCode) {// 点击获取验证码
            // Passing the field, not its text, lets the base class both read the number and move
            // focus back to the field when the length check fails.
            btnGetValidateCodeAction(editTextPhoneNum);
        } else if (id == cn.fenrator.useraccount.R.id.ibClearPasswordEditText) {
            editTextPassword.setText("");
        } else if (id == cn.fenrator.useraccount.R.id.ibSwitchPasswordInputType) {// 切换输入明文与暗文
            // While masked, switch to plain text and the highlighted eye icon; otherwise restore
            // masking. Example: flag false, click, plain text shown, flag becomes true; the next
            // click masks again and sets it back to false.
            if (!mbDisplayFlg) {
                editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ibSwitchPasswordInputType.setImageResource(cn.fenrator.useraccount.R.drawable.reg_see_select);
            } else {
                editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ibSwitchPasswordInputType.setImageResource(cn.fenrator.useraccount.R.drawable.reg_see);
            }
            mbDisplayFlg = !mbDisplayFlg;
            // Schedules a redraw so the new transformation is rendered right away.
            editTextPassword.postInvalidate();
        } else if (id == cn.fenrator.useraccount.R.id.btnSubmit) {
            btnSubmitAction();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and focuses the
     * offending field: phone, then code presence, then code digits, then password length, then
     * password characters. Example: a 10-character phone fails the first check even if every other
     * field is valid, and no request is sent.
     */
    private void btnSubmitAction() {
        String phoneNum = editTextPhoneNum.getText().toString();
        String password = editTextPassword.getText().toString();
        String validateCode = editTextValidateCode.getText().toString();

        // Only length and the leading character are checked here, so any 11-character text
        // starting with "1" passes this step.
        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            Toast.makeText(RetrievePasswordActivity.this, cn.fenrator.useraccount.R.string.pleaseInputCorectPhoneNum, Toast.LENGTH_SHORT).show();
            editTextPhoneNum.requestFocus();
        } else if (StringUtils.isEmpty(validateCode)) {
            Toast.makeText(RetrievePasswordActivity.this, cn.fenrator.useraccount.R.string.pleaseInputValiteCode, Toast.LENGTH_SHORT).show();
            editTextValidateCode.requestFocus();
        } else if (!StringUtils.isNumeric(validateCode)) {
            Toast.makeText(RetrievePasswordActivity.this, cn.fenrator.useraccount.R.string.validateCodeIsOnlyNumric, Toast.LENGTH_SHORT).show();
            editTextValidateCode.requestFocus();
        } else if (password.length() < 6 || password.length() > 18) {
            Toast.makeText(RetrievePasswordActivity.this, "请输入6-18位的新密码", Toast.LENGTH_SHORT).show();
            editTextPassword.requestFocus();
        } else if (!StringUtils.isLetterDigit(password)) {
            Toast.makeText(RetrievePasswordActivity.this, "请输入6-18的新密码（数字与字母组合）", Toast.LENGTH_SHORT).show();
            editTextPassword.requestFocus();
        } else {
            // 所有条件正确的话就提交重置密码请求
            UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
            Observable<ResetPasswordResp> resetPasswordRespObservable =
                    userApi.resetPasswordResp(phoneNum, password, validateCode);
            // The request runs on the IO scheduler and every callback below is delivered on the
            // main thread, which is why they can touch the dialog and show toasts directly.
            resetPasswordRespObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResetPasswordResp>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Called when subscribe runs, before the request goes out; both terminal
                    // callbacks hide the dialog, so it is dismissed on either success or error.
                    showLoadingDialog();
                }

                @Override
                public void onCompleted() {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), cn.fenrator.useraccount.R.string.requestError, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(ResetPasswordResp resetPasswordResp) {
                    // The server's msg is the default text; for any non-200 status, the first
                    // entry of data.error replaces it when that list is non-empty. Example: status
                    // 400 with errors [A, B] shows A's message, while status 400 with an empty
                    // list shows msg.
                    String errMsg = resetPasswordResp.getMsg();
                    if (resetPasswordResp.getStatus() != 200) {
                        List<ResetPasswordResp.DataBean.ErrorBean> errorBeanList = resetPasswordResp.getData().getError();
                        if (errorBeanList != null && errorBeanList.size() != 0) {
                            errMsg = errorBeanList.get(0).getMessage();
                        }
                    }
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    // 密码更改成功后关闭页面
                    if (resetPasswordResp.getStatus() == 200) {
                        finish();
                    }
                }
            });
        }
    }
}
