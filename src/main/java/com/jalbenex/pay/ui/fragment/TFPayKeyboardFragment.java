/*
 * Shows a six-digit numeric secure password grid, encrypts the entered PIN, sends it for checking,
 * then routes the result by pay type. onCreateView configures the grid and registers six
 * presenters with this fragment as their view. It then reads the order fields from the arguments
 * and requests a server random and the forgot-password page URL. When the grid reports six digits,
 * o encrypts them and submitPwdCheck picks a presenter by payType. The success callbacks then pop
 * this fragment and either hand off to the callback, open the SMS-code page, or start payment and
 * show its result.
 */
package com.jalbenex.pay.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.lorvatix.mobile.log.CodeException;
import com.lorvatix.mobile.sipedit.grid.GridSipEditStateType;
import com.lorvatix.mobile.sipedit.grid.GridSipEditText;
import com.lorvatix.mobile.sipedit.grid.a_2;
import com.lorvatix.mobile.sipkeyboard.DisorderType;
import com.lorvatix.mobile.sipkeyboard.SIPKeyboardType;
import com.lorvatix.mobile.sipkeyboard.i_2;
import com.jalbenex.pay.R;
import com.jalbenex.pay.callback.CheckPwdView;
import com.jalbenex.pay.callback.EmptyPayView;
import com.jalbenex.pay.callback.PageUrlView;
import com.jalbenex.pay.callback.PayView;
import com.jalbenex.pay.callback.PwdRandomView;
import com.jalbenex.pay.base.TFBaseFragment;
import com.jalbenex.pay.presenter.entity.TFCheckPwdBackBean;
import com.jalbenex.pay.presenter.entity.TFCheckPwdParamBean;
import com.jalbenex.pay.presenter.entity.TFGetPageUrlBackBean;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.presenter.entity.TFPayParamBean;
import com.jalbenex.pay.presenter.entity.TFPwdRandomBean;
import com.jalbenex.pay.presenter.imp.TFInnerPagePresenter;
import com.jalbenex.pay.presenter.imp.TFPayPwdPresenter;
import com.jalbenex.pay.presenter.imp.TFPwdKeyboardRandomPresenter;
import com.jalbenex.pay.presenter.imp.TFQrOpenPresenter;
import com.jalbenex.pay.presenter.imp.TFQrPayPwdPresenter;
import com.jalbenex.pay.presenter.imp.TFToPayPresenter;
import com.jalbenex.pay.ui.activity.TFPayResultActivity;
import com.jalbenex.pay.utils.FragmentUtils;
import com.jalbenex.pay.utils.Logger;
import com.jalbenex.pay.widget.dialog.NoticeDialog;
import com.jalbenex.pay.widget.dialog.NoticeDialogListener;
import com.jalbenex.pay.widget.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 进入支付页面时，加载的密码键盘
 *
 */
public class TFPayKeyboardFragment extends TFBaseFragment implements a_2, CheckPwdView, PayView, PageUrlView, PwdRandomView {
  private static final String logTag = TFPayKeyboardFragment.class.getSimpleName();
  /**
   * Only the latest error dialog is kept, so a new one can dismiss the old one and its own confirm
   * button can dismiss it.
   */
  private NoticeDialog errorDialog;

  private TFPwdKeyboardRandomPresenter pwdKeyboardRandomPresenter;
  private TFInnerPagePresenter innerPagePresenter;
  private TFToPayPresenter toPayPresenter;
  private TFPayPwdPresenter payPwdPresenter;

  private TFQrPayPwdPresenter qrPayPwdPresenter;
  private TFQrOpenPresenter qrOpenPresenter;
  private EmptyPayView callback;
  private GridSipEditText passwordInput;

