/*
 * Runs the payment-method screen for one recharge order. The router fills the recharge type,
 * quantity, account, org codes and optional bill JSON. initData turns the configured method names
 * into list rows and selects the first row. The submit button then creates an order through
 * OrderApi and hands the returned order params to an Alipay EventBus request, the WeChat SDK, or
 * an in-app web page. Success comes back as an EventBus event or as result code 3000, and each of
 * these funnels into goPaySuccessActivity, which opens a result page and finishes. EventBus
 * registration in onCreate is undone in onDestroy.
 */
package cn.fenrator.dcb.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.api.OrderApi;
import cn.fenrator.dcb.common.event.AliPayEvent;
import cn.fenrator.dcb.common.event.WeChatPaySuccessEvent;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.common.vo.CreateOrderResp;
import cn.fenrator.dcb.common.vo.RechargeTypeBean;
import cn.fenrator.dcb.payment.adapter.PayTypeAdapter;
import cn.fenrator.dcb.payment.model.AliPayResult;
import cn.fenrator.dcb.common.event.PayResult;
import cn.fenrator.dcb.payment.model.WeChatInfo;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.common.vo.AreaResp;
import cn.fenrator.dcb.unit.basicservice.vo.BillResp;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("dcb://payment/submitOrder")
public class PaymentActivity extends NavBaseActivity {

    /**
     * Method names coming from configuration are compared to these case-insensitively, both when
     * building rows and when choosing the payment step after the order is created.
     */
    public static final String PAY_METHOD_ALI_PAY = "aliPay";
    public static final String PAY_METHOD_WE_CHAT_PAY = "wechatPay";
    public static final String PAY_METHOD_ABC_PAY = "abcPay";
    public static final String PAY_METHOD_UNION_PAY = "unionPay";
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, so these fields
     * are null before that call.
     */
    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    @BindView(R.id.shortcut)
    SimpleDraweeView ivBusinessIcon;
    @BindView(R.id.radio)
    TextView tvBusinessName;
    @BindView(R.id.tvUnitOrgName)
    TextView tvRechargeAmt;
    @BindView(R.id.txgqxf)
    ListView payTypeListView;
    @BindView(R.id.activity_bill_detail)
    Button btnSubmit;
    private AreaResp.DataBean.AreasBean areasBean;

    private BillResp.DataBean.BillBean billBean;
    private IWXAPI api;

    /**
     * 微信开放平台申请得到的 appid
     */
    public static final String APP_ID_WECHAT = "YOUR_WECHAT_APP_ID";
    /**
     * -1 means nothing is chosen yet; btnSubmitOnClick refuses any value outside 0..size-1 of
     * rechargeTypeBeanList.
     */
    private int currentSelectPosition = -1;
    private BusinessResp.DataBean.ServicesBean servicesBean;

    /**
     * Row order matches list positions, so currentSelectPosition indexes straight into this list.
     */
    private ArrayList<RechargeTypeBean> rechargeTypeBeanList;

