/*
 * Shows the result of a bill query that needs no payment. The result arrives as a JSON string
 * through a router field, and initData parses it into a bill bean to fill the account number and
 * organization name. The left navigation button closes the screen.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.basicservice.R2;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.unit.basicservice.vo.BillResp;

import com.alibaba.fastjson.JSON;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

@RouterActivity("dcb://noNeedRecharge")
public class WeiQianFeiActivity extends NavBaseActivity {


    @BindView(R2.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R2.id.tvAccountNo)
    TextView tvAccountNo;
    @BindView(R2.id.tvUnitOrgName)
    TextView tvUnitOrgName;
    @BindView(R2.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R2.id.tvHelpCenter)
    TextView tvHelpCenter;

    /**
     * JSON text of a single bill; this screen gets no other input.
     */
    @RouterField("result")
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_wei_qian_fei_activity);
        ButterKnife.bind(this);
        initData();
    }

//    查询结果
    @Override
    public void initData() {
        tvNavTitle.setText("查询结果");
        // Parsing is skipped when the result is empty, and the fields are filled only when
        // fastjson returns a non-null bean, so in both cases only the title is set.
        if (StringUtils.isNotEmpty(result)) {
            BillResp.DataBean.BillBean billBean = JSON.parseObject(result, BillResp.DataBean.BillBean.class);
            if(billBean != null) {
                tvAccountNo.setText(billBean.getUnitAccount());
                tvUnitOrgName.setText(billBean.getUnitOrgName());
            }
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initNavWidgets() {

    }

    @OnClick(R2.id.ibLeft)
    public void ibLeftOnClick() {
        finish();
    }
}
