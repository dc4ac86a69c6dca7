/*
 * Drives the payment-code screen: onCreate reads the JSON request extra and asks TFQrCodePresenter
 * for a code, and the presenter answers through the QrCodeView callbacks, which switch between the
 * normal, not-open and network-failure layouts and draw the QR and bar codes from qrNo. Payment
 * results arrive two ways, from the PayWebSocketManager subscription into onPayResult3 and from
 * the presenter into onQueryPayResult, and a final state opens TFQrResultActivity and sets
 * payFinished. A handler requests a fresh code one minute after each resume, and a local "6606"
 * broadcast shows a message and then refreshes. onDestroy reports a cancel to the TFPayFactory
 * callback unless payFinished was set.
 */
package com.jalbenex.pay.ui.qr.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.callback.EmptyPayView;
import com.jalbenex.pay.callback.QueryPayResultView;
import com.jalbenex.pay.callback.QrCodeView;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.websocket.PayWebSocketManager;
import com.jalbenex.pay.base.TFBaseActivity;
import com.jalbenex.pay.broadcast.LocalBroadcastReceiver;
import com.jalbenex.pay.presenter.entity.TFCheckPwdBackBean;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.presenter.entity.TFQrCodeBean;
import com.jalbenex.pay.presenter.entity.TFQueryPayResultBackBean;
import com.jalbenex.pay.presenter.imp.TFQrCodePresenter;
import com.jalbenex.pay.ui.fragment.TFPayKeyboardFragment;
import com.jalbenex.pay.ui.qr.fragment.QrCodeFragment;
import com.jalbenex.pay.utils.ClickUtil;
import com.jalbenex.pay.utils.DialogManager;
import com.jalbenex.pay.utils.DialogUtils;
import com.jalbenex.pay.utils.FragmentUtils;
import com.jalbenex.pay.utils.Logger;
import com.jalbenex.pay.utils.QRCodeUtil;
import com.jalbenex.pay.utils.TFCardStringUtil;
import com.jalbenex.pay.widget.AccountSelectPopup;
import com.jalbenex.pay.widget.dialog.NoticeDialog;
import com.jalbenex.pay.widget.dialog.NoticeDialogListener;
import com.jalbenex.pay.widget.web.WebActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款码主界面
 */
public class TFQrMainActivity extends TFBaseActivity implements QrCodeView, QueryPayResultView {

    /**
     * Created in initPresenter with this activity as both context and view; every code refresh
     * goes through its requestQrCode(qrRequestParam).
     */
    private TFQrCodePresenter presenter;
    private ConstraintLayout normalLayout;
    private ConstraintLayout notOpenLayout;
    private ConstraintLayout networkFailLayout;
    private ImageView barCodeImage;
    private ImageView qrCodeImage;
    private ImageView walletLogo;
    private TextView bankNumText;
    /**
     * Raw JSON passed in by start(); reused unchanged for every code request and parsed again for
     * the partner and outmemberno fields.
     */
    private String qrRequestParam;
    /**
     * Same object as this, set first in onCreate; the anonymous listeners use it as the activity
     * reference.
     */
    private AppCompatActivity activity;
    /**
     * Last bean that carried a non-empty qrNo; stays null until then, which makes onBankClick do
     * nothing.
     */
    private TFQrCodeBean qrCodeBean;
    /**
     * Index chosen in AccountSelectPopup, handed back to the popup so it opens on the current
     * choice; starts at 0.
     */
    private int selectedAccountIndex;
    /**
     * Set when a result screen has been opened, so onDestroy knows not to report a cancel.
     */
    private boolean payFinished;
    /**
     * Lets only the first successful code response show the first account; later refreshes keep
     * whatever account the user picked.
     */
    private boolean accountShown;
    /**
     * outmemberno and partner joined by a dash, e.g. "M1" and "P2" give "M1-P2"; appended to
     * PayWebSocketManager.WS_URL.
     */
    private String partnerMemberKey;
    /**
     * Current code number; while empty, the enlarged-code fragment and the bar code dialog are not
     * shown.
     */
    private String qrNo = "";
    private LocalBroadcastReceiver resultReceiver;
    /**
     * Routes messages to handleRefreshMessage, where what 0 means refresh the code; scheduled in
     * onResume and cleared in onPause, onDestroy and whenever a final result is reached.
     */
    private Handler handler = new Handler(this::handleRefreshMessage);

