/*
 * Confirms an order before it is submitted. It takes the selected goods, total price and item
 * count from route parameters, lists the goods whose count is above zero, loads the user's
 * delivery addresses and lets the user pick a payment method. onCreate calls initNavWidgets, then
 * initData, then setListener, and initData reads the first stored phone number before
 * loadGasAddress queries with it. The chosen address lives in selectAddress, which comes from the
 * server list or from the address screens' results in onActivityResult. The submit handler reads
 * it together with cashOnDelivery to build the order request, then routes to an order-success page
 * or to payment, and finishes.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.Phone;
import cn.fenrator.dcb.common.db.PhoneManager;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.unit.basicservice.adapter.GasSelectedAdapter;
import cn.fenrator.dcb.unit.basicservice.api.OrderApi;
import cn.fenrator.dcb.unit.basicservice.util.GasBottleUtils;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasBottleCreateOrderResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasbottleResp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单确认页面
 */
@RouterActivity("dcb://gasbottle/gassetgasorder")
public class GasOrderSettingActivity extends NavBaseActivity {

    //导航栏--左边--返回
    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    //导航栏--右边
    @BindView(R.id.search_plate)
    ImageButton ibRight;
    //导航栏--标题
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    //导航栏--整个布局
    @BindView(R.id.search_button)
    RelativeLayout ryNavTopBar;

    //确认地址提示
    @BindView(R.id.tvPhotoTitle)
    TextView tvSureAddress;
    //箭头
    @BindView(R.id.tvWordNum)
    ImageView imgSureAddress;
    //箭头
    @BindView(R.id.tvScreenshotCount)
    ImageView imgnext;
    //“备注”
    @BindView(R.id.btnViewOrders)
    TextView tvMemo;
    //备注--输入框
    @BindView(R.id.expandableListView)
    EditText etMemo;
    //备注--整个布局
    @BindView(R.id.tvSendDate)
    RelativeLayout rlMemo;
    //总价
    @BindView(R.id.listViewOrder)
    TextView tvGoodsSumPrice;
    //商品总数
    @BindView(R.id.relativeLayoutEmptyData)
    TextView tvGoodsSum;
    //提交订单--按钮
    @BindView(R.id.activity_payment_basic_type)
    TextView tvSubmitOrder;
    //共多少件商品
    @BindView(R.id.mListAdress)
    TextView tvGoodsSumNum;
    //总价--商品--整个布局
    @BindView(R.id.activity_gas_order_list)
    RelativeLayout rlGoodsSum;
    //没有地址整个布局
    @BindView(R.id.editTextFeedBack)
    RelativeLayout blackAddress;
    //有地址整个布局
    @BindView(R.id.gridViewImageContainer)
    RelativeLayout haveAddress;
    /**
     * Tapping this layout reaches onClick, but no branch there matches its id, so the tap does
     * nothing.
     */
    @BindView(R.id.activity_feedback)
    RelativeLayout setupAddress;

    //收件人
    @BindView(R.id.m_list_bt)
    TextView txReceiverName;
    //收货人电话
    @BindView(R.id.m_list_content)
    TextView txReceiverPhone;
    //收件人地址
    @BindView(R.id.lyTopAndCenter)
    TextView tvAddressDetail;
    //收件人送货时间
    @BindView(R.id.m_list_all_price)
    TextView tvSendTimeDetail;

    /**
     * Total item count, tagged as route parameter "goodsNumberAll"; it is only displayed, in the
     * "共N件商品" line.
     */
    @RouterField("goodsNumberAll")
    private int goodsNumberAll;
    /**
     * Total price from the route. It is shown with a "¥" prefix, sent as both amount and
     * actualAmount, and passed on as the quantity parameter to the next screen.
     */
    @RouterField("goodsPriceAll")
    private double goodsPriceAll;
    /**
     * JSON array text of goods beans, parsed into listGoods by initData.
     */
    @RouterField("selectedGoods")
    private String selectedGoods;

    /**
     * True once the cash-on-delivery row is tapped. The delayed click in initData selects
     * immediate payment, so the value stays false unless the user picks cash.
     */
    private boolean cashOnDelivery;

    /**
     * Address used by the order; null until an address load or an address-screen result supplies
     * one, and the submit handler reads its id.
     */
    private GasAddressResp.DataBean.AddressesBean selectAddress;
    /**
     * Every parsed goods entry, including those with a zero count: submit sends all of them, while
     * the list view shows only the nonzero ones.
     */
    List<GasbottleResp.DataBean.GoodsesBean> listGoods;

