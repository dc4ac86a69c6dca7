/*
 * Shows a bottom sheet that asks the user to grant a list of authorisation scopes, with an agree
 * switch that decides the submit outcome. Calls must run as create, setCallbacks, setContent,
 * show. create builds the dialog and view, setCallbacks looks up every child view and creates the
 * adapter, and setContent fills the titles and the list through those fields. Submit never closes
 * the sheet on its own: it reports the switch state to the AuthCheckListener and shakes the switch
 * row when the switch is off. The caller then decides whether to proceed or dismiss.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.jsadapter.JsAutherAdapter;
import cn.fenrator.dcb.listener.AuthCheckListener;
import cn.fenrator.dcb.model.jsbean.JsAuthBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 授权协议Dialog
 */
public class AuthUserInfoDialog {

    private SwipeBackActivity activity;
    private View view;
    private TextView cancelButton;
    private TextView submitButton;
    private LinearLayout shakeLayout;
    private Switch agreeSwitch;
    private FrameLayout checkParent;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView authTitleView;
    /**
     * Created in setCallbacks; setContent hands it the list of scope descriptions.
     */
    private JsAutherAdapter adapter;
    private Dialog dialog;

    public AuthUserInfoDialog(SwipeBackActivity activity) {
        this.activity = activity;
    }

    // 设置按钮响应事件
    public AuthUserInfoDialog setCallbacks(final AuthCheckListener authCheckListener,
                                           View.OnClickListener okListener,
                                           DialogInterface.OnCancelListener cancelListener) {

        cancelButton = view.findViewById(R.id.cancel);
        submitButton = view.findViewById(R.id.submit);
        shakeLayout = view.findViewById(R.id.schneck_linear);
        titleView = view.findViewById(R.id.title);
        authTitleView = view.findViewById(R.id.auth_title);
        agreeSwitch = view.findViewById(R.id.user_login_new_check_btn);
        recyclerView = view.findViewById(R.id.recycler_view);
        checkParent = view.findViewById(R.id.user_login_new_check_parent);
        // The cancel view is wired to the listener passed as okListener, so that caller callback
        // handles the cancel tap, including any dismiss.
        cancelButton.setOnClickListener(okListener);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the switch is off, the row is shaken as a visual prompt. The callback below
                // still runs in both cases.
                if (!agreeSwitch.isChecked()) {
                    Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_checkbox);
                    shakeLayout.startAnimation(shake);
                }
                // Passes the current switch state, so the listener receives false after a shake
                // and true otherwise.
                authCheckListener.callInfo(agreeSwitch.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Fires only when the dialog is cancelled, such as by the back key. Taps on the views
        // wired above do not trigger it.
        dialog.setOnCancelListener(cancelListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new JsAutherAdapter(R.layout.dialog_item_author);
        recyclerView.setAdapter(adapter);
        // Tapping anywhere in the frame around the switch flips it, which gives a larger target
        // than the switch alone.
        checkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                agreeSwitch.setChecked(!agreeSwitch.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }


    /**
     * 创建Dialog
     */
    public AuthUserInfoDialog create() {
        //自定义Dialog布局
        view = View.inflate(activity, R.layout.dialog_authuser, null);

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
            // The sheet spans the full screen width, which matches the bottom gravity set above.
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

    /**
     * 设置内容
     */
    public void setContent(String title, String authTitle, List<JsAuthBean.UnauthorizedShowBean.ScopeDescriptionsBean> list) {
        // Depends on setCallbacks having run, because the text views and the adapter are assigned
        // there. If called earlier, these fields are still null.
        titleView.setText(title);
        authTitleView.setText(authTitle);
        // Replaces the adapter's data with this list, one row per scope description, each inflated
        // from dialog_item_author.
        adapter.setNewInstance(list);
    }


    // 显示对话框
    public void show() {
        // Not shown while already visible or once the activity is finishing.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