    /**
     * 显示未开通页
     */
    @Override
    public void onQrCodeFailed(TFQrCodeBean bean) {
        // The open URL is captured before the dialog is shown so the confirm button can start
        // WebActivity with it; closing the dialog instead finishes the screen.
        String openUrl = bean.getOpen_url();
        showLayout(notOpenLayout);
        NoticeDialog.Builder builder = new NoticeDialog.Builder(this, new NoticeDialogListener() {
            @Override
            public void onConfirmClick() {
                super.onConfirmClick();
                WebActivity.start(activity, openUrl);
            }

            @Override
            public void onDialogClose() {
                super.onDialogClose();
                TFQrMainActivity.this.finish();
            }
        });
        builder.setBody(bean.getShow_msg());
        builder.setConfirmText(getString(R.string.open));
        builder.setCancelText(getString(R.string.quit));
        builder.build().show();
    }

    /**
     * 显示提示弹窗，确认后关闭页面
     */
    @Override
    public void onQrCodeExpired(TFQrCodeBean bean) {
        // The normal layout stays behind the dialog and its single button finishes the screen,
        // which reports a cancel in onDestroy when no result was reached.
        showLayout(normalLayout);
        NoticeDialog.Builder builder = new NoticeDialog.Builder(this, new NoticeDialogListener() {
            @Override
            public void onConfirmClick() {
                super.onConfirmClick();
                TFQrMainActivity.this.finish();
            }
        });
        builder.setBody(bean.getRetMsg());
        builder.setConfirmText(getString(R.string.i_know));
        builder.build().show();
    }

    /**
     * 显示未开通界面
     */
    @Override
    public void onQrCodeScanned(TFQrCodeBean bean) {
        // Unlike onQrCodeFailed, no dialog is shown; the screen just stays on the not-open layout.
        showLayout(notOpenLayout);
    }

    /**
     * 查询交易结果
     */
    @Override
    public void onQueryPayResult(TFQueryPayResultBackBean bean) {
        // Only the amount and customer name are copied into the bean for the result screen; its
        // other fields stay unset.
        final TFPayBackBean payBack = new TFPayBackBean();
        payBack.setTotal_fee(bean.getTotal_fee());
        payBack.setCustname(bean.getCustname());
        final int trade_state = bean.getTrade_state();
        // The same two keys are passed to CacheMemoryStaticUtils.get in TFQrResultActivity.showStatus, and these calls
        // run before the result screen is started.
        CacheMemoryStaticUtils.put("android.intent.action.updateUserInfoSuccess", bean.isElement_complete());
        CacheMemoryStaticUtils.put("UPDATE_USER_INFO_URL", bean.getElement_url());

        //公共状态:{0:成功;1:失败;2:未支付;3:处理中;4,过期,已撤销,已关闭等状态;5,交易密码支付;6,交易求情预判失败}
        if (trade_state != 3) {
            //收到支付完成,取消定时器
            handler.removeCallbacksAndMessages(null);
            // Any state other than 3 is final, e.g. 0 opens the success result and closes this
            // screen, while 3 changes nothing and the code stays on screen.
            TFQrResultActivity.start(activity, payBack, trade_state);
            payFinished = true;
            finish();
        }
    }


    /**
     * 6606广播接收
     *
     * @param intent
     */
    private void onBroadcastReceived(Intent intent) {
        // Only the "6606" action is handled; its message text is carried in an extra under the
        // same name.
        String action = intent.getAction();
        if ("6606".equals(action)) {
            String message = intent.getStringExtra("6606");
            showMessageAndRefresh(message);
        }
    }

    /**
     * 显示提示弹窗，确认后刷新二维码
     *
     * @param message 弹窗提示的信息
     */
    private void showMessageAndRefresh(String message) {
        NoticeDialog.Builder builder = new NoticeDialog.Builder(this, new NoticeDialogListener() {
            @Override
            public void onConfirmClick() {
                super.onConfirmClick();
                // A pay keyboard on top is popped first, so the refreshed code is not hidden
                // behind a keyboard built with the old qrno.
                if (FragmentUtils.getTopShowFragment(activity.getSupportFragmentManager()) instanceof TFPayKeyboardFragment) {
                    activity.onBackPressed();
                }
                presenter.requestQrCode(qrRequestParam);
            }
        });
        builder.setBody(message);
        builder.setConfirmText(getString(R.string.main_confirm));
        builder.build().show();
    }

    private void onAccountSelected(int index, @NonNull TFQrCodeBean.AccountInfo accountInfo) {
        // The index is kept for the popup, and showAccountInfo sets the static
        // TFQrCodePresenter.accountType before requestQrCode runs; the request string itself is
        // unchanged.
        selectedAccountIndex = index;
        showAccountInfo(accountInfo);
        presenter.requestQrCode(qrRequestParam);
    }

