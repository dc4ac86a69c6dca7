/*
 * Shows the identity-check screen for the owned-accounts flow. After the layout is bound,
 * initEventAndData sets the theme, page name and tracking title, then initData fills the header
 * title. The back icon and the decline button both just close the screen. The confirm button opens
 * the account list route with two true flags, so click is the single dispatcher for all three
 * views.
 */
package cn.fenrator.dcb.activity.accountManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 账号管理--身份验证页面
 */
@Route(path = "/dcb/accountManagerAuth")
public class AccountManagerAuth extends BaseBindActivity{
    @BindView(R.id.activity_account_setting_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.auth_btn)
    TextView auth_btn;
    @BindView(R.id.no_auth_btn)
    TextView no_auth_btn;

    /**
     * Runs from initEventAndData after view binding, so tv_title is already set.
     */
    private void initData() {
        tv_title.setText("身份验证");
    }

    @OnClick({R.id.activity_account_setting_back, R.id.auth_btn, R.id.no_auth_btn})
    public void click(View view){
        switch (view.getId()) {
            case R.id.activity_account_setting_back:
            case R.id.no_auth_btn:
                this.finish();
                break;
            // This screen stays open behind the list; only back or decline finish it.
            case R.id.auth_btn:
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("isVerify", true);
                paramMap.put("isRealName", true);
                UrlUtils2.openUrlWithParams(this, "dcb://accountManagerList", paramMap);
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://accountManagerAuth");
        setPageTitle("名下账户身份验证");
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager_auth;
    }

}
