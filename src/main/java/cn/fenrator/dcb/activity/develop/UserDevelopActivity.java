/*
 * Developer settings screen: it reads stored string flags from DataMap to set the starting state
 * of the switches for environment, console, face-check provider and two network diagnostics, then
 * attaches listeners that write each change back. The starting states are set before the listeners
 * are attached, so restoring them neither writes back nor opens the environment dialog. Changing
 * the environment goes through a confirmation dialog that logs out, clears the cache directory and
 * the web view cache, stores the new key, and then runs a delayed call; cancelling puts the switch
 * back. Rows on the page open test links or close it.
 */
package cn.fenrator.dcb.activity.develop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.baiduface.utils.ExpireFlags;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.dialog.ChangeEnvDialog;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evmelia.netdiag.NetFlags;
import com.evmelia.dcbapm.log.LogMonitor;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

@Route(path = "/dcb/DevelopUser")
public class UserDevelopActivity extends BaseBindActivity {

    @BindView(R.id.now_env)
    TextView now_env;

    @BindView(R.id.change_appev_sw)
    SwitchCompat changeAppev;

    @BindView(R.id.change_log)
    SwitchCompat change_log;

    @BindView(R.id.change_sy)
    SwitchCompat change_sy;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.change_face)
    SwitchCompat change_face;

    @BindView(R.id.tv_face)
    TextView tv_face;

    @BindView(R.id.change_vconsloe)
    SwitchCompat change_vconsloe;

    @BindView(R.id.linear_share)
    LinearLayout linear_share;

    /**
     * Created on the first environment toggle and reused afterwards; its button listeners are set
     * again on every toggle.
     */
    private ChangeEnvDialog confirmDialog;



    @OnClick({R.id.activity_account_setting_back,R.id.linear_share,R.id.develop_testschemem,R.id.linear_g})
    public void click(View view) {
        // Every id bound in the view binding arrives here and is told apart by view id; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.activity_account_setting_back:
                finish();
                break;
            case R.id.linear_share:
                UrlUtils2.openUrl(this,"dcb://testActivity");
                break;
            case R.id.develop_testschemem:

                // Sends a plain VIEW intent, so the system picks the app that handles the scheme;
                // startActivity throws ActivityNotFoundException if none is installed.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("gsy://applink.gsy?targetUrl=https://www.baidu.com/")));

                break;
            case R.id.linear_g:
                UrlUtils2.openUrl(this,"https://h5p-gw.example/app/public-offer-frontend/#view/checkHome?isAuth=true&isLogin=true");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        setPageName("dcb://DevelopUser");
        setPageTitle("开发者页面");
        setActivityWhiteTheme();
        // LogMonitor is set up here so the diagnostic switches below can turn its IP and ping
        // monitoring on and off.
        LogMonitor.init(getApplication());
        tv_title.setText("开发者");
        // Every flag is read as a string; a missing or empty value counts as off.
        DataMap dataMap = DataMap.get(AppFlags.changeEnvKey);
        String value = dataMap.getValue();

        DataMap dataMapface = DataMap.get(ExpireFlags.isExpire);
        String faceValue = dataMapface.getValue();

        DataMap dataMapvc = DataMap.get(AppFlags.changeConsoleKey);
        String console = dataMapvc.getValue();


        // Any non-empty stored value checks the switch and shows the second label, which matches
        // the "1" or empty string written by the face listener below.
        if (TextUtils.isEmpty(faceValue)){
            change_face.setChecked(false);
            tv_face.setText("公安活体");
        }else{
            change_face.setChecked(true);
            tv_face.setText("百度活体");
        }
        if (TextUtils.isEmpty(faceValue)){
            change_face.setChecked(false);
            tv_face.setText("公安活体");
        }else{
            change_face.setChecked(true);
            tv_face.setText("百度活体");
        }
        // Only the exact value "1" means test; for example the "0" written when the switch is
        // turned off, or no value at all, shows production.
        if (!TextUtils.isEmpty(value) && value.equals("1")) {
            changeAppev.setChecked(true);
            now_env.setText("当前环境（测试）");
        } else {
            changeAppev.setChecked(false);
            now_env.setText("当前环境（正式）");
        }
        if (!TextUtils.isEmpty(console) && console.equals("1")){
            change_vconsloe.setChecked(true);
        }else{
            change_vconsloe.setChecked(false);
        }

        // Stores "1" or an empty string, which is what the check above reads back on the next
        // visit.
        change_vconsloe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        DataMap.put(AppFlags.changeConsoleKey, "1");
                    } else {
                        DataMap.put(AppFlags.changeConsoleKey, "");
                    }
            }
        });
        changeAppev.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

                // The dialog is created once and kept in the field, so later toggles show the same
                // instance.
                if (confirmDialog == null) {
                    confirmDialog = new ChangeEnvDialog(UserDevelopActivity.this);
                    confirmDialog.create();
                }
                // Set on every toggle so the confirm and cancel actions capture the isChecked
                // value of this toggle rather than of an earlier one.
                confirmDialog.setButtonListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // Logout, cache deletion and web view cache clearing all run before the
                        // new environment key is written, and the delayed call runs after all of
                        // them.
                        AuthManager.getInstance().logout();
                        deleteRecursively(getCacheDir());
                        QbSdk.clearAllWebViewCache(UserDevelopActivity.this,true);
                        if (isChecked) {
                            DataMap.put(AppFlags.changeEnvKey, "1");
                        } else {
                            DataMap.put(AppFlags.changeEnvKey, "0");
                        }

                        // Deferred by 300 ms through the switch's message queue, so it runs after
                        // the dialog has been dismissed.
                        changeAppev.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                            }
                        }, 300);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the cancel button and dismissing the dialog return the switch to
                        // its state before the toggle, and nothing is stored.
                        changeAppev.setChecked(!isChecked);
                        confirmDialog.dismiss();
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        changeAppev.setChecked(!isChecked);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();

            }
        });
        // The two diagnostic switches read and write static NetFlags fields rather than DataMap,
        // and each change also turns the matching LogMonitor feature on or off.
        change_sy.setChecked(NetFlags.ipEnabled);
        change_sy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NetFlags.ipEnabled = isChecked;
                if (isChecked){
                    LogMonitor.enableIp(getApplication());
                }else{
                    LogMonitor.disableIp();
                }
            }
        });
        change_log.setChecked(NetFlags.pingEnabled);
        change_log.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NetFlags.pingEnabled = isChecked;
                if (isChecked){
                    // Ping monitoring is enabled for each activity on ActivityStackManager's list
                    // at this moment; activities opened later are not covered by this loop.
                    for (Activity activity : ActivityStackManager.getInstance().getActivities()){
                        LogMonitor.enablePing(activity);
                    }
                }else{
                    LogMonitor.disablePing();
                }
            }
        });
        change_face.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the same "1" or empty value that the start-up check reads, and updates
                // the label at once.
                if (isChecked){
                    DataMap.put(ExpireFlags.isExpire,"1");
                    tv_face.setText("百度活体");
                }else{
                    DataMap.put(ExpireFlags.isExpire,"");
                    tv_face.setText("公安活体");
                }
            }
        });
    }

    /**
     * Works depth-first: children are deleted before their directory, and the first failed delete
     * stops the walk and returns false. The directory passed in is itself deleted last, so calling
     * it on the cache directory tries to remove that directory too.
     */
    private static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_develop_user;
    }
}
