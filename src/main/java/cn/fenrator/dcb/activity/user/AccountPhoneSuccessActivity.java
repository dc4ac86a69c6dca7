/*
 * Shows the screen that confirms an account phone number change, with the new number read from the
 * launching intent. Its companion injector copies the "newPhoneNo" extra into phoneNo, and its
 * view binding fills mTxNewPhoneNo and sends both button clicks to click. Finishing from here
 * closes the earlier settings screens and reopens user settings by URL.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/dcb/accountPhoneSuccess")
public class AccountPhoneSuccessActivity extends BaseBindActivity {

    @Autowired
    public String phoneNo = " ";
    @BindView(R.id.txNewPhoneNo)
    TextView mTxNewPhoneNo;


    @OnClick({R.id.btnFinish, R.id.ibLeft})
    public void click(View view){
        switch (view.getId()){
            case R.id.ibLeft:
                // Back closes only this screen, so the earlier settings screens stay on the stack.
                finish();
                break;
            case R.id.btnFinish:
                // Close the settings and change screens before reopening user settings
                ActivityUtils.closeActivity(AccountSettingsActivity.class);
                ActivityUtils.closeActivity(AccountPhoneChangeActivity.class);
                // The URL route passes isLogin=true to the reopened user settings screen.
                UrlUtils2.openUrl(this, "dcb://userSettings?isLogin=true");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        setPageName("dcb://accountPhoneSuccess");
        setPageTitle("用户电话号码换绑成功页面");
        // With no number passed, this shows the label followed by the default single space.
        mTxNewPhoneNo.setText("当前账户手机号为： " + phoneNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_phone_success;
    }
}
