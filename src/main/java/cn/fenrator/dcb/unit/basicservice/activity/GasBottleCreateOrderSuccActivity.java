/*
 * Shows the result of a gas bottle order: a fixed title, a receive time from GasBottleUtils, and
 * an amount line built from the router fields quantity and cashOnDelivery. One button closes the
 * screen; the other opens the order list and then closes this screen.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.unit.basicservice.util.GasBottleUtils;

import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

@RouterActivity("dcb://gasbottle/createOrderSucc")
public class GasBottleCreateOrderSuccActivity extends NavBaseActivity {
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    @BindView(R.id.tvUnitOrgName)
    TextView tvRechargeAmt;
    @BindView(R.id.ivArrow)
    TextView tvSendDate;
    @RouterField("cashOnDelivery")
    private boolean cashOnDelivery;
    @RouterField("quantity")
    private String quantity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_gas_bottle);
        ButterKnife.bind(this);
        // initData writes into bound views, so it has to run after ButterKnife.bind.
        initData();
    }

    @Override
    public void initData() {
        tvNavTitle.setText("订购结果");
        tvSendDate.setText(GasBottleUtils.createRecvTime());
        // When cashOnDelivery is true the amount appears alone, e.g. "30元"; when it is false the
        // text gets the "货到付款：" prefix.
        if(cashOnDelivery){
            tvRechargeAmt.setText(quantity+"元");
        }else {
            tvRechargeAmt.setText("货到付款："+quantity+"元");
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initNavWidgets() {

    }
    @OnClick({R.id.tvFinishRecharge, R.id.btnViewOrders})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == cn.fenrator.basicservice.R.id.tvFinishRecharge) {
            finish();

        } else if (viewId == cn.fenrator.basicservice.R.id.btnViewOrders) {
            // Finishing after starting the order list takes this screen off the back stack.
            Router.startActivity(GasBottleCreateOrderSuccActivity.this,"dcb://gasbottle/orderList");
            finish();
        }
    }
}