    /**
     * 启动付款码主界面
     *
     * @param qrRequestParam 二维码的请求参数 json
     */
    public static void start(Context context, String qrRequestParam) {
        Intent intent = new Intent(context, TFQrMainActivity.class);
        // Carried as a string extra and read back in onCreate under the same key.
        intent.putExtra("KEY_QR_EXTRA", qrRequestParam);
        context.startActivity(intent);
    }

    public void initView() {
        // Finds the three alternate content layouts used by showLayout and wires every click; must
        // run before initPresenter and the first request, since the callbacks touch these views.
        setContentView(R.layout.tf_activity_main_qr_code);
        normalLayout = findViewById(R.id.cl_content);
        notOpenLayout = findViewById(R.id.cl_content_not_open);
        networkFailLayout = findViewById(R.id.cl_content_network_fail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        findViewById(R.id.ib_help).setOnClickListener(this::onHelpClick);
        findViewById(R.id.cl_bank).setOnClickListener(this::onBankClick);
        findViewById(R.id.tv_code_update).setOnClickListener(this::onRefreshCodeClick);
        barCodeImage = findViewById(R.id.iv_bar_code);
        barCodeImage.setOnClickListener(this::onBarCodeClick);
        qrCodeImage = findViewById(R.id.iv_qr_code);
        qrCodeImage.setOnClickListener(this::onQrCodeClick);
        walletLogo = findViewById(R.id.iv_wallet_logo);
        bankNumText = findViewById(R.id.tv_bank_num);
    }

    /**
     * Public with a View parameter, the signature a layout onClick handler needs; retries the code
     * request from the network-failure layout.
     */
    public void refreshNetwork(View v) {
        presenter.requestQrCode(qrRequestParam);
    }

    private void showNotShowOtherDialog() {
        // With no code yet there is nothing to enlarge, so the bar code tap does nothing.
        if (TextUtils.isEmpty(qrNo)) {
            return;
        }
        NoticeDialog.Builder builder = new NoticeDialog.Builder(this, new NoticeDialogListener() {
            @Override
            public void onConfirmClick() {
                super.onConfirmClick();
                // Confirming the notice opens the enlarged code fragment with type 2, whereas the
                // QR image tap uses type 1.
                showQrFragment(2);
            }
        });
        builder.setBody(getString(R.string.not_show_other));
        builder.setConfirmText(getString(R.string.i_know));
        builder.build().show();
    }

    private void showQrFragment(int codeType) {
        if (TextUtils.isEmpty(qrNo)) {
            return;
        }
        // Replaces the container content with a fragment showing qrNo; refreshCodeFragment later
        // pushes new codes into it while it is on top.
        QrCodeFragment codeFragment = QrCodeFragment.newInstance(codeType, qrNo);
        FragmentUtils.replaceFragment(activity.getSupportFragmentManager(), R.id.tf_fragment_qr_container, codeFragment, true);
    }

    private boolean handleRefreshMessage(@NonNull Message msg) {
        // Returns true only for message 0 so the Handler treats it as consumed; other what values
        // are left unhandled.
        boolean ret = false;
        switch (msg.what) {
            case 0: {
                presenter.requestQrCode(qrRequestParam);
                ret = true;
            }
            break;
            default: {

            }
            break;
        }
        return ret;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefreshCodeClick(View view) {
        presenter.requestQrCode(qrRequestParam);
    }

    private void showLayout(ConstraintLayout layout) {
        // Exactly one of the three layouts becomes visible; passing any other view hides all
        // three.
        normalLayout.setVisibility(layout == normalLayout ? View.VISIBLE : View.GONE);
        notOpenLayout.setVisibility(layout == notOpenLayout ? View.VISIBLE : View.GONE);
        networkFailLayout.setVisibility(layout == networkFailLayout ? View.VISIBLE : View.GONE);
    }

    private void onHelpClick(View v) {
        TFInstructionsActivity.start(this);
    }


    private void onBarCodeClick(View view) {
        showNotShowOtherDialog();
    }

    private void onPayResult3(final TFPayBackBean getBackDataBeans) {
        final int trade_state = getBackDataBeans.getTrade_state();
        // State 6 keeps the user here with the server's failure reason in a dialog, state 5 opens
        // the keyboard on the password-and-code path, and every other state ends the screen like
        // onQueryPayResult.
        if (trade_state == 6) {
            DialogUtils.showDialog(this, getBackDataBeans.getTrade_message());//接口返回的交易失败原因;
        } else if (trade_state == 5) {
            openPayKeyboard("/sdk/handlePwdAndCodePay");
        } else {
            CacheMemoryStaticUtils.put("android.intent.action.updateUserInfoSuccess", getBackDataBeans.isElement_complete());
            CacheMemoryStaticUtils.put("UPDATE_USER_INFO_URL", getBackDataBeans.getElement_url());
            //收到支付完成,取消定时器
            handler.removeCallbacksAndMessages(null);
            TFQrResultActivity.start(activity, getBackDataBeans, trade_state);
            payFinished = true;
            finish();
        }
    }

    private void onBankClick(View view) {
        if (qrCodeBean == null) {
            return;
        }
        // Needs a loaded code bean for the account list; the popup calls onAccountSelected with
        // the new index and account.
        new AccountSelectPopup(this, selectedAccountIndex, qrCodeBean, this::onAccountSelected).showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void subscribePayResult() {
        // partnerMemberKey must already be built when this runs; every pushed result goes to
        // onPayResult3 until onDestroy disconnects.
        PayWebSocketManager.getInstance().connect(this, PayWebSocketManager.WS_URL + partnerMemberKey, data -> onPayResult3(data));
    }

    private void onQrCodeClick(View view) {
        showQrFragment(1);
    }

    private void generateCodes() {
        // The QR code is drawn at 650 by 650 with the logo bitmap passed in, and the bar code at
        // 350 by 100, both from the same qrNo.
        Bitmap qrCodeLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_union_logo);
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(qrNo, 650, 650, qrCodeLogo);
        qrCodeImage.setImageBitmap(qrCodeBitmap);
        Bitmap barBitmap = QRCodeUtil.createBarcode(this, qrNo, 350, 100, false);
        barCodeImage.setImageBitmap(barBitmap);
    }

    /**
     * 刷新展示二维码的 fragment
     */
    private void refreshCodeFragment() {
        //当前展示的是否是 二维码或者条形码的 Fragment
        Fragment fragment = FragmentUtils.getTopShowFragment(activity.getSupportFragmentManager());
        // Keeps an enlarged code fragment in step with the refreshed qrNo; any other top fragment
        // is left alone.
        if (fragment instanceof QrCodeFragment) {
            ((QrCodeFragment) fragment).setContent(qrNo);
        }
    }

    @Override
    public void onQrCodeGenerated(TFQrCodeBean bean) {
        // An incomplete profile only adds a notification dialog whose cancel does nothing; the
        // code is still shown beneath it.
        if (!bean.isElement_complete()) {
            // 用户信息不完整，提示更新
            String elementData = bean.getElement_data();
            final String url = bean.getElement_url();
            DialogManager.getInstance().showNotification(activity, elementData, new DialogManager.Callback() {
                @Override
                public void onConfirm() {
                    WebActivity.start(activity, url);
                }

                @Override
                public void onCancel() {
                }
            });
        }
        showLayout(normalLayout);
        // qrNo is replaced even when the response has none, so an empty answer also disables the
        // enlarge and bar code actions while qrCodeBean keeps the previous bean.
        qrNo = bean.getQrno();
        if (TextUtils.isEmpty(qrNo)) {
            return;
        }
        qrCodeBean = bean;
        findViewById(R.id.ll_num).setVisibility(View.VISIBLE);
        findViewById(R.id.cl_tag).setVisibility(View.VISIBLE);
        TextView barText = findViewById(R.id.tv_bar);
        // The number shown under the bar code is TFCardStringUtil.getCardHintNum of the code
        // number.
        barText.setText(TFCardStringUtil.getCardHintNum(qrNo));
        generateCodes();
        List<TFQrCodeBean.AccountInfo> accountList = bean.getAccount_list();
        // With a null or empty account list, neither the account row nor an open code fragment is
        // updated.
        if (accountList != null && accountList.size() != 0) {
            TFQrCodeBean.AccountInfo accountInfo = accountList.get(0);
            if (!accountShown) {
                showAccountInfo(accountInfo);
                accountShown = true;
            }
            refreshCodeFragment();
        }
    }

    /**
     * 显示账号信息
     *
     * @param accountInfo
     */
    private void showAccountInfo(@NonNull TFQrCodeBean.AccountInfo accountInfo) {
        // Shared static state on the presenter class, reset to null in onCreate before the first
        // request.
        TFQrCodePresenter.accountType = accountInfo.getAccountType();
        // Only "0" and "1" change the logo; any other type leaves the previous image.
        if ("0".equals(TFQrCodePresenter.accountType)) {
            walletLogo.setImageResource(R.drawable.wallet);
        } else if ("1".equals(TFQrCodePresenter.accountType)) {
            walletLogo.setImageResource(R.drawable.change_wallet);
        }
        String payType = accountInfo.getPayType();
        // cardType must be numeric text; Integer.parseInt throws NumberFormatException otherwise,
        // including for null.
        int cardType = Integer.parseInt(accountInfo.getCardType());
        String last4 = accountInfo.getCardTail();
        String bankText = TFCardStringUtil.getCardTitle(payType, cardType, last4);
        bankNumText.setText(bankText);
    }

    @Override
    public void onNetWorkError() {
        showLayout(networkFailLayout);
    }

    private void openPayKeyboard(String payType) {
        // The empty defaults survive a parse failure; if partner parses but outmemberno is
        // missing, only partner is filled.
        String partner = "";
        String outMemberNo = "";
        Bundle arg = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(qrRequestParam);
            partner = jsonObject.getString("partner");
            outMemberNo = jsonObject.getString("outmemberno");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        arg.putString("KEY_PAY_TYPE", payType);
        arg.putString("partner", partner);
        arg.putString("outmemberno", outMemberNo);
        arg.putString("qrno", qrNo);
        TFPayKeyboardFragment keyboardFragment = new TFPayKeyboardFragment();
        keyboardFragment.setArguments(arg);
        // A successful password check requests a new code, so the screen shows a code fetched
        // after the check.
        keyboardFragment.setCallback(new EmptyPayView() {
            @Override
            public void onCheckPwdSuccess(TFCheckPwdBackBean data) {
                super.onCheckPwdSuccess(data);
                presenter.requestQrCode(qrRequestParam);
            }
        });
        // Shares the container with the enlarged-code fragment and replaces it;
        // showMessageAndRefresh removes it with a back press.
        FragmentUtils.replaceFragment(activity.getSupportFragmentManager(), R.id.tf_fragment_qr_container, keyboardFragment, true);
    }

    private void initPresenter() {
        presenter = new TFQrCodePresenter(this, this);
        addPresenters(presenter);
    }

    /**
     * 付款
     *
     * @param view
     */
    public void openUnionPay(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        // Uses the open-payment-code path, not the password-and-code path taken for trade state 5.
        openPayKeyboard("/sdk/openMemberPaymentCode");
    }

    private void registerResultReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();

        // 6606 提示消息广播接收
        intentFilter.addAction("6606");
        // Kept in a field so onDestroy unregisters the same instance.
        resultReceiver = new LocalBroadcastReceiver(this::onBroadcastReceived);

        broadcastManager.registerReceiver(resultReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while live
        // payment codes are shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        activity = this;

        qrRequestParam = getIntent().getStringExtra("KEY_QR_EXTRA");
        Logger.d("TFQrMainActivity", "mQrRequestParam " + qrRequestParam);
        initView();
        initPresenter();

        // Cleared before the first request so the presenter does not see an account type left by
        // an earlier screen.
        TFQrCodePresenter.accountType = null;
        presenter.requestQrCode(qrRequestParam);

        // 使用外部会员号-渠道号
        String partner = "";
        String outMemberNo = "";
        try {
            JSONObject jsonObject = new JSONObject(qrRequestParam);
            partner = jsonObject.getString("partner");
            outMemberNo = jsonObject.getString("outmemberno");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If parsing fails both parts stay empty and the key is just "-".
        partnerMemberKey = outMemberNo + "-" + partner;

        // Receiver and websocket are set up last, after partnerMemberKey exists.
        registerResultReceiver();
        subscribePayResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending refresh while the screen is hidden; onResume schedules it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Removing first avoids two pending refreshes; one refresh fires 60000 ms, one minute,
        // after each resume.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 60000);
    }

    private void notifyPayCancel() {
        // Nothing is reported when no callback is registered.
        if (TFPayFactory.getInstance().getCallback() != null) {
            Intent data = new Intent();
            data.putExtra("retCode", "cancel");
            data.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_cancel));
            TFPayFactory.getInstance().getCallback().onPayResult(data);
        }
    }

    @Override
    protected void onDestroy() {
        // A reached result is reported from TFQrResultActivity, so only a screen left without a
        // result reports a cancel here.
        if (!payFinished) {
            notifyPayCancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Stops further pushes from the shared socket manager into this destroyed screen.
        PayWebSocketManager.getInstance().disconnect();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(resultReceiver);
        super.onDestroy();
    }
}
