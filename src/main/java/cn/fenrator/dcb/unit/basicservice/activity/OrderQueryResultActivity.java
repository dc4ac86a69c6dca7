/*
 * Shows the result of a bill query and turns it into a payment order. The caller passes a service
 * type, a bill JSON string, an account and an org number as route fields; initData parses the
 * bill, looks up the service by type in the config, fills the header, and switches between a
 * prepay layout with an amount field and an owed-amount layout. processBillDetails flattens the
 * bill's query entries into single-pair maps and shows at most two, and the more handler either
 * shows the rest in place or opens a separate detail page. The submit handler builds the order URI
 * from the bill and, for prepay bills, the typed amount.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.unit.basicservice.adapter.BillDetailAdapter;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.vo.BillResp;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 缴费信息查询结果页面
 */
@RouterActivity("dcb://orderQueryResult")
public class OrderQueryResultActivity extends NavBaseActivity {

    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;

    /**
     * Looked up in the config to find the service shown in the header, and passed through
     * unchanged at the start of the submit URI.
     */
    @RouterField("rechargeType")
    private String rechargeType;

    /**
     * Raw bill JSON, parsed in initData into billBean and also forwarded as-is in the submit URI.
     */
    @RouterField("billData")
    private String billData;

    @RouterField("account")
    private String account;

    @RouterField("orgNo")
    private String orgNo;

    @BindView(R.id.shortcut)
    SimpleDraweeView ivBusinessIcon;

    @BindView(R.id.radio)
    TextView tvBusinessName;

    @BindView(R.id.decor_content_parent)
    TextView tvAccountNo;

    @BindView(R.id.ivFeedSuccess)
    TextView tvNickName;

    @BindView(R.id.view_avatar_bottom)
    LinearLayout linearLayoutInputRechargeAmt;

    @BindView(R.id.view_avater)
    TextView tvPreAmt;

    @BindView(R.id.view_modify_avatar_rotate_left)
    TextView tvRechargeAmtLabel;

    @BindView(R.id.tvUnitOrgName)
    EditText editTextRechargeAmt;

    @BindView(R.id.txTipWords2)
    LinearLayout linearLayoutPrepayenable;

    @BindView(R.id.txFeedSuccess)
    LinearLayout linearLayoutPrepayDisable;

    @BindView(R.id.txTipWords)
    TextView tvOwePayAmt;

    @BindView(R.id.btnAddAddress)
    TextView tvOrgName;

    @BindView(R.id.activity_bill_detail)
    Button btnSubmit;

    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;

    @BindView(R.id.topBar)
    ListView listViewBillDetail;

    /**
     * Null when the config has no entry for rechargeType, in which case initData stops before
     * filling any bill view.
     */
    private BusinessResp.DataBean.ServicesBean servicesBean;

    private BillResp.DataBean.BillBean billBean;

    /**
     * Set only when the bill has more than one query entry; tells the more handler to open the
     * separate detail page instead of expanding the list in place.
     */
    private boolean isNeedSkipToMoreDetailPage;

