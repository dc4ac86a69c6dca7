/*
 * Builds a bottom-anchored, full-screen-width dialog for entering a name and hands the trimmed
 * text to a MessageListener when the user submits. createDialog must run before setSubmitListener,
 * because the listener setup looks its views up in the inflated content view. After both have run,
 * show and dismiss just toggle visibility.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.listener.MessageListener;

/**
 * 弹出框，编辑姓名
 */
public class UploadNameDialog {

    private SwipeBackActivity activity;
    private Dialog dialog;
    private TextView cancelButton;
    private TextView submitButton;
    private EditText nameEditText;
    private View contentView;

    public UploadNameDialog(SwipeBackActivity activity) {
        this.activity = activity;
    }

    /**
     * Needs contentView from createDialog, or the lookups fail with a NullPointerException. Submit
     * passes the trimmed text even when it is empty, then closes the dialog. Cancel only closes
     * it.
     */
    public UploadNameDialog setSubmitListener(MessageListener listener) {
        cancelButton = contentView.findViewById(R.id.cancel);
        submitButton = contentView.findViewById(R.id.submit);
        nameEditText = contentView.findViewById(R.id.ev_name);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                listener.onMessage(nameEditText.getText().toString().trim());
                // Closing follows the callback, so the listener reads the text while the dialog is
                // still open.
                dismiss();
            }
        });
        return this;
    }

    /**
     * Width comes from the default display size, so the sheet spans the whole screen.
     */
    public UploadNameDialog createDialog() {
        contentView = View.inflate(activity, R.layout.dialog_upname, null);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = outSize.x;
            dialogWindow.setAttributes(lp);
        }

        return this;
    }

    /**
     * No-op before createDialog or when already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Skips showing once the host activity is finishing, so the dialog is never attached to a
     * dying window.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