    /**
     * Phones stored on the device; only the first entry is used.
     */
    private List<Phone> phoneList;
    /**
     * Phone number used to query addresses; stays null when no phones are stored.
     */
    private String firstphoneNum;
    /**
     * Latest address list returned by the server with status 200.
     */
    private List<GasAddressResp.DataBean.AddressesBean> addresses;
    /**
     * Looked up with findViewById in onCreate rather than through a binding.
     */
    ListView lvSelectedGoods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind, or every lookup finds
        // no view.
        setContentView(cn.fenrator.basicservice.R.layout.activity_set_gas_order);
        lvSelectedGoods = findViewById(cn.fenrator.basicservice.R.id.lvSelectedGoods);

        ButterKnife.bind(this);

        // initNavWidgets runs after binding and replaces ibLeft with its own lookup, so its
        // listener is the one that finishes the screen.
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void initData() {

        // Must run before loadGasAddress, which sends firstphoneNum as the query.
        setAutoCompletePhones();
        loadGasAddress();

        tvSendTimeDetail.setText(GasBottleUtils.createRecvTime());

        // Holds only goods with a count above zero; counts 2, 0 and 1 give two rows in the list.
        List<GasbottleResp.DataBean.GoodsesBean> haveGas = new ArrayList<>();
        //数量不为0
        listGoods = JSON.parseArray(selectedGoods, GasbottleResp.DataBean.GoodsesBean.class);
        for (GasbottleResp.DataBean.GoodsesBean gasBean : listGoods) {
            if (gasBean.getGoodsnum() > 0) {
                haveGas.add(gasBean);
            }
        }
        GasSelectedAdapter gasSelectedAdapter = new GasSelectedAdapter(
                this, cn.fenrator.basicservice.R.layout.list_gas_selected_goods, haveGas);
        lvSelectedGoods.setAdapter(gasSelectedAdapter);

        // A double concatenated into a string keeps its decimal part, so 25.0 shows as "¥25.0".
        tvGoodsSumPrice.setText("¥" + goodsPriceAll);
        tvGoodsSumNum.setText("共" + goodsNumberAll + "件商品");

        final ImageView ivCashOnDelivery = findViewById(cn.fenrator.basicservice.R.id.ivCashOnDelivery);
        final ImageView ivImmediatePay = findViewById(cn.fenrator.basicservice.R.id.ivImmediatePay);
        // The two payment rows act as a radio pair: each tap swaps the two icons and sets
        // cashOnDelivery to match.
        findViewById(cn.fenrator.basicservice.R.id.relativeLayoutImmediatePay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCashOnDelivery.setImageResource(cn.fenrator.basicservice.R.drawable.selector_pay_method);
                ivImmediatePay.setImageResource(cn.fenrator.basicservice.R.drawable.icon_select);
                cashOnDelivery = false;
            }
        });
        findViewById(cn.fenrator.basicservice.R.id.relativeLayoutCashOnDelivery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCashOnDelivery.setImageResource(cn.fenrator.basicservice.R.drawable.icon_select);
                ivImmediatePay.setImageResource(cn.fenrator.basicservice.R.drawable.selector_pay_method);
                cashOnDelivery = true;
            }
        });

        // After 100 ms this simulates a tap on the immediate-payment row, so its icon shows as
        // selected and cashOnDelivery is false. A user tap made before then is overwritten.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(cn.fenrator.basicservice.R.id.relativeLayoutImmediatePay).performClick();
            }
        }, 100);
    }

    @Override
    public void setListener() {
        // The submit view is looked up by id here; onResume enables or disables the same view
        // through the bound tvSubmitOrder field.
        findViewById(cn.fenrator.basicservice.R.id.tvSubmitOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderApi orderApi = ApiServiceFactory.createDcbService(OrderApi.class);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("remark", etMemo.getText().toString());
                // userId is the phone number from the current auth token.
                jsonObject.put("userId", AuthTokenManager.getInstance().getAuthToken().getPhoneNum());

                JSONObject addressJSONObject = new JSONObject();
                // Only the address id is sent, read from selectAddress.
                addressJSONObject.put("id", selectAddress.getAddressId());
                jsonObject.put("actualAmount", goodsPriceAll);
                jsonObject.put("amount", goodsPriceAll);

                // One {goodsCode, count} object per goods entry; two entries with counts 2 and 0
                // give two objects, the second with count 0.
                List goodsJsonArray = new ArrayList();
                for (GasbottleResp.DataBean.GoodsesBean tGoods : listGoods) {
                    JSONObject tJSONObject = new JSONObject();
                    tJSONObject.put("goodsCode", tGoods.getGoodsCode());
                    tJSONObject.put("count", tGoods.getGoodsnum());
                    goodsJsonArray.add(tJSONObject);
                }
                // goods is stored as a JSON string, so the body carries it as a quoted string
                // rather than a nested array, while address is a nested object.
                jsonObject.put("goods", JSON.toJSONString(goodsJsonArray));
                jsonObject.put("address", addressJSONObject);

                // Payment type goes to the server as one of two fixed strings, chosen by the last
                // tapped payment row.
                if (cashOnDelivery) {
                    jsonObject.put("orderPaymentType", "CASH_ON_DELIVERY");
                } else {
                    jsonObject.put("orderPaymentType", "IMMEDIATE_PAYMENT");
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

                // The request runs on the io scheduler and the callbacks below run on the main
                // thread, so they can touch views.
                Observable<GasBottleCreateOrderResp> createOrderObservable = orderApi.createOrder(body);

                Subscriber subscriber = new Subscriber<GasBottleCreateOrderResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread, here the click handler on the
                        // main thread, so the dialog can be shown directly.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    // Network and parsing failures end here: the dialog closes, the error is
                    // logged, a generic toast appears and the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.w(ExceptionUtil.convertExcpetionToString(e));
                        Toast.makeText(GasOrderSettingActivity.this, cn.fenrator.basicservice.R.string.requestError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GasBottleCreateOrderResp resultVo) {
                        // A non-200 status shows the server's message and keeps the user on this
                        // screen.
                        if (resultVo.getStatus() != 200) {
                            Toast.makeText(GasOrderSettingActivity.this, resultVo.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            if (cashOnDelivery) {
                                // The price is appended as plain text, so 25.0 gives
                                // "?quantity=25.0".
                                Router.
                                        startActivity(GasOrderSettingActivity.this, "dcb://gasbottle/createOrderSucc?quantity=" + goodsPriceAll);
                                finish();
                            } else {
                                // Payment route: the base string carries rechargeType=08, and
                                // appendParam adds quantity, the order number as both accountNo
                                // and account, and orgNo "3", all passed as they stand.
                                String uri = "dcb://payment/submitOrder?rechargeType=08";
                                uri = URLUtils.appendParam(uri, "quantity", goodsPriceAll);
                                uri = URLUtils.appendParam(uri, "accountNo", resultVo.getData().getOrderNo());
                                uri = URLUtils.appendParam(uri, "orgNo", "3");
                                uri = URLUtils.appendParam(uri, "account", resultVo.getData().getOrderNo());

                                // Finishing after starting the next screen keeps this order screen
                                // out of the back stack.
                                Router.startActivity(GasOrderSettingActivity.this, uri);
                                finish();
                            }
                        }
                    }
                };

                createOrderObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
            }
        });
    }

    @Override
    public void initNavWidgets() {
        // tvTitle is a field inherited from NavBaseActivity and gets its view here.
        tvTitle = findViewById(cn.fenrator.basicservice.R.id.tvNavTitle);

        ibLeft = findViewById(cn.fenrator.basicservice.R.id.ibLeft);
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("设置订单");
    }

    //查询配送地址
    private void loadGasAddress() {
        OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);

        // Null when setAutoCompletePhones found no stored phone; it is passed to the query
        // unchanged.
        String phoneNum = firstphoneNum;

        Observable<GasAddressResp> observable = gasAddressApi.gasAddress(phoneNum);
        observable.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Subscriber<GasAddressResp>() {

            // Each load first resets to the no-address layout, so a submit check made before the
            // reply arrives sees no address.
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
                blackAddress.setVisibility(View.VISIBLE);
                haveAddress.setVisibility(View.GONE);
                Logger.d("loadGasbottle.refreshToken()");
            }

            @Override
            public void onCompleted() {
                Logger.d("loadGasbottle.onCompleted()");
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("loadGasbottle.onError()");
                e.printStackTrace();
                hideLoadingDialog();
                Toast.makeText(GasOrderSettingActivity.this, cn.fenrator.basicservice.R.string.requestError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(GasAddressResp gasAddressResp) {
                Logger.d("loadGasbottle.onNext()");

                // Only status 200 changes the layout; any other status leaves the no-address
                // layout shown.
                if (gasAddressResp.getStatus() == 200) {
                    addresses = gasAddressResp.getData().getAddresses();

                    if (addresses.size() > 0) {//有地址，隐藏无地址布局
                        blackAddress.setVisibility(View.GONE);
                        haveAddress.setVisibility(View.VISIBLE);

                        // The first address marked default wins. selectAddress is not reset first,
                        // so with no default a previous choice stays; otherwise the first item is
                        // used. [A, B(default)] gives B, and [A, B] on a first load gives A.
                        for (GasAddressResp.DataBean.AddressesBean addressesBean : addresses) {
                            if (addressesBean.isDefaultAddress()) {
                                selectAddress = addressesBean;
                                break;
                            }
                        }

                        if (selectAddress == null) {
                            if (addresses != null && addresses.size() != 0) {
                                selectAddress = addresses.get(0);
                            }
                        }

                        if (selectAddress != null) {
                            txReceiverName.setText(selectAddress.getRecvName());
                            txReceiverPhone.setText(selectAddress.getRecvPhoneNumber());
                            tvAddressDetail.setText(selectAddress.getFullAddress());
                        }

                    } else {//没有地址

                        blackAddress.setVisibility(View.VISIBLE);
                        haveAddress.setVisibility(View.GONE);
                    }
                }
                updateSubmitButton();
            }
        });
    }

    private void setAutoCompletePhones() {

        phoneList = PhoneManager.getInstance().getAll();

        // A null or empty list leaves firstphoneNum unchanged.
        if (phoneList != null && phoneList.size() > 0) {
            firstphoneNum = phoneList.get(0).getPhoneNum();
        }
    }

    /**
     * Ids are compared with the module's R values: the no-address layout opens the add screen
     * (4000) and the address layout opens the manager (5000). Both results come back through
     * onActivityResult.
     */
    @OnClick({R.id.blackAddress, R.id.haveAddress, R.id.setupAddress})
    public void onClick(View view) {
        int id = view.getId();
        if (id == cn.fenrator.basicservice.R.id.blackAddress) {
            //添加地址
            Router.startActivityForResult(
                    this, "dcb://addGasAddress", 4000);
        } else if (id == cn.fenrator.basicservice.R.id.haveAddress) {
            //管理地址
            Router.startActivityForResult(
                    this, "dcb://gasadressmanager", 5000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a 100 ms delay, submit is disabled while the no-address layout is visible and
        // enabled otherwise. The check runs again when an address load returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSubmitButton();
            }
        }, 100);
    }

    private void updateSubmitButton() {
        if (blackAddress.getVisibility() == View.VISIBLE) {
            tvSubmitOrder.setEnabled(false);
            tvSubmitOrder.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorUnitNameGray));
        } else {
            tvSubmitOrder.setEnabled(true);
            tvSubmitOrder.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorSubmitBtnBg));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, whatever resultCode says; resultCode is never checked.
        if (data != null) {
            if (requestCode == 5000) {

                try {
                    // Prefers the "adddaddress" extra and falls back to "selectedaddress". If both
                    // are missing it returns early, skipping the visibility update below.
                    Serializable address = data.getSerializableExtra("adddaddress");
                    if (address == null) {
                        address = data.getSerializableExtra("selectedaddress");
                    }

                    if (address == null) {
                        return;
                    }
                    // A failed cast is caught below and leaves the previous address and texts in
                    // place.
                    GasAddressResp.DataBean.AddressesBean selectedAddress =
                            (GasAddressResp.DataBean.AddressesBean) address;

                    txReceiverName.setText(selectedAddress.getRecvName());
                    txReceiverPhone.setText(selectedAddress.getRecvPhoneNumber());
                    tvAddressDetail.setText(selectedAddress.getFullAddress());

                    selectAddress = selectedAddress;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The flag defaults to false when absent, which shows the address layout.
                    boolean hasNoAvailableAddresses = data.getBooleanExtra("hasNoAvailableAddresses",
                            false);
                    if (hasNoAvailableAddresses) {
                        blackAddress.setVisibility(View.VISIBLE);
                        haveAddress.setVisibility(View.GONE);
                    } else {
                        blackAddress.setVisibility(View.GONE);
                        haveAddress.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure here falls back to the no-address layout, which onResume turns
                    // into a disabled submit button.
                    blackAddress.setVisibility(View.VISIBLE);
                    haveAddress.setVisibility(View.GONE);
                }

            } else if (requestCode == 4000) {
                // After the add-address screen, the list is fetched again instead of reading the
                // result data.
                loadGasAddress();
            }

        }
    }
}