    // 从后台解析 billData数据里面获取数据
    private List<LinkedHashMap<String, String>> billDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_order_query);
        // Binding must come before initData and setListener, which use the bound fields.
        ButterKnife.bind(this);
        // Assigns tvTitle, which initData writes to on its first line.
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void initData() {


        tvTitle.setText(cn.fenrator.basicservice.R.string.jiaoFeiChongZhi);
        // billBean is set before the service check below, so the early return there still leaves
        // it assigned for the submit handler.
        billBean = JSON.parseObject(billData, BillResp.DataBean.BillBean.class);

        servicesBean = ConfigDataManager.getInstance().getServiceBeanByType(rechargeType);
        // On a missing service the header, amounts and detail list keep their layout values, and
        // processBillDetails is skipped, so the billDetails field stays null.
        if (servicesBean == null) {
            Toast.makeText(this,"网络异常稍后再试",Toast.LENGTH_SHORT).show();
            return;
        }

        tvBusinessName.setText(servicesBean.getName());
        tvAccountNo.setText(billBean.getUnitAccount());
        tvNickName.setText(billBean.getUnitName());
        ivBusinessIcon.setImageURI(servicesBean.getIcon());
        tvOrgName.setText(billBean.getUnitOrgName());

        // Prepayable bills show the current prepaid amount and an amount input; other bills hide
        // the input and show the total owed, which submit then sends as the quantity.
        if (billBean.isPrepayable()){
            linearLayoutPrepayenable.setVisibility(View.VISIBLE);
            linearLayoutInputRechargeAmt.setVisibility(View.VISIBLE);
            linearLayoutPrepayDisable.setVisibility(View.GONE);
            tvPreAmt.setText(billBean.getPrePayAmt());
        } else {
            linearLayoutPrepayenable.setVisibility(View.GONE);
            linearLayoutInputRechargeAmt.setVisibility(View.GONE);
            linearLayoutPrepayDisable.setVisibility(View.VISIBLE);
            tvOwePayAmt.setText(billBean.getTotalOweAmt());
        }

        processBillDetails();


    }

    /**
     * 解析账单明细并显示
     */
    private void processBillDetails() {

        // This local list shadows the field while parsing; the field is assigned only after the
        // loop.
        List<LinkedHashMap<String,String>> billDetails = new ArrayList<>();
        List<BillResp.DataBean.QueryListBean> queryList = billBean.getQueryList();
        // With no query entries both detail containers are hidden and the billDetails field stays
        // null, which the more handler treats as empty.
        if (queryList==null || queryList.size()==0){
            findViewById(cn.fenrator.basicservice.R.id.linearBillDetail).setVisibility(View.GONE);
            findViewById(cn.fenrator.basicservice.R.id.linearLayoutModeDetailContainer).setVisibility(View.GONE);
            return;
        }


        for (BillResp.DataBean.QueryListBean queryListBean : queryList) {
            String extend = queryListBean.getExtend();
            // Only extend strings containing '$' are parsed, so a lone pair such as "a:1" without
            // any '$' is skipped entirely.
            if (StringUtils.isEmpty(extend) ||  !extend.contains("$")){
                continue;
            }
            // '$' is a regex metacharacter, so it is escaped for split; "a:1$b:2" yields "a:1" and
            // "b:2".
            String[] items = extend.split("\\$");
            for (String item : items) {
                if (!item.contains(":")){
                    continue;
                }
                // Only the first two parts are kept: "c:1:2" gives key c and value 1, while "a:"
                // splits to just "a" because split drops trailing empty strings, so it is skipped.
                String[] detailItems = item.split(":");
                if (detailItems==null || detailItems.length < 2){
                    continue;
                }
                // One map per pair keeps the pairs in extend order as separate rows, and a
                // repeated key becomes a second row rather than overwriting the first.
                LinkedHashMap<String,String> mapItem = new LinkedHashMap<>();
                mapItem.put(detailItems[0],detailItems[1]);
                billDetails.add(mapItem);
            }
        }

        this.billDetails = billDetails;


        if (billDetails==null || billDetails.size()==0){
            //隐藏
            findViewById(cn.fenrator.basicservice.R.id.linearBillDetail).setVisibility(View.GONE);
            findViewById(cn.fenrator.basicservice.R.id.linearLayoutModeDetailContainer).setVisibility(View.GONE);
        } else {

            //如果 多条记录
            if (queryList.size() != 1) {
                isNeedSkipToMoreDetailPage = true;
                List<LinkedHashMap<String, String>> linkedHashMaps = billDetails.subList(0, Math.min(2, billDetails.size()));
                BillDetailAdapter billDetailAdapter = new BillDetailAdapter(this, cn.fenrator.basicservice.R.layout.list_item_bill_detai, linkedHashMaps);
                listViewBillDetail.setAdapter(billDetailAdapter);
            } else {
                // A single entry shows every pair when there are at most two, otherwise the first
                // two, leaving the rest for in-place expansion by the more handler.
                BillDetailAdapter billDetailAdapter = new BillDetailAdapter(this, cn.fenrator.basicservice.R.layout.list_item_bill_detai, billDetails);
                if (billDetails.size() > 2) {
                    List<LinkedHashMap<String, String>> linkedHashMaps = billDetails.subList(0, 2);
                    billDetailAdapter.clear();
                    billDetailAdapter.addAll(linkedHashMaps);
                }
                listViewBillDetail.setAdapter(billDetailAdapter);
            }
        }


    }



    @Override
    public void setListener() {

        final View relativeLayoutMoreBillDetail = findViewById(cn.fenrator.basicservice.R.id.relativeLayoutMoreBillDetail);

        relativeLayoutMoreBillDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the more button when nothing was parsed, including when processBillDetails
                // returned before setting the field.
                if (billDetails==null || billDetails.size()==0){
                    relativeLayoutMoreBillDetail.setVisibility(View.GONE);
                    return;
                }


                if (isNeedSkipToMoreDetailPage) {
                    String uri = "dcb://billDetail";
                    // The full parsed list, not just the two rows on screen, is serialized to JSON
                    // and passed as the billDetails parameter.
                    uri = URLUtils.appendParam(uri, "billDetails", JSON.toJSONString(OrderQueryResultActivity.this.billDetails));
                    Router.startActivity(OrderQueryResultActivity.this, uri);

                } else {
                    // Single-entry case: swaps in an adapter over every parsed pair and hides the
                    // button, since nothing remains to reveal.
                    BillDetailAdapter billDetailAdapter = new BillDetailAdapter(OrderQueryResultActivity.this, cn.fenrator.basicservice.R.layout.list_item_bill_detai, OrderQueryResultActivity.this.billDetails);
                    listViewBillDetail.setAdapter(billDetailAdapter);
                    relativeLayoutMoreBillDetail.setVisibility(View.GONE);
                }
            }
        });


        /**
         * 监听充值金额输入框
         */
        editTextRechargeAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the decimal point: in "12.345" the dot is at
                // index 2 with three digits after it, so the text is cut to "12.34" and the cursor
                // moved to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editTextRechargeAmt.setText(s);
                        editTextRechargeAmt.setSelection(s.length());
                    }
                }
                // A lone "." is turned into "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editTextRechargeAmt.setText(s);
                    editTextRechargeAmt.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is reset to "0", while "0.5"
                // is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editTextRechargeAmt.setText(s.subSequence(0, 1));
                        editTextRechargeAmt.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initNavWidgets() {
        tvTitle=findViewById(cn.fenrator.basicservice.R.id.tvNavTitle);
    }

    /**
     * Opens the pay type selection route without passing any bill or amount data.
     */
    public void btnGoPayAction(View view) {
        Router.startActivity(this, "dcb://payTypeSelect");
    }

    @OnClick(R.id.ibLeft)
    public void ibLeftOnClick(){
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmitOnClick(){
        // Parameters follow rechargeType in a fixed order: orgCode, billData, quantity, accountNo,
        // orgNo, account.
        String uri = "dcb://payment/submitOrder" + "?rechargeType=" + this.rechargeType;
        uri = URLUtils.appendParam(uri,"orgCode",billBean.getUnitOrgCode());
        uri = URLUtils.appendParam(uri,"billData",this.billData);

        if (billBean.isPrepayable()){
            // An empty amount stops submission with a prompt and no navigation; otherwise the
            // typed text is sent as entered after the watcher's formatting.
            if (StringUtils.isEmpty(this.editTextRechargeAmt.getText().toString())){
                Toast.makeText(this,"请输入充值金额",Toast.LENGTH_SHORT).show();
                return;
            }

            uri = URLUtils.appendParam(uri,"quantity",this.editTextRechargeAmt.getText().toString());
        } else {
            // Bills without prepay always send the full owed total from the bill as the quantity.
            uri = URLUtils.appendParam(uri,"quantity",billBean.getTotalOweAmt());
        }

        uri = URLUtils.appendParam(uri,"accountNo",billBean.getUnitAccount());

        uri = URLUtils.appendParam(uri,"orgNo",this.orgNo);
        uri = URLUtils.appendParam(uri,"account",this.account);



        Router.startActivity(this, uri);
        // The result page is closed right after the order screen is started.
        finish();
    }


}
