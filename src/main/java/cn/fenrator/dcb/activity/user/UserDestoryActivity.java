/*
 * Success page shown after an account is deleted. On creation it turns off fingerprint login for
 * the affected phone number and, unless noLogout is set, logs the user out. Both fields are filled
 * from intent extras by the generated ARouter injector. The single button finishes the page, and
 * only when a logout took place does it first open the main screen on the first tab.
 */
package cn.fenrator.dcb.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintData;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName: UserDestoryActivity
 * @Description: 用户账号注销成功页面
 */
@Route(path = "/dcb/UserDestory")
public class UserDestoryActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * 忽略是否登录直接注销
     */
    @Autowired
    boolean noLogout = false;
    /**
     * Phone number passed in when the account was removed without a login; it is read only when
     * noLogout is true.
     */
    @Autowired
    String phoneNumAccount = "";

    private void logoutAccount() {
        // With noLogout set, the number comes from the intent and is skipped when empty; otherwise
        // it is taken from AuthManager's current profile.
        if (noLogout) {
            if(!TextUtils.isEmpty(phoneNumAccount)){
                //用户未登录直接注销账号，则退出指纹登录
                FingerprintData.getInstance().setFingerprintEnabled(phoneNumAccount, false);
            }
        } else {
            // A local variable, not the field: this is the number of the logged-in account.
            String phoneNumAccount = AuthManager.getInstance().getProfile().getPhone();
            FingerprintData.getInstance().setFingerprintEnabled(phoneNumAccount, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_destory);
        // Runs before logout() below, so the logged-in branch reads the profile before the session
        // is ended.
        logoutAccount();
        if (!noLogout) {
            //退出登录
            AuthManager.getInstance().logout();
        }
        setActivityWhiteTheme();
        setPageName("dcb://UserDestory");
        setPageTitle("用户账号注销成功页面");
        TextView backButton = findViewById(R.id.user_destory_success_btn);
        backButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.user_destory_success_btn) {
            if (!noLogout) {
                //跳转首页
                DataMap.put("tabIndex", 0);
                UrlUtils2.openUrl(this, "dcb://main");
            }

            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
