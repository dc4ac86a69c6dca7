/*
 * Payment checkout screen that shows an order's price and the channels the server offers, lets the
 * user pick one and starts the payment. Channel data comes either from the fragment arguments read
 * in onCreate or later from the channel presenter, and applyChannelData lays out the rows, splits
 * cards into enabled and disabled lists and picks a default. The selected checkbox image
 * (selectedView) and the transChannel string decide what submitPay does. WeChat and UnionPay go
 * through the reserve-pay presenter and hand off to their SDKs; every other channel opens a
 * keyboard fragment. A local broadcast receiver takes card choices and reloads channels after a
 * card is added.
 */
package com.jalbenex.pay.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.jalbenex.pay.R;
import com.jalbenex.pay.callback.PayChannelsView;
import com.jalbenex.pay.callback.PayView;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.base.TFBaseFragment;
import com.jalbenex.pay.broadcast.LocalBroadcastReceiver;
import com.jalbenex.pay.presenter.entity.TFBankCardInfoBean;
import com.jalbenex.pay.presenter.entity.TFGetPayChannelsBackBean;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.presenter.entity.TFPayParamBean;
import com.jalbenex.pay.presenter.entity.TFTransChannelBean;
import com.jalbenex.pay.presenter.imp.TFPayChannelPresenter;
import com.jalbenex.pay.presenter.imp.TFToPayPresenter;
import com.jalbenex.pay.utils.ClickUtil;
import com.jalbenex.pay.utils.DialogManager;
import com.jalbenex.pay.utils.FragmentUtils;
import com.jalbenex.pay.utils.TFCardStringUtil;
import com.jalbenex.pay.utils.wx.WXParam;
import com.jalbenex.pay.utils.wx.WxUtils;
import com.jalbenex.pay.widget.dialog.NoticeDialog;
import com.jalbenex.pay.widget.dialog.NoticeDialogListener;
import com.jalbenex.pay.widget.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TFCheckoutCounterFragment extends TFBaseFragment implements View.OnClickListener, PayChannelsView, PayView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in registerLocalReceiver during onCreateView and unregistered in onDestroy; it
     * routes intents to handleBroadcast.
     */
    private LocalBroadcastReceiver receiver;
    private ConstraintLayout walletPayLayout;
    private ConstraintLayout changePayLayout;
    private ImageView walletEndIcon;
    private ImageView changeEndIcon;
    private TextView walletPayValue;
    private TextView changePayValue;
    private TextView walletPayLabel;
    private TextView changePayLabel;
    private TextView walletBalanceView;
    private TextView changeBalanceView;
    private Button payButton;
    private View cardPayView;
    private View cardShowView;
    private TextView cardNumView;

    private ScrollView contentView;
    private ConstraintLayout wxPayLayout;
    private ConstraintLayout unionPayLayout;

    /**
     * True when the server's usable flag for that row is 0. Gates selecting the wallet and purse
     * checkboxes and which rows get the balance layout.
     */
    private boolean walletUsable = false;
    private boolean purseUsable = false;

    /**
     * Set only when the matching usable flag is true; when set, tapping the row opens the recharge
     * page instead of selecting it.
     */
    private boolean walletBalanceNotEnough;
    private boolean purseBalanceNotEnough;

    /**
     * Checkbox image last marked selected; submitPay compares it by reference to pick the payment
     * path. It stays null until a selection succeeds.
     */
    private ImageView selectedView;
    /**
     * Comes from argument param1 and is sent again with getPayChannels when channels are reloaded
     * after a card is added.
     */
    private String sdkParam = "";
    /**
     * Set only by payWithWeChat and payWithUnionPay; onPayResult2 ignores results while it is
     * empty and uses it to choose the SDK.
     */
    private String payChannel = "";
    private String transactionId;
    private String purseUrl;
    private String walletUrl;
    private String walletRechargeUrl;
    private String purseRechargeUrl;
    private String cardUrl;
    /**
     * Index of the chosen card from the selector broadcast; it is passed back to the selector and
     * reset to 0 on every channel reload.
     */
    private int cardIndex;

    private TextView orderNameView;
    private TextView priceView;
    private TextView orderNumberView;

    private ImageView cardCheckBox;
    private ImageView weChatCheckBox;
    private ImageView unionCheckBox;
    private ImageView cardSelectedIcon;
    private TFBankCardInfoBean selectedCard;
    /**
     * Seqid of the card currently shown, sent to the keyboard fragment; it stays 0 if no card was
     * ever shown.
     */
    private long seqId;
    /**
     * Channel handed to the keyboard fragment. It is overwritten by the default choice, by wallet
     * and purse taps, and by showSelectedCard with the card's own channel.
     */
    private String transChannel;
    private List<TFBankCardInfoBean> cardInfos = new ArrayList<>();
    private NoticeDialog payDialog;
    /**
     * Cards with useable 0 go to enabledCards and useable 1 here; any other value lands in
     * neither. An empty enabledCards blocks selecting the card checkbox.
     */
    private final ArrayList<TFBankCardInfoBean> disabledCards = new ArrayList<>();
    private final ArrayList<TFBankCardInfoBean> enabledCards = new ArrayList<>();
    private TFToPayPresenter toPayPresenter;
    private TFPayChannelPresenter channelPresenter;
    private TFGetPayChannelsBackBean payChannelsBean;

    public TFCheckoutCounterFragment() {
    }

    /**
     * ACTION_ITEM_CLICK carries a chosen card and its index: the card is shown and then the card
     * checkbox is selected. ADD_CARD_SUCCESS asks the presenter for channels again, and the reply
     * arrives in onGetPayChannels.
     */
    private void handleBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("ACTION_ITEM_CLICK".equals(action)) {
            selectedCard = intent.getParcelableExtra("KEY_CARD_DATA");
            cardIndex = intent.getIntExtra("KEY_CARD_SELECTED", 0);
            showSelectedCard();
            selectPayView(cardCheckBox);
        } else if ("android.intent.action.ADD_CARD_SUCCESS".equals(action)) {
            channelPresenter.getPayChannels(sdkParam, 2);
        }
    }

    private void bindViews(View view) {
        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);
        payButton = view.findViewById(R.id.button_pay);
        payButton.setOnClickListener(this);
        walletPayLayout = view.findViewById(R.id.cl_wallet_pay);
        walletPayLayout.setOnClickListener(this::onWalletPayClick);
        changePayLayout = view.findViewById(R.id.cl_change_pay);
        changePayLayout.setOnClickListener(this::onChangePayClick);
        cardPayView = view.findViewById(R.id.cl_card_pay);
        cardPayView.setOnClickListener(this);
        cardShowView = view.findViewById(R.id.cl_card_show);
        cardShowView.setOnClickListener(this);
        wxPayLayout = view.findViewById(R.id.cl_wx_pay);
        wxPayLayout.setOnClickListener(this);
        unionPayLayout = view.findViewById(R.id.cl_union_pay);
        unionPayLayout.setOnClickListener(this);

        walletEndIcon = view.findViewById(R.id.wallet_iv_end);
        changeEndIcon = view.findViewById(R.id.change_iv_end);
        cardCheckBox = view.findViewById(R.id.cb_card);
        weChatCheckBox = view.findViewById(R.id.cb_we_chat);
        unionCheckBox = view.findViewById(R.id.cb_union);
        walletPayValue = view.findViewById(R.id.tv_wallet_pay_v);
        walletPayLabel = view.findViewById(R.id.tv_wallet_pay);
        changePayValue = view.findViewById(R.id.tv_change_pay_v);
        changePayLabel = view.findViewById(R.id.tv_change_pay);
        walletBalanceView = view.findViewById(R.id.tv_wallet_balance);
        changeBalanceView = view.findViewById(R.id.tv_change_balance);

        priceView = view.findViewById(R.id.tv_prices);
        orderNameView = view.findViewById(R.id.tv_order_name_v);
        orderNumberView = view.findViewById(R.id.tv_order_number_v);
        cardNumView = view.findViewById(R.id.tv_card_num);
        cardSelectedIcon = view.findViewById(R.id.iv_card_selected);
        contentView = view.findViewById(R.id.sv_content_view);
    }

    /**
     * Refuses wallet or purse when not usable, and card when there are no enabled cards, leaving
     * the previous selection and button state untouched. Otherwise it enables the pay button,
     * records the selection and resets every other checkbox to the normal image.
     */
    private void selectPayView(ImageView paySelected) {
        if (walletEndIcon == paySelected && !walletUsable) {
            return;
        }

        if (changeEndIcon == paySelected && !purseUsable) {
            return;
        }

        if (cardCheckBox == paySelected && enabledCards.size() == 0) {
            return;
        }

        payButton.setEnabled(true);
        selectedView = paySelected;
        paySelected.setImageResource(R.drawable.comp_checkbox_selected);
        ArrayList<ImageView> views = new ArrayList<>();

        // Wallet and purse icons join the reset list only when usable, so unusable rows keep
        // whatever image they had.
        if (walletUsable) {
            views.add(walletEndIcon);
        }

        if (purseUsable) {
            views.add(changeEndIcon);
        }

        views.add(cardCheckBox);
        views.add(weChatCheckBox);
        views.add(unionCheckBox);
        // Removal is by reference, so the chosen icon keeps its selected image while the rest are
        // reset.
        views.remove(paySelected);

        for (ImageView checkBox : views) {
            checkBox.setImageResource(R.drawable.comp_checkbox_normal);
        }
    }

    /**
     * Scans the server's trans_channels for an exact string match. An empty list counts as absent
     * for every channel. Example: with [wallet, wx], "coin_purse" returns true and "wx" returns
     * false.
     */
    private boolean isChannelAbsent(String channel, TFGetPayChannelsBackBean payChannelsBackBean) {
        List<TFTransChannelBean> trans_channels = payChannelsBackBean.getTrans_channels();
        int size = trans_channels.size();
        if (size == 0) {
            return true;
        }

        for (int i = 0; i < size; i++) {
            if (channel.equals(trans_channels.get(i).getTrans_channel())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TFCheckoutCounterFragment.
     */
    public static TFCheckoutCounterFragment newInstance(String param1, TFGetPayChannelsBackBean param2) {
        // param1 becomes sdkParam, and param2 becomes payChannelsBean, so the screen can render
        // without waiting for a request.
        TFCheckoutCounterFragment fragment = new TFCheckoutCounterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments sdkParam stays "" and payChannelsBean null, so onCreateView skips
        // applyChannelData and the screen waits for onGetPayChannels.
        if (getArguments() != null) {
            sdkParam = getArguments().getString(ARG_PARAM1);
            payChannelsBean = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tf_pay_main_fragment, container, false);
        // Views must be bound before applyChannelData runs, because it writes into them and
        // selectPayView touches payButton.
        bindViews(view);
        initPresenters();
        registerLocalReceiver();
        if (payChannelsBean != null) {
            applyChannelData(payChannelsBean);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Reports retCode "cancel" to the registered SDK callback before finishing the host
        // activity. With no callback, the activity just finishes.
        if (TFPayFactory.getInstance().getCallback() != null) {
            Intent intent = new Intent();
            intent.putExtra("retCode", "cancel");
            intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_cancel));
            TFPayFactory.getInstance().getCallback().onPayResult(intent);
        }
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Takes the first channel whose show_default is 0 as the default. If none has 0, transChannel
     * keeps its earlier value and the else branch selects the card checkbox. It relies on
     * applyChannelData having already set the usable flags and enabledCards.
     */
    private void chooseDefaultChannel(TFGetPayChannelsBackBean payChannelsBackBean) {
        List<TFTransChannelBean> trans_channels = payChannelsBackBean.getTrans_channels();
        int size = trans_channels.size();
        if (size == 0) {
            return;
        }

        for (int i = 0; i < size; i++) {
            if (trans_channels.get(i).getShow_default() == 0) {
                transChannel = trans_channels.get(i).getTrans_channel();
                break;
            }
        }

        // selectPayView may refuse here, for example when the wallet is not usable, leaving
        // nothing newly selected.
        if ("wallet".equals(transChannel)) {
            selectPayView(walletEndIcon);
        } else if ("coin_purse".equals(transChannel)) {
            selectPayView(changeEndIcon);
        } else if ("wx".equals(transChannel)) {
            selectPayView(weChatCheckBox);
        } else if ("quick_pay".equals(transChannel)) {
            // The generic quick_pay name is replaced by the first enabled card's own channel.
            // Example: with [wx (show_default 1), quick_pay (0)] and one enabled card,
            // transChannel becomes that card's channel and the card checkbox is selected.
            if (enabledCards.size() != 0) {
                transChannel = enabledCards.get(0).getTrans_channel();
            }
            selectPayView(cardCheckBox);
        } else {
            selectPayView(cardCheckBox);
        }
    }

    private void startUnionPay(TFPayBackBean bean) {
        JSONObject object;
        try {
            // returnMsg must be a JSON object with a "msg" string, which is passed to UnionPay as
            // the payment parameters. A JSON error is only printed, so the user sees nothing.
            object = new JSONObject(bean.getReturnMsg());
            String params = object.getString("msg");
            UPPayAssistEx.startPay(activity, null, null, params, "00");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showResultDialog(String msg) {
        // Any earlier dialog is dismissed so payDialog always refers to the one on screen. The
        // confirm listener itself does nothing.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        NoticeDialog.Builder builder = new NoticeDialog.Builder(activity, new NoticeDialogListener() {
            @Override
            public void onConfirmClick() {

            }
        });

        builder.setBody(msg);
        builder.setConfirmText(getString(R.string.main_confirm));
        payDialog = builder.build();
        payDialog.show();
    }

    @SensorsDataInstrumented
    private void onWalletPayClick(View v) {
        handleWalletPay();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void applyChannelData(@NonNull TFGetPayChannelsBackBean payChannelsBackBean) {
        // An incomplete-element notice is shown and opens element_url on confirm. Setup below
        // continues whether or not the user responds.
        if (!payChannelsBackBean.isElement_complete()) {
            String msg = payChannelsBackBean.getElement_data();
            String url = payChannelsBackBean.getElement_url();
            DialogManager.getInstance().showNotification(activity, msg, new DialogManager.Callback() {
                @Override
                public void onConfirm() {
                    WebActivity.start(activity, url);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        // A total fee of 0 hides the whole scroll content.
        if (payChannelsBackBean.getTotal_fee() == 0) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }

        cardUrl = payChannelsBackBean.getCard_url();
        // Rows are hidden for channels the server does not list; this method never makes them
        // visible again.
        if (isChannelAbsent("wallet", payChannelsBackBean)) {
            walletPayLayout.setVisibility(View.GONE);
        }

        if (isChannelAbsent("coin_purse", payChannelsBackBean)) {
            changePayLayout.setVisibility(View.GONE);
        }

        String partnerum = TFPayFactory.getInstance().getBean().getPartnerno();
        boolean wxDisabledPartner = "120850741".equals(partnerum);

        // The WeChat row is also hidden when the configured partner number equals this one
        // constant.
        if (isChannelAbsent("wx", payChannelsBackBean) || wxDisabledPartner) {
            wxPayLayout.setVisibility(View.GONE);
        }

        if (isChannelAbsent("unionpay_app", payChannelsBackBean)) {
            unionPayLayout.setVisibility(View.GONE);
        }

        if (isChannelAbsent("quick_pay", payChannelsBackBean)) {
            cardPayView.setVisibility(View.GONE);
            cardShowView.setVisibility(View.GONE);
        }

        transactionId = payChannelsBackBean.getTransaction_id();
        walletUsable = payChannelsBackBean.getWallet_useable() == 0;
        purseUsable = payChannelsBackBean.getPurse_useable() == 0;
        // Two fixed decimals: a total of 12.5 shows as "12.50".
        DecimalFormat format = new DecimalFormat("0.00");
        priceView.setText(format.format(payChannelsBackBean.getTotal_fee()));
        orderNameView.setText(payChannelsBackBean.getGoods_name());
        orderNumberView.setText(payChannelsBackBean.getOut_trade_no());
        walletBalanceView.setText(getString(R.string.available_balance,
                String.valueOf(payChannelsBackBean.getWallet_balance())));

        walletUrl = payChannelsBackBean.getWallet_url();
        purseUrl = payChannelsBackBean.getPurse_url();

        // Cards must be loaded before chooseDefaultChannel, because the quick_pay default reads
        // enabledCards. The balance updates come after adjustPayLayouts.
        cardInfos = payChannelsBackBean.getCard_infos();
        loadBankCards();
        chooseDefaultChannel(payChannelsBackBean);
        changePayLabel.setText(payChannelsBackBean.getPurse_name());
        walletPayLabel.setText(payChannelsBackBean.getWallet_name());
        adjustPayLayouts();
        updatePurseBalance(payChannelsBackBean);
        updateWalletBalance(payChannelsBackBean);
    }

    private void startWeChatPay(TFPayBackBean backBean) {
        WXParam param = WxUtils.getWXParam(backBean.getReturnMsg());
        // returnMsg is parsed into WXParam. A missing app id or prepay id stops with a toast
        // before any WeChat call.
        if (param == null || TextUtils.isEmpty(param.getAppId()) || TextUtils.isEmpty(param.getPrepayid())) {
            ToastUtils.showShort(activity.getString(R.string.tf_chat_param_error));
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(activity, param.getAppId());

        if (!(api.isWXAppInstalled())) {
            ToastUtils.showShort(activity.getString(R.string.tf_not_install_chat));
            return;
        }

        // The installed WeChat's reported API level must be at least this constant, otherwise a
        // toast is shown and no request is sent.
        boolean wechatSupportPay = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!(wechatSupportPay)) {
            ToastUtils.showShort(activity.getString(R.string.tf_check_chat_login));
            return;
        }

        TFPayFactory.getInstance().setAppId(param.getAppId());
        PayReq req = new PayReq();
        req.appId = param.getAppId();
        req.partnerId = param.getPartnerid();
        req.prepayId = param.getPrepayid();
        req.packageValue = param.getPackageStr();
        req.nonceStr = param.getNonceStr();
        req.timeStamp = param.getTimeStamp();
        req.sign = param.getPaySign();
        // extData is carried through by the WeChat SDK to the pay response, tagging it as coming
        // from this request.
        req.extData = "wechat_pay";
        api.sendReq(req);
    }

    @SensorsDataInstrumented
    private void onChangePayClick(View v) {
        handleChangeCoin();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Skipped when the purse is not usable, which leaves purseBalanceNotEnough false and
     * purseRechargeUrl null. When the balance is low, the last two characters of the formatted
     * message are coloured (for a 20-character message, the span covers 18 to 20) and the label is
     * dimmed to half alpha.
     */
    private void updatePurseBalance(@NonNull TFGetPayChannelsBackBean payChannelBackBean) {
        if (!purseUsable) {
            return;
        }

        purseBalanceNotEnough = payChannelBackBean.isPurse_balance_not_enough();
        purseRechargeUrl = payChannelBackBean.getPurse_recharge_url();
        if (payChannelBackBean.isPurse_balance_not_enough()) {
            String message = getString(R.string.available_balance_low,
                    String.valueOf(payChannelBackBean.getPurse_balance()));
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.tfb_blue));
            builder.setSpan(span, message.length() - 2, message.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            changeBalanceView.setText(builder);
            changePayLabel.setAlpha(0.5f);
        } else {
            changePayLabel.setAlpha(1.0f);
            changeBalanceView.setText(getString(R.string.available_balance,
                    String.valueOf(payChannelBackBean.getPurse_balance())));
        }
    }

    /**
     * Same as updatePurseBalance but for the wallet row. Skipped when the wallet is not usable,
     * leaving walletBalanceNotEnough false and walletRechargeUrl null.
     */
    private void updateWalletBalance(@NonNull TFGetPayChannelsBackBean payChannelBackBean) {
        if (!walletUsable) {
            return;
        }

        walletBalanceNotEnough = payChannelBackBean.isWallet_balance_not_enough();
        walletRechargeUrl = payChannelBackBean.getWallet_recharge_url();
        if (payChannelBackBean.isWallet_balance_not_enough()) {
            String message = getString(R.string.available_balance_low,
                    String.valueOf(payChannelBackBean.getWallet_balance()));
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.tfb_blue));
            builder.setSpan(span, message.length() - 2, message.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            walletBalanceView.setText(builder);
            walletPayLabel.setAlpha(0.5f);
        } else {
            walletPayLabel.setAlpha(1.0f);
            walletBalanceView.setText(getString(R.string.available_balance,
                    String.valueOf(payChannelBackBean.getWallet_balance())));
        }
    }

    private void showCardSelector() {
        // The cast only holds when the bean returns an ArrayList. The full list goes in, disabled
        // cards included, together with the current cardIndex and cardUrl.
        FragmentUtils.addFragment(activity.getSupportFragmentManager(),
                TFSelectCardFragment.newInstance((ArrayList<TFBankCardInfoBean>) cardInfos, cardIndex, cardUrl),
                R.id.tf_fragment_container,
                false, true);
    }

    private void openCardList() {
        // With no cards in either list, the add-card page at cardUrl opens instead of the
        // selector.
        if (enabledCards.size() == 0 && disabledCards.size() <= 0) {
            WebActivity.start(activity, cardUrl);
        } else {
            showCardSelector();
        }
    }

    private void submitPay() {
        // Branches on selectedView by reference. Wallet, purse, card or no selection all open the
        // keyboard fragment with transChannel, transactionId and seqId.
        if (unionCheckBox == selectedView) {
            payWithUnionPay();
        } else if (weChatCheckBox == selectedView) {
            payWithWeChat();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("trans_channel", transChannel);
            bundle.putString("transaction_id", transactionId);
            bundle.putLong("seqid", seqId);
            TFPayKeyboardFragment keyboardFragment = new TFPayKeyboardFragment();
            keyboardFragment.setArguments(bundle);
            FragmentUtils.addFragment(activity.getSupportFragmentManager(), keyboardFragment,
                    R.id.tf_fragment_container,
                    false, true);
        }
    }

    private void handleChangeCoin() {
        // Priority is the recharge page when the balance is low, then selecting the purse when
        // usable, else the purse info page.
        if (purseBalanceNotEnough) {
            WebActivity.start(activity, purseRechargeUrl);
        } else {
            if (purseUsable) {
                transChannel = "coin_purse";
                selectPayView(changeEndIcon);
            } else {
                WebActivity.start(activity, purseUrl);
            }
        }
    }

    private void handleWalletPay() {
        // Same priority as handleChangeCoin: recharge page, then selecting the wallet, else the
        // wallet info page.
        if (walletBalanceNotEnough) {
            WebActivity.start(activity, walletRechargeUrl);
        } else {
            if (walletUsable) {
                transChannel = "wallet";
                selectPayView(walletEndIcon);
            } else {
                WebActivity.start(activity, walletUrl);
            }
        }
    }

    private void loadBankCards() {
        // Rebuilds the card lists from cardInfos. The card shown is the first enabled card, and
        // when no card is enabled the label asks the user to add one.
        enabledCards.clear();
        disabledCards.clear();
        if (cardInfos != null && cardInfos.size() > 0) {
            for (int i = 0; i < cardInfos.size(); i++) {
                if (cardInfos.get(i).getUseable() == 0) {
                    enabledCards.add(cardInfos.get(i));
                } else if (cardInfos.get(i).getUseable() == 1) {
                    disabledCards.add(cardInfos.get(i));
                }
            }

            if (enabledCards.size() == 0) {
                cardNumView.setText(R.string.add_card_pay);
            } else {
                selectedCard = enabledCards.get(0);
                showSelectedCard();
            }
        } else {
            cardNumView.setText(R.string.add_card_pay);
        }
    }

    private void adjustPayLayouts() {
        // Usable rows get a fixed height from SizeUtils.dp2px(64f) and show the balance text instead of the
        // value text. The parent must use LinearLayout params for the cast to hold.
        if (walletUsable) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) walletPayLayout.getLayoutParams();
            params.height = SizeUtils.dp2px(64f);
            walletPayLayout.setLayoutParams(params);
            walletPayValue.setVisibility(View.GONE);
            walletBalanceView.setVisibility(View.VISIBLE);
        }

        if (purseUsable) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) changePayLayout.getLayoutParams();
            params.height = SizeUtils.dp2px(64f);
            changePayLayout.setLayoutParams(params);
            changePayValue.setVisibility(View.GONE);
            changeBalanceView.setVisibility(View.VISIBLE);
        }
    }

    private void initPresenters() {
        // This fragment is passed as the view, so channel results land in onGetPayChannels or
        // onNoChannels and pay results in onPayResult2.
        channelPresenter = new TFPayChannelPresenter(activity, this);
        addPresenters(channelPresenter);
        toPayPresenter = new TFToPayPresenter(activity, this);
        addPresenters(toPayPresenter);
    }

    private void registerLocalReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_ITEM_CLICK");
        intentFilter.addAction("android.intent.action.ADD_CARD_SUCCESS");
        // Must run in onCreateView before onDestroy unregisters it; unregistering a receiver that
        // was never registered would break teardown.
        receiver = new LocalBroadcastReceiver(this::handleBroadcast);
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    private void showSelectedCard() {
        // Requires selectedCard to be non-null. Copies the card's seqid and channel into the
        // fields submitPay sends, so changing the shown card also changes what gets paid with.
        String cardNo = selectedCard.getCardno();
        String bankFullName = selectedCard.getBank_name();
        String logoUrl = selectedCard.getBank_logo_url();
        cardSelectedIcon.setVisibility(View.VISIBLE);

        Glide.with(cardSelectedIcon)
                .load(logoUrl)
                .placeholder(R.drawable.sdk_card)
                .into(cardSelectedIcon);
        String cardTitle = TFCardStringUtil.getCardTitle(bankFullName, selectedCard.getCard_type(), cardNo);
        cardNumView.setText(cardTitle);
        seqId = selectedCard.getSeqid();
        transChannel = selectedCard.getTrans_channel();
    }

    private void payWithWeChat() {
        // payChannel is set before the request so onPayResult2 knows to launch WeChat. Only the
        // channel and transaction id are sent.
        payChannel = "wx";
        TFPayParamBean bean = new TFPayParamBean();
        bean.setTrans_channel("wx");
        bean.setTransaction_id(transactionId);
        toPayPresenter.requestReservePay(bean);
    }

    private void payWithUnionPay() {
        // Marks UnionPay as the pending SDK for onPayResult2 before the reserve request goes out.
        payChannel = "unionpay_app";
        TFPayParamBean bean = new TFPayParamBean();
        bean.setTrans_channel("unionpay_app");
        bean.setTransaction_id(transactionId);
        toPayPresenter.requestReservePay(bean);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.button_pay) {
            // The pay button and card list are guarded against fast double taps; checkbox taps are
            // not.
            if (!ClickUtil.isFastDoubleClick()) {
                submitPay();
            }
        } else if (id == R.id.cl_card_pay) {
            if (selectedCard != null) {
                // The card's channel is applied again here because wallet and purse taps overwrite
                // transChannel. WeChat and UnionPay taps leave it alone, since submitPay branches
                // on selectedView.
                transChannel = selectedCard.getTrans_channel();
                selectPayView(cardCheckBox);
            }
        } else if (id == R.id.cl_card_show) {
            if (!ClickUtil.isFastDoubleClick()) {
                openCardList();
            }
        } else if (id == R.id.cl_wx_pay) {
            selectPayView(weChatCheckBox);
        } else if (id == R.id.cl_union_pay) {
            selectPayView(unionCheckBox);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetPayChannels(TFGetPayChannelsBackBean payChannelsBackBean) {
        // cardIndex is reset because the reloaded card list may differ from the one the index
        // pointed into.
        cardIndex = 0;
        applyChannelData(payChannelsBackBean);
    }

    @Override
    public void onPayResult2(TFPayBackBean backBean) {
        // Trade state 3 launches the SDK named by payChannel, and 1 shows retMsg in a dialog;
        // other states are ignored. All results are dropped until a WeChat or UnionPay request has
        // set payChannel.
        if (!TextUtils.isEmpty(payChannel)) {
            if (backBean.getTrade_state() == 3) {
                if ("wx".equals(payChannel)) {
                    startWeChatPay(backBean);
                } else if ("unionpay_app".equals(payChannel)) {
                    startUnionPay(backBean);
                }
            } else if (backBean.getTrade_state() == 1) {
                showResultDialog(backBean.getRetMsg());
            }
        }
    }

    /**
     * Leaves the screen unchanged when the presenter reports no channels.
     */
    @Override
    public void onNoChannels() {
    }
}
