/*
 * Collects a six-digit SMS code for a payment, checks it and then submits the payment. Digits from
 * NumberKeyboardView go into FillBlankView, and the sixth digit sends the code to
 * TFPayCaptchaPresenter. A successful check calls TFToPayPresenter, and the pay result then opens
 * either CountTimeFragment, which keeps polling, or TFPayResultActivity. The resend countdown is
 * driven by the shared CountdownManager: each tick stores the seconds left in remainSeconds and
 * posts a message so the main-thread handler redraws the label. The label becomes a clickable
 * resend link at zero. The seqid, transaction id and channel read from the arguments go with every
 * captcha and pay request.
 */
package com.jalbenex.pay.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.callback.CaptchaView;
import com.jalbenex.pay.callback.PayView;
import com.jalbenex.pay.base.TFBaseFragment;
import com.jalbenex.pay.presenter.entity.TFCheckCaptchaBackBean;
import com.jalbenex.pay.presenter.entity.TFCheckCaptchaParamBean;
import com.jalbenex.pay.presenter.entity.TFGetCaptchaBackBean;
import com.jalbenex.pay.presenter.entity.TFGetCaptchaParamBean;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.presenter.entity.TFPayParamBean;
import com.jalbenex.pay.presenter.imp.TFPayCaptchaPresenter;
import com.jalbenex.pay.presenter.imp.TFToPayPresenter;
import com.jalbenex.pay.ui.activity.TFPayResultActivity;
import com.jalbenex.pay.utils.FragmentUtils;
import com.jalbenex.pay.widget.FillBlankView;
import com.jalbenex.pay.widget.NumberKeyboardView;
import com.jalbenex.pay.widget.CountdownManager;
import com.jalbenex.pay.widget.dialog.NoticeDialog;
import com.jalbenex.pay.widget.dialog.NoticeDialogListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TFCheckCodeFragment extends TFBaseFragment implements NumberKeyboardView.KeyboardListener, View.OnClickListener, CaptchaView, PayView {

    private NoticeDialog dialog;
    private TextView sentToView;
    private FillBlankView codeInput;
    private NumberKeyboardView keyboard;
    private TextView countdownView;
    private TFPayCaptchaPresenter captchaPresenter = null;
    private TFToPayPresenter toPayPresenter;
    private long seqId;
    private String transactionId;
    /**
     * Seconds left before a new code may be requested. The tick listeners write it, and only
     * updateCountdownText reads it.
     */
    private int remainSeconds;
    /**
     * Seconds shown on first display when a countdown is already running, taken from the
     * KEY_REST_TIME argument.
     */
    private int restTime;
    private String transChannel;

    /**
     * Every countdown redraw goes through this handler, so the label is only updated from
     * handleMessage on the main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x00) {
                updateCountdownText();
            }
        }
    };

    /**
     * resumeCountdown, startCountdown and onCountdownTick do the same work: store the seconds and
     * post one redraw. They differ only in which countdown path registers them.
     */
    private void resumeCountdown(int seconds) {
        remainSeconds = seconds;
        handler.sendEmptyMessage(0x00);
    }


    private void bindViews(View rootView) {
        View closeView = rootView.findViewById(R.id.close_pop);
        closeView.setOnClickListener(this);

        sentToView = rootView.findViewById(R.id.send_ok);
        codeInput = rootView.findViewById(R.id.grid_view);
        countdownView = rootView.findViewById(R.id.tv_time);
        countdownView.setOnClickListener(this);
        keyboard = rootView.findViewById(R.id.view_keyboard);
    }

    private void startCountdown(int seconds) {
        remainSeconds = seconds;
        handler.sendEmptyMessage(0x00);
    }

    /**
     * Sends the typed code with the seqid and transaction id. The reply arrives in
     * onCheckCaptchaSuccess or onCaptchaError.
     */
    private void submitCaptcha(String captcha) {
        TFCheckCaptchaParamBean checkCaptchaParamBean = new TFCheckCaptchaParamBean();
        checkCaptchaParamBean.setSeqid(seqId);
        checkCaptchaParamBean.setSms(captcha);
        checkCaptchaParamBean.setTransaction_id(transactionId);
        captchaPresenter.checkCaptcha(checkCaptchaParamBean);

    }

    private void onCountdownTick(int seconds) {
        remainSeconds = seconds;
        handler.sendEmptyMessage(0x00);
    }

    /**
     * Any earlier dialog is dismissed first, so the field holds only the dialog on screen.
     * Confirming this one leaves the screen through onBackPressed.
     */
    private void showErrorDialog(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }

        NoticeDialog.Builder builder = new NoticeDialog.Builder(activity, new NoticeDialogListener() {
            @Override
            public void onConfirmClick() {
                activity.onBackPressed();
            }
        });

        builder.setBody(message);
        builder.setConfirmText(getString(R.string.main_confirm));
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Works like showErrorDialog, but confirming keeps the user on this screen so they can enter
     * the code again.
     */
    private void showMessageDialog(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }

        NoticeDialog.Builder builder = new NoticeDialog.Builder(activity, new NoticeDialogListener() {
            @Override
            public void onConfirmClick() {

            }
        });

        builder.setBody(message);
        builder.setConfirmText(getString(R.string.main_confirm));
        dialog = builder.build();
        dialog.show();
    }

    /**
     * requestCaptcha, submitCaptcha and requestPay call these presenters, so they must exist
     * before any key press or tap reaches them. Both are registered with the base fragment through
     * addPresenters.
     */
    private void initPresenters() {
        toPayPresenter = new TFToPayPresenter(activity, this);

        captchaPresenter = new TFPayCaptchaPresenter(activity, this);
        addPresenters(captchaPresenter);
        addPresenters(toPayPresenter);

    }


    /**
     * When CountdownManager still has seconds left from an earlier request, the label shows
     * restTime from the arguments. The manager's timer is then cancelled and its listener cleared
     * before this fragment adds its own. Otherwise a listener is simply added.
     */
    private void setupCountdown() {
        if (CountdownManager.getInstance().getRemainingTime() > 0) {
            if (getArguments() != null) {
                restTime = getArguments().getInt("KEY_REST_TIME");
            }

            String forbiddenText = getString(R.string.countdown, restTime);
            countdownView.setText(forbiddenText);
            countdownView.setTextColor(getResources().getColor(R.color.tfb_font_gray));

            CountdownManager.getInstance().getTimer().cancel();
            CountdownManager.getInstance().setListener(null);

            CountdownManager.getInstance().start((seconds) -> {
                resumeCountdown(seconds);
            });
        } else {
            CountdownManager.getInstance().start((seconds) -> {
                startCountdown(seconds);
            });
        }
    }

    private void requestCaptcha() {
        TFGetCaptchaParamBean getCaptchaParamBean = new TFGetCaptchaParamBean();
        getCaptchaParamBean.setSeqid(seqId);
        getCaptchaParamBean.setTransaction_id(transactionId);

        captchaPresenter.getCaptcha(getCaptchaParamBean);
    }

    private void requestPay() {
        TFPayParamBean payParamBean = new TFPayParamBean();
        payParamBean.setSeqid(seqId);
        payParamBean.setTrans_channel(transChannel);
        payParamBean.setTransaction_id(transactionId);

        toPayPresenter.requestReservePay(payParamBean);
    }

    private void listenCountdown() {
        CountdownManager.getInstance().start((seconds) -> {
            onCountdownTick(seconds);
        });
    }

    private void updateCountdownText() {
        // Ticks can arrive after the fragment is detached. getActivity() is then null, so the
        // redraw is skipped.
        if (this.getActivity() == null) {
            return;
        }

        // At zero or below the label turns into a blue, clickable resend link. While positive it
        // is grey, shows the seconds and ignores taps.
        if (remainSeconds <= 0) {
            countdownView.setText(getActivity().getString(R.string.re_send_code));
            countdownView.setTextColor(getActivity().getResources().getColor(R.color.tfb_blue));
            countdownView.setClickable(true);
        } else {
            String forbiddenText = activity.getString(R.string.countdown, remainSeconds);
            countdownView.setText(forbiddenText);
            countdownView.setTextColor(activity.getResources().getColor(R.color.tfb_font_gray));
            countdownView.setClickable(false);

        }
    }

    @Override
    public void onGetCaptchaSuccess(TFGetCaptchaBackBean captchaBackBean) {
        // Adds a tick listener for the new code's countdown and clears any digits typed for the
        // old code.
        listenCountdown();
        codeInput.setText("");
        ToastUtils.showShort(captchaBackBean.getRetMsg());
    }

    @Override
    public void onKeyInput(String number) {
        codeInput.append(number);

        // The code is submitted as soon as the sixth digit is entered; there is no separate
        // confirm key.
        if (6 == codeInput.length()) {
            submitCaptcha(codeInput.getAllText());
        }
    }

    /**
     * Shows errorMsg in a dialog whose confirm button leaves the screen.
     */
    @Override
    public void onCaptchaError(String msg, String errorMsg) {
        showErrorDialog(errorMsg);
    }

    @Override
    public void onDeleteKey() {
        // Removes only the last character. On empty input start is -1 and nothing happens.
        int start = codeInput.length() - 1;
        if (start >= 0) {
            int end = start + 1;
            codeInput.getText().delete(start, end);
        }
    }

    @Override
    public void onBusinessException(String errMsg) {
        // Clears the typed digits so the user can enter the code again after the notice.
        codeInput.setText("");
        showMessageDialog(errMsg);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.close_pop) {
            activity.onBackPressed();
        } else if (id == R.id.tv_time) {
            // Tapping the countdown label asks for a new code and clears the digits typed so far.
            requestCaptcha();
            codeInput.setText("");
        }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tf_check_code_fragment, container, false);
        bindViews(rootView);
        initPresenters();
        // setupCountdown reads its own argument, so it can run before seqid and the other values
        // are read below. Those values are only needed once the user types a code or taps resend.
        setupCountdown();

        if (getArguments() != null) {
            String phone = getArguments().getString("KEY_PARAM_PHONE");
            // Masks the middle four digits of an 11-character number. The prefix is
            // phone.substring(0, 11 - 8), the first three characters, and the suffix is the last
            // four, so 12345678901 shows as 123****8901. Other lengths leave the label unchanged.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                String prefix = phone.substring(0, phone.length() - phone.substring(3).length());
                String suffix = phone.substring(7);
                phone = prefix + "****" + suffix;
                sentToView.setText(getString(R.string.sent_to_u_phone, phone));
            }

            seqId = getArguments().getLong("seqid");
            transactionId = getArguments().getString("transaction_id");
            transChannel = getArguments().getString("trans_channel");
        }

        // The keyboard listener is attached last, after the argument values that submitCaptcha
        // sends are in place.
        keyboard.setIOnKeyboardListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        CountdownManager.getInstance().setListener(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onCheckCaptchaSuccess(TFCheckCaptchaBackBean checkCaptchaBackBean) {
        // Payment is requested only after the code has been accepted.
        requestPay();
    }

    /**
     * Passes CountTimeFragment the transaction id, the input_code string as its title, and the
     * returned bean, which it shows if polling times out. Any other state goes straight to the
     * result screen.
     */
    @Override
    public void onPayResult2(TFPayBackBean payBackBean) {
        //3 支付中，转入倒计时查询
        if (payBackBean.getTrade_state() == 3) {
            FragmentUtils.addFragment(activity.getSupportFragmentManager(), CountTimeFragment.newInstance(transactionId, activity.getString(R.string.input_code), payBackBean), R.id.tf_fragment_container, false, true);
        } else {
            TFPayResultActivity.start(activity, payBackBean);
        }
    }
}
