/*
 * Shows and toggles fingerprint login for the signed-in account. initData, called from
 * initEventAndData, reads the profile phone, copies it and its stored encrypted value into
 * FingerprintData's static fields, runs the key store's fingerprint-change check, and sets the
 * switch from the saved enabled flag. A tap on the switch, unless FingerprintData reports cooling,
 * registers a PasswordCallback with FingerprintManager2 in encrypt mode (open) or decrypt mode
 * (close). It then starts the scan through either the system biometric prompt or a
 * FingerprintDialog, depending on FingerprintManager2.biometricPromptEnabled. The callback updates
 * the switch and the per-phone flag, and onResume reads the flag again.
 */
package cn.fenrator.dcb.activity.fingerprint;

import android.view.View;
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
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;

@Route(path = "/dcb/fingerPrintManager")
public class FingerprintManagerActivity extends BaseBindActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.change_switch)
    ImageView change_switch;
    /**
     * Phone of the signed-in account, set in initData and used as the key for every
     * FingerprintData flag read and write here; onResume skips its refresh while it is null.
     */
    private String phone;

    /**
     * Built on first use, and only on the path where the biometric prompt is disabled, then
     * reused; it stays null on the prompt path, so the null checks before dismiss cover that path.
     */
    private FingerprintDialog fingerprintDialog;

    /**
     * 关闭指纹登录
     */
    private void closeFingerprintLogin() {
        LogUtils.dTag("FingerprintManagerActivity", "关闭指纹登录");
        // Both branches register the mode and callback through startCloseFingerprint before the
        // scan starts. On the prompt path FingerprintManager2 shows the UI itself; otherwise the
        // activity's own dialog is shown.
        if (FingerprintManager2.biometricPromptEnabled) {
            startCloseFingerprint();
            FingerprintManager2.getInstance().startFingerprint(this);
        } else {
            // createDialog must run before initListeners, and both run once; later taps only call
            // show on the same instance.
            if (fingerprintDialog == null) {
                fingerprintDialog = new FingerprintDialog(this);
                fingerprintDialog.createDialog();
                fingerprintDialog.initListeners();
            }
            startCloseFingerprint();
            fingerprintDialog.show();
        }
    }

    /**
     * 开启指纹登录
     */
    private void openFingerprintLogin() {
        // Only opening checks readiness; when checkFingerprintReady returns false the tap does
        // nothing more here and the switch keeps its state.
        if (!FingerprintManager2.getInstance().checkFingerprintReady(this)) {
            return;
        }

        if (FingerprintManager2.biometricPromptEnabled) {
            startOpenFingerprint();
            FingerprintManager2.getInstance().startFingerprint(this);
        } else {
            LogUtils.dTag("FingerprintManagerActivity", "打开指纹登录");
            if (fingerprintDialog == null) {
                fingerprintDialog = new FingerprintDialog(this);
                fingerprintDialog.createDialog();
                fingerprintDialog.initListeners();
            }
            startOpenFingerprint();
            fingerprintDialog.show();
        }
    }

    /**
     * 关闭指纹登录开始
     */
    private void startCloseFingerprint() {
        FingerprintManager2.getInstance().setLoginInfo(false, phone);
        // Closing runs in decrypt mode. onSuccess ignores the value it receives: success alone
        // turns the switch off and stores false for this phone.
        FingerprintManager2.getInstance().setMode(Cipher.DECRYPT_MODE);
        FingerprintManager2.getInstance().beginFingerprintLogin(new FingerprintManager2.PasswordCallback() {
            @Override
            public void onSuccess(String value) {
                LogUtils.dTag("FingerprintManagerActivity", "指纹识别成功: 去关闭了");
                //关闭指纹成功逻辑
                ToastUtil.show(FingerprintManagerActivity.this, "指纹登录已关闭");
                change_switch.setSelected(false);


                FingerprintData.getInstance().setFingerprintEnabled(phone, false);


                // Only the activity's own dialog is dismissed here; on the biometric prompt path
                // nothing is closed by this callback.
                if (!FingerprintManager2.biometricPromptEnabled && fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.show(FingerprintManagerActivity.this, "指纹验证失败");
                if (!FingerprintManager2.biometricPromptEnabled && fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
            }
        });
    }

    /**
     * 打开指纹登录开始
     */
    private void startOpenFingerprint() {
        FingerprintManager2.getInstance().setLoginInfo(false, phone);
        // Opening runs in encrypt mode. On success the phone is both flagged as enabled and added
        // to FingerprintData's opened accounts, which the close path does not touch.
        FingerprintManager2.getInstance().setMode(Cipher.ENCRYPT_MODE);
        FingerprintManager2.getInstance().beginFingerprintLogin(new FingerprintManager2.PasswordCallback() {
            @Override
            public void onSuccess(String encryptedValue) {
                LogUtils.dTag("FingerprintManagerActivity", "指纹识别成功: 加密后token: " + encryptedValue);
                ToastUtil.show(FingerprintManagerActivity.this, "指纹登录已开启");

                FingerprintData.getInstance().setFingerprintEnabled(phone, true);
                FingerprintData.getInstance().addOpenedAccount(phone);

                change_switch.setSelected(true);

                if (!FingerprintManager2.biometricPromptEnabled && fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.show(FingerprintManagerActivity.this, "指纹验证失败");

                if (!FingerprintManager2.biometricPromptEnabled && fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
            }
        });
    }

    private void initData() {
        tv_title.setText("指纹锁");


        // The chained assignment sets the field phone and the static FingerprintData.account to
        // the same profile phone. accountValue then gets the encrypted fingerprint stored for that
        // phone.
        FingerprintData.account = phone = AuthManager.getInstance().getProfile().getPhone();
        FingerprintData.accountValue = FingerprintData.getInstance().getEncryptedFingerprint(phone);

        // The change check runs before the enabled flag is read, here and again in onResume, so
        // the switch shows the flag as it stands after the check.
        FingerprintKeyStore.getInstance().checkFingerprintChanged();

        boolean enabled = FingerprintData.getInstance().isFingerprintEnabled(phone);
        change_switch.setSelected(enabled);
    }

    @OnClick({R.id.activity_account_setting_back, R.id.change_switch})
    public void clickall(View v) {
        switch (v.getId()) {
            case R.id.activity_account_setting_back:
                finish();
                break;
            case R.id.change_switch:
                // While cooling, a tap only shows the lock hint. Otherwise the switch's selected
                // state picks the direction: unselected means open, selected means close.
                if (FingerprintData.getInstance().isCooling()) {
                    ToastUtil.show(this, getResources().getString(R.string.str_fingerprint_lock_hint));
                } else {
                    if (!change_switch.isSelected()) {
                        //从指纹界面进入 并且未开启指纹 进入指纹开启验证
                        openFingerprintLogin();
                    } else {
                        //关闭指纹
                        closeFingerprintLogin();
                    }
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint_manager;
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://fingerPrintManager");
        setPageTitle("指纹锁管理");
        initData();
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
        FingerprintKeyStore.getInstance().checkFingerprintChanged();

        // Refreshes the switch on every return to the page, after the change check, so a flag
        // changed elsewhere shows up here.
        if (phone != null) {
            boolean enabled = FingerprintData.getInstance().isFingerprintEnabled(phone);
            change_switch.setSelected(enabled);
        }
    }
}
