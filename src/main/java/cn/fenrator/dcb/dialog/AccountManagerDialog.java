/*
 * Wraps a centred confirmation dialog for a SwipeBackActivity. The calls must run in order: create
 * inflates the layout and sizes the window, setButtonListeners wires the two buttons, and then
 * show or dismiss toggles the dialog. The button lookup reads the view that create assigns, so
 * calling it first fails. The cancel button closes the dialog itself, while the confirm action is
 * left entirely to the caller's listener.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 账户管理Dialog
 */
public class AccountManagerDialog {

    /**
     * Serves as the inflation context and the source of screen metrics, and show checks that it is
     * not finishing.
     */
    private SwipeBackActivity activity;
    private View view;
    private TextView cancelButton;
    private Dialog dialog;

    public AccountManagerDialog(SwipeBackActivity activity) {
        this.activity = activity;
    }

    // 取消按钮点击事件
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // The guard makes a repeated tap, or a tap after dismiss, a no-op for the dialog. The
        // click is still reported to the Sensors Data helper.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 设置按钮响应事件
    public AccountManagerDialog setButtonListeners(View.OnClickListener okListener) {
        cancelButton = view.findViewById(R.id.cancel_button);
        TextView okButton = view.findViewById(R.id.confirm_button);

        cancelButton.setOnClickListener(view ->
                onCancelClick(view)
        );

        // The confirm listener does not close the dialog, so the caller must call dismiss if it
        // should close.
        okButton.setOnClickListener(okListener);

        return this;
    }


    /**
     * 创建Dialog
     */
    public AccountManagerDialog create() {
        //自定义Dialog布局
        view = View.inflate(activity, R.layout.dialog_account_manager, null);

        //创建dialog并设置样式主题
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //设置dialog居中显示
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);

            //获取屏幕尺寸
            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;

            //设置Dialog的宽度
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is 72% of the screen width, truncated by the cast: for a 1080-pixel-wide
            // display, 1080 × 0.72 = 777.6, which becomes 777.
            lp.width = (int) (screenWidth * 0.72);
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
        // Showing is skipped while the activity is finishing, so no dialog window is attached to
        // an activity being torn down.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
