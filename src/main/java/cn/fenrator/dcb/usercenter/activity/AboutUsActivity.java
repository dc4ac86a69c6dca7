/*
 * Shows an about screen registered under router key aboutUs. It sets the title and shows the app
 * version, and a tap on the version text swaps between the version name and the build number.
 * onCreate inflates the layout and binds views with ButterKnife, then runs initData before
 * setListener. Clicks on the back button, introduction row, update row and share button are
 * handled in onClick(View).
 */
package cn.fenrator.dcb.usercenter.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.BaseActivity;
import cn.fenrator.dcb.common.manager.AppManager;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.UpdateChecker;

import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

/**
 * ClassName: AboutUsActivity
 * Description: 关于我们
 */
@RouterActivity("aboutUs")
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.txNickName)
    TextView tvNavTitle;

    @BindView(R.id.submenuarrow)
    TextView tvVersion;

    private ProgressDialog dialog;

    /**
     * Both strings are built once in initData and reused by the version toggle's comparison.
     */
    private String versionName, versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_about_us);
        ButterKnife.bind(this);
        // initData must run before setListener: the toggle compares the shown text with
        // versionName, which stays null until initData sets it.
        initData();
        setListener();
    }

    @Override
    public void initData() {
        tvNavTitle.setText("关于我们");
        versionName = "版本V" + AppUtils.getVersionName(this);
        versionCode = "版本Build " + AppUtils.getVersionCode(this);
        tvVersion.setText(versionName);
    }

    @Override
    public void setListener() {
        tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shownText = tvVersion.getText().toString();
                // While the name is shown, a tap switches to the build text. Any other text,
                // including the build text, switches back to the name.
                if (shownText.equals(versionName)) {
                    tvVersion.setText(versionCode);
                }else{
                    tvVersion.setText(versionName);
                }
            }
        });
    }

    @OnClick({R.id.ibLeft})
    public void onClick() {
    }

    @OnClick({R.id.ibLeft, R.id.relativeLayoutIntro, R.id.relativeLayoutCheckUpdate, R.id.tvShareApp})
    public void onClick(View view) {
        if (view.getId() == cn.fenrator.useraccount.R.id.ibLeft) {
            finish();
        } else if (view.getId() == cn.fenrator.useraccount.R.id.relativeLayoutIntro) {
            Router.startActivity(this, AppManager.getDcbIntroductionUri());
        } else if (view.getId() == cn.fenrator.useraccount.R.id.relativeLayoutCheckUpdate) {
            dialog = new ProgressDialog(this);
            dialog.setMessage(getString(cn.fenrator.useraccount.R.string.android_auto_update_dialog_checking));
            // The dialog is dismissed as soon as checkForDialog returns, so it is visible only
            // while that call runs on this thread.
            dialog.show();
            UpdateChecker.checkForDialog(this);
            dialog.dismiss();
        } else if (view.getId() == cn.fenrator.useraccount.R.id.tvShareApp) {
            Router.startActivity(this, "dcb://shareApp");
        }
    }
}
