/*
 * Runs a checkout screen: it takes an order as a JSON string, asks the server which payment
 * methods and discount units apply, and lets the user pick either one method row (with an optional
 * discount unit) or the wallet card (with an optional wallet unit). It then creates the order and
 * hands off to the matching payment SDK or page. The choice lives in shared fields
 * (selectedPayIndex, selectedUnitIndex, selectedBankIndex, walletSelected) and in the select flags
 * on the adapter items, and the amount shown in amt is what gets charged. Results come back
 * through EventBus subscribers, the TFPay callback or a status query in onResume, and every
 * success path ends in finishWithPayResult. initEventAndData must run first to parse orderParams
 * and register for events, and bankCardAdapter only exists once onResume has called setupBankList.
 */
package cn.fenrator.dcb.activity.payment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bank.abc.client.AbcPayHelper;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.pay.CCBankItemAdapter;
import cn.fenrator.dcb.adapter.pay.PayTypeNewAdapter;
import cn.fenrator.dcb.adapter.pay.TFBankCardAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.OrderApi;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.event.AliPayEvent;
import cn.fenrator.dcb.common.event.CallbackPaySuccessEvent;
import cn.fenrator.dcb.common.event.PayResult;
import cn.fenrator.dcb.common.event.PaySuccessEvent;
import cn.fenrator.dcb.common.event.TFPaySuccCallEvent;
import cn.fenrator.dcb.common.event.UnionPayEvent;
import cn.fenrator.dcb.common.event.WeChatPaySuccessEvent;
import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.EventMessageUtils;
import cn.fenrator.dcb.common.utils.NetTypeUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.vo.CreateOrderResp;
import cn.fenrator.dcb.entity.AccountStatusEntity;
import cn.fenrator.dcb.event.BCMAdnCCBPaySuccCallEvent;
import cn.fenrator.dcb.event.PayFailEvent;
import cn.fenrator.dcb.model.BalanceBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.NativePaymentBean;
import cn.fenrator.dcb.payment.api.PaymentService;
import cn.fenrator.dcb.payment.event.IsPayEvent;
import cn.fenrator.dcb.payment.model.AliPayResult;
import cn.fenrator.dcb.payment.model.WeChatInfo;
import cn.fenrator.dcb.payment.vo.PayConfigRespEx;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.TianFuPayHolder;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.utils.web.DCBJsApi;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalbenex.pay.api.contract.TFPayCallback;
import com.jalbenex.pay.api.imp.TFPayFactory;
import cn.fenrator.dcb.payment.vo.TFPayParamBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
@Route(path = "/dcb/paymentNew/orderConfirm")
public class PaymentActivityNew extends BaseBindActivity implements View.OnClickListener, OnItemChildClickListener {
    @BindView(R.id.payment_new_back)
    ImageView back;

    @BindView(R.id.payment_new_list)
    RecyclerView listView;

    @BindView(R.id.payment_new_amt)
    TextView amt;

    @BindView(R.id.payment_new_submit)
    TextView submit;

    /**
     * Raw order JSON, filled in by ARouter from the "orderParams" extra. It is parsed into payment
     * at start and parsed again into a fresh JSONObject for each config and order request, so
     * edits to those request objects never change it.
     */
    @Autowired
    public String orderParams;

    private PayTypeNewAdapter payTypeAdapter;
    /**
     * Parsed view of orderParams, null until initEventAndData succeeds; the success handlers read
     * consNo, type and payAmt from it.
     */
    private NativePaymentBean payment;
    /**
     * Method rows shown by payTypeAdapter. The wallet entry of type "08" is removed before rows
     * are added, so indices here match adapter positions.
     */
    private List<PayConfigRespEx.PayMethodListBean> payMethods;

    //记录选中的支付方式，用于下单
    private int selectedPayIndex = -1;

    /**
     * Title and remark passed to the result page; a create-order reply overwrites them only when
     * it carries non-empty values.
     */
    private String orderPayTitle = "";
    private String orderPayRemark = "";
    /**
     * Set from each create-order reply. The submit path treats a non-empty value as an earlier
     * order whose status must be checked first, and onResume queries it after returning from
     * another app.
     */
    private String orderNo = "";
    /**
     * Sent with orderNo to syncOrderStatus, which skips the sync when either of them is empty.
     */
    private String orgCode = "";
    //天阜钱包
    //钱包信息加载完成后填充钱包文案
    private boolean walletTextPending = false;
    //开通钱包返回后重新加载钱包信息
    private boolean pendingWalletLoad = false;
    //标记钱包区域是否显示
    private boolean walletShown = false;
    //钱包页面返回后刷新钱包余额
    private boolean pendingWalletRefresh = false;
    @BindView(R.id.crash_table_icon)
    ImageView crashIcon;

    @BindView(R.id.crash_table_name)
    TextView crashName;

    /**
     * Wallet card container; renderPayConfig and refreshWalletCard show or hide it.
     */
    @BindView(R.id.crash_table_layout)
    LinearLayoutCompat crashTable;
    /**
     * Wallet description taken from the "08" config entry and shown under the wallet name.
     */
    private String walletDesc = "";
    /**
     * Wallet balance from the getBalance reply. It stays 0 until that reply arrives, so before
     * then every positive wallet amount counts as above the balance and no wallet unit can be
     * picked.
     */
    private float availableBalance = 0;
    /**
     * Wallet account info, from TianFuPayHolder's cache or from the profile request.
     * getAccountStatus() == 1 is treated throughout as an opened wallet; any other status routes
     * to wallet page "14".
     */
    private ProfileWalletResp.TianFuPayBean walletInfo;
    /**
     * Row shown when the amount exceeds the balance. Tapping it opens wallet page "7" and marks
     * the card for a refresh on return.
     */
    @BindView(R.id.rel_yue)
    RelativeLayout rel_yue;

    //农行支付回跳参数
    private static final String DCB_PACKAGE_NAME = "cn.fenrator.dcb";
    /**
     * Package and class handed to AbcPayHelper.startPay so that the Abc app can return to this
     * activity.
     */
    private static final String DCB_CLASS_NAME = "cn.fenrator.dcb.activity.payment.PaymentActivityNew";
    /**
     * Tappable wallet row; onClick decides whether a tap selects the wallet or opens its account
     * page.
     */
    @BindView(R.id.tf_linear)
    LinearLayout tf_linear;
    /**
     * List of wallet discount units, driven by bankCardAdapter and made visible only once the
     * balance is known.
     */
    @BindView(R.id.tf_bank_rel)
    RecyclerView tf_bank_rel;
    @BindView(R.id.tv_notf_desc)
    TextView tv_notf_desc;
    @BindView(R.id.iv_notf_next)
    ImageView iv_notf_next;
    @BindView(R.id.tv_subPay_title)
    TextView tv_subPay_title;
    @BindView(R.id.tv_tui)
    TextView tv_tui;
    /**
     * Created anew in setupBankList on every onResume, over the unitList field. Select flags
     * survive because they live on the unit objects, not in the adapter.
     */
    private TFBankCardAdapter bankCardAdapter;
    /**
     * Wallet discount units. It starts empty and is replaced by the "08" config entry's list.
     */
    private List<PayConfigRespEx.PayMethodListBean.UnitListBean> unitList;
    /**
     * This flag and the next are set when the Abc app or a redirect page is opened; onResume
     * clears them and queries the order status once.
     */
    private boolean returnedFromAbcPay = false;
    private boolean returnedFromThirdPay = false;
    /**
     * Kept so that refreshWalletCard can reload the icon after the config pass.
     */
    private String walletIconUrl = "";
    /**
     * True when the wallet config entry is flagged as the default method; the wallet is then
     * chosen automatically once the account is open and the balance is known.
     */
    private boolean defaultPayType;
    private String walletEmptyDesc = "开通钱包享专属优惠";
    private String walletOpenLabel = "开通钱包支付";
    /**
     * Index into bankCardAdapter's data of the chosen wallet unit; it only matters while that
     * unit's select flag is set.
     */
    private int selectedBankIndex;
    /**
     * True when the wallet, not a method row, is the chosen way to pay; checkPaySelected and
     * submitPayment branch on it.
     */
    private boolean walletSelected = false;

    /**
     * Cached at start from AbcPayHelper.isInstalled; the v3 submit path checks it before creating
     * a type "02" order.
     */
    private boolean abcInstalled = true;
    /**
     * Taken from the pay config reply and sent as "serialNumber" with every order.
     */
    private String serialNumber = "";

    /**
     * Index of the chosen discount unit inside the selected method row's unit list; submitPayment
     * checks its range before using it.
     */
    private int selectedUnitIndex;

    //微信开放平台 AppID
    private static final String weChatAppID = "YOUR_WECHAT_APP_ID";

