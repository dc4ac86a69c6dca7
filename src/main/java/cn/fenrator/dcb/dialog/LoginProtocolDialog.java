/*
 * Shows a full-width bottom sheet for the login protocol prompt. create inflates the layout and
 * sizes the window. setListener must follow it to wire the close icon and the submit button, and
 * show displays the sheet only while the activity is not finishing. The close icon dismisses the
 * sheet itself, while the submit action belongs to the caller.
 */
package cn.fenrator.dcb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 登录协议Dialog
 */
public class LoginProtocolDialog {

    /**
     * Used as the inflation context, for the display width and for the finishing check.
     */
    private Activity activity;
    private View view;
    private Dialog dialog;
    private TextView submitButton;


    public LoginProtocolDialog(Activity activity) {
        this.activity = activity;
    }

    public LoginProtocolDialog setListener(View.OnClickListener okListener) {

        submitButton = view.findViewById(R.id.submit);
        ImageView imageView = view.findViewById(R.id.cancel_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Calls this wrapper's dismiss, which does nothing if the dialog is no longer
                // showing.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Submit does not close the sheet, so okListener must call dismiss if it should close.
        submitButton.setOnClickListener(okListener);

        return this;
    }


    public LoginProtocolDialog create() {
        //自定义Dialog布局
        view = View.inflate(activity, R.layout.dialog_login_protocol, null);

        //创建dialog并设置样式主题
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        //设置dialog在底部弹出
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);

            //获取屏幕尺寸
            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;

            //设置Dialog的宽度
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The sheet takes the full display width reported by getSize, matching its bottom
            // gravity.
            lp.width = screenWidth;
            dialogWindow.setAttributes(lp);
        }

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
        // Not shown while already visible or once the activity is finishing.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
