/*
 * Shows a plain centred dialog for switching environment, with two button actions supplied by the
 * caller. create must run before setButtonListeners, which looks up the buttons in the view that
 * create inflated. Neither button closes the dialog, so the listeners must call dismiss
 * themselves.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;

/**
 * 环境切换Dialog
 */
public class ChangeEnvDialog {
    private SwipeBackActivity activity;
    private View view;
    private Dialog dialog;
    private TextView cancelButton;
    private TextView submitButton;

    public ChangeEnvDialog(SwipeBackActivity activity) {
        this.activity = activity;
    }

    // 设置按钮响应事件
    public ChangeEnvDialog setButtonListeners(View.OnClickListener okListener,
                                              View.OnClickListener cancelListener,
                                              DialogInterface.OnCancelListener dismissListener) {

        cancelButton = view.findViewById(R.id.cancel);
        submitButton = view.findViewById(R.id.submit);

        cancelButton.setOnClickListener(cancelListener);
        submitButton.setOnClickListener(okListener);
        // Only a cancel, such as the back key, reaches this listener. Button taps go to the click
        // listeners above.
        dialog.setOnCancelListener(dismissListener);

        return this;
    }

    /**
     * 创建Dialog
     */
    public ChangeEnvDialog create() {
        //自定义Dialog布局
        view = View.inflate(activity, R.layout.dialog_changeenv_layout, null);

        //创建dialog并设置样式主题
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        // No window gravity or width is set here, so size and placement come from AlertDialogStyle
        // and the layout.
        dialog.setContentView(view);
        return this;
    }

    // 关闭对话框
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    // 显示对话框
    public void show() {
        // Only guards against a dialog that was never created or is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
