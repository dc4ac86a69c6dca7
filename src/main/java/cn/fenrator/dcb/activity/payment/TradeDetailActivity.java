/*
 * Shows the detail page for one order. loadOrderDetail fetches the order by orderNo and rebuilds
 * the status, goods, receiver, account rows, progress trail and action buttons from the response.
 * While an order is still awaiting payment, the page also runs a per-second countdown and lists
 * pay methods. The countdown is a Timer that posts messages to CountdownHandler on the main
 * thread. The pay button calls createOrder, which passes the returned parameters to Alipay through
 * an EventBus request or to the WeChat SDK. Payment results come back as EventBus events, go
 * through handlePaySuccess to a result page, sync the order status and close the page. onCreate
 * must run initViews, then initData (which creates the handler before the first load), then
 * setListener.
 */
package cn.fenrator.dcb.activity.payment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.OrderApi;
import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.api2.OrderApi2;
import cn.fenrator.dcb.common.event.AliPayEvent;
import cn.fenrator.dcb.common.event.CallbackPaySuccessEvent;
import cn.fenrator.dcb.common.event.PayResult;
import cn.fenrator.dcb.common.event.PaySuccessEvent;
import cn.fenrator.dcb.common.event.WeChatPaySuccessEvent;
import cn.fenrator.dcb.common.utils.EventMessageUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.views.OrderProcessView;
import cn.fenrator.dcb.common.vo.CreateOrderResp;
import cn.fenrator.dcb.common.vo.RechargeTypeBean;
import cn.fenrator.dcb.common.vo.dynamicvo.StateResp;
import cn.fenrator.dcb.common.vo3.OrderCommerceDetailResp;
import cn.fenrator.dcb.common.vo3.QueryBillResp;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;
import cn.fenrator.dcb.payment.adapter.ButtonsListRecyclerviewAdapter;
import cn.fenrator.dcb.payment.adapter.RechargeTypeAdapter;
import cn.fenrator.dcb.payment.model.AliPayResult;
import cn.fenrator.dcb.payment.model.WeChatInfo;
import cn.fenrator.dcb.ui.view.FixedHeightListView;
import cn.fenrator.dcb.utils.PhoneUtils2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter injector fills orderNo and orderType from the launching intent's extras before the
 * fields are used.
 */
@Route(path = "/dcb/tradeDetail")
public class TradeDetailActivity extends BaseActivity  {

    /**
     * Contact and query rows are looked up in findView and get their click listeners in
     * setListener; each one is null-checked there because the layout may not contain it.
     */
    RelativeLayout backLayout;
    LinearLayout infoContainer;
    OrderProcessView processView;
    RelativeLayout contactPhoneLayout;
    RelativeLayout contactLayout;
    RelativeLayout contactOrgLayout;
    RelativeLayout queryAccountLayout;


    /**
     * The order currently shown. cancelOrder, applyRefund, deleteOrder, retry and the countdown
     * reload all use it. After createOrder succeeds it is replaced with the newly created order
     * number.
     */
    @Autowired
    public String orderNo = "";

    /**
     * Filled from the intent extra "type", not "orderType". The value "01" keeps the top amount
     * hidden, and onCreate copies it into rechargeType as a starting value.
     */
    @Autowired
    public String orderType = "";

    public void closePage() {
        finish();
    }


    /**
     * onQueryAccountClick reads the keys type, consNo, orgCode, areaCode and unitOrgCode from this
     * map.
     */
    private Map<String,String> queryParams;

    private String orgCode = "";
    /**
     * Business type code. It starts as orderType and is overwritten by the detail's orderParam
     * "type". handlePaySuccess branches on "08", "11" and "26".
     */
    private String rechargeType = "";
    private double amount = 0.00;
    private String extraInfo = "";

    private String orderTitle = "";
    private String orderRemark = "";
    /**
     * createdOrderNo and orderOrgCode are set only when createOrder gets a 200 response.
     * handlePaySuccess, the payment events and syncOrderStatus use them, and syncOrderStatus does
     * nothing while either is empty.
     */
    private String createdOrderNo = "";
    private String orderOrgCode = "";



    /**
     * Built by showPayMethods in server order. selectedPayIndex indexes into it: selectPayType
     * sets it, and createOrder reads the chosen entry.
     */
    private ArrayList<RechargeTypeBean> rechargeTypes;
    private int selectedPayIndex;

    private String accountNo = "";
    private String quantity = "";
    private String billType = "";



    /**
     * Seconds left to pay, taken from the detail response. CountdownHandler decrements it once per
     * tick.
     */
    private Long remainPayTime;

    /**
     * Created in initData. It must exist before countdownTask first runs, because the task sends
     * every tick through it.
     */
    private CountdownHandler handler;

    /**
     * Shown by loadOrderDetail's onError and hidden again when a new load subscribes.
     */
    private View retryView;

    /**
     * onServicePhoneClick uses servicePhone as the number to dial and contactPhone inside the
     * dialog text.
     */
    private String servicePhone = "";
    private String contactPhone = "";

    TextView titleText;
    TextView reminderText;
    LinearLayout goodsContainer;
    RelativeLayout receiverZone;
    TextView receiverNameText;
    TextView receiverPhoneText;
    TextView receiverAddressText;
    LinearLayout orgReceiverContainer;
    LinearLayout controlZone;
    RecyclerView buttonRecycler;
    ImageView deleteImage;
    TextView deleteButton;
    FixedHeightListView payTypeListView;
    LinearLayout payMethodLayout;
    TextView payAmountText;
    TextView bottomPayAmountText;
    ScrollView contentScrollView;
    /**
     * Stays true until CountdownHandler handles its first tick. After that, a reload of the detail
     * does not schedule countdownTask again; java.util.Timer throws IllegalStateException for a
     * TimerTask that has already been scheduled.
     */
    private boolean countdownEnabled = true;

