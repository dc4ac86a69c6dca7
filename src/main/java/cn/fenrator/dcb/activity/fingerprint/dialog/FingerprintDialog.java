/*
 * Shows a centered, full-width fingerprint login dialog and ties fingerprint authentication to the
 * dialog's lifetime: showing the dialog starts authentication, and any dismissal cancels it.
 * Callers chain createDialog() and then initListeners() before calling show() or
 * showWithMessage(), because initListeners() looks up the cancel button in the view that
 * createDialog() inflated and attaches a listener to the dialog it built. The helper is only
 * obtained on API 23 and above. Every use of it is guarded by the same version check, so on older
 * devices the dialog appears without authentication.
 */
package cn.fenrator.dcb.activity.fingerprint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintData;
import cn.fenrator.dcb.activity.fingerprint.auth.FingerprintHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.crypto.Cipher;

/**
 *  指纹登录弹框
 */
public class FingerprintDialog {
    /**
     * 上下文
     */
    private Activity activity;

    /**
     * view
     */
    private View view;
    /**
     * dialog
     */
    private Dialog dialog;
    /**
     * 取消按钮
     */
    private TextView cancelButton;
    /**
     * 指纹登录管理器
     */
    private FingerprintHelper manager;

    public FingerprintDialog(Activity activity) {

        this.activity = activity;
    }

    /**
     * 初始化监听
     */
    public FingerprintDialog initListeners() {
        // 初始化控件
        cancelButton = view.findViewById(R.id.tv_fingerprint_button_cancel);
        // 点击监听
        cancelButton.setOnClickListener(this::onCancelClicked);
        // 弹框消失
        dialog.setOnDismissListener(this::onDismissed);
        // 获取指纹登录管理器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The manager stays null below API 23; onDismissed, show and showWithMessage repeat
            // this version check, so they never touch it there.
            manager = FingerprintHelper.getInstance();
        }
        return this;
    }

    /**
     * 监听取消按钮
     */
    @SensorsDataInstrumented
    private void onCancelClicked(View v) {

        // Dismissing the dialog fires onDismissed, which cancels authentication, so the button
        // needs no separate cancel call.
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 监听弹框消失
     */
    private void onDismissed(DialogInterface dialog) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This runs for every dismissal of the dialog, not only the cancel button, so
            // authentication is cancelled whenever the dialog goes away.
            manager.cancel();
        }
    }

    /**
     * 创建dialog
     */
    public FingerprintDialog createDialog() {

        view = View.inflate(activity, R.layout.fingerprint_login_dialog, null);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setGravity(Gravity.CENTER);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            WindowManager.LayoutParams p = window.getAttributes();
            // The width is the full display width in pixels, e.g. 1080 on a 1080x2340 screen; the
            // height is left as the window attributes already had it.
            p.width = size.x;
            window.setAttributes(p);
        }
        return this;
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示指纹登录dialog
     */
    public void show() {

        // Nothing happens when the dialog is already showing or the activity is finishing, so a
        // repeated call does not restart authentication.
        if ((dialog != null) && (!dialog.isShowing()) && (!activity.isFinishing())) {
            dialog.show();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager.startAuthenticate();
            }
        }
    }
    
    /**
     * 显示弹框，记录账号并以模式2开始指纹验证
     */
    public void showWithMessage(String message) {
        
        if ((dialog != null) && (!dialog.isShowing()) && (!activity.isFinishing())) {
            dialog.show();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Mode 2 and the account are both set before startAuthenticate is called; the
                // account goes into the static FingerprintData.account, visible to any code that
                // reads it.
                manager.setMode(Cipher.DECRYPT_MODE);
                FingerprintData.account=message;
                manager.startAuthenticate();
            }
        }
    }

}
