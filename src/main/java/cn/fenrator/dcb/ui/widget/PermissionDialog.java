/*
 * Two-button dialog whose constructor fills the title, content and button labels, loads a fixed
 * mipmap illustration into the image view and shows itself. Each button runs its optional listener
 * first and then dismisses.
 */
package cn.fenrator.dcb.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.R;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context, String title, String content, String submit, String cancel, View.OnClickListener submitListener, View.OnClickListener cancelListener) {
        super(context, R.style.AlertDialogStyleEX);
        setContentView(R.layout.dialog_permission_layout);

        // init view
        TextView tvTitle = findViewById(R.id.permission_title);
        // Text views are null-checked, so a layout without one of these ids just leaves that text
        // unset.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tvContent = findViewById(R.id.permission_content);
        if (tvContent != null) {
            tvContent.setText(content);
        }

        ImageView imageView = findViewById(R.id.permission_img);
        Glide.with(context).load(R.mipmap.common_permission_refuel).into(imageView);


        TextView tvSubmit = findViewById(R.id.permission_submit);
        if (tvSubmit != null) {
            tvSubmit.setText(submit);
            tvSubmit.setOnClickListener(v -> onSubmit(submitListener,v));
        }

        TextView tvCancel = findViewById(R.id.permission_cancel);
        if (tvCancel != null) {
            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(v -> onCancel(cancelListener,v));
        }

        // The context is cast to Activity, so it must be one. For a finishing activity, show is
        // skipped and the caller holds an unshown dialog.
        if(!((Activity)context).isFinishing()){
            show();
        }

    }

    @SensorsDataInstrumented
    private void onSubmit(View.OnClickListener submitListener,View v) {
        // The listener runs while the dialog is still showing, and null means the button only
        // closes it.
        if (submitListener != null) {
            submitListener.onClick(v);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancel(View.OnClickListener cancelListener,View v) {
        // Same order as submit: the optional listener first, then the dismiss, then the click
        // tracking call.
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
