/*
 * Handles the step of account cancellation where the user enters an SMS code, which is submitted
 * together with a token passed in by the router. On setup it starts a 60-second resend countdown,
 * focuses the code field and shows the masked phone number. Typing toggles the clear icon and the
 * commit button. Resend and commit each post a request with a callback object that holds this
 * activity. A successful send restarts the countdown, and a confirmed cancellation opens the
 * follow-up page, broadcasts an event and closes.
 */
package cn.fenrator.dcb.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.event.UserInfoDestorySuccessEvent;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/RevokeConfirm")
public class RevokeConfirmActivity extends BaseBindActivity implements View.OnClickListener, TextWatcher {


    @BindView(R.id.revoke_confirm_clear)
    ImageView revokeClear;

    @BindView(R.id.revoke_confirm_code)
    EditText revokeCode;

    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;

    @BindView(R.id.revoke_confirm_resent)
    TextView revokeResent;

    @BindView(R.id.revoke_confirm_back)
    TextView revokeBack;

    @BindView(R.id.revoke_confirm_phone_tip)
    TextView revokeNotice;
    private String phone;
    /**
     * Filled from the intent extra "destroyToken" by the ARouter injector; stays "" when there are
     * no extras.
     */
    @Autowired
    public String destroyToken = "";

    /**
     * Seconds left in the resend countdown; set back to 60 whenever a countdown starts or ends.
     */
    private int second = 60; //倒计时60s

    /**
     * Starts the countdown; kept as a field so a successful resend can restart it.
     */
    private Runnable countdownStarter;

    private Runnable tick;

    private boolean enableFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revoke_confirm;



    }

    @Override
    protected void initEventAndData() {

        setActivityWhiteTheme();

        setPageName("dcb://RevokeConfirm");
        setPageTitle("用户注销验证码收取页面");


        // Disables resend, then posts a tick every 1000 ms. The ticks show 60 down to 1, one
        // second apart, and the tick after the one showing 1 restores the link, about 61 seconds
        // after the start. If revokeResent has been cleared, a tick skips the view updates and
        // posts no further tick.
        countdownStarter = new Runnable() {
            @Override
            public void run() {
                second = 60;//重置倒计时

                revokeResent.setClickable(false);
                revokeResent.setTextColor(Color.parseColor("#16BBBF"));
                revokeResent.removeCallbacks(tick);
                tick = new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        if (second > 0 && revokeResent != null) {
                            revokeResent.setText(second + " s重试");
                            revokeResent.postDelayed(this, 1000);
                            --second;
                        } else {
                            enableFlag = true;
                            if (revokeResent != null) {
                                revokeResent.setText("重新获取验证码");
                                revokeResent.setClickable(true);
                                revokeResent.setTextColor(Color.parseColor("#5B87DC"));
                            }
                            second = 60;
                        }
                    }
                };
                revokeResent.postDelayed(tick, 1000);
            }
        };
        // Runs at setup, so resend is unavailable for roughly the first minute on this page.
        countdownStarter.run();

        // Focus and the keyboard are requested from a task posted 500 ms later, not during setup
        // itself.
        revokeCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                revokeCode.requestFocus();
                revokeCode.setFocusableInTouchMode(true);
                revokeCode.performClick();
                showKeyboard(revokeCode);
            }
        }, 500);

        // Numbers longer than 10 characters are shown as the first three characters, four
        // asterisks and everything from index 7 on, so 12345678901 shows as 123****8901. Shorter
        // values show an incomplete-login message instead.
        phone = AuthManager.getInstance().getProfile().getPhone();

        // 规则，如果当前手机号长度不大于10，直接显示失败
        if (phone.length() > 10) {
            revokeNotice.setText("我们已向" + phone.substring(0, 3) + "****" + phone.substring(7) + "发送短信验证码，请在下方输入");

        } else {
            revokeNotice.setText("用户登录信息不完整");
        }
        revokeCode.addTextChangedListener(this);
    }


    @OnClick({R.id.revoke_confirm_resent,
            R.id.revoke_confirm_clear,
            R.id.revoke_confirm_back,
            R.id.rlCommit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.revoke_confirm_resent:
                // Resend requires exactly 11 characters, which is stricter than the longer-than-10
                // check used for the notice.
                if (phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    revokeNotice.setText("请输入正确手机号码");
                    revokeCode.requestFocus();
                    return;
                }
                // 调用短信接口
                Map<String, String> paramMap = new HashMap<>();
                // The request body is this map serialized as JSON, with code type "06" and the
                // phone as its only fields.
                paramMap.put("validateCodeType", "06");
                paramMap.put("phone", phone);
                post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").sms4New(JsonUtils.toJsonRequestBody(paramMap)), new RevokeConfirmValidateCallback(this), true);
                break;
            case R.id.revoke_confirm_clear:
                revokeCode.setText("");
                // Clearing the text fires onTextChanged, which hides the clear icon and disables
                // commit.
                return;
            case R.id.revoke_confirm_back:
                this.finish();
                break;
            case R.id.rlCommit:
                // Sends whatever is in the field together with the router-supplied token.
                Map commitMap = new HashMap();
                commitMap.put("checkToken", destroyToken);
                commitMap.put("smsCode",revokeCode.getText().toString());
                post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").userDestroyConfirm(JsonUtils.toJsonRequestBody(commitMap)), new RevokeConfirmCallback(this), true);
                break;
        }
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //清除按钮
        revokeClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);

        //提交按钮
        if (s.toString().length() == 0) {
            rlCommit.setBackgroundResource(R.drawable.btn_bg_grey);
            rlCommit.setEnabled(false);
        } else {
            rlCommit.setEnabled(true);

            if (revokeCode.getText().toString().length() > 0) {
                rlCommit.setBackgroundResource(R.drawable.btn_bg_organge);
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Public entry points that forward to the private handlers below.
     */
    public void onSmsResponse(ValidateCodeResp.DataBean data) {
        onSmsSent(data);
    }

    public void onDestroyResponse(Object data) {
        onDestroyConfirmed(data);
    }

    /**
     *     验证码发送成功
     */
    private void onSmsSent(ValidateCodeResp.DataBean data) {
        ToastUtil.show(this, "发送成功");
        // Restarts the countdown from 60 after a successful send.
        countdownStarter.run();
    }

    /**
     *     用户注销成功
     */
    private void onDestroyConfirmed(Object data) {
        UrlUtils2.openUrl(this,"dcb://UserDestory");
        // Posted before finishing, so subscribers elsewhere learn that the account was cancelled.
        EventBus.getDefault().post(new UserInfoDestorySuccessEvent());
        finish();
    }


}
