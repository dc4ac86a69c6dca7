package cn.fenrator.dcb.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.dialog2.ConfirmLogoutDialog;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/dcb/logout")
public class LogoutActivity extends SwipeBackActivity {
    /**
     * Created once per activity instance in onCreate and reused if onCreate sees it already set.
     */
    private ConfirmLogoutDialog expiredDialog;

    @SensorsDataInstrumented
    private void onReloginClick(View view) {
        // Opens the login route with the context from AppUtils rather than this activity, which
        // finishes right after.
        UrlUtils2.openUrl(AppUtils.getContext(), "dcb://login");
        AuthManager.getInstance().logout();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDialogDismissLogout(DialogInterface dialog) {
        AuthManager.getInstance().logout();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("NONE");
        setPageTitle("NONE");

        if (expiredDialog == null) {
            expiredDialog = new ConfirmLogoutDialog(this, "提示", "登录已过期,请重新登录", "我知道了", view -> onReloginClick(view));
            expiredDialog.setOnDismissListener(dialog -> onDialogDismissLogout(dialog));
        }

        // The guard keeps the same dialog from being shown twice.
        if (!expiredDialog.isShowing()) {
            expiredDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still up when the activity is destroyed.
        if (null != expiredDialog && expiredDialog.isShowing()) {
            expiredDialog.dismiss();
        }
    }
}
