/*
 * Runs a screen for renewing a TV package order. It shows the product name, unit, unit price and
 * city passed in through router fields, takes a card account and an order quantity, and keeps a
 * running total. On creation it fetches the user's account list and merges those accounts into
 * shared preferences, which then fill a drop-down list of saved accounts. A detail button expands
 * and collapses a product-detail list, and the field detailState records which state it is in. The next
 * button checks the input, posts an order request and, on a 200 response, routes to payment
 * submission; every network result is delivered on the main thread and updates views built in
 * initData.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.unit.basicservice.adapter.AccountPromptAdapter;
import cn.fenrator.dcb.unit.basicservice.adapter.TvSetDetailListviewAdaptet;
import cn.fenrator.dcb.unit.basicservice.api.ElectricityChargesApi;
import cn.fenrator.dcb.unit.basicservice.api.UserApi;
import cn.fenrator.dcb.unit.basicservice.model.TvAccount;
import cn.fenrator.dcb.unit.basicservice.utils.SharePreferenceUtil;
import cn.fenrator.dcb.usercenter.vo.AccountListResp;
import cn.fenrator.dcb.unit.basicservice.vo.TvOrderDetailResp;
import cn.fenrator.dcb.unit.basicservice.vo.TvOrderReturnResp;

import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("dcb://tvSetDetail")
public class TvSetDetailAcitivity extends NavBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    @BindView(R.id.search_plate)
    ImageButton ibRight;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;

    /**
     * These router values are read without null checks: pruUnit is compared with equals and
     * pruUnitPrice is parsed as a float, so both must be supplied.
     */
    @RouterField("cityName")
    private String cityName;
    @RouterField("pruUnit")
    private String pruUnit;
    @RouterField("pruUnitPrice")
    private String pruUnitPrice;
    @RouterField("pruName")
    private String pruName;
    @RouterField("areaId")
    private String areaId;
    @RouterField("id")
    private String id;
    @RouterField("areaCode")
    private String areaCode;//机构编码

    private AutoCompleteTextView autoTvAcount;
    private TextView tvSum;
    private EditText evdays;
    private TextView tvprice;
    private Button goNext;
    private ListView tvSetDetailListview;
    private ImageView ivAccountPrompt;
    private TextView tvBusinessName;
    private TextView tvunit;
    private TextView tvPayCity;

    private LinearLayout ll_listview_prompt;
    private ListView lv_prompt;
    private Button btDetail;

    private View headView;
    private View footView;
    /**
     * Built only inside the account-list callback, so it stays null until that response arrives;
     * onItemClick depends on it being set.
     */
    private List<TvAccount> mList;
    private TvSetDetailListviewAdaptet adaptet;
    /**
     * Toggle state for the detail list: 0 means collapsed with no adapter, 1 means expanded with a
     * TvSetDetailListviewAdaptet attached.
     */
    private int detailState = 0;
    /**
     * Holds the pruDetail text of the first group detail from the last successful detail fetch; an
     * empty string means there was nothing to show.
     */
    private String tvDetail = "";

    private String account;
    /**
     * Counts focus gains on the account field so that the prompt list opens automatically only the
     * first time.
     */
    private int isFirst = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_tv_continue_order);

        ButterKnife.bind(this);
        // Resets the toggle so the detail button always starts in the collapsed branch.
        detailState = 0;
        // The account list is requested before initData creates the header views. This is safe
        // because observeOn(mainThread) posts the result to the main looper, so the callback
        // cannot run until onCreate has returned and the views exist.
        processLoadingAccountInfo();
        initNavWidgets();
        initData();
        setListener();
    }

    @OnClick(R.id.search_edit_frame)
    public void ibLeftOnClick() {
        finish();
    }

    @Override
    public void initNavWidgets() {}

    /**
     * Builds the screen in code: it inflates a header holding the product info, account field and
     * quantity field, and a footer holding the next button, then attaches both to the list. It
     * also starts a second account-list request, which is separate from the one in onCreate.
     */
    @Override
    public void initData() {
        processLoadingAccountInfo();
        tvNavTitle.setText("续费订购");
        ibRight.setVisibility(View.INVISIBLE);
        ibRight.setImageResource(cn.fenrator.basicservice.R.drawable.selector_location);
        tvSetDetailListview = this.findViewById(cn.fenrator.basicservice.R.id.lv_tv_set_detail);

        headView = View.inflate(this, cn.fenrator.basicservice.R.layout.listview_tv_set_detail_head, null);
        tvSum = headView.findViewById(cn.fenrator.basicservice.R.id.tvAllResumer);
        evdays = headView.findViewById(cn.fenrator.basicservice.R.id.evOrderDays);
        btDetail = headView.findViewById(cn.fenrator.basicservice.R.id.btDetail);
        autoTvAcount = headView.findViewById(cn.fenrator.basicservice.R.id.editTextAccount);
        ivAccountPrompt = headView.findViewById(cn.fenrator.basicservice.R.id.ivAccountPrompt);
        ll_listview_prompt = headView.findViewById(cn.fenrator.basicservice.R.id.ll_listview_prompt);
        lv_prompt = headView.findViewById(cn.fenrator.basicservice.R.id.lv_tv_account_prompt);
        tvunit = headView.findViewById(cn.fenrator.basicservice.R.id.tvunit);
        tvBusinessName = headView.findViewById(cn.fenrator.basicservice.R.id.tvBusinessName);
        tvprice = headView.findViewById(cn.fenrator.basicservice.R.id.tvprice);
        tvPayCity = headView.findViewById(cn.fenrator.basicservice.R.id.tvPayCity);
        tvBusinessName.setText(pruName);
        tvunit.setText(pruUnit);
        // Shows the price per unit. For example, a price of "30" with a unit of "月" is displayed
        // as "30元/月".
        tvprice.setText(pruUnitPrice + "元/" + pruUnit);
        tvPayCity.setText(cityName);
        buildData();
        // The initial total is the bare unit price, which is the total for a quantity of one. It
        // is replaced as soon as the quantity field changes.
        tvSum.setText("" + pruUnitPrice);
        // When the unit is "年", the quantity field is disabled, so the total stays at one unit's
        // price.
        if (pruUnit.equals("年")) {
            evdays.setEnabled(false);
        } else {
            evdays.setEnabled(true);
        }


        footView = View.inflate(this, cn.fenrator.basicservice.R.layout.listview_tv_set_detail_footer, null);
        goNext = footView.findViewById(cn.fenrator.basicservice.R.id.btnGoQuery);
        // The header and footer must be added before setAdapter is called, so they become part of
        // the list even though the adapter is null.
        tvSetDetailListview.addHeaderView(headView);
        tvSetDetailListview.addFooterView(footView);
        // A null adapter leaves only the header and footer visible; the detail rows appear only
        // after the detail button attaches an adapter.
        tvSetDetailListview.setAdapter(null);

    }

    @Override
    public void setListener() {
        autoTvAcount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the typed account is longer than three characters, the saved-account prompt
                // is hidden so it does not cover the field.
                if (autoTvAcount.getText().toString().length() > 3) {
                    if (ll_listview_prompt.isShown()) {
                        ll_listview_prompt.setVisibility(View.GONE);
                    }
                }
            }
        });
        btDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the collapsed state, the arrow icon is switched to its selected look before
                // the request is sent. The detail rows are then fetched by areaId and id.
                if (detailState == 0) {
                    Drawable rewardIcon = getResources().getDrawable(cn.fenrator.basicservice.R.drawable.tvpackage_image_unfoldnumber_select);
                    rewardIcon.setBounds(0, 0, rewardIcon.getMinimumWidth(), rewardIcon.getMinimumHeight());
                    btDetail.setCompoundDrawables(null, null, rewardIcon, null);

                    ElectricityChargesApi electricityChargesApi = ApiServiceFactory.createDcbElectricityService(ElectricityChargesApi.class);
                    Observable<TvOrderDetailResp> observable = electricityChargesApi.fetchTvOrderDetaiResp(areaId, id);
                    // The request runs on the io scheduler and the result arrives on the main
                    // thread; the loading dialog covers the whole request.
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TvOrderDetailResp>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    showLoadingDialog();
                                }

                                @Override
                                public void onCompleted() {
                                    hideLoadingDialog();
                                    Logger.d("获取完成");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoadingDialog();
                                    Toast.makeText(TvSetDetailAcitivity.this, "亲，你的网络睡着了，请叫醒它哦！", Toast.LENGTH_SHORT).show();
                                    Logger.d("获取发生错误:" + ExceptionUtil.convertExcpetionToString(e));
                                }

                                @Override
                                public void onNext(TvOrderDetailResp tvOrderDetailResp) {
                                    if (tvOrderDetailResp.getCode() == 200) {
                                        // Only the first group and its first detail entry are
                                        // read; a 200 response is expected to contain at least one
                                        // of each.
                                        tvDetail = tvOrderDetailResp.getData().getGroupList().get(0).getGroupDetailList().get(0).getPruDetail();
                                        if (!"".equals(tvDetail)) {
                                            adaptet = new TvSetDetailListviewAdaptet(TvSetDetailAcitivity.this, tvDetail);
                                            tvSetDetailListview.setAdapter(adaptet);
                                            // The state moves to expanded only when there is
                                            // detail text to show.
                                            detailState = 1;
                                        } else {
                                            // When the detail text is empty, the state, icon and
                                            // list go back to collapsed and a toast reports that
                                            // no detail is available.
                                            detailState = 0;
                                            Drawable rewardIcon = getResources().getDrawable(cn.fenrator.basicservice.R.drawable.tvpackage_image_unfoldnumber_normal);
                                            rewardIcon.setBounds(0, 0, rewardIcon.getMinimumWidth(), rewardIcon.getMinimumHeight());
                                            btDetail.setCompoundDrawables(null, null, rewardIcon, null);
                                            tvSetDetailListview.setAdapter(null);
                                            Toast.makeText(TvSetDetailAcitivity.this, "亲，暂时没有详细信息哦！", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                } else if (detailState == 1) {
                    // In the expanded state, a click restores the normal icon and removes the
                    // adapter. Decrementing detailState returns it from 1 to 0.
                    Drawable rewardIcon = getResources().getDrawable(cn.fenrator.basicservice.R.drawable.tvpackage_image_unfoldnumber_normal);
                    rewardIcon.setBounds(0, 0, rewardIcon.getMinimumWidth(), rewardIcon.getMinimumHeight());
                    btDetail.setCompoundDrawables(null, null, rewardIcon, null);
                    tvSetDetailListview.setAdapter(null);
                    detailState--;
                }

            }
        });
        //首次获取焦点时显示账号提示列表
        autoTvAcount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On the first focus gain the prompt list is shown and isFirst becomes 1, so
                    // later focus changes leave the list alone.
                    if (isFirst == 0) {
                        ll_listview_prompt.setVisibility(View.VISIBLE);
                        isFirst++;
                    }
                }
            }
        });
        ////===========计算总金额=========================
        evdays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total after every edit of the quantity: total = unit price ×
                // quantity.
                float price = Float.parseFloat(pruUnitPrice);
                float days = 0;
                // An empty quantity field counts as zero, which makes the total 0.0.
                if (!evdays.getText().toString().equals("")) {
                    days = Float.parseFloat(evdays.getText().toString());
                }
                // The total is shown through float-to-string conversion. For example, a price of
                // "30" with a quantity of "3" gives "90.0", and an empty quantity gives "0.0", the
                // value the next button rejects.
                float sum = price * (days);
                tvSum.setText("" + sum);
            }
        });

        // Toggles the saved-account list. It closes the list if it is open, and opens it only when
        // shared preferences hold at least one stored account.
        ivAccountPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_listview_prompt.isShown()) {
                    ll_listview_prompt.setVisibility(View.GONE);
                } else {
                    String accounts = SharePreferenceUtil.getStringCount(TvSetDetailAcitivity.this);
                    if (!accounts.equals("")) {
                        ll_listview_prompt.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        goNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An account of five characters or fewer is rejected before any request is made.
                if (autoTvAcount.length() <= 5) {
                    Toast.makeText(TvSetDetailAcitivity.this, "输入的卡号有误，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // A total of "0.0" means the quantity is empty or zero, so the order is
                    // blocked until a quantity is entered.
                    if (tvSum.getText().toString().equals("0.0")) {
                        Toast.makeText(TvSetDetailAcitivity.this, "请输入订购数量", Toast.LENGTH_SHORT).show();
                    } else {
                        ElectricityChargesApi electricityChargesApi = ApiServiceFactory.createDcbElectricityService(ElectricityChargesApi.class);
                        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        // 各字段按 JSON 转义，避免输入内容破坏请求体
                        final RequestBody requestBody = RequestBody.create(JSON, "{\n  \"coverNo\" : " + JSONObject.quote(autoTvAcount.getText().toString()) + ",\n  \"payType\" : \"10\",\n  \"cityNo\" : " + JSONObject.quote(areaId) + ",\n  \"pruBctvId\" :" + toJsonNumber(id) + ",\n  \"count\" : " + JSONObject.quote(evdays.getText().toString().equals("") ? "1" : evdays.getText().toString()) + "\n}");
                        // The body carries the typed account as coverNo and areaId as cityNo, both
                        // quoted. It sends id as pruBctvId through toJsonNumber, fixes payType at
                        // "10" and sends the entered quantity as count ("1" when the field is empty).
                        Observable<TvOrderReturnResp> observable = electricityChargesApi.tvOrder(requestBody);
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<TvOrderReturnResp>() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        Logger.d("获取完成");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.d("获取发生错误:" + ExceptionUtil.convertExcpetionToString(e));
                                    }

                                    @Override
                                    public void onNext(TvOrderReturnResp tvOrderReturnResp) {
                                        // Only code 200 leads to payment. Any other code shows a
                                        // toast asking the user to check the card number or
                                        // region, and network errors are only logged.
                                        if (tvOrderReturnResp.getCode() == 200) {
                                            String uri = "dcb://payment/submitOrder?rechargeType=10";
                                            // Each parameter is appended to the payment URI in
                                            // turn. The quantity parameter carries the total shown
                                            // in tvSum, and the typed account is sent as both
                                            // accountNo and account.
                                            uri = URLUtils.appendParam(uri, "orgCode", areaCode);
                                            uri = URLUtils.appendParam(uri, "quantity", tvSum.getText().toString());
                                            uri = URLUtils.appendParam(uri, "accountNo", autoTvAcount.getText().toString());
                                            uri = URLUtils.appendParam(uri, "orgNo", areaId);
                                            uri = URLUtils.appendParam(uri, "account", autoTvAcount.getText().toString());
                                            Router.startActivity(TvSetDetailAcitivity.this, uri);
                                        } else {
                                            Toast.makeText(TvSetDetailAcitivity.this, "请检查一下你的卡号或所属地区！", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                }
            }
        });


    }

    /**
     * Empty; initData calls it between setting the product texts and setting the initial total.
     */
    private void buildData() {
    }

    /**
     * Writes a value into the JSON body as a number when it matches the numeric pattern, and
     * otherwise as a quoted JSON string. For example, "123" becomes 123, "1.5e3" stays as it is,
     * and "12a" becomes "\"12a\"".
     */
    private static String toJsonNumber(String value) {
        // The pattern allows an optional minus sign, digits, an optional fraction and an optional
        // exponent. A null value skips this branch and goes to JSONObject.quote.
        if (value != null && value.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")) {
            return value;
        }
        return JSONObject.quote(value);
    }

    /**
     * Copies the account of the tapped item into the account field. The position indexes mList
     * directly, so mList must already be loaded.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TvAccount tvAccount = mList.get(position);
        autoTvAcount.setText(tvAccount.account);
    }

    /**
     * Fetches the user's accounts, adds new ones to shared preferences, then rebuilds mList and
     * the prompt adapter from the stored lists. It also sets the history icon and the list's click
     * handler.
     */
    public void processLoadingAccountInfo() {
        UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
        // "00" is passed to accountList as given.
        Observable<AccountListResp> observable = userApi.accountList("00");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountListResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                        Logger.d("获取Profile完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.d("获取Profile发生错误");
                    }

                    @Override
                    public void onNext(AccountListResp accountListResp) {
                        // This response is checked with getStatus, unlike the order responses,
                        // which use getCode.
                        if (accountListResp.getStatus() == 200) {
                            List<AccountListResp.DataBean.AccountsBean> accounts = accountListResp.getData().getAccounts();
                            for (int i = 0; i < accounts.size(); i++) {
                                // Only accounts whose unit type is "02" are stored.
                                if (accounts.get(i).getUnitType().equals("02")) {
                                    String account = accounts.get(i).getUnitAccount();
                                    String name = accounts.get(i).getUnitName();
                                    String accountInfo = SharePreferenceUtil.getStringCount(TvSetDetailAcitivity.this);
                                    // An account already present in the stored account string is
                                    // skipped, so repeated loads do not store it twice.
                                    if (!accountInfo.contains(account)) {
                                        SharePreferenceUtil.putStringCount(account, TvSetDetailAcitivity.this);
                                        SharePreferenceUtil.putStringName(name, TvSetDetailAcitivity.this);
                                    }
                                }
                            }
                            mList = new ArrayList<>();
                            String storedAccounts = SharePreferenceUtil.getStringCount(TvSetDetailAcitivity.this);
                            String storedNames = SharePreferenceUtil.getStringName(TvSetDetailAcitivity.this);
                            // The stored accounts and names are split on commas, and entries at
                            // the same index are paired. For example, accounts "a,b" with names
                            // "x,y" give the pairs (x,a) and (y,b).
                            String[] accountNos = storedAccounts.split(",");
                            String[] names = storedNames.split(",");
                            for (int i = 0; i < accountNos.length; i++) {
                                // Each entry gets the id i + 100, so the first stored account has
                                // id 100.
                                TvAccount tvAccount = new TvAccount(i + 100, names[i], accountNos[i]);
                                mList.add(tvAccount);
                            }

                            final AccountPromptAdapter promptAdapter = new AccountPromptAdapter(TvSetDetailAcitivity.this, mList);
                            // A non-empty account string shows the selected history icon;
                            // otherwise the normal icon is shown and the prompt list is hidden.
                            if (!storedAccounts.equals("")) {
                                ivAccountPrompt.setImageResource(cn.fenrator.basicservice.R.drawable.nav_btn_history_select);
                            } else {
                                ivAccountPrompt.setImageResource(cn.fenrator.basicservice.R.drawable.nav_btn_history_normal);
                                ll_listview_prompt.setVisibility(View.GONE);
                            }
                            lv_prompt.setAdapter(promptAdapter);

                            lv_prompt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // Choosing a saved account fills the field with the adapter's
                                    // item and closes the prompt list.
                                    autoTvAcount.setText(promptAdapter.getItem(position));
                                    ll_listview_prompt.setVisibility(View.GONE);
                                }
                            });

                        }
                    }
                });
    }
}