  /**
   * Set by encryptAndCheck and read right after by submitPwdCheck; holds the grid's encrypted
   * output for the current attempt.
   */
  private i_2 encryptedData;
  private long seqId;
  private String transChannel;
  private String transactionId;
  /**
   * Set only by onPwdRandom; the same value is handed to the grid and sent back in the check
   * request.
   */
  private String serverRandom;
  /**
   * Chooses which presenter checks the password and how success is handled; the empty default, a
   * null from the arguments, or any other value takes the ordinary pay path.
   */
  private String payType = "";
  private String partner = "";
  private String outMemberNo = "";
  /**
   * Filled by onGetPageUrlSuccess and opened by the forgot-password link.
   */
  private String pageUrl;
  private String qrNo = "";

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tf_pay_keyboard_fragment, container, false);
    passwordInput = view.findViewById(R.id.pwd_input);
    view.findViewById(R.id.close_pop).setOnClickListener(this::onClosePopClick);
    view.findViewById(R.id.pwd_forgot).setOnClickListener(this::onForgotPwdClick);

    // configureKeyboard needs passwordInput, so it must follow findViewById, and the presenters
    // must exist before the requests below use them.
    configureKeyboard();
    initPresenters();

    // Arguments are read before the requests because requestInnerPage sends transactionId,
    // outMemberNo and partner; without arguments these keep their null or empty initial values.
    Bundle bundle = getArguments();
    if (bundle != null) {
      seqId = bundle.getLong("seqid");
      transChannel = bundle.getString("trans_channel");
      transactionId = bundle.getString("transaction_id");
      payType = bundle.getString("KEY_PAY_TYPE");
      partner = bundle.getString("partner");
      outMemberNo = bundle.getString("outmemberno");
      qrNo = bundle.getString("qrno");
    }

    // Results come back through the PwdRandomView and PageUrlView callbacks, onPwdRandom and
    // onGetPageUrlSuccess.
    requestRandomKey();
    requestInnerPage();

    return view;
  }

  private void onClosePopClick(View view) {
    activity.getSupportFragmentManager().popBackStack();
  }

  private void onForgotPwdClick(View view) {
    // Opens whatever pageUrl onGetPageUrlSuccess stored; it stays null until that callback has
    // run.
    WebActivity.start(activity, pageUrl);
  }

  /**
   * Delegate callbacks that are left empty; only o and f act on grid events.
   */
  @Override
  public void b(GridSipEditText inputInfo) {
  }

  @Override
  public void g(GridSipEditText view) {
  }

  @Override
  public void o(GridSipEditStateType inputStatus) {
    // Runs on every state change but submits only when the length is exactly 6, for example after
    // the sixth digit; lengths 1 to 5 do nothing.
    if (passwordInput.getInputLength() == 6) {
      encryptAndCheck(passwordInput);
    }
  }

  /**
   * An encryption failure is only logged, so no check request is sent for that attempt.
   */
  private void encryptAndCheck(GridSipEditText passwordInput) {
    try {
      encryptedData = passwordInput.getEncryptData();
      submitPwdCheck();
    } catch (CodeException e) {
      Logger.d(logTag, Log.getStackTraceString(e));
    }
  }

  /**
   * Closes the keyboard page by popping the back stack, the same as the close button.
   */
  @Override
  public void f(GridSipEditText view) {
    activity.getSupportFragmentManager().popBackStack();
  }

  @Override
  public void j(GridSipEditText view, int keyCode) {
  }

  @Override
  public void q(GridSipEditText editText, int code) {
  }

  /**
   * Each presenter is built with this fragment as its view and registered through addPresenters;
   * all six must exist before any request or check is made.
   */
  private void initPresenters() {
    addPresenters(
      pwdKeyboardRandomPresenter = new TFPwdKeyboardRandomPresenter(activity, this),
      innerPagePresenter = new TFInnerPagePresenter(activity, this),
      toPayPresenter = new TFToPayPresenter(activity, this)
    );
    addPresenters(payPwdPresenter = new TFPayPwdPresenter(activity, this));
    addPresenters(qrPayPwdPresenter = new TFQrPayPwdPresenter(activity, this));
    addPresenters(qrOpenPresenter = new TFQrOpenPresenter(activity, this));
  }

  private void configureKeyboard() {
    // Grid setup: encryption on, no input or match regex, keys in fixed order, a number keyboard
    // with a done key, and this fragment as delegate so o and f receive the grid's events.
    passwordInput.setOutputValueType(0x00000002);
    passwordInput.setMatchRegex(null);
    passwordInput.setInputRegex(null);
    passwordInput.setKeyAnimation(true);
    passwordInput.setEncryptState(true);
    passwordInput.setCipherType(0x00000000);
    passwordInput.setHasButtonClickSound(false);
    passwordInput.setOutSideDisappear(false);
    passwordInput.setDisorderType(DisorderType.NONE);
    passwordInput.setStorkeWidth(1);
    passwordInput.setGridColor(R.color.tfb_line_gray);
    passwordInput.setGridStyle(GridSipEditText.GridStyle.GRID);
    passwordInput.setDoneKeyDisplay(true);
    passwordInput.setSipKeyBoardType(SIPKeyboardType.SIP_KEYBOARD_TYPE_NUMBER);
    passwordInput.setGridSipEditTextDelegator(this);
  }

  private void requestInnerPage() {
    Map<String, String> params = new HashMap<>();
    params.put("transaction_id", transactionId);
    params.put("outmemberno", outMemberNo);
    params.put("partner", partner);
    params.put("sign_params", CacheMemoryStaticUtils.get("sign_params", ""));
    innerPagePresenter.requestInnerPageUrl(params);
  }

  private void requestRandomKey() {
    pwdKeyboardRandomPresenter.requestRandom();
  }

  /**
   * Called only when the password check needs no SMS step; the result arrives in onPayResult2.
   */
  private void requestPay() {
    TFPayParamBean request = new TFPayParamBean();
    request.setSeqid(seqId);
    request.setTrans_channel(transChannel);
    request.setTransaction_id(transactionId);
    toPayPresenter.requestReservePay(request);
  }

  /**
   * Used only on the member payment code path, where onCheckPwdSuccess forwards the response; it
   * may be left null.
   */
  public void setCallback(EmptyPayView callback) {
    this.callback = callback;
  }

  @Override
  public void onCheckPwdSuccess(TFCheckPwdBackBean response) {
    // Opening a payment code passes the result to the callback and then closes; code pay only
    // closes; any other payType goes on to the SMS step or to payment.
    if ("/sdk/openMemberPaymentCode".equals(payType)) {
      if (null != callback) {
        callback.onCheckPwdSuccess(response);
      }

      activity.getSupportFragmentManager().popBackStack();
    } else if ("/sdk/handlePwdAndCodePay".equals(payType)) {
      activity.getSupportFragmentManager().popBackStack();
    } else {
      handleCheckPwdResult(response);
    }
  }

  /**
   * is_send_sms 为 0 时进入短信验证码页面，否则直接发起支付
   */
  private void handleCheckPwdResult(TFCheckPwdBackBean response) {
    String phone = response.getPhone();
    int isSendSms = response.getIs_send_sms();
    int restTime = response.getRest_time();

    // Example: is_send_sms 0 pops this page and adds the SMS page with phone and rest_time; 1 or
    // any other value calls requestPay directly.
    if (isSendSms == 0) {
      activity.getSupportFragmentManager().popBackStack();
      showCheckCodeFragment(phone, restTime);
    } else {
      requestPay();
    }
  }

  private void showCheckCodeFragment(String phone, int restTime) {
    Fragment fragment = new TFCheckCodeFragment();
    Bundle bundle = new Bundle();
    bundle.putString("KEY_PARAM_PHONE", phone);
    // The SMS page gets the same seqid, transaction_id and trans_channel this page received.
    bundle.putLong("seqid", seqId);
    bundle.putString("transaction_id", transactionId);
    bundle.putString("trans_channel", transChannel);
    bundle.putInt("KEY_REST_TIME", restTime);
    fragment.setArguments(bundle);
    FragmentUtils.addFragment(activity.getSupportFragmentManager(), fragment, R.id.tf_fragment_container, false, true);
  }

  @Override
  public void onCheckPwdFailed(String errorCode, String errorMsg) {
    // Error code 6606 is not shown here. It is sent as a local broadcast whose action and extra
    // key are both 6606, with the message as the extra. All other codes show a dialog.
    if ("6606".equals(errorCode)) {
      Intent intent = new Intent();
      intent.setAction("6606");
      intent.putExtra("6606", errorMsg);
      LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    } else {
      showErrorDialog(errorMsg);
    }
  }

  private void showErrorDialog(String errorMsg) {
    // Dismissing the previous dialog first keeps at most one error dialog on screen.
    if (null != errorDialog) {
      errorDialog.dismiss();
    }

    NoticeDialog.Builder builder = new NoticeDialog.Builder(activity, new NoticeDialogListener() {
      @Override
      public void onConfirmClick() {
        // Confirm calls passwordInput.l() before closing, the same call onBusinessException makes
        // before its alert.
        passwordInput.l();
        errorDialog.dismiss();
      }
    });
    builder.setBody(errorMsg);
    builder.setConfirmText(getString(R.string.main_confirm));
    errorDialog = builder.build();
    errorDialog.show();
  }

  @Override
  public void onBusinessException(String errorMsg) {
    passwordInput.l();
    showAlertDialog(errorMsg);
  }

  private void showAlertDialog(String errorMsg) {
    // Unlike showErrorDialog, this alert is not stored, and its confirm does nothing extra.
    NoticeDialog.Builder builder = new NoticeDialog.Builder(activity, new NoticeDialogListener() {
      @Override
      public void onConfirmClick() {
      }
    });
    builder.setBody(errorMsg);
    builder.setConfirmText(getString(R.string.main_confirm));
    builder.build().show();
  }

  @Override
  public void onGetPageUrlSuccess(TFGetPageUrlBackBean response) {
    pageUrl = response.getPage_url();
  }

  @Override
  public void onPwdRandom(TFPwdRandomBean response) {
    // Stored for submitPwdCheck and given to the grid before passwordInput.s() is called.
    serverRandom = response.getServerRandom();
    passwordInput.setServerRandom(serverRandom);
    passwordInput.s();
  }

  @Override
  public void onPayResult2(TFPayBackBean backBean) {
    activity.getSupportFragmentManager().popBackStack();// 关掉当前键盘页面
    if (backBean.getTrade_state() == 3) {// 支付结果未知，返回3，打开倒计时页面
      FragmentUtils.addFragment(activity.getSupportFragmentManager(), CountTimeFragment.newInstance(transactionId, activity.getString(R.string.input_pay_pwd), backBean), R.id.tf_fragment_container, false, true);
    } else {// 否则直接进入支付结果页
      TFPayResultActivity.start(activity, backBean);
    }
  }


  /**
   * 提交加密后的密码进行校验
   */
  private void submitPwdCheck() {
    TFCheckPwdParamBean request = new TFCheckPwdParamBean();
    // Client random and encrypted value both come from the grid data captured in encryptAndCheck;
    // serverRandom is the one from onPwdRandom.
    request.setClientRandom(encryptedData.c());
    request.setServerRandom(serverRandom);
    request.setEncryptedValue(encryptedData.a());
    request.setTrans_channel(transChannel);
    request.setTransaction_id(transactionId);
    request.setSeqid(seqId);
    request.setPartner(partner);
    request.setOutmemberno(outMemberNo);
    request.setQrno(qrNo);

    // Example: payType /sdk/handlePwdAndCodePay goes to qrPayPwdPresenter, while an empty or null
    // payType goes to payPwdPresenter; onCheckPwdSuccess repeats this same three-way split.
    if ("/sdk/openMemberPaymentCode".equals(payType)) {
      qrOpenPresenter.openPaymentCode(request);
    } else if ("/sdk/handlePwdAndCodePay".equals(payType)) {
      qrPayPwdPresenter.payWithPwd(request);
    } else {
      payPwdPresenter.checkPwd(request);
    }
  }

}
