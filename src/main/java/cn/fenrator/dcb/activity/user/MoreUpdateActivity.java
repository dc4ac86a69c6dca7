/*
 * Offers two actions: a check for a new app version and a link to a web page. The route extra
 * method decides whether the version check appears: when it is empty the check row is shown and
 * wired, otherwise it is hidden. A check sets shared flags on DownloadService and UpdateDialog,
 * shows a progress dialog and launches the update task. The dialog closes when a
 * CheckUpdateTask.UpdateMessage arrives on the EventBus, which is why the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package cn.fenrator.dcb.activity.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.common.utils.DownloadService;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.utils.CheckUpdateTask;
import cn.fenrator.dcb.utils.TaskLauncher;
import cn.fenrator.dcb.utils.commonlity.UpdateDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dcb/checkUpdate")
public class MoreUpdateActivity extends NavBaseActivity {
    @Autowired
    public String method;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_update);
        setPageName("NONE");
        setPageTitle("NONE");
        EventBus.getDefault().register(this);

        TextView tv_update1 = $(R.id.tv_update1);
        // A null or empty method leaves the check row visible and clickable. Any other value hides
        // it, so no listener is attached.
        if (TextUtils.isEmpty(method)) {
            tv_update1.setVisibility(View.VISIBLE);
            tv_update1.setOnClickListener(v -> {
                checkUpdate(v);
            });
        } else {
            tv_update1.setVisibility(View.GONE);
        }

        TextView tv_update2 = $(R.id.tv_update2);
        tv_update2.setOnClickListener(v -> {
            openNewUserPage(v);
        });

    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SensorsDataInstrumented
    private void openNewUserPage(View v) {
        // Opens a fixed web address through UrlUtils2 and then records the tap.
        UrlUtils2.openUrl(this, "https://h5gateway.example/appRS/index?dcb_newuser=dcb:newusr:NEW_USER_ID_PLACEHOLDER");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void checkUpdate(View v) {
        // While a download runs, a tap only shows the loading dialog.
        if (DownloadService.downloading) {  //如果正在下载
            UpdateDialog.showLoadingDialog(mContext);
        } else {
            if (!DownloadService.installReady) {
                UpdateDialog.apkMode = true;
                // installReady is set before the task is launched, so any further tap shows the
                // toast for as long as the flag stays true.
                DownloadService.installReady = true;
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在检查版本");
                progressDialog.show();
                TaskLauncher.launchTask(this, true, true);
            } else { //避免频繁弹出 升级窗口
                Toast.makeText(this, "正在为您查找最新版本,请不要频繁操作", Toast.LENGTH_SHORT).show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on the main thread because it touches the dialog. It skips a dialog that is null or
     * already hidden, for example when no check was started on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismiss(CheckUpdateTask.UpdateMessage message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
