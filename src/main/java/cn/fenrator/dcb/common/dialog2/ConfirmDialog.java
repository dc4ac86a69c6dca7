/*
 * Shows a confirm dialog from the dialog_confirm layout with an optional icon and separate
 * callbacks for submit and cancel. The three shorter constructors fill in defaults and all lead to
 * the eight-argument one: a fixed cancel label, no icon and no cancel callback. The button lambdas
 * route to onSubmit and onCancel, which run the caller's listener, dismiss the dialog, then report
 * the click to SensorsData.
 */
package cn.fenrator.dcb.common.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.common.R;

import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String title, String content, String submitText, View.OnClickListener submitListener) {
        this(context, title, content, submitText, "取消", submitListener);
    }

    public ConfirmDialog(Context context, String title, String content, String submitText, String cancelText, View.OnClickListener submitListener) {
        this(context, title, content, submitText, cancelText, false, submitListener, null);
    }


    public ConfirmDialog(Context context, String title, String content, String submitText, String cancelText, View.OnClickListener submitListener, View.OnClickListener cancelListener) {
        this(context, title, content, submitText, cancelText, false, submitListener, cancelListener);
    }

    /**
     * The context must be an Activity, because it is cast at the end to check isFinishing and any
     * other Context type throws ClassCastException.
     */
    public ConfirmDialog(Context context, String title, String content, String submitText, String cancelText, boolean showIcon, View.OnClickListener submitListener, View.OnClickListener cancelListener) {
        super(context, R.style.AlertDialogStyleEX);
        setContentView(R.layout.dialog_confirm);
        BarUtils.transparentStatusBar(getWindow());
        TextView tvTitle = findViewById(R.id.title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        TextView tvContent = findViewById(R.id.content);
        if (tvContent != null) {
            tvContent.setText(content);
        }
        ImageView imageView = findViewById(R.id.icon);
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        if (showIcon) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        TextView tvSubmit = findViewById(R.id.submit);
        if (tvSubmit != null) {
            tvSubmit.setText(submitText);
            tvSubmit.setOnClickListener(v -> onSubmit(submitListener, v));
        }
        TextView tvCancel = findViewById(R.id.cancel);
        if (tvCancel != null) {
            tvCancel.setText(cancelText);
            tvCancel.setOnClickListener(v -> onCancel(cancelListener, v));
        }
        // When the activity is finishing, the dialog object is still built but never shown, which
        // avoids attaching a window to an activity that is going away.
        if (!((Activity) context).isFinishing()) {
            show();
        }
    }

    @SensorsDataInstrumented
    private void onSubmit(View.OnClickListener submitListener, View v) {
        // Called without a null check, unlike the cancel path, so a submit listener is required.
        submitListener.onClick(v);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancel(View.OnClickListener cancelListener, View v) {
        // null is allowed for cancel, and the click then only dismisses.
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
