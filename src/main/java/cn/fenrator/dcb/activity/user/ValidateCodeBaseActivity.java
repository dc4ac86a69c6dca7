/*
 * Requests an SMS verification code for a phone number, then locks the send control through a 60
 * second countdown. sendValidateCode checks connectivity and the number's length and posts the
 * request. On status 200 it calls startCountdown and then the subclass hook onValidateCodeSent.
 * startCountdown starts a Timer whose ticks reach countdownHandler, which shares countdownSeconds
 * and codeSendable with it and redraws sendCodeView. Subclasses must assign sendCodeView before a
 * code is sent, because both paths dereference it.
 */
package cn.fenrator.dcb.activity.user;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.ValidateCodeInfo;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class ValidateCodeBaseActivity extends BaseActivity {

    /**
     * Non-null only while a countdown runs; it is nulled after cancelling so the next
     * startCountdown builds a fresh one.
     */
    protected Timer countdownTimer;
    protected TextView sendCodeView;
    protected int countdownSeconds;
    public boolean codeSendable = true;//短信获取按钮是否可用

    /**
     * Applies each tick on the thread that created the activity, so the Timer thread never touches
     * views itself; the message code is never read.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sendCodeView.setText(countdownSeconds + "秒后可重新发送");
            // The text is set before the decrement, so a run from 60 shows 60 down to 0 over 61
            // ticks; the tick showing 0 leaves -1 and ends the countdown in the same call.
            countdownSeconds--;
            codeSendable = false;
            if (countdownSeconds < 0) {
                sendCodeView.setText("重新发送");
                $(R.id.btnWhy).setEnabled(true);
                sendCodeView.setClickable(true);
                sendCodeView.setTextColor(ContextCompat.getColor(ValidateCodeBaseActivity.this, R.color.colorTitle1));
                codeSendable = true;
                countdownTimer.cancel();
                countdownTimer.purge();
                countdownTimer = null;
            }
        }
    };

    protected void startCountdown() {
        // Each call resets the remaining time to 60, even while a countdown is already running.
        countdownSeconds = 60;
        $(R.id.btnWhy).setEnabled(true);
        sendCodeView.setClickable(false);
        sendCodeView.setTextColor(ContextCompat.getColor(this, R.color.actionsheet_gray));
        // The guard keeps a second Timer from starting, which would make the count drop twice per
        // second.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            // The first tick fires at once (delay 0), then one every 1000 ms.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    countdownHandler.sendEmptyMessage(3);
                }
            }, 0, 1000);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void onValidateCodeSent();

    /**
     * Cancelling here stops the Timer thread from posting ticks after the activity is gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }
    }

    public void sendValidateCode(EditText etPhone, String validateCodeType) {
        String phone = etPhone.getText().toString();
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, "网络已断开，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }
        ValidateCodeInfo validateCodeInfo = new ValidateCodeInfo();
        validateCodeInfo.setPhone(phone);
        validateCodeInfo.setValidateCodeType(validateCodeType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(validateCodeInfo);
        RequestBody requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").sms4(requestbody).toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ValidateCodeResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is hidden in both onError and onComplete, so it is dismissed
                        // however the request ends.
                        showLoadingDialog();
                        Logger.d("获取Login开始");
                    }

                    @Override
                    public void onNext(ValidateCodeResp validateCodeResp) {
                        // Every response's message is toasted, but only status 200 starts the
                        // countdown and calls onValidateCodeSent; any other status leaves the
                        // control usable.
                        Toast.makeText(ValidateCodeBaseActivity.this, validateCodeResp.getMsg(), Toast.LENGTH_SHORT).show();
                        if (validateCodeResp.getStatus() == 200) {
                            startCountdown();
                            sendCodeView.setEnabled(true);
                            onValidateCodeSent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Toast.makeText(ValidateCodeBaseActivity.this, "验证码发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        Logger.d("获取Login发生错误");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        Logger.d("获取Login完成");
                    }
                });
    }

    /**
     * Returns false for a null context or when there is no active network.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }
}