    /**
     * JSON of a bill; it is parsed into billBean when non-empty and forwarded unchanged to the
     * success page.
     */
    @RouterField("billData")
    private String billData;
    /**
     * Selects the service and area from configuration, is sent to createOrder, and the value "08"
     * switches goPaySuccessActivity to the gas-bottle route.
     */
    @RouterField("rechargeType")
    private String rechargeType;
    /**
     * Must parse as a float, because initData formats it for display; it is still sent to the
     * order API as the raw string.
     */
    @RouterField("quantity")
    private String quantity;
    @RouterField("accountNo")
    private String accountNo;
    /**
     * When empty, the special method list for rechargeType is used, and orgNo is not sent as the
     * last createOrder argument.
     */
    @RouterField("orgCode")
    private String orgCode;
    @RouterField("orgNo")
    private String orgNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.payment.R.layout.activity_pay_type_select);
        // Binding must come before initNavWidgets and initData, because both touch view fields.
        ButterKnife.bind(this);
        initNavWidgets();
        initData();
        setListener();
        // Registered last so the subscriber methods below receive events only after the screen is
        // built.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData() {
        // tvTitle is assigned in initNavWidgets, so that call has to run before initData.
        tvTitle.setText(cn.fenrator.payment.R.string.confirmPay);
        if (StringUtils.isNotEmpty(billData)) {
            billBean = JSON.parseObject(billData, BillResp.DataBean.BillBean.class);
        }
        // Kept as a field with signature checking on; the WeChat pay path creates its own local
        // instance instead.
        api = WXAPIFactory.createWXAPI(this, APP_ID_WECHAT, true);

        servicesBean = ConfigDataManager.getInstance().getServiceBeanByType(rechargeType);
        areasBean = ConfigDataManager.getInstance().getAreasByRechargeType(rechargeType);
        // servicesBean is dereferenced without a null check, so rechargeType must map to a
        // configured service.
        ivBusinessIcon.setImageURI(servicesBean.getIcon());
        tvBusinessName.setText(servicesBean.getName());
        // Two decimals for display, e.g. quantity "100" shows as "100.00" and "12.5" as "12.50".
        tvRechargeAmt.setText(String.format("%.2f", Float.parseFloat(quantity)));
        List<String> payMethods = ConfigDataManager.getInstance().rechargeType(orgCode);
        // The org-specific list is fetched first and replaced when orgCode is empty.
        if (StringUtils.isEmpty(orgCode)) {
            payMethods = ConfigDataManager.getInstance().getSpecialRechargeTypes(rechargeType);
        }
        rechargeTypeBeanList = new ArrayList<>();
        // A null list leaves zero rows; the delayed click still sets position 0, and submit then
        // fails the range check (0 >= 0) and shows the choose-a-method toast.
        if (payMethods != null) {
            for (String payMethod : payMethods) {
                RechargeTypeBean rechargeTypeBean = new RechargeTypeBean();
                rechargeTypeBean.setMethodName(payMethod);
                // An unrecognised name is still added with only its method name set, so it shows a
                // row, but after the order is created no payment step matches it.
                if (payMethod.equalsIgnoreCase(PAY_METHOD_ALI_PAY)) {
                    rechargeTypeBean.setTypeName("支付宝");
                    rechargeTypeBean.setIconResourceId(cn.fenrator.payment.R.drawable.alipay_select);
                    // The code is what createOrder receives as the pay type, while the method name
                    // picks the payment step.
                    rechargeTypeBean.setCode("01");
                } else if (payMethod.equalsIgnoreCase(PAY_METHOD_WE_CHAT_PAY)) {
                    rechargeTypeBean.setTypeName("微信支付");
                    rechargeTypeBean.setIconResourceId(cn.fenrator.payment.R.drawable.weixin_select);
                    rechargeTypeBean.setCode("04");
                } else if (payMethod.equalsIgnoreCase(PAY_METHOD_ABC_PAY)) {
                    rechargeTypeBean.setTypeName("农行卡支付");
                    rechargeTypeBean.setIconResourceId(cn.fenrator.payment.R.drawable.abc_pay_select);
                    rechargeTypeBean.setCode("02");
                } else if (payMethod.equalsIgnoreCase(PAY_METHOD_UNION_PAY)) {
                    rechargeTypeBean.setTypeName("银联支付");
                    rechargeTypeBean.setIconResourceId(cn.fenrator.payment.R.drawable.unionpay_select);
                    rechargeTypeBean.setCode("03");
                }
                rechargeTypeBeanList.add(rechargeTypeBean);
            }
        }

        payTypeListView.setAdapter(new PayTypeAdapter(this, cn.fenrator.payment.R.layout.list_item_pay_type, rechargeTypeBeanList));
        payTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setRechargeSelect(position);
            }
        });
        // Selects row 0 by default through the normal click listener; the delay gives the list
        // time to lay out, since before layout getViewByPosition would hand back detached views
        // whose icons are never shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                payTypeListView.performItemClick(null, 0, 0);
            }
        }, 500);
    }

    /**
     * Records the choice and repaints the check icon of every row, marking only selectPosition.
     */
    private void setRechargeSelect(int selectPosition) {
        currentSelectPosition = selectPosition;
        int childCount = payTypeListView.getAdapter().getCount();
        for (int idx = 0; idx < childCount; idx++) {
            View view = getViewByPosition(idx, payTypeListView);
            // For rows outside the visible range this is a freshly built view that is not on
            // screen, so the icon change there is not displayed.
            ImageView imageView = view.findViewById(cn.fenrator.payment.R.id.tvRechargeSelectFlag);
            if (idx == selectPosition) {
                imageView.setImageResource(cn.fenrator.payment.R.drawable.choice_select);
            } else {
                imageView.setImageResource(cn.fenrator.payment.R.drawable.choice);
            }
        }
    }

    /**
     * Maps an adapter position to its on-screen child. For example, with first visible 3 and five
     * children, positions 3..7 are visible, so pos 5 returns child 2 and pos 9 builds a new view
     * from the adapter.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initNavWidgets() {
        tvTitle = findViewById(cn.fenrator.payment.R.id.tvNavTitle);
    }


    public void btnGoPayAction(View view) {
        Router.startActivity(this, "paySuccess");
    }


    @OnClick(R.id.ibLeft)
    public void ibLeftOnClick() {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmitOnClick() {
        if (rechargeTypeBeanList != null) {
            try {
                // Covers both the initial -1 and a position that no longer fits the list.
                if (currentSelectPosition < 0 || currentSelectPosition >= rechargeTypeBeanList.size()) {
                    Toast.makeText(PaymentActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                final RechargeTypeBean rechargeTypeBean = rechargeTypeBeanList.get(currentSelectPosition);
                OrderApi orderApi = ApiServiceFactory.createDcbService(OrderApi.class);
                // Falls back to "3" when orgNo is empty.
                String tOrgNo = StringUtils.isNotEmpty(orgNo) ? orgNo : "3";
                // With orgCode "A" and orgNo null this yields null, while tOrgNo is "3". With
                // orgCode empty and orgNo "7", tOrgNo is "7" and this is "1".
                String orgNoParam = StringUtils.isNotEmpty(orgCode) ? orgNo : "1";
                Observable<CreateOrderResp> observable = orderApi.createOrder(rechargeType, rechargeTypeBean.getCode(), quantity, accountNo, tOrgNo, orgNoParam);
                // The request runs on the io scheduler and callbacks on the main thread; the
                // loading dialog is shown in onStart and hidden on either completion or error.
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreateOrderResp>() {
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
                        Logger.w(ExceptionUtil.convertExcpetionToString(e));
                        Toast.makeText(PaymentActivity.this, cn.fenrator.payment.R.string.requestError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CreateOrderResp createOrderResp) {
                        // Any status other than 200 only shows the server message, and no payment
                        // is started.
                        if (createOrderResp.getStatus() != 200) {
                            Toast.makeText(PaymentActivity.this, createOrderResp.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The branch is chosen by the method name of the row captured at submit
                        // time, not by its code.
                        if (rechargeTypeBean.getMethodName().equalsIgnoreCase(PAY_METHOD_ALI_PAY)) {
                            processAliPayRechargeRequest(createOrderResp.getData().getOrderParams());
                        } else if (rechargeTypeBean.getMethodName().equalsIgnoreCase(PAY_METHOD_WE_CHAT_PAY)) {
                            processWeChatPayRechargeRequest(createOrderResp.getData().getOrderParams());
                        } else if (rechargeTypeBean.getMethodName().equalsIgnoreCase(PAY_METHOD_UNION_PAY)) {
                            processH5PayRechargeRequest(createOrderResp.getData().getOrderParams(), rechargeTypeBean.getTypeName());
                        } else if (rechargeTypeBean.getMethodName().equalsIgnoreCase(PAY_METHOD_ABC_PAY)) {//                    跳转到H5
                            processH5PayRechargeRequest(createOrderResp.getData().getOrderParams(), rechargeTypeBean.getTypeName());
                        }
                    }
                });
            } catch (Throwable e) {
                // Only exceptions thrown while building the request land here; failures of the
                // request itself go to onError.
                e.printStackTrace();
            }
        }
    }


    //    银联支付 农行卡支付
    private void processH5PayRechargeRequest(String orderParams, String rechargeType) {
        // Opens the web client with orderParams as the target URL and the method's display name as
        // the title, with sharing disabled.
        String url = "dcb://webClient";
        url = URLUtils.appendParam(url, "targetUrl", orderParams);
        url = URLUtils.appendParam(url, "pageTitle", rechargeType);
        url = URLUtils.appendParam(url, "shareEnable", false);
        Router.startActivityForResult(this, url, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The web page has to finish with result code 3000 for the payment to count as done; any
        // other result leaves this screen open.
        if (resultCode == 3000) {
            PayResult payResult = new PayResult();
            payResult.setQuantity(quantity);
            payResult.setSucc(true);
            payResult.setAccountNo(accountNo);
            payResult.setRechargeType(rechargeType);
            goPaySuccessActivity(payResult);
        }
    }

    private void processAliPayRechargeRequest(String orderInfo) {
        // This only posts the order string. Whatever subscribes to RequestEvent performs the
        // payment, and the outcome returns as a ResponseEvent handled by aliPayResponseEvent.
        EventBus.getDefault().post(new AliPayEvent.RequestEvent(orderInfo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPaySuccessEvent(WeChatPaySuccessEvent responseEvent) {
        PayResult payResult = new PayResult();
        payResult.setAccountNo(accountNo);
        payResult.setQuantity(quantity);
        payResult.setRechargeType(rechargeType);
        payResult.setSucc(true);
        goPaySuccessActivity(payResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayResponseEvent(AliPayEvent.ResponseEvent responseEvent) {
        AliPayResult aliPayResult = new AliPayResult(responseEvent.getPayResult());
        String resultInfo = aliPayResult.getResult(); // 同步返回需要验证的信息
        String resultStatus = aliPayResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
//            跳转到支付结果页面
            PayResult payResult = new PayResult();
            payResult.setAccountNo(accountNo);
            payResult.setQuantity(quantity);
            payResult.setRechargeType(rechargeType);
            payResult.setSucc(true);
            goPaySuccessActivity(payResult);
        } else {
            Toast.makeText(PaymentActivity.this, "支付失败:" + aliPayResult.getMemo(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void goPaySuccessActivity(PayResult payResult) {
        String uri = "dcb://paySuccess";
        // rechargeType must be non-null here. For "08" with quantity "2", the route is the
        // gas-bottle page with cashOnDelivery=true&quantity=2, and payResult and billData are not
        // passed.
        if (rechargeType.equals("08")) {
            uri = "dcb://gasbottle/createOrderSucc?cashOnDelivery=true&quantity=" + payResult.getQuantity();
            Router.startActivity(this, uri);
            finish();
        } else {
            // Other types get the PayResult as JSON plus the original bill JSON; both branches
            // finish this screen.
            uri = URLUtils.appendParam(uri, "payResult", JSON.toJSONString(payResult));
            uri = URLUtils.appendParam(uri, "billData", billData);
            Router.startActivity(this, uri);
            finish();
        }
    }

    private void processWeChatPayRechargeRequest(String orderInfo) {
        // A local instance that shadows the field, created without the signature flag.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID_WECHAT);
        // minimum WeChat API level that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            Toast.makeText(this, "无法支付，您的手机未安装微信或者您的微信不支持支付功能", Toast.LENGTH_SHORT).show();
        } else {
            // Gson returns null for a null orderInfo, in which case no request is sent.
            WeChatInfo weChatInfo = new Gson().fromJson(orderInfo, WeChatInfo.class);
            if (weChatInfo != null) {
                PayReq request = new PayReq();
                request.appId = weChatInfo.getAppid();
                request.partnerId = weChatInfo.getPartnerid();
                request.prepayId = weChatInfo.getPrepayid();
                request.packageValue = weChatInfo.getPackagee();
                request.nonceStr = weChatInfo.getNoncestr();
                request.timeStamp = weChatInfo.getTimestamp();
                request.sign = weChatInfo.getSign();
                if (null != api) {
                    // WeChat reports the outcome to WXPayEntryActivity.onResp, not to this screen.
                    api.sendReq(request);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * msg.obj must be a Map of strings; any other type fails the unchecked cast when the map is
     * used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> resultMap = (Map<String, String>) msg.obj;

            Toast.makeText(PaymentActivity.this, JSON.toJSONString(resultMap), Toast.LENGTH_SHORT).show();

        }
    };


}
