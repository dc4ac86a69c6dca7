/*
 * Base for screens that send an SMS validation code. A subclass assigns btnGetValidateCode before
 * any request and calls btnGetValidateCodeAction with its phone field. A 200 response starts a
 * 60-second lockout: a Timer posts a message every second to a main-thread Handler, which relabels
 * the button, decrements countDown, and re-enables the button once the count drops below zero. The
 * timer is cancelled in onDestroy.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrator.dcb.common.activity.BaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.usercenter.api.UserApi;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;
import cn.fenrator.useraccount.R;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class ValidateCodeBaseActivity extends BaseActivity {
    protected int countDown;
    protected Timer timer;
    protected Button btnGetValidateCode;
    /**
     * Created during activity construction, so it delivers messages on the main thread; each
     * message counts as one tick, whatever its content.
     */
    private Handler validateCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The label shows the value before it is decremented, so the ticks read 60, 59 and so
            // on down to 0. After 0 is shown the count becomes -1, the button resets and the timer
            // stops, giving 61 ticks about one second apart.
            btnGetValidateCode.setText("倒计时  " + countDown + " 秒");
            countDown--;

            if (countDown < 0) {
                btnGetValidateCode.setText("再次发送");
                btnGetValidateCode.setClickable(true);
                btnGetValidateCode.setTextColor(ContextCompat.getColor(ValidateCodeBaseActivity.this, R.color.colorPrimary));
                btnGetValidateCode.setBackgroundResource(R.drawable.selector_get_validate_code);
                timer.cancel();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timer = new Timer();
    }

    public void btnGetValidateCodeAction(EditText phoneEditText) {
        String phoneNum = phoneEditText.getText().toString();
        // Only the length is checked before requesting a code.
        if (phoneNum.length() != 11) {
            Toast.makeText(ValidateCodeBaseActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            phoneEditText.requestFocus();
        } else {
            UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
            Observable<ValidateCodeResp> validateCodeRespObservable = userApi.sms(phoneNum);
            validateCodeRespObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ValidateCodeResp>() {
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
                    Toast.makeText(ValidateCodeBaseActivity.this, R.string.requestError, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(ValidateCodeResp validateCodeResp) {
                    // The server message is shown whatever the status; the countdown starts only
                    // on 200.
                    Toast.makeText(ValidateCodeBaseActivity.this, validateCodeResp.getMsg(), Toast.LENGTH_SHORT).show();
                    if (validateCodeResp.getStatus() == 200) {
                        startWaitNextReceive();
                    }
                }
            });
        }
    }

    private void startWaitNextReceive() {
        countDown = 60;
        // The button is disabled so no new code can be requested until the countdown finishes.
        btnGetValidateCode.setClickable(false);
        btnGetValidateCode.setTextColor(Color.parseColor("#C3C7C7"));
        btnGetValidateCode.setBackgroundResource(R.drawable.kuang_select);
        // 已取消的 Timer 无法再次调度，每次倒计时使用新的 Timer
        timer.cancel();
        timer = new Timer();
        // No initial delay and a 1000 ms period, so the first tick arrives at once. The task runs
        // on the Timer's own thread, so it only posts to the handler and never touches the button
        // itself.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                validateCodeHandler.sendEmptyMessage(3);
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
