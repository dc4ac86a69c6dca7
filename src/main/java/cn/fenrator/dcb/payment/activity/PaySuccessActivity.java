/*
 * Screen shown after a payment, reading the result and optional bill as JSON strings injected by
 * the router under payResult and billData. onCreate inflates and binds the layout, finds the title
 * view, and then fills the fields, in that order because initData writes to tvTitle. The reminder
 * button stays visible only when a result, bill data and a matching account are all present.
 * Clicking it opens the reminder route with that account as JSON.
 */
package cn.fenrator.dcb.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.event.PayResult;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.vo.BillResp;
import cn.fenrator.dcb.unit.basicservice.vo.RechargeCommonSelectAccountResp;

import com.alibaba.fastjson.JSON;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

@RouterActivity("paySuccess")
public class PaySuccessActivity extends NavBaseActivity
{
    //标题
    private TextView tvTitle;

    /**
     * Shows the paid amount, formatted in initData.
     */
    @BindView(R.id.tvUnitOrgName)
    TextView tvRechargeAmt;

    @BindView(R.id.relativeLayoutSelectOrg)
    TextView tvFinishRecharge;

    @BindView(R.id.activity_contact_us)
    Button btnSettingReminder;

    private BillResp.DataBean.BillBean billBean;
    private RechargeCommonSelectAccountResp.DataBean.AccountsBean accountsBean;
    @RouterField("payResult")
    private String payResultJson = null;
    @RouterField("billData")
    private String billData = null;
    private PayResult payResult;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.payment.R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initNavWidgets();
        initData();
    }

    @Override
    public void initData()
    {
        tvTitle.setText("缴费结果");

        if (StringUtils.isEmpty(payResultJson))
        {
        }
        // When no result parses, the else branch hides the reminder button.
        payResult = JSON.parseObject(payResultJson, PayResult.class);
        if (payResult != null)
        {
            // Looks up the paid account by its number in ConfigDataManager's data; a null result
            // hides the reminder button below.
            accountsBean = ConfigDataManager.getInstance().getAccountByAccountNo(payResult.getAccountNo());

            // 有账单数据且找到账户时才显示
            if (StringUtils.isEmpty(billData) || accountsBean == null)
            {
                btnSettingReminder.setVisibility(View.INVISIBLE);
            }
            else
            {
                billBean = JSON.parseObject(billData, BillResp.DataBean.BillBean.class);
            }

            // The quantity string is parsed and shown with two decimals, so "12.5" becomes
            // "12.50元"; non-numeric text makes Float.parseFloat throw.
            tvRechargeAmt.setText(String.format("%.2f", (Float.parseFloat(payResult.getQuantity()))) + "元");
        }
        else
        {
            btnSettingReminder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListener()
    {

    }

    @Override
    public void initNavWidgets()
    {
        // The title is not bound by ButterKnife, so it is found here and must be set before
        // initData uses it.
        tvTitle = findViewById(cn.fenrator.payment.R.id.tvNavTitle);

    }

    @OnClick(R.id.relativeLayoutSelectOrg)
    public void btnFinishRechargeOnClick()
    {
        finish();
    }

    @OnClick(R.id.activity_contact_us)
    public void btnSettingReminderOnClick()
    {
        // This handler depends on the button being visible only when initData set both billBean
        // and accountsBean.
        billBean.setUnitType(payResult.getRechargeType());
        String url = URLUtils.appendParam("dcb://reminder", "accountData", JSON.toJSONString(accountsBean));
        Router.startActivity(this, url);
    }
}