    /**
     * Copies the card-bound flag, the credit-payment flag and the open URL onto a type "09" or
     * "10" row; a null status leaves the row and the list untouched. These flags decide whether
     * onItemChildClick shows "申请开通" and whether the submitPayment pre-checks stop the order.
     */
    private void updateBankStatus(PayConfigRespEx.PayMethodListBean bean, AccountStatusEntity accountStatusEntity) {
        if (null != accountStatusEntity) {
            bean.setBankCardEnable(accountStatusEntity.isBankCardEnable());
            bean.setCreditPaymentEnable(accountStatusEntity.isCreditPaymentEnable());
            bean.setCreditPaymentOpenUrl(accountStatusEntity.getCreditPaymentOpenUrl());
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    //天阜支付
    private void payByTianFu(CreateOrderResp.DataBean orderData) {

        // Starts the wallet SDK payment for an order created by payByWallet. Title and remark keep
        // their previous values when the reply leaves them empty.
        if (!TextUtils.isEmpty(orderData.getOrderPayTitle())) {
            orderPayTitle = orderData.getOrderPayTitle();
        }

        if (!TextUtils.isEmpty(orderData.getOrderPayRemark())) {
            orderPayRemark = orderData.getOrderPayRemark();
        }

        orderNo = orderData.getOrderNo();
        orgCode = orderData.getOrgCode();

        // Signed order fields from the server, sent as one JSON string to
        // TFPayFactory.payAppointed; the SDK reports back through onPayResult.
        Map<String, Object> payParams = new HashMap<>();
        payParams.put("partnerno", orderData.getPartnerNo());
        payParams.put("outmemberno", orderData.getOutMemberNo());
        payParams.put("transaction_id", orderData.getTransactionId());
        payParams.put("sub_appid", orderData.getSubAppId());
        payParams.put("sign", orderData.getSign());
        payParams.put("sign_type", orderData.getSignType());
        payParams.put("channel_details", orderData.getChannelDetails());

        try {
            TFPayFactory.getInstance()
                    .payAppointed(this, JSON.toJSONString(payParams), new TFPayCallback() {
                        @Override
                        public void onPayResult(Intent data) {
                            // retCode "success" ends the checkout, while "cancel" only shows a
                            // toast and leaves the page open for another try. Any other code, or
                            // missing extras, counts as a failure.
                            if (null != data.getExtras()) {
                                String code = data.getExtras().getString("retCode");
                                if ("success".equals(code)) {
                                    //上报支付成功
                                    EventBus.getDefault().post(new TFPaySuccCallEvent());

                                    onTfPaySuccess();
                                } else if ("cancel".equals(code)) {
                                    Toast.makeText(PaymentActivityNew.this, "已取消支付", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(PaymentActivityNew.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(PaymentActivityNew.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions from starting the SDK are reported to Statistics and logged, and no toast
            // is shown.
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(payByTianFuExceptionPoint, this, e));
            e.printStackTrace();
        }
    }

    //设置直降价格完成的钱数
    private void updateAmountDisplay(boolean activityPay) {
        // With true, amt keeps the discounted amount the caller already set, and tv_subPay_title
        // shows the original payAmt struck through: payAmt "100" with a unit at "90" shows 90 and
        // a struck "¥100". With false, amt goes back to payAmt and the strike-through goes away;
        // the paint's other flags stay.
        if (activityPay) {
            tv_subPay_title.setText("¥" + payment.getPayAmt());
            tv_subPay_title.getPaint().setFlags(tv_subPay_title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_subPay_title.invalidate();
        } else {
            amt.setText(payment.getPayAmt());
            tv_subPay_title.setText("支付金额");
            tv_subPay_title.getPaint().setFlags(tv_subPay_title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    //交行支付成功
    @Override
    public void onPayParamLoaded(String orderNo, TFPayParamBean bean) {
        if (bean != null) {
            TFPayFactory.getInstance().openPage(this, JSON.toJSONString(bean));
        }
    }

    private void onCcbPaySuccess() {
        // Success path after a type "09" or "10" redirect payment that the onResume status query
        // confirmed. Submit stays disabled so the paid order cannot be submitted again.
        submit.setEnabled(false);
        PayResult payResult = new PayResult();
        payResult.setAccountNo(payment.getConsNo());
        // Quantity is the amount on screen, which is the discounted amount when a unit was
        // selected.
        payResult.setQuantity(amt.getText().toString());
        payResult.setRechargeType(payment.getType());
        payResult.setSucc(true);

        // finish() inside only schedules the close, so the events below are still posted.
        finishWithPayResult(payResult);

        // Tells subscribers the channel tag, the order number and status "200", then posts the
        // generic PaySuccessEvent.
        CallbackPaySuccessEvent callbackPaySuccessEvent = new CallbackPaySuccessEvent();
        callbackPaySuccessEvent.setPayType("event_CCB_pay_result");
        callbackPaySuccessEvent.setOrderNo(orderNo);
        callbackPaySuccessEvent.setStatus("200");
        callbackPaySuccessEvent.setOrgCode(payment.getOrgCode());
        EventBus.getDefault().post(callbackPaySuccessEvent);
        EventBus.getDefault().post(new PaySuccessEvent(orderNo));
    }

    /**
     * Picks a discount unit for the method row at position, unless one is already selected. Pass
     * one takes the first unit that is both default-active and active (actStatus "1"); pass two
     * takes the first active unit. For units [default but "0", plain "1", default "1"], pass one
     * picks index 2. With no usable unit, or no units at all, the original amount is restored.
     */
    private void selectDefaultUnit(int position) {
        if (payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().size() > 0) {
            for (int k = 0; k < payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().size(); k++) {
                if (payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(k).isSelect()) {
                    return;
                }
            }

            boolean hasActivity = false;
            // 所有优惠虽然都未选中 如果在优惠支付启用的状态下 自动选中默认值
            // 第一轮，只查找默认
            if (payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().size() > 0)
                for (int k = 0; k < payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().size(); k++) {
                    if (payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(k).isDefaultPayActive() && payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(k).getActStatus().equals("1")) {
                        selectedUnitIndex = k;
                        hasActivity = true;
                        break;
                    }
                }
            // selectedUnitIndex was set just before the break in pass one.
            if (hasActivity) {
                payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(selectedUnitIndex).setSelect(true);
                amt.setText(payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(selectedUnitIndex).getPayAmt());
                payTypeAdapter.notifyDataSetChanged();
                updateAmountDisplay(true);

            } else {
                // 第二轮
                for (int k = 0; k < payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().size(); k++) {
                    // Pass two has the same effect as above, for the first active unit in list
                    // order.
                    if (payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(k).getActStatus().equals("1")) {
                        selectedUnitIndex = k;
                        payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(selectedUnitIndex).setSelect(true);
                        amt.setText(payTypeAdapter.getData().get(position).getPayChannelActivityUnitVoList().get(selectedUnitIndex).getPayAmt());
                        payTypeAdapter.notifyDataSetChanged();
                        updateAmountDisplay(true);
                        return;
                    }
                }
                //全部失败，默认情况下，全部关闭优惠
                updateAmountDisplay(false);
            }
        } else {
            updateAmountDisplay(false);
        }
    }

    //微信支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPaySuccessEvent(WeChatPaySuccessEvent paySuccessEvent) {
        // Runs on the main thread when a WeChatPaySuccessEvent arrives. It builds the same result
        // as the other channels, using the amount on screen.
        submit.setEnabled(false);
        PayResult payResult = new PayResult();
        payResult.setAccountNo(payment.getConsNo());
        payResult.setQuantity(amt.getText().toString());
        payResult.setRechargeType(payment.getType());
        payResult.setSucc(true);

        finishWithPayResult(payResult);

        CallbackPaySuccessEvent callbackPaySuccessEvent = new CallbackPaySuccessEvent();
        callbackPaySuccessEvent.setPayType("event_wx_pay_result");
        callbackPaySuccessEvent.setOrderNo(orderNo);
        callbackPaySuccessEvent.setStatus("200");
        callbackPaySuccessEvent.setOrgCode(payment.getOrgCode());
        EventBus.getDefault().post(callbackPaySuccessEvent);
        EventBus.getDefault().post(new PaySuccessEvent(orderNo));
    }

    //天阜支付成功
    private void onTfPaySuccess() {
        // Same success flow for the wallet SDK, tagged "event_tf_pay_result".
        submit.setEnabled(false);
        PayResult payResult = new PayResult();
        payResult.setAccountNo(payment.getConsNo());
        payResult.setQuantity(amt.getText().toString());
        payResult.setRechargeType(payment.getType());
        payResult.setSucc(true);

        finishWithPayResult(payResult);

        CallbackPaySuccessEvent callbackPaySuccessEvent = new CallbackPaySuccessEvent();
        callbackPaySuccessEvent.setPayType("event_tf_pay_result");
        callbackPaySuccessEvent.setOrderNo(orderNo);
        callbackPaySuccessEvent.setStatus("200");
        callbackPaySuccessEvent.setOrgCode(payment.getOrgCode());
        EventBus.getDefault().post(callbackPaySuccessEvent);
        EventBus.getDefault().post(new PaySuccessEvent(orderNo));
    }

    /**
     * Compares the shown amount with the balance. When the amount is larger, the wallet is
     * deselected, its name greyed, its units unselected and the rel_yue row shown: balance 10 and
     * amount "12.50" gives 12.5 > 10, so the wallet is turned off. Otherwise the description is
     * shown and the row hidden.
     */
    private void updateBalanceState(float balance, String amount) {
        if (Float.parseFloat(amount) > balance) {
            crashName.setTextColor(Color.parseColor("#FF999999"));
            rel_yue.setVisibility(View.VISIBLE);
            walletSelected = false;
            iv_notf_next.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_bank_no));
            // Also guarded by payMethods.size(), so with no method rows the unit flags are left as
            // they are.
            if (payMethods.size() > 0 && bankCardAdapter.getData().size() > 0) {
                for (int k = 0; k < bankCardAdapter.getData().size(); k++) {
                    bankCardAdapter.getData().get(k).setSelect(false);
                }
                bankCardAdapter.notifyDataSetChanged();
            }
        } else {
            tv_notf_desc.setText(walletDesc);
            crashName.setTextColor(Color.parseColor("#333333"));
            rel_yue.setVisibility(View.GONE);
        }

        // Whenever wallet units exist, the description line is replaced by the prompt to choose a
        // discount, overriding the text set above.
        if (unitList.size() > 0) {
            tv_notf_desc.setVisibility(View.VISIBLE);
            tv_notf_desc.setText("选择优惠方式：");
            tv_notf_desc.setTextColor(Color.parseColor("#FF999999"));
        } else {
            tv_notf_desc.setVisibility(View.GONE);
        }

    }

    //支付宝
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayResponseEvent(AliPayEvent.ResponseEvent event) {
        // Reply to an AliPayEvent.RequestEvent; a result status of "9000" is success.
        submit.setEnabled(false);
        AliPayResult aliPayResult = new AliPayResult(event.getPayResult());
        //获取检查的结果
        String resultStatus = aliPayResult.getResultStatus();

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            PayResult payResult = new PayResult();

            payResult.setAccountNo(payment.getConsNo());
            // Quantity here is the original payAmt, not the on-screen amount that the other
            // channels use.
            payResult.setQuantity(payment.getPayAmt());
            payResult.setRechargeType(payment.getType());
            payResult.setSucc(true);

            finishWithPayResult(payResult);
            EventBus.getDefault().post(new PaySuccessEvent(orderNo));
            CallbackPaySuccessEvent callbackPaySuccessEvent = new CallbackPaySuccessEvent();
            callbackPaySuccessEvent.setPayType("event_alipay_pay_result");
            callbackPaySuccessEvent.setOrderNo(orderNo);
            callbackPaySuccessEvent.setStatus("200");
            callbackPaySuccessEvent.setOrgCode(payment.getOrgCode());
            EventBus.getDefault().post(callbackPaySuccessEvent);
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            submit.setEnabled(true);
            Toast.makeText(PaymentActivityNew.this, "已取消支付" + ":" + aliPayResult.getMemo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initEventAndData() {
        // Setup runs in this order: views and EventBus, then the wallet cache, then orderParams
        // validation, and only then the config request, because requestPayConfig and every later
        // step read payment.
        setActivityWhiteTheme();
        setPageName("dcb://paymentNew/orderConfirm");
        setPageTitle("客户端支付页面");
        back.setOnClickListener(this);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers receive channel
        // results only while registered.
        EventBus.getDefault().register(this);

        payMethods = new ArrayList<>();
        unitList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        // The adapter shares the payMethods list, so rows added in renderPayConfig appear after a
        // notify.
        payTypeAdapter = new PayTypeNewAdapter(R.layout.adapter_pay_type_item_new, payMethods, new OtherPayLisenterItem());
        listView.setAdapter(payTypeAdapter);

        // Uses the cached wallet info when present. Otherwise a profile request fills walletInfo
        // later through handleProfileResult without starting a payment.
        walletInfo = TianFuPayHolder.getInstance().getTianFuPay();
        if (null == walletInfo) {
            loadUserProfile(false);
        }

        // Missing params, a parse failure, an empty amount, or an amount of zero or less each
        // close the page with a toast; for example "0.00" parses to 0 and is rejected.
        if (TextUtils.isEmpty(orderParams)) {
            Toast.makeText(PaymentActivityNew.this, "参数错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try {
            payment = new Gson().fromJson(orderParams, NativePaymentBean.class);
        } catch (Exception e) {
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(initExceptionPoint, this, e));
            e.printStackTrace();
            Toast.makeText(PaymentActivityNew.this, "传入参数错误，请稍后重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (TextUtils.isEmpty(payment.getPayAmt())) {
            Toast.makeText(PaymentActivityNew.this, "支付金额错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (Float.parseFloat(payment.getPayAmt()) <= 0) {
            Toast.makeText(PaymentActivityNew.this, "支付金额错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        amt.setText(payment.getPayAmt());

        // Fetches methods and discounts; the reply is applied in renderPayConfig.
        requestPayConfig();
        payTypeAdapter.setOnItemChildClickListener(this);
        // Only taps on pay_type_item_parent reach onItemChildClick.
        payTypeAdapter.addChildClickViewIds(R.id.pay_type_item_parent);
        submit.setOnClickListener(this);
        tf_linear.setOnClickListener(this);
        rel_yue.setOnClickListener(this);
        // The result goes to Statistics for tracking and to abcInstalled for the submit pre-check.
        if (AbcPayHelper.isInstalled(this)) {
            //已安装
            Statistics.isABCPay = "已安装";
            abcInstalled = true;
        } else {
            //未下载
            Statistics.isABCPay = "未安装";
            abcInstalled = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back counts as a failed payment for PayFailEvent subscribers, the same as the back
        // button in onClick.
        EventBus.getDefault().post(new PayFailEvent());
        super.onBackPressed();
    }

    /**
     * 记录支付方式
     */
    private void recordPayStats(boolean selected, String title) {
        // Stores tracking values in static fields on Statistics: whether the Abc method is chosen,
        // and the method label.
        Statistics.selectABCPay = selected;
        Statistics.paytype = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_new;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the Statistics aspect before handling it.
        Statistics.aspectOf().onItemPreClick(Factory.makeJP(onClickPoint, this, this, v));
        super.onClick(v);
        switch (v.getId()) {
            case R.id.payment_new_back:
                EventBus.getDefault().post(new PayFailEvent());
                finish();
                break;
            case R.id.payment_new_submit:
                if (checkPaySelected()) {
                    // A non-empty orderNo means an order was created earlier, so its status is
                    // checked first, and "01" blocks a second payment with a toast. Errors and
                    // failures fall through to paying, so a failed check never blocks the user.
                    if (!TextUtils.isEmpty(orderNo)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderNo", orderNo);
                        post(ApiServiceFactory.createServiceOther(PaymentService.class, "tdHostReq").queryOrderPayStatus(JsonUtils.toJsonRequestBody(map)), new ApiCallback<String>() {

                            @Override
                            public void onSuccess(String o) {
                                if (!o.equals("01")) {
                                    submitPayment();
                                } else {
                                    ToastUtils2.showToast(PaymentActivityNew.this, "请勿重复支付!");
                                }
                            }

                            @Override
                            public void onError() {
                                submitPayment();
                            }

                            @Override
                            public void onFailure(Object response) {
                                submitPayment();
                            }

                        }, true);

                    } else {
                        submitPayment();
                    }
                }

                break;
            // rel_yue opens wallet page "7" and refreshes the card on return. tf_linear opens page
            // "14" for an unopened account and reloads the profile on return; otherwise it selects
            // the wallet with its default unit.
            case R.id.rel_yue:
            case R.id.tf_linear:
                recordPayStats(false, "钱包余额");
                if (v.getId() == R.id.rel_yue) {
                    pendingWalletRefresh = true;
                    openTFPage("7");
                } else {
                    // A null walletInfo takes the else branch and selects the wallet;
                    // submitPayment later loads the profile before paying.
                    if (null != walletInfo && walletInfo.getAccountStatus() != 1) {
                        openTFPage("14");
                        pendingWalletLoad = true;
                    } else {
                        // An empty result means no affordable unit, and amt then keeps its value.
                        String defaultAmt = selectDefaultUnitAmount();
                        if (!TextUtils.isEmpty(defaultAmt)) {
                            amt.setText(defaultAmt);
                            updateAmountDisplay(true);
                        }
                        walletSelected = true;
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Passes when either the wallet or a method row is chosen; -1 means no row is chosen.
     */
    private boolean checkPaySelected() {
        if (!walletSelected && selectedPayIndex == -1) {
            showToast("请选择一种支付方式");
            return false;
        }
        return true;
    }

    /**
     * Wallet branch: it rejects an amount above availableBalance, for example "30.00" against
     * 25.5. If walletInfo is still null, the profile is loaded with autoJump, so
     * handleProfileResult calls payByWallet once the profile arrives.
     */
    private void submitPayment() {
        if (walletSelected) {
            //判断是不是钱包支付
            if ((Float.parseFloat(amt.getText().toString()) > availableBalance)) {
                ToastUtils2.showToast(this, "余额不足!");
            } else {
                if (null == walletInfo) {
                    loadUserProfile(true);
                } else {
                    payByWallet(walletInfo);
                }
            }
            return;
        }
        // Built from the raw params each time, so earlier submissions leave no keys behind.
        JSONObject orderParam = JSON.parseObject(orderParams);
        // Rejects an index that the current list no longer holds.
        if (selectedPayIndex < 0 || payMethods.size() <= selectedPayIndex) {
            Toast.makeText(PaymentActivityNew.this, "获取支付参数错误", Toast.LENGTH_SHORT).show();
            return;
        }

        if (null == orderParam) {
            Toast.makeText(PaymentActivityNew.this, "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // functionButton is dropped from the request body; the result page reads it from payment
        // instead.
        if (orderParam.containsKey("functionButton")) {
            orderParam.remove("functionButton");
        }
        // Disabled while the order request runs so repeated taps do not create extra orders; every
        // early return and every callback below enables it again.
        submit.setEnabled(false);
        PayConfigRespEx.PayMethodListBean.UnitListBean actUnit = null;
        // The unit counts only if selectedUnitIndex is in range and that unit is both active and
        // selected; otherwise the order carries no discount fields.
        int unitCount = payTypeAdapter.getData().get(selectedPayIndex).getPayChannelActivityUnitVoList().size();
        if (unitCount > 0 && unitCount > selectedUnitIndex
                && payTypeAdapter.getData().get(selectedPayIndex).getPayChannelActivityUnitVoList().get(selectedUnitIndex).getActStatus().equals("1")
                && payTypeAdapter.getData().get(selectedPayIndex).getPayChannelActivityUnitVoList().get(selectedUnitIndex).isSelect()) {
            actUnit = payTypeAdapter.getData().get(selectedPayIndex).getPayChannelActivityUnitVoList().get(selectedUnitIndex);
        }
        orderParam.put("serialNumber", serialNumber);
        // The v3 path runs only when the params contain isUseNewPay and payment also reports it as
        // 1. It sends the on-screen amount and the discount fields, and pre-checks types "09",
        // "10" and "02". The other path sends only payType to createOrderNew.
        if (orderParam.containsKey("isUseNewPay") && payment.getIsUseNewPay() == 1) {
            orderParam.remove("isUseNewPay");
            PayConfigRespEx.PayMethodListBean payType = payMethods.get(selectedPayIndex);
            orderParam.put("payType", payType.getType());
            orderParam.put("payAmt", amt.getText().toString());
            if (null != actUnit) {
                orderParam.put("actId", actUnit.getActId());
                orderParam.put("actType", actUnit.getActType());
                orderParam.put("actDiscountedAmt", actUnit.getDiscountedAmt());
            }
            // Type "09" without a bound card stops here with a prompt.
            if ("09".equals(payType.getType()) && !payType.isBankCardEnable()) {
                showToast("请先添加交行银行卡");
                submit.setEnabled(true);
                return;
            }

            // Type "10" that is not yet enabled opens the decoded open URL instead of creating an
            // order.
            if ("10".equals(payType.getType()) && !payType.isCreditPaymentEnable()) {
                submit.setEnabled(true);
                try {
                    UrlUtils2.openUrl(PaymentActivityNew.this, URLDecoder.decode(payType.getCreditPaymentOpenUrl(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    Statistics.aspectOf().anyFuncThrows(Factory.makeJP(submitExceptionPoint, this, e));
                    e.printStackTrace();
                }
                return;
            }

            // Type "02" with the Abc app missing opens the method's activity page if it has one,
            // and a download page otherwise.
            if (payType.getType().equals("02") && !abcInstalled) {
                //无优惠活动页 去官网
                //有优惠活动页 去活动页
                if (!TextUtils.isEmpty(payType.getPayActivityUrl())) {
                    onServiceItemClick(new JumpServiceBean("AbcDown", payType.getPayActivityUrl()));
                } else {
                    onServiceItemClick(new JumpServiceBean("AbcDown", "http://mobile.abchina.com/download/clientDownload/zh_CN/MB_Index.aspx"));
                }

                submit.setEnabled(true);
                return;
            }

            RequestBody requestData = RequestBody.create(MediaType.parse("application/json"), orderParam.toJSONString());
            // On success, the reply's orderNo and orgCode are stored for the status sync and later
            // queries, and the method type then picks the hand-off.
            post(ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq").createOrderV3(requestData), new ApiCallback<CreateOrderResp.DataBean>() {
                @Override
                public void onSuccess(CreateOrderResp.DataBean orderData) {
                    submit.setEnabled(true);
                    if (!TextUtils.isEmpty(orderData.getOrderPayTitle())) {
                        orderPayTitle = orderData.getOrderPayTitle();
                    }
                    if (!TextUtils.isEmpty(orderData.getOrderPayRemark())) {
                        orderPayRemark = orderData.getOrderPayRemark();
                    }
                    orderNo = orderData.getOrderNo();
                    orgCode = orderData.getOrgCode();
                    // Type "01" goes out as an EventBus request and its result returns in
                    // aliPayResponseEvent. Type "04" uses the WeChat SDK, and type "07" starts
                    // UPPayAssistEx with the reply's tn.
                    if (payType.getType().equals("01")) {
                        startAliPay(orderData.getOrderParams());
                        submit.setEnabled(true);
                    } else if (payType.getType().equals("04")) {
                        startWeChatPay(orderData.getOrderParams());
                        submit.setEnabled(true);
                    } else if (payType.getType().equals("07")) {
                        UPPayAssistEx.startPay(PaymentActivityNew.this, null, null, orderData.getTn(), "00");
                    }
                    // Types "09" and "10" open the reply's redirect page and set
                    // returnedFromThirdPay, so onResume checks the status on return.
                    if ("09".equals(payType.getType())) {
                        if (payType.isBankCardEnable()) {
                            returnedFromThirdPay = true;
                            UrlUtils2.openUrl(PaymentActivityNew.this, orderData.getRedirectUrl());
                        } else {
                            showToast("请先添加交行银行卡");
                        }
                    }

                    if ("10".equals(payType.getType())) {
                        if (payType.isCreditPaymentEnable()) {
                            returnedFromThirdPay = true;
                            UrlUtils2.openUrl(PaymentActivityNew.this, orderData.getRedirectUrl());
                        } else {
                            UrlUtils2.openUrl(PaymentActivityNew.this, "https://h5-gateway.example/app/h5pActivityFrontend/#/activity/creditToPay?isLogin=true&isAuth=true&isFull=true&vnk=6a3f360d");
                        }
                    }

                    // Type "02" checks installation again at hand-off and sets returnedFromAbcPay
                    // so onResume queries the status.
                    if (payType.getType().equals("02")) {
                        if (AbcPayHelper.isInstalled(PaymentActivityNew.this)) {
                            AbcPayHelper.startPay(PaymentActivityNew.this, DCB_PACKAGE_NAME, DCB_CLASS_NAME, "pay", orderData.getTransactionId());
                            returnedFromAbcPay = true;
                        } else {
                            if (!TextUtils.isEmpty(payType.getPayActivityUrl())) {
                                onServiceItemClick(new JumpServiceBean("AbcDown", payType.getPayActivityUrl()));
                            } else {
                                onServiceItemClick(new JumpServiceBean("AbcDown", "http://mobile.abchina.com/download/clientDownload/zh_CN/MB_Index.aspx"));
                            }

                        }
                    }
                }

                @Override
                public void onError() {
                    submit.setEnabled(true);
                }

                @Override
                public void onFailure(Object response) {
                    submit.setEnabled(true);
                }
            }, true);
        } else {
            // Older path: same hand-offs, but only for types "01", "04" and "07"; other types get
            // an order and no hand-off here.
            PayConfigRespEx.PayMethodListBean payType = payMethods.get(selectedPayIndex);
            orderParam.put("payType", payType.getType());
            RequestBody requestData = RequestBody.create(MediaType.parse("application/json"), orderParam.toJSONString());
            post(ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq").createOrderNew(requestData), new ApiCallback<CreateOrderResp.DataBean>() {
                @Override
                public void onSuccess(CreateOrderResp.DataBean orderData) {
                    submit.setEnabled(true);
                    if (!TextUtils.isEmpty(orderData.getOrderPayTitle())) {
                        orderPayTitle = orderData.getOrderPayTitle();
                    }
                    if (!TextUtils.isEmpty(orderData.getOrderPayRemark())) {
                        orderPayRemark = orderData.getOrderPayRemark();
                    }
                    orderNo = orderData.getOrderNo();
                    orgCode = orderData.getOrgCode();
                    if (payType.getType().equals("01")) {
                        startAliPay(orderData.getOrderParams());
                        submit.setEnabled(true);
                    } else if (payType.getType().equals("04")) {
                        startWeChatPay(orderData.getOrderParams());
                        submit.setEnabled(true);
                    } else if (payType.getType().equals("07")) {
                        UPPayAssistEx.startPay(PaymentActivityNew.this, null, null, orderData.getTn(), "00");
                    }
                }

                @Override
                public void onError() {
                    submit.setEnabled(true);
                }

                @Override
                public void onFailure(Object response) {
                    submit.setEnabled(true);
                }
            }, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static Abc-selection flag and stops receiving events.
        super.onDestroy();
        Statistics.selectABCPay = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 云闪付监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(UnionPayEvent unionPayEvent) {
        // Any UnionPayEvent closes the page without building a result here.
        finish();
    }

    //农行支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DcbAbcPaySuccessEvent(IsPayEvent isPayEvent) {
        // Result from the Abc app. Only the message "支付成功" counts as success, with the original
        // payAmt as the quantity; submit is disabled either way.
        submit.setEnabled(false);
        if (isPayEvent.getMsg().equals("支付成功")) {
            //结束
            PayResult payResult = new PayResult();
            payResult.setAccountNo(payment.getConsNo());
            payResult.setQuantity(String.valueOf(payment.getPayAmt()));
            payResult.setRechargeType(payment.getType());
            payResult.setSucc(true);
            finishWithPayResult(payResult);
        } else {
            Toast.makeText(PaymentActivityNew.this, "已取消支付" + ":", Toast.LENGTH_SHORT).show();
        }
    }

    //支付宝支付
    private void startAliPay(String orderParams) {
        // The payload is the server's orderParams string; a subscriber of RequestEvent runs the
        // Alipay SDK with it.
        EventBus.getDefault().post(new AliPayEvent.RequestEvent(orderParams));
    }

    //微信支付
    private void startWeChatPay(String wechatInfo) {
        // Creates the WXAPI client and refuses to pay, with a toast, when getWXAppSupportAPI() is
        // below the checked value.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, weChatAppID);
        boolean flag = msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;//判断微信版本是否支持
        if (!flag) {
            Toast.makeText(this, "无法支付，您的手机未安装微信或者您的微信不支持支付功能", Toast.LENGTH_SHORT).show();
        } else {

            //将微信所需参数逐个赋值给PayReq
            WeChatInfo weChatPayInfo = new Gson().fromJson(wechatInfo, WeChatInfo.class);
            // The server's JSON is mapped field by field onto PayReq; a null parse result sends
            // nothing.
            if (weChatPayInfo != null) {
                PayReq wxRequest = new PayReq();
                wxRequest.appId = weChatPayInfo.getAppid();//应用APPID
                wxRequest.partnerId = weChatPayInfo.getPartnerid();//商户号
                wxRequest.prepayId = weChatPayInfo.getPrepayid();//预支付交易会话ID
                wxRequest.packageValue = weChatPayInfo.getPackagee();
                wxRequest.nonceStr = weChatPayInfo.getNoncestr();//随机字符串
                wxRequest.timeStamp = weChatPayInfo.getTimestamp();//时间戳
                wxRequest.sign = weChatPayInfo.getSign();//签名
                msgApi.sendReq(wxRequest);//开始跳转微信支付
            }
        }
    }

    private static JoinPoint.StaticPart initExceptionPoint = null;
    private static JoinPoint.StaticPart onClickPoint = null;
    private static JoinPoint.StaticPart submitExceptionPoint = null;
    private static JoinPoint.StaticPart childClickPoint = null;
    private static JoinPoint.StaticPart payByTianFuExceptionPoint = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point descriptors that are passed with clicks and caught exceptions
     * to the Statistics aspect. The static block runs this once when the class loads, before any
     * instance reports anything.
     */
    private static void ajc$preClinit() {
        Factory aspectFactory = new Factory("PaymentActivityNew.java", PaymentActivityNew.class);
        initExceptionPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 227);
        onClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.activity.payment.PaymentActivityNew", "android.view.View", "v", "", "void"), 628);
        submitExceptionPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "printStackTrace", "java.io.UnsupportedEncodingException", "", "", "", "void"), 841);
        childClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemChildClick", "cn.fenrator.dcb.activity.payment.PaymentActivityNew", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 1383);
        payByTianFuExceptionPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 1085);
    }

    /**
     * Click handler for discount units inside a method row, given to PayTypeNewAdapter. The
     * clicked adapter is a CCBankItemAdapter whose position field is the parent row's index.
     * Choosing a unit also chooses its row and drops any wallet choice.
     */
    private class OtherPayLisenterItem implements OnItemClickListener {
        private static JoinPoint.StaticPart onItemClickPoint = null;

        static {
            initJoinPoint();
        }

        /**
         * Builds the descriptor for reporting onItemClick to Statistics, once per class load.
         */
        private static void initJoinPoint() {
            Factory aspectFactory = new Factory("PaymentActivityNew.java", OtherPayLisenterItem.class);
            onItemClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.activity.payment.PaymentActivityNew$OtherPayLisenterItem", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 1329);
        }

        /**
         * Item of RecyclerView is clicked.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Statistics.aspectOf().onItemClick(Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)}));
            CCBankItemAdapter unitAdapter = (CCBankItemAdapter) adapter;
            // Inactive units (actStatus other than "1") are ignored, except that selectedUnitIndex
            // is reset to 0.
            if (!unitAdapter.getData().get(position).getActStatus().equals("1")) {
                selectedUnitIndex = 0;
                return;
            } else {
                // Picking a method unit turns the wallet off and clears its units.
                walletSelected = false;
                if (bankCardAdapter.getData().size() > 0) {
                    for (int k = 0; k < bankCardAdapter.getData().size(); k++) {
                        bankCardAdapter.getData().get(k).setSelect(false);
                    }
                    bankCardAdapter.notifyDataSetChanged();
                }

                // The wallet row icon returns to its normal state only for an opened account.
                if (walletInfo != null && walletInfo.getAccountStatus() == 1) {
                    iv_notf_next.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_new_normal));
                }

                // Tapping the selected unit deselects it and restores the original amount; the
                // method row and selectedPayIndex stay as they were.
                if (unitAdapter.getData().get(position).isSelect()) {
                    unitAdapter.getData().get(position).setSelect(false);
                    unitAdapter.notifyDataSetChanged();
                    //显示默认值
                    updateAmountDisplay(false);
                    return;
                } else {
                    // Otherwise every row and unit is cleared first, so only one unit in the whole
                    // list ends up selected.
                    for (int k = 0; k < payTypeAdapter.getData().size(); k++) {
                        payTypeAdapter.getData().get(k).setSelect(false);
                        if (payTypeAdapter.getData().get(k).getPayChannelActivityUnitVoList().size() > 0) {
                            for (int i = 0; i < payTypeAdapter.getData().get(k).getPayChannelActivityUnitVoList().size(); i++) {
                                payTypeAdapter.getData().get(k).getPayChannelActivityUnitVoList().get(i).setSelect(false);
                            }
                        }
                    }

                    for (int k = 0; k < unitAdapter.getData().size(); k++) {
                        unitAdapter.getData().get(k).setSelect(false);
                    }
                    unitAdapter.getData().get(position).setSelect(true);
                    unitAdapter.notifyDataSetChanged();
                    selectedUnitIndex = position;
                    amt.setText(unitAdapter.getData().get(position).getPayAmt());
                    updateAmountDisplay(true);
                }

                // The unit's parent row becomes the chosen method.
                payTypeAdapter.getData().get(unitAdapter.position).setSelect(true);
                payTypeAdapter.notifyDataSetChanged();
                selectedPayIndex = unitAdapter.position;
                recordPayType(selectedPayIndex);
                String s = unitAdapter.position + "父位子";
            }
        }
    }

    /** The server syncs the order's pre-pay status; its answer changes nothing on this screen. */
    static void onPaymentStateLoaded(cn.fenrator.dcb.common.vo.dynamicvo.StateResp.DataBean data) {
    }

    /**
     * 同步订单状态
     */
    private void syncOrderStatus(String orderNo, String orgCode) {
        // Asks the server to sync the order's pre-pay status, and skips this when either value is
        // empty. The reply goes to PaymentStateCallback.INSTANCE.
        if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(orgCode)) {
            Map<String, String> bodyMap = new HashMap<>();
            bodyMap.put("orderNo", orderNo);
            bodyMap.put("orgCode", orgCode);
            LogUtil.logWithTag("DCBPaySyncParam", bodyMap.toString());
            post(ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq").syncOrderPrePayStatusNew(JsonUtils.toJsonRequestBody(bodyMap)), PaymentStateCallback.INSTANCE, true);
        }
    }

    /**
     * Returns the amount of the wallet unit to use and marks that unit selected. An already
     * selected unit wins; otherwise all choices are cleared and the two passes of
     * selectDefaultUnit run, with the extra rule that a unit's payAmt must not exceed
     * availableBalance. With balance 50, a default unit at "60" and a plain one at "45", the first
     * is skipped and "45" is returned. Returns "" when no unit fits.
     */
    private String selectDefaultUnitAmount() {

        if (bankCardAdapter.getData().size() > 0) {
            for (int k = 0; k < bankCardAdapter.getData().size(); k++) {
                if (bankCardAdapter.getData().get(k).isSelect()) {
                    selectedBankIndex = k;
                    return bankCardAdapter.getData().get(k).getPayAmt();
                }
            }

            // Method rows and their units are cleared too, because the wallet is about to become
            // the choice.
            clearAllSelections(false);

            boolean hasActivity = false;
            // 所有优惠虽然都未选中 如果在优惠支付启用的状态下 自动选中默认值
            // 第一轮，只查找默认
            for (int k = 0; k < bankCardAdapter.getData().size(); k++) {
                if (bankCardAdapter.getData().get(k).isDefaultPayActive() && bankCardAdapter.getData().get(k).getActStatus().equals("1") && Float.parseFloat(bankCardAdapter.getData().get(k).getPayAmt()) <= availableBalance) {
                    selectedBankIndex = k;
                    hasActivity = true;
                    break;
                }
            }
            if (hasActivity) {
                bankCardAdapter.getData().get(selectedBankIndex).setSelect(true);
                bankCardAdapter.notifyDataSetChanged();
                iv_notf_next.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_new_selected_icon));
                return bankCardAdapter.getData().get(selectedBankIndex).getPayAmt();
            } else {
                // 第二轮
                for (int k = 0; k < bankCardAdapter.getData().size(); k++) {
                    if (bankCardAdapter.getData().get(k).getActStatus().equals("1")) {
                        if (Float.parseFloat(bankCardAdapter.getData().get(k).getPayAmt()) <= availableBalance) {
                            bankCardAdapter.getData().get(k).setSelect(true);
                            bankCardAdapter.notifyDataSetChanged();
                            iv_notf_next.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_new_selected_icon));
                            selectedBankIndex = k;
                            return bankCardAdapter.getData().get(k).getPayAmt();
                        }
                    }
                }
                //全部失败，默认情况下，全部关闭优惠
                updateAmountDisplay(false);
            }
        } else {
            clearAllSelections(false);
            updateAmountDisplay(false);
        }
        // On the empty-result paths the wallet icon is still shown as selected, because every
        // caller sets walletSelected either way.
        iv_notf_next.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_new_selected_icon));
        return "";
    }

    /**
     * Common end of every success path: sync the order status, then either close quietly or post
     * PayResult and open a follow-up page. DCBJsApi.blockPaidResult is a one-shot static flag; it
     * is reset here and the page simply closes.
     */
    private void finishWithPayResult(PayResult payResult) {
        syncOrderStatus(orderNo, orgCode);
        payResult.toString();

        if (DCBJsApi.blockPaidResult) {
            DCBJsApi.blockPaidResult = false;
            finish();
            return;
        }

        //刷新订单列表
        EventMessageUtils.refreshOrderList();
        // Posted only when the one-shot flag is off.
        EventBus.getDefault().post(payResult);

        // Order type "08" opens a separate order-success route with the paid quantity instead of
        // the result page.
        if (payment.getType().equals("08")) {
            Map<String, Object> params = new HashMap<>();
            params.put("isLogin", true);
            params.put("cashOnDelivery", true);
            params.put("quantity", payResult.getQuantity());
            UrlUtils2.openUrlWithParams(PaymentActivityNew.this, "dcb://gasbottle/createOrderSucc", params);
            finish();
            return;
        }
        //不展示支付结果页时直接关闭收银台
        if (payment.isBlockPaidResult()) {
            finish();
            return;
        }

        // Result page params are the serialized result, order title and remark, the type and the
        // optional function button; type "14" also adds uriResource "idCard".
        Map<String, Object> params = new HashMap<>();
        if (payment.getType().equals("14")) {
            params.put("uriResource", "idCard");
        }
        params.put("payResult", JSON.toJSONString(payResult));
        params.put("orderTitle", orderPayTitle);
        params.put("orderRemark", orderPayRemark);
        params.put("rechargeType", payment.getType());
        if (null != payment.getFunctionButton()) {
            params.put("btnTitle", payment.getFunctionButton().getTitle());
            params.put("btnTargetUrl", payment.getFunctionButton().getTargetUrl());
            params.put("isCloseCenterPage", payment.getFunctionButton().isIsCloseCenterPage());
        }
        UrlUtils2.openUrlWithParams(PaymentActivityNew.this, "dcb://payComplete", params);
        finish();
    }

    /**
     * Clears every method row and discount unit; with payMode false it also clears the wallet
     * units. Only payTypeAdapter is notified here, so callers refresh bankCardAdapter themselves.
     */
    private void clearAllSelections(boolean payMode) {
        for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
            payTypeAdapter.getData().get(i).setSelect(false);
            if (payTypeAdapter.getData().get(i).getPayChannelActivityUnitVoList().size() > 0) {
                for (int j = 0; j < payTypeAdapter.getData().get(i).getPayChannelActivityUnitVoList().size(); j++) {
                    payTypeAdapter.getData().get(i).getPayChannelActivityUnitVoList().get(j).setSelect(false);
                }
            }
        }

        payTypeAdapter.notifyDataSetChanged();
        if (payMode) {
            return;
        }

        for (int i = 0; i < bankCardAdapter.getData().size(); i++) {
            bankCardAdapter.getData().get(i).setSelect(false);
        }
    }

    /**
     * Called from onResume. It binds a new bankCardAdapter over unitList, wires its click
     * handlers, and then acts on the flags set before a wallet page was opened.
     */
    private void setupBankList() {
        bankCardAdapter = new TFBankCardAdapter(R.layout.adapter_ccbbank_layout, unitList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        tf_bank_rel.setLayoutManager(layoutManager);
        tf_bank_rel.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            private static JoinPoint.StaticPart onItemClickPoint = null;

            /**
             * Item of RecyclerView is clicked.
             */
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Statistics.aspectOf().onItemClick(Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)}));
                // A wallet unit can be picked only if it is active and its payAmt is no more than
                // the balance; with a balance of 25.5, "20" passes and "30" is ignored.
                if (bankCardAdapter.getData().get(position).getActStatus().equals("1") && !(Float.parseFloat(bankCardAdapter.getData().get(position).getPayAmt()) > availableBalance)) {
                    // Tapping the chosen unit again deselects it and restores the full amount,
                    // while the wallet stays selected.
                    if (bankCardAdapter.getData().get(position).isSelect()) {
                        clearAllSelections(true);
                        bankCardAdapter.getData().get(position).setSelect(false);
                        bankCardAdapter.notifyDataSetChanged();
                        updateAmountDisplay(false);
                    } else {
                        // Picking a new unit clears every other choice, shows its discounted
                        // amount and makes the wallet the chosen method.
                        clearAllSelections(false);
                        amt.setText(bankCardAdapter.getData().get(position).getPayAmt());
                        //显示直降价格
                        updateAmountDisplay(true);
                        iv_notf_next.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_new_selected_icon));
                        bankCardAdapter.getData().get(position).setSelect(true);
                        bankCardAdapter.notifyDataSetChanged();
                        walletSelected = true;
                        selectedBankIndex = position;
                        recordPayStats(false, "钱包余额");
                    }
                }
            }

            static {
                initJoinPoint();
            }

            private static void initJoinPoint() {
                Factory aspectFactory = new Factory("PaymentActivityNew.java", PaymentActivityNew.class);
                onItemClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.activity.payment.PaymentActivityNew$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 333);
            }

        });
        // A child click inside a unit row opens wallet page "7"; this path does not set
        // pendingWalletRefresh.
        bankCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            private static JoinPoint.StaticPart onItemChildClickPoint = null;

            /**
             * It'll be called back when a child view of item is clicked.
             */
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Statistics.aspectOf().onItemChildClick(Factory.makeJP(onItemChildClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)}));
                recordPayStats(false, "钱包余额");
                openTFPage("7");
            }

            static {
                initJoinPoint();
            }

            private static void initJoinPoint() {
                Factory aspectFactory = new Factory("PaymentActivityNew.java", PaymentActivityNew.class);
                onItemChildClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemChildClick", "cn.fenrator.dcb.activity.payment.PaymentActivityNew$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 359);
            }
        });
        // Set before page "14" is opened for an unopened account; reloading the profile picks up a
        // newly opened wallet.
        if (pendingWalletLoad) {
            loadUserProfile(false);
            pendingWalletLoad = false;
        }
        // Set before page "7" is opened from rel_yue; the card and the balance are reloaded.
        if (pendingWalletRefresh) {
            refreshWalletCard();
            pendingWalletRefresh = false;
        }
    }

    /**
     * 请求支付配置
     */
    private void requestPayConfig() {
        // Falls back to the stored district code when payment has no area code. The request body
        // is built from orderParams, and the reply goes to PayConfigCallback.
        if (TextUtils.isEmpty(payment.getAreaCode())) {
            payment.setAreaCode(DataMap.get("districtCode").getValue());
        }
        JSONObject orderParam = JSON.parseObject(orderParams);
        if (TextUtils.isEmpty(orderParam.getString("areaCode"))) {
            orderParam.put("areaCode", payment.getAreaCode());
        }
        RequestBody requestData = RequestBody.create(MediaType.parse("application/json"), orderParam.toJSONString());
        post(ApiServiceFactory.createServiceOther(PaymentService.class, "tdHostReq").prePayment(requestData), new PayConfigCallback(this), true);
    }

    /**
     * Hides the wallet card unless the account info says to show it and renderPayConfig has marked
     * it shown. An unopened account gets the open prompt, with the units hidden. An opened one
     * fetches the balance first, and only then sets the name, applies the default wallet unit,
     * checks the amount against the balance and shows the unit list.
     */
    private void refreshWalletCard() {
        if (null == walletInfo || !walletInfo.isShowWallet() || !walletShown) {
            crashTable.setVisibility(View.GONE);
        } else {
            crashTable.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.cash_table_page_wallet_icon).error(R.drawable.cash_table_page_wallet_icon).fallback(R.drawable.cash_table_page_wallet_icon);
            if (!TextUtils.isEmpty(walletIconUrl)) {
                // The icon is loaded only when a URL was stored; otherwise the layout's image
                // stays.
                Glide.with(this).load(walletIconUrl).apply(options).into(crashIcon);
            }

            if (null == walletInfo || walletInfo.getAccountStatus() != 1) {
                iv_notf_next.setImageDrawable(getResources().getDrawable(R.mipmap.icon_common_right));
                tf_bank_rel.setVisibility(View.GONE);
                tv_notf_desc.setVisibility(View.VISIBLE);
                tv_notf_desc.setText(walletEmptyDesc);
                crashName.setText(walletOpenLabel);
            } else {
                iv_notf_next.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_bank_no));
                post(ApiServiceFactory.createServiceOther(MainApiV3.class, "tdHostReq").getBalance(), new ApiCallback<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean result) {
                        // Stored first because selectDefaultUnitAmount and updateBalanceState both
                        // compare against it.
                        availableBalance = result.getAvailableBalance();
                        crashName.setText("钱包余额支付(剩余￥" + availableBalance + ")");
                        if (walletSelected) {
                            iv_notf_next.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_new_selected_icon));
                        }
                        recordPayStats(false, "钱包余额");
                        // The wallet is applied as the default method here because the balance it
                        // depends on is now known.
                        if (defaultPayType) {
                            String defaultAmt = selectDefaultUnitAmount();
                            walletSelected = true;
                            if (!TextUtils.isEmpty(defaultAmt)) {
                                amt.setText(defaultAmt);
                                updateAmountDisplay(true);
                            } else {
                                updateAmountDisplay(false);
                            }
                        }
                        updateBalanceState(availableBalance, amt.getText().toString());
                        bankCardAdapter.notifyDataSetChanged();
                        tf_bank_rel.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * 使用钱包支付
     */
    private void payByWallet(ProfileWalletResp.TianFuPayBean tianFuPayBean) {
        // The selected wallet unit's discount fields are attached only if the unit at
        // selectedBankIndex is both active and selected.
        PayConfigRespEx.PayMethodListBean.UnitListBean actUnit = null;
        if (bankCardAdapter.getData().size() > 0 && bankCardAdapter.getData().get(selectedBankIndex).getActStatus().equals("1") && bankCardAdapter.getData().get(selectedBankIndex).isSelect()) {
            actUnit = bankCardAdapter.getData().get(selectedBankIndex);
        }
        // An opened account gets a type "08" order through createOrderV3, whose reply goes to
        // CreateOrderCallback; onOrderCreated is the entry that leads to payByTianFu. Any other
        // state opens page "14".
        if (tianFuPayBean != null && tianFuPayBean.getAccountStatus() == 1) {
            JSONObject orderParam = JSON.parseObject(orderParams);
            if (null == orderParam) {
                Toast.makeText(PaymentActivityNew.this, "参数错误", Toast.LENGTH_SHORT).show();
                return;
            }

            if (orderParam.containsKey("functionButton")) {
                orderParam.remove("functionButton");
            }

            if (orderParam.containsKey("isUseNewPay")) {
                orderParam.remove("isUseNewPay");
            }

            orderParam.put("serialNumber", serialNumber);
            orderParam.put("payType", "08");
            orderParam.put("source", "01");
            orderParam.put("assignPayType", "true");
            orderParam.put("payAmt", amt.getText().toString());
            orderParam.put("clientIp", NetTypeUtils.getLocalIp(this));
            // returnUrl is the function button's target when one is set, and a fixed fallback
            // otherwise.
            orderParam.put("returnUrl", payment.getFunctionButton() != null && !TextUtils.isEmpty(payment.getFunctionButton().getTargetUrl()) ? payment.getFunctionButton().getTargetUrl() : "https://www.pay-home.example");
            if (null != actUnit) {
                orderParam.put("actId", actUnit.getActId());
                orderParam.put("actType", actUnit.getActType());
                orderParam.put("actDiscountedAmt", actUnit.getDiscountedAmt());
            }

            RequestBody requestData = RequestBody.create(MediaType.parse("application/json"), orderParam.toJSONString());
            post(ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq").createOrderV3(requestData), new CreateOrderCallback(this), true);
        } else {
            openTFPage("14");
        }
    }

    /**
     * Profile request whose reply goes to WalletInfoCallback together with autoJump.
     */
    private void loadUserProfile(boolean autoJump) {
        post(ApiServiceFactory.createServiceOther(UserApi.class, "uiHostReq").profile(), new WalletInfoCallback(this, autoJump));
    }

    /**
     * Public entry that forwards to handleProfileResult.
     */
    public void onProfileLoaded(boolean autoJump, ProfileWalletResp resp) {
        handleProfileResult(autoJump, resp);
    }

    /**
     * Public entry that applies an account status through updateBankStatus.
     */
    public void onAccountStatusLoaded(PayConfigRespEx.PayMethodListBean bean, AccountStatusEntity entity) {
        updateBankStatus(bean, entity);
    }

    /**
     * Public entry that starts the wallet SDK for a created order.
     */
    public void onOrderCreated(CreateOrderResp.DataBean data) {
        payByTianFu(data);
    }

    /**
     * Public entry that applies the config reply through renderPayConfig.
     */
    public void onPayConfigLoaded(PayConfigRespEx data) {
        renderPayConfig(data);
    }

    /**
     * Turns the config reply into the screen. The type "08" entry is removed from the method list
     * and drives the wallet card; the loop stops right after the removal, so the list is not
     * iterated once it has changed. With an empty or missing list, the method list is hidden.
     */
    private void renderPayConfig(PayConfigRespEx resp) {
        if (null != resp && resp.getPayMethodList() != null && resp.getPayMethodList().size() > 0) {
            crashTable.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (null != resp.getSerialNumber()) {
                serialNumber = resp.getSerialNumber();
            }

            for (PayConfigRespEx.PayMethodListBean bean : resp.getPayMethodList()) {
                if ("08".equals(bean.getType())) {  //钱包
                    walletDesc = bean.getDesc();
                    resp.getPayMethodList().remove(bean);
                    // When there is no wallet info yet, or the account says to hide it, the card
                    // stays hidden and walletTextPending lets handleProfileResult fill in the name
                    // and show the card later.
                    if (null == walletInfo || !walletInfo.isShowWallet()) {//天阜是否显示钱包
                        walletTextPending = true;
                        walletIconUrl = bean.getIcon();
                        unitList = bean.getPayChannelActivityUnitVoList();
                        bankCardAdapter.setNewInstance(unitList);
                        defaultPayType = bean.isDefaultPayType();
                        break;
                    }
                    if (bean.isRecommed()) {
                        if (null != walletInfo && walletInfo.getAccountStatus() == 1) {
                            tv_tui.setVisibility(View.VISIBLE);
                        }
                    }
                    walletShown = true;
                    crashTable.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.cash_table_page_wallet_icon).error(R.drawable.cash_table_page_wallet_icon).fallback(R.drawable.cash_table_page_wallet_icon);
                    walletIconUrl = bean.getIcon();
                    Glide.with(this).load(bean.getIcon()).apply(options).into(crashIcon);
                    if (bean.getInfos() != null && bean.getInfos().size() > 0) {
                        bean.getInfos().get(0).getTitle();
                    }
                    bean.isRecommed();
                    // The wallet's units become unitList and the data of the existing
                    // bankCardAdapter; setupBankList rebinds to this list on later resumes.
                    unitList = bean.getPayChannelActivityUnitVoList();
                    bankCardAdapter.setNewInstance(unitList);
                    defaultPayType = bean.isDefaultPayType();
                    break;
                }
            }
            // Each type "09" or "10" row gets an account status request, whose reply goes to
            // AccountStatusCallback together with that row.
            for (PayConfigRespEx.PayMethodListBean bean : resp.getPayMethodList()) {
                if ("09".equals(bean.getType()) || "10".equals(bean.getType())) {   //交行，百行
                    Map<String, String> bodyMap = new HashMap<>();
                    post(ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq").accountStatus(JsonUtils.toJsonRequestBody(bodyMap)), new AccountStatusCallback(this, bean));
                }
            }
            payMethods.addAll(resp.getPayMethodList());
            payTypeAdapter.setNewInstance(payMethods);

            // Default choice: the wallet if it is opened, shown and flagged default; otherwise the
            // first row flagged default, together with its default unit.
            if (null != walletInfo && walletInfo.getAccountStatus() == 1 && walletInfo.isShowWallet() && walletShown && defaultPayType) {
                String defaultAmt = selectDefaultUnitAmount();
                walletSelected = true;
                recordPayStats(false, "钱包余额");
                if (!TextUtils.isEmpty(defaultAmt)) {
                    amt.setText(defaultAmt);
                    updateAmountDisplay(true);
                } else {
                    updateAmountDisplay(false);
                }
            }
            //默认选中，第一个默认支付方式
            else if (payMethods.size() > 0) {
                for (int i = 0; i < payMethods.size(); i++) {
                    if (payMethods.get(i).isDefaultPayType()) {
                        payMethods.get(i).setSelect(true);
                        selectDefaultUnit(i);
                        selectedPayIndex = i;
                        Statistics.paytype = payMethods.get(i).getName();
                        payTypeAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            // Loads the balance and the unit list when the card was shown.
            if (walletShown) refreshWalletCard();
            payTypeAdapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
        }
    }


    /**
     * Caches the wallet info in TianFuPayHolder and updates walletInfo. With autoJump, the wallet
     * payment starts at once. walletTextPending fills in the wallet name and description that
     * renderPayConfig deferred.
     */
    private void handleProfileResult(boolean autoJump, ProfileWalletResp resp) {
        if (null != resp) {
            TianFuPayHolder.getInstance().setTianFuPay(resp.getTianFuPay());
            walletInfo = resp.getTianFuPay();
            if (autoJump) {
                payByWallet(walletInfo);
            }

            if (walletTextPending && walletInfo.isShowWallet()) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.cash_table_page_wallet_icon)
                        .error(R.drawable.cash_table_page_wallet_icon)
                        .fallback(R.drawable.cash_table_page_wallet_icon);
                crashName.setText(walletInfo.getWalletName());

                tv_notf_desc.setText(walletDesc);
                walletTextPending = false;
                walletShown = true;
                refreshWalletCard();
            }
        }
    }

    /**
     * Maps the row's type to a tracking label: "01", "02", "04" and "08" get their own labels, and
     * any other type gets "其他渠道". selectABCPay is true only for "02".
     */
    private void recordPayType(int selectedPayIndex) {

        switch (payTypeAdapter.getItem(selectedPayIndex).getType()) {
            case "01":
                Statistics.paytype = "支付宝";
                break;
            case "02":
                Statistics.paytype = "农行";
                break;
            case "04":
                Statistics.paytype = "微信";
                break;
            case "08":
                Statistics.paytype = "钱包余额";
                break;
            default:
                Statistics.paytype = "其他渠道";
                break;
        }

        if (payTypeAdapter.getItem(selectedPayIndex).getType().equals("02")) {
            Statistics.selectABCPay = true;
        } else {
            Statistics.selectABCPay = false;
        }

    }

    /**
     * Tap on a method row. A type "10" or "09" row that is not enabled turns the button into
     * "申请开通"; submitPayment then opens the open page or shows the card prompt instead of creating
     * an order.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Statistics.aspectOf().onItemChildClick(Factory.makeJP(childClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)}));
        if ("10".equals(payTypeAdapter.getData().get(position).getType()) && !payTypeAdapter.getData().get(position).isCreditPaymentEnable() ||
                "09".equals(payTypeAdapter.getData().get(position).getType()) && !payTypeAdapter.getData().get(position).isBankCardEnable()) {
            submit.setText("申请开通");
            submit.setBackground(ContextCompat.getDrawable(this, R.drawable.pay_bind_select_btn_bg));
        } else {
            submit.setText("确认支付");
            submit.setBackground(ContextCompat.getDrawable(this, R.drawable.pay_bind_select_btn_bg));
        }

        // Switching rows clears every discount unit, so the old row's choice does not carry into
        // the order.
        if (selectedPayIndex != position) {
            for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
                if (payTypeAdapter.getData().get(i).getPayChannelActivityUnitVoList().size() > 0) {
                    for (int j = 0; j < payTypeAdapter.getData().get(i).getPayChannelActivityUnitVoList().size(); j++) {
                        payTypeAdapter.getData().get(i).getPayChannelActivityUnitVoList().get(j).setSelect(false);
                    }
                }
            }
        }

        selectedPayIndex = position;
        // Reassigned from the callback argument, which is the adapter this listener was registered
        // on in initEventAndData.
        payTypeAdapter = (PayTypeNewAdapter) adapter;
        recordPayType(position);
        for (PayConfigRespEx.PayMethodListBean bean : payMethods) {
            bean.setSelect(false);
        }
        payTypeAdapter.getData().get(position).setSelect(true);
        payTypeAdapter.notifyDataSetChanged();
        // Choosing a row drops the wallet and its units, then applies the row's default unit.
        for (int i = 0; i < bankCardAdapter.getData().size(); i++) {
            bankCardAdapter.getData().get(i).setSelect(false);
        }

        if (null != walletInfo && walletInfo.getAccountStatus() == 1) {
            iv_notf_next.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_new_normal));
        }

        bankCardAdapter.notifyDataSetChanged();
        walletSelected = false;
        selectDefaultUnit(position);
    }

    @Override
    protected void onResume() {
        // setupBankList runs on every resume; bankCardAdapter exists only after its first call.
        super.onResume();
        setupBankList();
        getIntent().getStringExtra("from_bankabc_param");

        // After the Abc app or a redirect page, the order status is queried once. "01" counts as
        // paid and runs the success flow, while other replies and errors leave the page as it is.
        if (returnedFromAbcPay || returnedFromThirdPay) {
            //从第三方支付返回，查询订单支付状态
            returnedFromAbcPay = false;
            returnedFromThirdPay = false;
            Map<String, String> bodyMap = new HashMap<>();
            bodyMap.put("orderNo", orderNo);
            post(ApiServiceFactory.createServiceOther(PaymentService.class, "tdHostReq").queryOrderPayStatus(JsonUtils.toJsonRequestBody(bodyMap)), new ApiCallback<String>() {


                @Override
                public void onError() {

                }

                @Override
                public void onFailure(Object response) {

                }

                @Override
                public void onSuccess(String o) {
                    if (o.equals("01")) {
                        EventBus.getDefault().post(new BCMAdnCCBPaySuccCallEvent());
                        onCcbPaySuccess();
                    }
                }
            }, true);
        }
    }

}
