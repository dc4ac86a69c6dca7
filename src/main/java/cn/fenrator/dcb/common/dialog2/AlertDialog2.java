/*
 * Builds a modal two-button alert from the dialog_alert layout, fills the title, content and
 * button labels from the constructor arguments, and shows it at once. Each button gets a local
 * listener class that first reports the click to the Statistics aspect through a prebuilt join
 * point, then acts, then reports the click to SensorsData tracking. Submit runs the caller's
 * listener before dismissing, while cancel only dismisses. The dialog is visible as soon as
 * construction finishes, so callers do not call show() themselves.
 */
package cn.fenrator.dcb.common.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AlertDialog2 extends Dialog {

    /**
     * Shorter form that supplies a fixed default cancel label and forwards to the full
     * constructor.
     */
    public AlertDialog2(Context context, String title, String content, String submitText, View.OnClickListener submitListener) {
        this(context, title, content, submitText, "取消", submitListener);
    }

    /**
     * Every view lookup below is null-checked, so a layout that lacks one of these ids skips that
     * part instead of failing.
     */
    public AlertDialog2(Context context, String title, String content, String submitText, String cancelText, View.OnClickListener submitListener) {
        super(context, R.style.AlertDialogStyleEX);
        setContentView(R.layout.dialog_alert);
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
                 * Set once by the static block when the local class is loaded and shared by all
                 * its instances, so it is ready before the first click reaches onClick.
                 */
                private static JoinPoint.StaticPart onClickStaticPart = null;

                static {
                    initStaticPart();
                }

                // Join point handed to the analytics aspect on each click
                private static void initStaticPart() {
                    Factory factory = new Factory("AlertDialog.java", SubmitClickListener.class);
                    onClickStaticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.common.dialog.AlertDialog$1", "android.view.View", "e",
                            "", "void"), 33);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Order matters: the pre-click hook sees the click before the caller's
                    // listener runs, and tracking comes last, after dismissal.
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                    Statistics.aspectOf().onItemPreClick(joinPoint);
                    // submitListener is captured from the constructor and not null-checked, so
                    // passing null makes a submit click throw before dismiss runs.
                    submitListener.onClick(view);
                    AlertDialog2.this.dismiss();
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
                    Factory factory = new Factory("AlertDialog.java", CancelClickListener.class);
                    onClickStaticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.common.dialog.AlertDialog$2", "android.view.View", "e",
                            "", "void"), 45);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                    Statistics.aspectOf().onItemPreClick(joinPoint);
                    // The cancel path takes no caller callback in this class, so the click only
                    // closes the dialog.
                    AlertDialog2.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
            tvCancel.setOnClickListener(new CancelClickListener());
        }
        // Called at the end of the constructor, so the dialog appears even if the caller never
        // keeps a reference to it.
        show();
    }
}
