/*
 * Builds a two-button confirmation from the dialog_logout_confirm layout with the same flow as
 * AlertDialog2. Text is filled from the arguments, submit runs the caller's listener and then
 * dismisses, and cancel only dismisses. Each button uses a local listener class whose static join
 * point goes to the Statistics aspect before the action, and SensorsData tracking is reported
 * after it. Unlike AlertDialog2, the constructor shows the dialog only under an owner-activity
 * check, so whether it becomes visible depends on getOwnerActivity() at that moment.
 */
package cn.fenrator.dcb.common.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.R;

import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmLogoutDialog extends Dialog {

    /**
     * Default-cancel-label form that forwards to the full constructor.
     */
    public ConfirmLogoutDialog(Context context, String title, String content, String submitText, View.OnClickListener submitListener) {
        this(context, title, content, submitText, "取消", submitListener);
    }

    public ConfirmLogoutDialog(Context context, String title, String content, String submitText, String cancelText, View.OnClickListener submitListener) {
        super(context, R.style.AlertDialogStyleEX);
        setContentView(R.layout.dialog_logout_confirm);
        BarUtils.transparentStatusBar(getWindow());
        TextView tvTitle = findViewById(R.id.title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        TextView tvContent = findViewById(R.id.content);
        if (tvContent != null) {
            tvContent.setText(content);
        }
        TextView tvSubmit = findViewById(R.id.submit);
        if (tvSubmit != null) {
            tvSubmit.setText(submitText);
            class SubmitClickListener implements View.OnClickListener {
                /**
                 * Set by the static initializer when the local class is first loaded, before any
                 * instance can receive a click.
                 */
                private static JoinPoint.StaticPart onClickStaticPart = null;

                static {
                    initStaticPart();
                }

                // Join point handed to the analytics aspect on each click
                private static void initStaticPart() {
                    Factory factory = new Factory("ConfirmLogoutDialog.java", SubmitClickListener.class);
                    onClickStaticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.common.dialog.ConfirmLogoutDialog$1",
                            "android.view.View", "e", "", "void"), 37);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                    Statistics.aspectOf().onItemPreClick(joinPoint);
                    // Captured from the constructor parameter, so a null listener throws here and
                    // the dialog then stays open.
                    submitListener.onClick(view);
                    ConfirmLogoutDialog.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
            tvSubmit.setOnClickListener(new SubmitClickListener());
        }

        TextView tvCancel = findViewById(R.id.cancel);
        if (tvCancel != null) {
            tvCancel.setText(cancelText);
            class CancelClickListener implements View.OnClickListener {
                private static JoinPoint.StaticPart onClickStaticPart = null;

                static {
                    initStaticPart();
                }

                // Join point handed to the analytics aspect on each click
                private static void initStaticPart() {
                    Factory factory = new Factory("ConfirmLogoutDialog.java", CancelClickListener.class);
                    onClickStaticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.common.dialog.ConfirmLogoutDialog$2",
                            "android.view.View", "e", "", "void"), 49);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                    Statistics.aspectOf().onItemPreClick(joinPoint);
                    // Cancel takes no caller listener, so this dialog gives callers no way to
                    // observe a cancellation.
                    ConfirmLogoutDialog.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
            tvCancel.setOnClickListener(new CancelClickListener());
        }
        // getOwnerActivity() returns null unless an owner activity has been set on the Dialog. In
        // that case the dialog is built but not shown, and the caller must call show() itself.
        if (getOwnerActivity() != null && getOwnerActivity().isFinishing() == false) {
            show();
        }
    }

}
