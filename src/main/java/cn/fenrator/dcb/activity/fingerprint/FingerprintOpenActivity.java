/*
 * Lets the user enable fingerprint login for an account whose phone and loginCode arrive as
 * routing extras, with an optional url to open afterwards. initData closes the page if the
 * signed-in phone, phone or loginCode is empty, and otherwise copies phone and loginCode into
 * FingerprintData's static fields. The open button, unless cooling, registers an encrypt-mode
 * callback and starts the scan through the system prompt or a FingerprintDialog. The back view,
 * the close text, system back and a successful scan share the same navigation: open url, store
 * tempPhoNum, then consume h5TargetUrl from DataMap.
 */
package cn.fenrator.dcb.activity.fingerprint;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import javax.crypto.Cipher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintData;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintKeyStore;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintManager2;
import cn.fenrator.dcb.activity.fingerprint.dialog.FingerprintDialog;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;

@Route(path = "/dcb/fingerprintOpen")
public class FingerprintOpenActivity extends BaseBindActivity {
    @BindView(R.id.open_fingerprint_btn)
    Button open_fingerprint_btn;
    //开通成功或返回时打开的url
    @Autowired
    public String url = "";
    //被开通账号的loginCode
    @Autowired
    public String loginCode = "";
    //被开通账号的手机号
    @Autowired
    public String phone = "";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.activity_account_setting_back)
    ImageView activity_account_setting_back;
    @BindView(R.id.clone_tv)
    TextView clone_tv;

    /**
     * True until the close or back view is clicked or the scan succeeds; onBackPressed repeats the
     * navigation only while it is true, so it runs at most once per exit.
     */
    boolean redirectOnBack = true;

    private FingerprintDialog fingerprintDialog;

    @OnClick({R.id.activity_account_setting_back, R.id.open_fingerprint_btn, R.id.clone_tv})
    public void clickall(View v) {
        switch (v.getId()) {
            case R.id.clone_tv:
            case R.id.activity_account_setting_back:
                // Cleared before navigating, so a later onBackPressed does not open the same pages
                // a second time.
                redirectOnBack = false;

                if (!TextUtils.isEmpty(url)) {
                    UrlUtils2.openUrl(this, url);
                }
                // tempPhoNum gets the signed-in profile phone, not the routed phone field.
                DataMap.put("tempPhoNum", AuthManager.getInstance().getProfile().getPhone());
                // h5TargetUrl is used once: it is opened, reset to an empty string, and the login
                // screen is closed, so the next visit finds it empty and skips this block.
                if (!TextUtils.isEmpty(DataMap.get("h5TargetUrl").getValue())) {
                    UrlUtils2.openUrl(this, DataMap.get("h5TargetUrl").getValue());
                    DataMap.put("h5TargetUrl", "");

                    ActivityUtils.closeActivity(LoginNewActivity.class);
                    ActivityUtils.closeActivity(LoginNewActivity.class);
                }
                finish();
                break;
            case R.id.open_fingerprint_btn:
                if (FingerprintData.getInstance().isCooling()) {
                    ToastUtil.show(this, getResources().getString(R.string.str_fingerprint_lock_hint));
                } else {
                    startFingerprintVerify();
                }
                break;
        }
    }

    private void startFingerprintVerify() {
        // initData starts with the back arrow hidden; once a scan is attempted the arrow is shown
        // and the close text is hidden, even if the readiness check below then fails.
        activity_account_setting_back.setVisibility(View.VISIBLE);
        clone_tv.setVisibility(View.INVISIBLE);

        LogUtils.dTag("FingerprintOpen", "开始指纹验证");
        if (!FingerprintManager2.getInstance().checkFingerprintReady(this)) {
            return;
        }

        // Passes the routed phone, not the signed-in one, before either branch starts the scan.
        FingerprintManager2.getInstance().setLoginInfo(false, phone);

        if (FingerprintManager2.biometricPromptEnabled) {
            enableFingerprintLogin();
            FingerprintManager2.getInstance().startFingerprint(this);
        } else {
            if (fingerprintDialog == null) {
                fingerprintDialog = new FingerprintDialog(this);
                fingerprintDialog.createDialog();
                fingerprintDialog.initListeners();
            }
            enableFingerprintLogin();
            fingerprintDialog.show();
        }
    }

    private void initData() {
        tv_title.setText("");
        activity_account_setting_back.setVisibility(View.INVISIBLE);
        LogUtils.dTag("FingerprintOpen", "指纹开通页面 loginCode为: " + loginCode + " 被开通的手机号为: " + phone);
        LogUtils.dTag("FingerprintOpen", "指纹开通activity url为: " + url);

        // All three values are required. If any is empty the page finishes at once and
        // FingerprintData's statics are left as they were.
        if (TextUtils.isEmpty(AuthManager.getInstance().getProfile().getPhone()) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(loginCode)) {
            //当前登录手机号、被开通手机号或loginCode为空时直接关闭
            finish();
            return;
        }

        FingerprintData.account = phone;
        FingerprintData.accountValue = loginCode;

        FingerprintKeyStore.getInstance().checkFingerprintChanged();
    }

    public void enableFingerprintLogin() {
        FingerprintManager2.getInstance().setMode(Cipher.ENCRYPT_MODE);
        FingerprintManager2.getInstance().beginFingerprintLogin(new FingerprintManager2.PasswordCallback() {
            @Override
            public void onSuccess(String encryptedValue) {
                // The result can arrive after the page has started closing; returning here avoids
                // toasts, navigation and flag writes for a finished activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                LogUtils.dTag("FingerprintOpen", "指纹识别成功: 加密后token: " + encryptedValue);
                redirectOnBack = false;
                ToastUtil.show(FingerprintOpenActivity.this, "指纹登录已开启");

                if (!TextUtils.isEmpty(url)) {
                    UrlUtils2.openUrl(FingerprintOpenActivity.this, url);
                }
                DataMap.put("tempPhoNum", AuthManager.getInstance().getProfile().getPhone());
                if (!TextUtils.isEmpty(DataMap.get("h5TargetUrl").getValue())) {
                    UrlUtils2.openUrl(FingerprintOpenActivity.this, DataMap.get("h5TargetUrl").getValue());
                    DataMap.put("h5TargetUrl", "");

                    ActivityUtils.closeActivity(LoginNewActivity.class);
                    ActivityUtils.closeActivity(LoginNewActivity.class);
                }
                // Reads FingerprintData.account, which enableFingerprintLogin set to phone just
                // after registering this callback, so the flag and opened-account entry are stored
                // under the routed phone.
                FingerprintData.getInstance().setFingerprintEnabled(FingerprintData.account, true);
                FingerprintData.getInstance().addOpenedAccount(FingerprintData.account);

                if (!FingerprintManager2.biometricPromptEnabled && fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
                // Finishing here does not call onBackPressed, and redirectOnBack was already
                // cleared above.
                finish();

            }

            @Override
            public void onFailure() {
                ToastUtil.show(FingerprintOpenActivity.this, "指纹验证失败");

                if (!FingerprintManager2.biometricPromptEnabled && fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
            }
        });

        // Runs right after the callback is registered and sets the same values as initData. The
        // callback reads account only when the scan finishes, after this point.
        FingerprintData.account = phone;
        FingerprintData.accountValue = loginCode;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint_open;
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://fingerprintOpen");
        setPageTitle("开通指纹登录");
        initData();
    }

    @Override
    public void onBackPressed() {
        // super runs first; the redirect below then opens the target pages as this activity
        // closes.
        super.onBackPressed();
        if (redirectOnBack) {
            if (!TextUtils.isEmpty(url)) {
                UrlUtils2.openUrl(FingerprintOpenActivity.this, url);
            }

            DataMap.put("tempPhoNum", AuthManager.getInstance().getProfile().getPhone());
            if (!TextUtils.isEmpty(DataMap.get("h5TargetUrl").getValue())) {
                UrlUtils2.openUrl(FingerprintOpenActivity.this, DataMap.get("h5TargetUrl").getValue());
                DataMap.put("h5TargetUrl", "");

                ActivityUtils.closeActivity(LoginNewActivity.class);
                ActivityUtils.closeActivity(LoginNewActivity.class);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //界面不显示了 就去消除弹出
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the fingerprint-change check each time the page returns to the foreground.
        FingerprintKeyStore.getInstance().checkFingerprintChanged();
    }
}