    /**
     * Opens the contact sheet with a fixed hotline number and label. The tracking call comes after
     * the dialog is built.
     */
    @SensorsDataInstrumented
    private void onHotlineClick(View view) {
        showContactDialog("400-000-0000", "示例客服");

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onServicePhoneClick(View view) {
        // The number to dial and the number quoted in the text are two separate fields.
        String message = String.format("若您对账单有疑问\n可联系%s进行核实", contactPhone);
        showContactDialog(servicePhone, message);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onQueryAccountClick(View view) {
        // Re-runs the bill query with the stored account parameters. The other arguments are null,
        // so queryBill sends newFamilyId as null instead of newFamilyName.
        if (queryParams == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String areaCode = queryParams.get("areaCode");
        String userNo = queryParams.get("consNo");
        String orgCode = queryParams.get("orgCode");

        String unitOrgCode = queryParams.get("unitOrgCode");

        //1.调起查询接口
        queryBill(queryParams.get("type"), null, userNo, orgCode, areaCode, null, null, null,null, null,unitOrgCode);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        closePage();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A new Timer is created each time loadOrderDetail starts the countdown. It is cancelled when
     * the count reaches zero and in onDestroy.
     */
    Timer countdownTimer = null;
    /**
     * Runs on the Timer's background thread and only sends message what=1, so all view changes
     * happen in CountdownHandler on the main thread. One instance exists per activity.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    /**
     * Maps each server pay method to a RechargeTypeBean and chooses its icon from the method code.
     * Only "01" and "04" get the method names aliPay and wechatPay, and createOrder starts a
     * payment only for those two names. A null or empty list produces an empty adapter.
     */
    private void showPayMethods(List<OrderCommerceDetailResp.DataBean.ParentOrgPayArgumentBean.OrgPayArgumentBean.PayMethodsBean> payMethods){
        //将结果放进列表中，在控件中显示给用户看
        rechargeTypes = new ArrayList<>();
        if (payMethods != null && payMethods.size() > 0){
            for(OrderCommerceDetailResp.DataBean.ParentOrgPayArgumentBean.OrgPayArgumentBean.PayMethodsBean payMethod : payMethods){

                RechargeTypeBean rechargeType = new RechargeTypeBean();
                rechargeType.setTypeName(payMethod.getName());
                rechargeType.setCode(payMethod.getPayMethod());

                switch (payMethod.getPayMethod()){
                    case "01":
                        //用户选择支付宝支付
                        rechargeType.setIconResourceId(R.drawable.alipay_select);
                        rechargeType.setMethodName("aliPay");
                        break;
                    case "02":
                        rechargeType.setIconResourceId(R.drawable.abc_pay_select);
                        break;
                    case "03":
                        rechargeType.setIconResourceId(R.drawable.unionpay_select);
                        break;
                    case "04":
                        //用户选择微信支付
                        rechargeType.setIconResourceId(R.drawable.icon_weixin_pay);
                        rechargeType.setMethodName("wechatPay");
                        break;
                    case "05":
                        rechargeType.setIconResourceId(R.drawable.payway_image_gogpaycard);
                        break;
                    default:
                        rechargeType.setIconResourceId(R.drawable.cash_table_page_wallet_icon);
                        break;
                }

                rechargeTypes.add(rechargeType);
            }
        }


        // Both the adapter and the item listener are reset on every call. A row click goes through
        // onPayTypeItemClick to selectPayType.
        payTypeListView.setAdapter(new RechargeTypeAdapter(this, rechargeTypes));

        payTypeListView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                onPayTypeItemClick(parent, view, position, id);
        });

        // 延时默认选中第一种支付方式
        new Handler().postDelayed(new Runnable(){
            public void run() {
                payTypeListView.performItemClick(
                        null,
                        0,
                        0);
            }
        }, 500);
    }

    /**
     * Created with the no-argument Handler constructor in initData, which runs on the main thread,
     * so messages are handled on the main looper. Each message with what=1 stands for one elapsed
     * second.
     */
    private class CountdownHandler extends Handler {
        private TradeDetailActivity activity;
        private CountdownHandler(TradeDetailActivity activity) {
            super();
            SoftReference<TradeDetailActivity> reference = new SoftReference<TradeDetailActivity>(activity);
            this.activity = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (this.activity != null) {
                if (msg.what == 1) {
                    // The value is decremented before it is rendered. For example, 65 seconds left
                    // becomes 64 and shows "01 分钟 04 秒"; seconds are multiplied by 1000 because
                    // formatCountdown takes milliseconds.
                    activity.remainPayTime--;
                    String preffix = "订单将在";
                    String suffix = "后自动取消";
                    String text = formatCountdown(activity.remainPayTime * 1000);
                    String message = preffix + text + suffix;
                    SpannableString spannableString = new SpannableString(message);

                    // Colours only the time part. The span starts after the 4-character prefix.
                    // For example, a 10-character text "01 分钟 05 秒" gives an orange span over
                    // characters 4 to 14.
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FFFFA809")),
                            preffix.length(),
                            preffix.length() + text.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    activity.reminderText.setText(spannableString);

                    // At zero the detail is reloaded so the page shows the server's current state,
                    // the timer stops, and the order list elsewhere is told to refresh.
                    if (activity.remainPayTime == 0){
                        activity.loadOrderDetail(activity.orderNo);
                        activity.countdownTimer.cancel();

                        EventMessageUtils.refreshOrderList();
                    }

                    // This is the outer activity's field, because CountdownHandler is an inner
                    // class. Setting it after the first tick stops later loads from scheduling the
                    // same task again.
                    countdownEnabled = false;
                }
            }
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by integer division, pads each to
     * two digits and drops leading zero units. For example, 3,725,000 gives "01时02 分钟 05 秒",
     * 65,000 gives "01 分钟 05 秒" and 5,000 gives "05 秒". The sub-second remainder never appears in
     * the returned text.
     */
    public static String formatCountdown(long timeMillis){
        long day = timeMillis / (24 * 60 * 60 * 1000);
        long hour = (timeMillis - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (timeMillis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000)
                / (60 * 1000);
        long second = (timeMillis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000
                - minute * 60 * 1000) / 1000;
        long millSecond = timeMillis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
                * 1000 - minute * 60 * 1000 - second * 1000;

        String dayStr = day < 10 ? "0" + day : "" + day;
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = second < 10 ? "0" + second : "" + second;
        String millSecondStr = millSecond < 10 ? "0" + millSecond : ""
                + millSecond;
        String millseconds = millSecond < 100 ? "0" + millSecondStr
                : millSecondStr;

        String text = "";
        // A unit is skipped only when it and every larger unit are "00". So one day and zero hours
        // still prints "01天00时…".
        if (dayStr.equals("00") && hourStr.equals("00") && minuteStr.equals("00")){
            text =  secondStr + " 秒";
        }else if (dayStr.equals("00") && hourStr.equals("00")){
            text =  minuteStr + " 分钟 " + secondStr + " 秒";
        }else if (dayStr.equals("00")){
            text =  hourStr + "时" + minuteStr + " 分钟 " + secondStr + " 秒";
        }else{
            text =  dayStr + "天" + hourStr + "时" + minuteStr + " 分钟 " + secondStr + " 秒";
        }
        return text;
    }


    /**
     * Submits a new payment order based on the shown order's orderParam, then starts the chosen
     * payment channel with the parameters the server returns.
     */
    private void createOrder(JSONObject jsonObject) {
        try{
            // Captured once, so the dispatch below uses the method chosen when the call started.
            // If rechargeTypes is null or the index is out of range, the outer catch prints the
            // error and no request is sent.
            RechargeTypeBean selected = rechargeTypes.get(selectedPayIndex);

            OrderApi orderApi = ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq");
            // jsonObject is the detail's own orderParam object, so these keys are added to it.
            // lastOrderNo links the new order to the one on screen.
            jsonObject.put("payType", selected.getCode());

            jsonObject.put("lastOrderNo", orderNo);

            orderApi.createOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString()))
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(new Observer<CreateOrderResp>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            showLoadingDialog();
                            Logger.d("下单支付开始");
                        }

                        @Override
                        public void onNext(CreateOrderResp resp) {
                            // For a non-200 status only the server message is shown. The loading
                            // dialog is still closed by onComplete.
                            if (resp.getStatus() != 200) {
                                Toast.makeText(TradeDetailActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // orderNo now points to the new order, so cancel, refund, delete and
                            // reload act on it. The title, remark and org code are kept for
                            // handlePaySuccess and syncOrderStatus.
                            orderNo = resp.getData().getOrderNo();
                            orderTitle = resp.getData().getOrderPayTitle();
                            orderRemark = resp.getData().getOrderPayRemark();

                            createdOrderNo = resp.getData().getOrderNo();
                            orderOrgCode = resp.getData().getOrgCode();
                            EventMessageUtils.refreshOrderList();

                            // Dispatches on the method name that showPayMethods set. Only aliPay
                            // and wechatPay actually start a payment.
                            if (selected.getMethodName().equalsIgnoreCase("dcbAbcPay")) {
                                JSONObject orderParams = JSON.parseObject(resp.getData().getOrderParams());
                                String sign = (String)orderParams.get("sign");
                            }
                            else if (selected.getMethodName().equalsIgnoreCase("aliPay")) {
                                payByAlipay(resp.getData().getOrderParams());
                            }
                            else if (selected.getMethodName().equalsIgnoreCase("wechatPay")){
                                payByWechat(resp.getData().getOrderParams());
                            }
                            else if (selected.getMethodName().equalsIgnoreCase("unionPay")){
                            }
                            else if (selected.getMethodName().equalsIgnoreCase("abcPay")) {
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            hideLoadingDialog();
                            throwable.printStackTrace();
                            Logger.d("下单支付发生错误");
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                            Logger.d("下单支付完成");
                        }
                    });
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    /**
     * Hands the signed order string to whatever handles AliPayEvent.RequestEvent. The outcome is
     * expected back as an AliPayEvent.ResponseEvent, which aliPayResponseEvent handles.
     */
    private void payByAlipay(String orderParams){
        EventBus.getDefault().post(new AliPayEvent.RequestEvent(orderParams));
    }

    private void payByWechat(String orderParams) {

        // If the installed WeChat reports a support level below the fixed minimum, a toast is
        // shown and no request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        boolean isPaySupported = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            Toast.makeText(this, "无法支付，您的手机未安装微信或者您的微信不支持支付功能", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        // orderParams is a JSON object that Gson maps into WeChatInfo. Its fields are copied
        // one-to-one into PayReq, and a successful payment comes back as WeChatPaySuccessEvent.
        WeChatInfo paramsVo = gson.fromJson(orderParams, WeChatInfo.class);
        if (paramsVo != null ) {
            PayReq request = new PayReq();

            request.appId = paramsVo.getAppid();
            request.partnerId = paramsVo.getPartnerid();
            request.prepayId = paramsVo.getPrepayid();
            request.packageValue = paramsVo.getPackagee();
            request.nonceStr = paramsVo.getNoncestr();
            request.timeStamp = paramsVo.getTimestamp();
            request.sign = paramsVo.getSign();
            if (api != null) api.sendReq(request);
        }
    }

    /**
     * Queries an account's bill and routes to one of three pages: wrong account, no arrears, or
     * bill result. Nulls in the arguments are sent as JSON nulls.
     */
    private void queryBill(String serviceType, String serviceName,
                           String userNo, String orgCode, String areaCode,
                           String cityId, String newCityID, String cityName, String orgName,
                           String userName, String unitOrgCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", serviceName);
        jsonObject.put("type", serviceType);
        jsonObject.put("areaCode", areaCode);

        jsonObject.put("orgCode", orgCode);
        jsonObject.put("consNo", userNo);
        jsonObject.put("familyId", cityId);
        jsonObject.put("unitOrgCode", unitOrgCode);

        jsonObject.put("unitOrgName", orgName);
        jsonObject.put("consName", userName);


        // Exactly one of the two keys is sent: newFamilyName when a city name is given, otherwise
        // newFamilyId.
        if (!TextUtils.isEmpty(cityName)) {
            jsonObject.put("newFamilyName", cityName);
        }else {
            jsonObject.put("newFamilyId", newCityID);
        }
        jsonObject.put("unitOrgName", orgName);
        jsonObject.put("consName", userName);

        //查询账单
        ApiServiceFactory.createServiceOther(OrderApi2.class, "csHostReq")
                .queryBill(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<QueryBillResp>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(QueryBillResp resp) {
                        // Handling of non-200 statuses: 510 opens the wrong-account page, 500
                        // toasts the message, 511 and 523 open the no-arrears page with the org
                        // title and description. Any other status toasts the server message, or a
                        // network-error text when the message is empty.
                        if (resp.getStatus() != 200) {
                            String message = resp.getMsg();
                            if (resp.getStatus() == 510){
                                UrlUtils2.openUrl(TradeDetailActivity.this, "dcb://inputWrongAccNoQuery");
                                return ;
                            }else if (resp.getStatus() == 500){
                                Toast.makeText(TradeDetailActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
                                return ;
                            }else if (resp.getStatus() == 511 ||
                                    resp.getStatus() == 523 ||
                                    resp.getStatus() == 500){
                                String billDataString = "";

                                Map<String, Object> params = new HashMap<String, Object>();

                                try{
                                    // The whole response is serialized to JSON and URL-encoded so
                                    // it can travel as a single URL parameter.
                                    billDataString = URLEncoder.encode(JSON.toJSONString(resp), "UTF-8");
                                }catch (UnsupportedEncodingException ex){
                                    ex.printStackTrace();
                                }

                                params.put("rechargeType", serviceType);
                                params.put("orgQueryTitle", resp.getData().getOrgQueryTitle());
                                params.put("orgQueryDesc", resp.getData().getOrgQueryDesc());
                                params.put("billResp", billDataString);

                                UrlUtils2.openUrlWithParams(TradeDetailActivity.this, "dcb://noArrearsQuery", params);
                                return ;
                            }
                            if(TextUtils.isEmpty(message)){
                                message = "网络已断开，请检查网络";
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A success with nothing to pay also goes to the no-arrears page. That
                            // means the bill is not prepayable and receivable is "0", "0.0",
                            // "0.00" or empty. For example, "0.00" with prepayable false goes
                            // there, while "0.00" with prepayable true, or "12.50", goes to the
                            // bill result page.
                            if (!resp.getData().isPrepayable() &&
                                    ((resp.getData().getReceivable().equals("0")) ||
                                            (resp.getData().getReceivable().equals("0.0") ||
                                                    (resp.getData().getReceivable().equals("0.00")) ||
                                                    (TextUtils.isEmpty(resp.getData().getReceivable())) )))
                            {

                                String billDataString = "";
                                Map<String, Object> params = new HashMap<String, Object>();

                                try{
                                    billDataString = URLEncoder.encode(JSON.toJSONString(resp), "UTF-8");
                                }catch (UnsupportedEncodingException ex){
                                    ex.printStackTrace();
                                }

                                params.put("rechargeType", serviceType);
                                params.put("orgQueryTitle", "暂未查询到欠费");
                                params.put("userNo", userNo);
                                params.put("billResp", billDataString);

                                UrlUtils2.openUrlWithParams(TradeDetailActivity.this, "dcb://noArrearsQuery", params);
                                return ;
                            }

                            String billString = "";
                            try{
                                // Only the data part is encoded here, unlike the no-arrears case,
                                // which encodes the whole response.
                                billString = URLEncoder.encode(JSON.toJSONString(resp.getData()), "UTF-8");
                            }catch (UnsupportedEncodingException ex){
                                ex.printStackTrace();
                            }

                            Map<String, Object> paramsPayMap = new HashMap<String, Object>();
                            paramsPayMap.put("billData", billString);
                            paramsPayMap.put("rechargeType", serviceType);
                            paramsPayMap.put("orgCode", orgCode);
                            paramsPayMap.put("areaCode", areaCode);
                            paramsPayMap.put("userNo", userNo);
                            // unitOrgCode and queryTranNo come from the response's preOrderParams,
                            // not from the caller's arguments.
                            paramsPayMap.put("unitOrgCode", resp.getData().getPreOrderParams().getUnitOrgCode());
                            paramsPayMap.put("queryTranNo", resp.getData().getPreOrderParams().getQueryTranNo());

                            UrlUtils2.openUrlWithParams(TradeDetailActivity.this, "dcb://queryBillResult", paramsPayMap);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the order and rebuilds every section of the page. No lifecycle binding is used, so
     * onNext checks isDestroyed and the key views before touching anything.
     */
    private void loadOrderDetail(String orderNo) {
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);

        ApiServiceFactory.createServiceOther(OrderApi2.class, "tdHostReq")
                .getOrderDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderCommerceDetailResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each new load resets the page from the retry state back to the content
                        // state.
                        if (processView != null && retryView != null) {
                            processView.setVisibility(View.VISIBLE);
                            retryView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(OrderCommerceDetailResp detailResp) {
                        hideLoadingDialog();

                        // Returning here still leaves the loading dialog hidden, because it was
                        // dismissed on the line above.
                        if(isDestroyed() || buttonRecycler == null || payAmountText == null || contentScrollView == null || processView == null || titleText == null){
                            return;
                        }

                        buttonRecycler.setVisibility(View.GONE);

                        if (detailResp.getStatus() == 200) {
                            try {
                                // Each lookup has its own try, so missing orderParam or cons info
                                // leaves the previous value in place instead of aborting the
                                // render.
                                rechargeType = detailResp.getData().getOrderParam().getString("type");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                accountNo = detailResp.getData().getOrderConsInfo().get(0).get("detail");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Order type "01" never shows the top amount. For other types it shows
                            // until the awaiting-payment branch hides it again.
                            if (!"01".equals(orderType)) {
                                payAmountText.setVisibility(View.VISIBLE);
                            }

                            contentScrollView.setVisibility(View.VISIBLE);
                            processView.setVisibility(View.VISIBLE);
                            titleText.setText(detailResp.getData().getStatusName());
                            payAmountText.setText(String.format("¥%s", String.valueOf(detailResp.getData().getPayAmt())));

                            // The order counts as awaiting payment when payStatus contains "00"
                            // and the status name contains "付款". Only then are the countdown, pay
                            // methods and bottom amount shown.
                            if ( detailResp.getData().getPayStatus().contains("00") && detailResp.getData().getStatusName().contains("付款")) {
                                infoContainer.setVisibility(View.VISIBLE);
                                payMethodLayout.setVisibility(View.VISIBLE);
                                payAmountText.setVisibility(View.GONE);
                                deleteImage.setVisibility(View.GONE);

                                bottomPayAmountText.setText(String.format("实付：¥%s", String.valueOf(detailResp.getData().getPayAmt())));
                                bottomPayAmountText.setVisibility(View.VISIBLE);

                                // Five seconds are added to the server value. For example, 60
                                // becomes 65; the first tick runs at once and shows 64, and zero
                                // arrives about 64 s later, which triggers a reload.
                                remainPayTime = detailResp.getData().getRemainPayTime();
                                remainPayTime += 5;
                                if (remainPayTime != null && remainPayTime > 0 && countdownEnabled) {
                                    reminderText.setVisibility(View.VISIBLE);

                                    // Delay 0 and period 1000 ms: the first tick is immediate,
                                    // then one tick per second.
                                    countdownTimer = new Timer();
                                    countdownTimer.schedule(countdownTask, 0, 1000);
                                } else {
                                    reminderText.setVisibility(View.GONE);
                                }

                                // Pay methods are shown only when the nested org pay argument
                                // exists at both levels.
                                if (detailResp.getData() != null && detailResp.getData().getOrgPayArgument() != null && detailResp.getData().getOrgPayArgument().getOrgPayArgument() != null){
                                    showPayMethods(detailResp.getData().getOrgPayArgument().getOrgPayArgument().getPayMethods());
                                }
                            } else {
                                reminderText.setVisibility(View.GONE);
                                payMethodLayout.setVisibility(View.GONE);
                                bottomPayAmountText.setVisibility(View.GONE);
                            }

                            // Cleared first so that reloads do not stack duplicate goods rows. The
                            // same applies to the account rows and detail rows below.
                            goodsContainer.removeAllViews();
                            List<OrderCommerceDetailResp.DataBean.GoodListBean> goodList = detailResp.getData().getGoodList();
                            for (OrderCommerceDetailResp.DataBean.GoodListBean good : goodList) {
                                View view = View.inflate(TradeDetailActivity.this, R.layout.list_trade_detail_goods_item, null);
                                ImageView orgIcon = view.findViewById(R.id.orgIcon);
                                TextView txOrgName = view.findViewById(R.id.txOrgName);
                                TextView txAmt = view.findViewById(R.id.txAmt);
                                TextView txActualAmt = view.findViewById(R.id.txActualAmt);
                                TextView txGoodsNum = view.findViewById(R.id.txGoodsNum);

                                //加载商品详细信息
                                if (good != null) {
                                    if (!TextUtils.isEmpty(good.getIcon())) {
                                        Glide.with(TradeDetailActivity.this).load(good.getIcon()).into(orgIcon);
                                    }

                                    if (!TextUtils.isEmpty(good.getName())) {
                                        txOrgName.setText(good.getName());
                                    }

                                    if (!TextUtils.isEmpty(good.getStandard())) {
                                        txAmt.setText(good.getStandard());
                                    }

                                    txActualAmt.setText(String.format("¥%s", String.valueOf(good.getAmt())));

                                    // A quantity of 0 leaves the layout's default text in place
                                    // instead of showing "x0".
                                    if (good.getAmount() != 0) {
                                        txGoodsNum.setText(String.format(Locale.CHINA, "x%d", good.getAmount()));
                                    }
                                }

                                view.setOnClickListener(new View.OnClickListener() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(View view) {
                                        // Tapping a goods row navigates only when the item has an
                                        // Android target URL.
                                        if (good.getAndroidTargetUrl() != null) {
                                            UrlUtils2.openUrl(TradeDetailActivity.this, good.getAndroidTargetUrl());
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                                goodsContainer.addView(view);
                            }

                            //机构收款账号信息
                            if(detailResp.getData().getOrderConsInfo().size() != 0){

                                // One title/detail row is added per entry in the order's cons
                                // info. The section is hidden when the list is empty.
                                orgReceiverContainer.setVisibility(View.VISIBLE);
                                orgReceiverContainer.removeAllViews();
                                List<Map<String, String>> infoList = detailResp.getData().getOrderConsInfo();
                                for(Map<String, String> info : infoList){
                                    View view = View.inflate(TradeDetailActivity.this, R.layout.list_order_cons_info, null);
                                    TextView keyView = view.findViewById(R.id.txKey);
                                    EditText valueView = view.findViewById(R.id.txValue);
                                    keyView.setText(info.get("title"));
                                    valueView.setText(info.get("detail"));

                                    orgReceiverContainer.addView(view);
                                }

                            }else{
                                orgReceiverContainer.setVisibility(View.GONE);
                            }

                            // The receiver block shows only when a receiver name is present.
                            if(!TextUtils.isEmpty(detailResp.getData().getOrderReceiverInfo().getReceiver())){
                                receiverZone.setVisibility(View.VISIBLE);

                                OrderCommerceDetailResp.DataBean.OrderReceiverInfoBean info = detailResp.getData().getOrderReceiverInfo();
                                receiverNameText.setText(info.getReceiver());
                                receiverPhoneText.setText(info.getReceiverPhone());
                                receiverAddressText.setText(info.getReceiverAddress());
                            }else{
                                receiverZone.setVisibility(View.GONE);
                            }

                            List<Map<String, String>> orderTrailList = detailResp.getData().getOrderTrailList();
                            // A closed order uses its closed trail when that list is non-empty,
                            // and otherwise falls back to the normal trail.
                            if("已关闭".equals(detailResp.getData().getStatusName())){
                                List<Map<String, String>> closedOrderTrailList = detailResp.getData().getClosedOrderTrailList();
                                if(closedOrderTrailList != null && closedOrderTrailList.size() > 0){
                                    processView.setData(closedOrderTrailList);
                                }else{
                                    processView.setData(orderTrailList);
                                }
                            }else{
                                processView.setData(orderTrailList);
                            }

                            //显示详情
                            infoContainer.removeAllViews();
                            // Each entry becomes one title/value row. Missing values show as empty
                            // text.
                            List<Map<String, String>> detailList = detailResp.getData().getDetailList();
                            for (Map<String, String> map : detailList) {
                                View view = View.inflate(TradeDetailActivity.this, R.layout.list_item_trade_detail_v3, null);
                                TextView key = view.findViewById(R.id.txKey);
                                TextView copyText = view.findViewById(R.id.txCopy);
                                EditText value = view.findViewById(R.id.txValue);
                                key.setText(map.get("title"));
                                String detailValue = "";
                                if (TextUtils.isEmpty(map.get("detail"))) {
                                    detailValue = "";
                                } else {
                                    detailValue = map.get("detail");
                                }
                                // Values longer than 20 characters show as their first 19
                                // characters plus "...". For example, a 25-character number
                                // displays as 22 characters. Copying still uses the full value.
                                if (detailValue.length() > 20) {
                                    value.setText(detailValue.substring(0, 19) + "...");
                                } else {
                                    value.setText(detailValue);
                                }

                                //复制处理
                                if (map.get("title").contains("编号")) {
                                    //设置 圆角
                                    GradientDrawable bgCopyBtn = createRoundedDrawable(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFA809"), 3, 6f);
                                    // Rows whose title contains "编号" get a visible copy button:
                                    // white fill, orange 3 px border, 6 px corner radius.
                                    copyText.setVisibility(View.VISIBLE);
                                    copyText.setBackground(bgCopyBtn);
                                    // Captures the untruncated value, so the clipboard always
                                    // receives the complete text.
                                    String finalDetailValue = detailValue;
                                    copyText.setOnClickListener(new View.OnClickListener() {
                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setText(finalDetailValue);
                                            Toast.makeText(TradeDetailActivity.this, "已复制到剪切板，快去粘贴吧~", Toast.LENGTH_SHORT).show();

                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }

                                String finalDetailValue = detailValue;
                                // Long-pressing any value copies its full text. Returning false
                                // leaves the long press unconsumed, so the view's own long-click
                                // behaviour still runs.
                                value.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setText(finalDetailValue);
                                        Toast.makeText(TradeDetailActivity.this, "已复制到剪切板，快去粘贴吧~", Toast.LENGTH_SHORT).show();
                                        return false;
                                    }
                                });

                                infoContainer.addView(view);
                            }
                            List<OrderCommerceDetailResp.DataBean.ButtonListBean> buttonList = detailResp.getData().getButtonList();
                            // Returned buttons fill a horizontal row. The control zone is hidden
                            // when the list is empty.
                            if (buttonList.size() != 0) {
                                controlZone.setVisibility(View.VISIBLE);
                                //处理删除按钮 另外处理
                                for (int i = 0; i < buttonList.size(); i++) {
                                    // "删除订单" is shown as the separate delete button and taken out
                                    // of the list, so the recycler does not render it a second
                                    // time.
                                    if (buttonList.get(i).getButtonName().equals("删除订单")) {
                                        deleteImage.setVisibility(View.VISIBLE);
                                        deleteButton.setVisibility(View.VISIBLE);
                                        buttonList.remove(i);
                                    }
                                    deleteButton.setOnClickListener(new View.OnClickListener() {
                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(View view) {

                                            deleteOrder();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }


                                buttonRecycler.setVisibility(View.VISIBLE);

                                OrderCommerceDetailResp.DataBean.ButtonListBean buttonListBean = new OrderCommerceDetailResp.DataBean.ButtonListBean();
                                buttonListBean.setButtonName("sdfasdf");
                                // The adapter shares buttonList, so a click position maps straight
                                // to the same list entry that onButtonClick receives.
                                ButtonsListRecyclerviewAdapter adapter = new ButtonsListRecyclerviewAdapter(TradeDetailActivity.this, buttonList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TradeDetailActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                buttonRecycler.setLayoutManager(linearLayoutManager);
                                buttonRecycler.setAdapter(adapter);
                                adapter.setOnItemClickListener(new ButtonsListRecyclerviewAdapter.OnItemClickListener2() {
                                    @Override
                                    public void onClick(View view1, int pos) {
                                        TextView textView = (TextView) view1;
                                        // Passes the detail's orderParam along, which becomes the
                                        // body createOrder sends when the button is a pay button.
                                        onButtonClick(buttonList.get(pos), detailResp.getData().isUserCoupon(), detailResp.getData().getOrderParam());
                                    }
                                });
                            } else {
                                controlZone.setVisibility(View.GONE);
                            }

                        } else if (detailResp.getStatus() == 403) {
                            // A 403 status sends the user to the login page without changing the
                            // views.
                            UrlUtils2.openUrl(TradeDetailActivity.this, "dcb://login");
                        } else {
                            processView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoadingDialog();

                        // A failed request swaps the progress view for the retry view. The retry
                        // button reloads the same orderNo.
                        processView.setVisibility(View.GONE);
                        retryView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Stores the chosen index for createOrder and swaps the flag icon on every row: selected for
     * the chosen position, plain for the rest.
     */
    private void selectPayType(int position, double amount, String specification) {
        selectedPayIndex = position;

        ListAdapter adapter = payTypeListView.getAdapter();
        int count = adapter.getCount();

        for (int index = 0; index < count; index++) {
            // Visible rows are the list's own children, so their icons change on screen. Rows
            // outside the visible range come back as fresh adapter views.
            View itemView = getListItemView(index, payTypeListView);

            ImageView imgSelect = itemView.findViewById(R.id.tvRechargeTypeFlag);
            if (index == position) {
                imgSelect.setImageResource(R.drawable.icon_selected_pay);

                RechargeTypeBean item = rechargeTypes.get(selectedPayIndex);

            } else {
                imgSelect.setImageResource(R.drawable.choice);
            }
        }
    }

    /**
     * Asks the server to sync the payment state of the new order. It does nothing unless both the
     * order number and org code are present.
     */
    private void syncOrderStatus(String orderNo, String orgCode) {
        if ( TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(orgCode)){
            return;
        }

        OrderApi orderApi = ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);
        jsonObject.put("orgCode", orgCode);

        // Fire-and-forget: every callback is empty, so the result and any error are ignored.
        orderApi.syncOrderPrePayStatus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<StateResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StateResp stateResp) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels the order, then refreshes the order list and reloads this page so the new status
     * shows.
     */
    private void cancelOrder(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);

        ApiServiceFactory.createServiceOther(OrderApi2.class, "tdHostReq")
                .cancelOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<cn.fenrator.dcb.common.vo3.StateResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        processView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(cn.fenrator.dcb.common.vo3.StateResp detailResp) {
                        // The server message is shown whatever the status, and the reload always
                        // follows.
                        Toast.makeText(TradeDetailActivity.this, detailResp.getMsg(), Toast.LENGTH_SHORT).show();
                        EventMessageUtils.refreshOrderList();
                        loadOrderDetail(orderNo);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        processView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Same flow as cancelOrder against the refund endpoint: toast the message, refresh the list,
     * reload the detail.
     */
    private void applyRefund(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);

        ApiServiceFactory.createServiceOther(OrderApi2.class, "tdHostReq")
                .applyRefund(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<cn.fenrator.dcb.common.vo3.StateResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        processView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(cn.fenrator.dcb.common.vo3.StateResp detailResp) {
                        Toast.makeText(TradeDetailActivity.this, detailResp.getMsg(), Toast.LENGTH_SHORT).show();
                        EventMessageUtils.refreshOrderList();
                        loadOrderDetail(orderNo);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        processView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * findView must run first, because listener binding here and in setListener reads the
     * fields it assigns.
     */
    private void initViews() {
        findView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        if (backLayout != null) {
            backLayout.setOnClickListener(this::onBackClick);
        }
    }

    /**
     * Builds a sheet with three actions on the same number: dial (after a permission request),
     * copy to the clipboard, and add to contacts.
     */
    private void showContactDialog(String phone, String message) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.build();

        dialog.setSupportTel("");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addItem(phone, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                callPhone(phone, which);
            }
        });

        dialog.addItem("复制号码", ActionSheetDialog.SheetItemColor.Block, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                copyPhone(phone, which);
            }
        });
        dialog.addItem("添加到手机通讯录", ActionSheetDialog.SheetItemColor.Block, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The dialog message becomes the new contact's name.
                saveContact(phone, message, which);
            }
        });
        dialog.show();
    }

    /**
     * Assigns the view fields the rest of the page uses. Views that are only looked up into locals
     * are not used again.
     */
    private void findView() {
        backLayout = findViewById(R.id.lrLeft);

        ImageView orgIcon = findViewById(R.id.orgIcon);
        TextView txOrgName = findViewById(R.id.txOrgName);
        TextView orderState = findViewById(R.id.orderState);
        TextView txAmt = findViewById(R.id.txAmt);
        RelativeLayout rlContentHeader = findViewById(R.id.rlContentHeader);
        infoContainer = findViewById(R.id.linearLayoutInfoContainer);
        processView = findViewById(R.id.tradeDetailContent);
        FixedHeightListView lvBillDetail = findViewById(R.id.lvBillDetail);

        View rlrecord = (RelativeLayout) findViewById(R.id.rlRecordDetails);

        LinearLayout accountInfoContainer = findViewById(R.id.detailInfoContainer);

        contactPhoneLayout = findViewById(R.id.rlContactPhone);
        LinearLayout tradeDetailContent = findViewById(R.id.rlTradeDetailContent);

        Button btnErrorRetry  = findViewById(R.id.network_error_btn_retry);
        contactLayout = findViewById(R.id.rlContact);
        contactOrgLayout = findViewById(R.id.rlContactOrg);
        queryAccountLayout = findViewById(R.id.rlQueryAccount);
        titleText = findViewById(R.id.txTradeTitle);
        reminderText = findViewById(R.id.txReminderTime);
        goodsContainer = findViewById(R.id.llGoodsZone);
        receiverZone = findViewById(R.id.txReceiverZone);
        receiverNameText = findViewById(R.id.txReceiverName);
        receiverPhoneText = findViewById(R.id.txReceiverPhone);
        receiverAddressText = findViewById(R.id.txReceiverAddress);
        orgReceiverContainer = findViewById(R.id.txOrgReceiverZone);
        controlZone = findViewById(R.id.rlControlZone);
        buttonRecycler = findViewById(R.id.btnRecycle);
        deleteImage = findViewById(R.id.imgDelete);
        deleteButton = findViewById(R.id.txDeleteBtn);
        payTypeListView = findViewById(R.id.payTypeListView);
        payMethodLayout = findViewById(R.id.llPayMethod);
        LinearLayout llRechargeZone = findViewById(R.id.llProgressZone);
        payAmountText = findViewById(R.id.txPayAmt);
        bottomPayAmountText = findViewById(R.id.txBottomPayAmt);
        contentScrollView = findViewById(R.id.scContentZone);


    }

    /**
     * Routes a successful payment by rechargeType. "08" opens the gas order success page with the
     * quantity and closes. "26" opens the H5 success page for createdOrderNo, syncs, refreshes and
     * closes. Every other type, including "11" which first sets billType, opens the
     * payment-complete page with the order details.
     */
    private void handlePaySuccess(PayResult payResult) {
        payResult.toString();

        if ("08".equals(rechargeType)) {
            // Returns early, so no order sync or list refresh happens for this type.
            UrlUtils2.openUrl(this, "dcb://gasbottle/createOrderSucc?isLogin=true&cashOnDelivery=true&quantity="+payResult.getQuantity());
            finish();
            return;
        }else if ("11".equals(rechargeType)) {
            billType = "waterResult";
        }
        if ("26".equals(rechargeType)) {
            UrlUtils2.openUrl(this, GatewayConfig.getH5GatewayUrl() + "homeServiceNew/view/pay-success?isLogin=true&isAuth=true&orderNo=" + createdOrderNo);

            //订单状态同步
            syncOrderStatus(createdOrderNo, orderOrgCode);

            EventMessageUtils.refreshOrderList();
            finish();
            return;
        }


        // The PayResult is passed as a JSON string, together with the account number and the title
        // and remark saved by createOrder.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("payResult", JSON.toJSONString(payResult));
        params.put("consNo", accountNo);
        params.put("billType", billType);
        params.put("orderNo", createdOrderNo);
        params.put("orderTitle", orderTitle);
        params.put("orderRemark", orderRemark);
        UrlUtils2.openUrlWithParams(this, "dcb://payComplete", params);

        syncOrderStatus(createdOrderNo, orderOrgCode);

        EventMessageUtils.refreshOrderList();
        finish();
    }



    /**
     * Requests CALL_PHONE through the base activity, with a callback that carries the number; the
     * which index is not used.
     */
    private void callPhone(String phone, int which) {
        TradeDetailPermissionCallback callback = new TradeDetailPermissionCallback(this, phone);
        request(callback, new String[]{Manifest.permission.CALL_PHONE});
    }

    private void copyPhone(String phone, int which) {
        // Copies the number as plain text and confirms with a long toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
        cmb.setText(phone);
        Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }

    private void saveContact(String phone, String contactName, int which) {
        openContactInsert(phone, contactName);
    }

    /**
     * Forwards the row position to selectPayType. The amount and extraInfo are passed through
     * unchanged.
     */
    @SensorsDataInstrumented
    private void onPayTypeItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        selectPayType(pos, amount, extraInfo);

        SensorsDataAutoTrackHelper.trackListView(adapterView, view,pos);
    }

    /**
     * The index and permission list are ignored; only the number is dialled.
     */
    private void onDialRequested(String phone, int which, List<String> permissions) {
        dialTel(phone);
    }

    /**
     * 联系客服
     */
    @SensorsDataInstrumented
    private void onServiceCenterClick(View view) {
        // Opens the H5 service centre through the gateway URL with login and auth flags set.
        UrlUtils2.openUrl(TradeDetailActivity.this,GatewayConfig.getH5GatewayUrl() + "fdb/web/servicecenter?isAuth=true&isLogin=true");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 重试
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Reloads using the current orderNo, which may already be the order created by
        // createOrder.
        loadOrderDetail(orderNo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    ///////////////////////////////////////////消息事件//////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayResponseEvent(AliPayEvent.ResponseEvent aliPayEvent) {
        // Runs on the main thread via EventBus. On success it builds a PayResult from the page's
        // account, quantity and type. It then navigates through handlePaySuccess, broadcasts
        // PaySuccessEvent for the new order, syncs and closes. Any other status only shows the
        // memo.
        AliPayResult aliPayResult = new AliPayResult(aliPayEvent.getPayResult());
        String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
        String resultStatus = aliPayResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            PayResult payResult = new PayResult();
            payResult.setAccountNo(accountNo);
            payResult.setQuantity(quantity);
            payResult.setRechargeType(rechargeType);
            payResult.setSucc(true);
            handlePaySuccess(payResult);

            EventBus.getDefault().post(new PaySuccessEvent(createdOrderNo));

            syncOrderStatus(createdOrderNo, orderOrgCode);

            finish();
        } else {
            Toast.makeText(this, "已取消支付:" + aliPayResult.getMemo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPaySuccessEvent(WeChatPaySuccessEvent weChatPayEvent) {
        // WeChat delivers only a success event here, so the success path runs unconditionally. Two
        // events are posted after handlePaySuccess: a callback event with status "200" and
        // orgCode, and PaySuccessEvent with createdOrderNo.
        PayResult payResult = new PayResult();
        payResult.setAccountNo(accountNo);
        payResult.setQuantity(quantity);
        payResult.setRechargeType(rechargeType);
        payResult.setSucc(true);
        handlePaySuccess(payResult);

        CallbackPaySuccessEvent callbackPaySuccessEvent = new CallbackPaySuccessEvent();
        callbackPaySuccessEvent.setPayType("event_wx_pay_result");
        callbackPaySuccessEvent.setOrderNo(createdOrderNo);
        callbackPaySuccessEvent.setStatus("200");
        callbackPaySuccessEvent.setOrgCode(orderOrgCode);
        EventBus.getDefault().post(callbackPaySuccessEvent);

        EventBus.getDefault().post(new PaySuccessEvent(createdOrderNo));

        syncOrderStatus(createdOrderNo, orderOrgCode);

        finish();
    }

    /**
     * Opens the platform's insert-contact screen on the contacts URI, with the number and name
     * passed as extras.
     */
    void openContactInsert(String phone, String contactName) {
        Uri uri = Uri.parse("content://com.android.contacts");
        uri = Uri.withAppendedPath(uri, "contacts");
        Intent intent = new Intent(Intent.ACTION_INSERT, uri);
        intent.putExtra("phone", phone);
        intent.putExtra("name", contactName);
        startActivity(intent);
    }

    @SuppressLint("MissingPermission")
    void dialTel(String phone) {
        // An empty number falls back to the support phone from the cached business config, when
        // that config is loaded.
        if (TextUtils.isEmpty(phone) && AppConfigCache.getBusinessConfig() != null)
        {
            phone = AppConfigCache.getBusinessConfig().getSupport().getTel();
        }
        PhoneUtils2.dialNumber(phone,this);
    }

    /**
     * Matches button names exactly for cancel ("取消订单") and refund ("申请退款"), and by substring for
     * pay ("付款"). Any other button opens its Android target URL if it has one.
     */
    public void onButtonClick(OrderCommerceDetailResp.DataBean.ButtonListBean buttonListBean, boolean isUserCoupon, JSONObject jsonObject) {
        if (buttonListBean.getButtonName().equals("取消订单")) {
            cancelOrder(orderNo);
        } else if (buttonListBean.getButtonName().equals("申请退款")) {
            applyRefund(orderNo);
        } else if (buttonListBean.getButtonName().contains("付款")) {
            createOrder(jsonObject);
        } else {
            if (buttonListBean.getAndroidTargetUrl() != null) {
                UrlUtils2.openUrl(TradeDetailActivity.this, buttonListBean.getAndroidTargetUrl());
            }
        }
    }

    // 删除订单
    private void deleteOrder() {
        // The body carries a one-element list of order ids. On a response the page toasts,
        // refreshes the list and closes, even when the server message reports a failure.
        JSONObject jsonObject = new JSONObject();
        List<String> orderIds = new ArrayList<>();
        orderIds.add(orderNo);
        jsonObject.put("orderIds", orderIds);

        ApiServiceFactory.createServiceOther(OrderApi2.class, "tdHostReq")
                .deleteUserOrders(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<cn.fenrator.dcb.common.vo3.StateResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        processView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(cn.fenrator.dcb.common.vo3.StateResp detailResp) {
                        Toast.makeText(TradeDetailActivity.this, detailResp.getMsg(), Toast.LENGTH_SHORT).show();
                        EventMessageUtils.refreshOrderList();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        processView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Public entry that forwards to onDialRequested and then dialTel; which and the permission
     * list have no effect.
     */
    public void dialServiceTel(String phone, int which, List<String> permissins){onDialRequested(phone , which,permissins);}

    // 创建带圆角和边框的 GradientDrawable
    public GradientDrawable createRoundedDrawable(int backgroundColor, int borderColor, int borderWidth, float cornerRadius) {
        // 创建一个新的 GradientDrawable
        GradientDrawable drawable = new GradientDrawable();

        // 设置背景颜色
        drawable.setColor(backgroundColor);

        // 设置边框
        drawable.setStroke(borderWidth, borderColor);

        // 设置圆角
        drawable.setCornerRadius(cornerRadius);

        // Stroke width and corner radius are in pixels. The copy button uses a width of 3 and a
        // radius of 6.
        return drawable;
    }

    /**
     * Returns the on-screen row when the position is visible, and otherwise builds a new row from
     * the adapter. For example, with the first visible position 3 and 5 children, last is 7, so
     * position 5 returns getChildAt(2) and position 9 gets a new adapter view.
     */
    public View getListItemView(int position, ListView listView) {
        int start, last;
        //获取listview中第一条可见信息的位置
        start = listView.getFirstVisiblePosition();
        //获取listview中最后一条可见信息的位置
        last = start + listView.getChildCount() - 1;
        //如果在可见区域中则直接从listview中获取
        if(position >= start && position <= last ) {
            return listView.getChildAt(position - start);
        }
        //不在区域，获取adapter中会自动创建。
        else {
            return listView.getAdapter().getView(position, null, listView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only on API levels below 23 does a RESULT_OK return show the call-permission notice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                Toast.makeText(this, "此服务需开启拨打电话权限才能使用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail_commerce_v4);
        setPageName("NONE");
        setPageTitle("NONE");

        // Gives rechargeType a value before the detail arrives; the detail's orderParam "type"
        // overwrites it later.
        this.rechargeType = this.orderType;

        initViews();
        initData();
        setListener();


        // The check avoids a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Stops the Timer so no further ticks are posted to the handler after the page is gone.
        if (countdownTimer!=null){
            countdownTimer.cancel();
        }
    }

    @Override
    public void initData() {
        // The handler is created before loadOrderDetail, which may start the countdown. retryView
        // is looked up here so the load's callbacks can toggle it.
        handler = new CountdownHandler(TradeDetailActivity.this);
        retryView = findViewById(R.id.retryGetData);

        loadOrderDetail(orderNo);
    }

    @Override
    public void setListener() {
        if (contactLayout != null) {
            contactLayout.setOnClickListener(this::onServiceCenterClick);
        }

        Button btnErrorRetry  = findViewById(R.id.network_error_btn_retry);
        if (btnErrorRetry != null){
            btnErrorRetry.setOnClickListener(this::onRetryClick);
        }

        if (contactPhoneLayout != null) {
            contactPhoneLayout.setOnClickListener(this::onHotlineClick);
        }
        if (contactOrgLayout != null) {
            contactOrgLayout.setOnClickListener(this::onServicePhoneClick);
        }

        if (queryAccountLayout != null) {
            queryAccountLayout.setOnClickListener(this::onQueryAccountClick);
        }
    }
}
