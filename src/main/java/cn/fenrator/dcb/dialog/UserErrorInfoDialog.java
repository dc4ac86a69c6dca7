/*
 * Shows a full-width bottom sheet with a user's name and ID card number, plus cancel and confirm
 * actions supplied by the caller. create inflates the layout and sizes the window.
 * setButtonListeners then looks up the buttons and both text views, and setUserInfo fills the
 * text. setUserInfo does nothing until setButtonListeners has run, so the working order is create,
 * setButtonListeners, setUserInfo, show.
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

public class UserErrorInfoDialog {

    private SwipeBackActivity activity;
    private View view;
    private TextView cancelButton;
    private TextView submitButton;
    /**
     * Assigned together with idCardText in setButtonListeners; both stay null until then.
     */
    private TextView nameText;
    private TextView idCardText;
    private Dialog dialog;

    public UserErrorInfoDialog(SwipeBackActivity activity) {
        this.activity = activity;
    }

    // 设置按钮响应事件
    public UserErrorInfoDialog setButtonListeners(View.OnClickListener cancelListener,
                                                  View.OnClickListener okListener) {

        cancelButton = view.findViewById(R.id.cancel);
        submitButton = view.findViewById(R.id.submit);
        nameText = view.findViewById(R.id.tv_userName);
        idCardText = view.findViewById(R.id.tv_idCard);

        // Neither listener is wrapped, so closing the sheet after a tap is left to the caller
        // through dismiss.
        cancelButton.setOnClickListener(cancelListener);
        submitButton.setOnClickListener(okListener);

        return this;
    }


    /**
     * 创建Dialog
     */
    public UserErrorInfoDialog create() {
        //自定义Dialog布局
        view = View.inflate(activity, R.layout.dialog_usererrorinfo, null);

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
            // The sheet is as wide as the screen; its height is left as the window's existing
            // attributes give it.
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

    public void setUserInfo(String name,String idCard) {
        // A non-null idCardText means setButtonListeners has run, and that same call also assigns
        // nameText.
        if (idCardText!=null){
            // Each value is prefixed with a fixed label. Because this is string concatenation, a
            // null argument shows the label followed by the text null.
            nameText.setText("姓名："+name);
            idCardText.setText("身份证号码："+idCard);
        }
    }


    // 显示对话框
    public void show() {
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
