/*
 * Shows a modal notice dialog whose title, body, cancel and confirm texts are stored first and
 * applied to the views only when show() runs. The constructor inflates the layout, looks up the
 * views and wires the clicks, so the Builder setters only store strings, and bindData later
 * reveals just the non-empty parts. Each button handler dismisses first and then calls its
 * listener callback, and dismiss itself reports onDialogClose. A cancel tap therefore yields
 * onDialogClose followed by onCancelClick. Every click is also passed to the Sensors Data tracking
 * helper.
 */
package com.jalbenex.pay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbenex.pay.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NoticeDialog extends Dialog {

    /**
     * Creates a single dialog up front, and each setter writes straight into its fields. build()
     * returns that same instance every time, and setters called after build() still take effect
     * because texts are bound only in show().
     */
    public static class Builder {

        private NoticeDialog dialog;

        public Builder(Context context, NoticeDialogListener listener) {
            dialog = new NoticeDialog(context, listener);
        }

        public Builder setCancelText(@NonNull String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setConfirmText(@NonNull String text) {
            dialog.confirmText = text;
            return this;
        }

        public Builder setBody(@NonNull String text) {
            dialog.bodyText = text;
            return this;
        }

        public NoticeDialog build() {
            return dialog;
        }
    }

    private TextView titleView;
    private TextView bodyView;
    private ImageView closeIcon;
    private TextView btnCancel;
    private TextView btnConfirm;
    private ImageView lineConfirm;
    private ImageView lineCancel;

    private NoticeDialogListener listener;
    private boolean cancelOnTouchOutside = true;
    private String titleText;
    private String bodyText;
    private String cancelText;
    private String confirmText;
    private boolean closeVisible;

    /**
     * The listener is read only inside the click handlers and dismiss, which run after
     * construction, so assigning it after initView does not affect setup.
     */
    private NoticeDialog(@NonNull Context context, NoticeDialogListener listener) {
        super(context, R.style.DialogTheme);
        initView();
        this.listener = listener;
    }

    private void bindClickListeners() {
        bodyView.setOnClickListener(this::onBodyClicked);
        btnCancel.setOnClickListener(this::onCancelClicked);
        btnConfirm.setOnClickListener(this::onConfirmClicked);
        closeIcon.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Null or empty strings leave their view at the layout's default visibility, and nothing here
     * hides a view. For example, cancelText "No" with confirmText "OK" shows both buttons and
     * gives confirm the end-shaped background. With cancelText empty, cancel is hidden and confirm
     * gets the standalone confirm shape.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(titleText)) {
            showTitle(titleText);
        }
        if (!TextUtils.isEmpty(bodyText)) {
            showBody(bodyText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            showCancel(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            // The second argument tells showConfirm whether a cancel button shares the row, which
            // picks the confirm background.
            showConfirm(confirmText, !TextUtils.isEmpty(cancelText));
        }
        // Passing false leaves the close icon as the layout defines it, because showClose only
        // ever makes it visible.
        showClose(closeVisible);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    private void findViews() {
        titleView = findViewById(R.id.title);
        bodyView = findViewById(R.id.body);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        closeIcon = findViewById(R.id.iv_close);
        lineConfirm = findViewById(R.id.line_confirm);
        lineCancel = findViewById(R.id.line_cancel);
    }

    /**
     * requestWindowFeature must come before setContentView, which Android enforces. findViews must
     * run after it, because the ids exist only in the inflated layout.
     */
    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setContentView(R.layout.tf_notice_dialog);
        findViews();
        bindClickListeners();
    }

    /**
     * Every dismissal path, including the three button handlers, reports onDialogClose after the
     * window has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onDialogClose();
    }

    @SensorsDataInstrumented
    private void onBodyClicked(View view) {
        // A body tap only notifies the listener and leaves the dialog open.
        listener.onBodyClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // Calling dismiss first means onDialogClose reaches the listener before onCancelClick.
        dismiss();
        listener.onCancelClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dismiss();
        listener.onIconCloseClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        dismiss();
        listener.onConfirmClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showBody(@NonNull String text) {
        bodyView.setVisibility(View.VISIBLE);
        bodyView.setText(text);
    }

    private void showCancel(@NonNull String text) {
        lineConfirm.setVisibility(View.VISIBLE);
        lineCancel.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(text);
    }

    private void showClose(boolean visible) {
        if (visible) {
            closeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When cancel is present, its button and both divider lines are shown again here, so the
     * two-button row is complete whichever show method set them first.
     */
    private void showConfirm(@NonNull String text, boolean hasCancel) {
        if (hasCancel) {
            btnCancel.setVisibility(View.VISIBLE);
            lineConfirm.setVisibility(View.VISIBLE);
            lineCancel.setVisibility(View.VISIBLE);
            btnConfirm.setBackgroundResource(R.drawable.tf_shape_btn_end);
        } else {
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setBackgroundResource(R.drawable.tf_shape_confirm);
        }
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText(text);
    }

    private void showTitle(@NonNull String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    /**
     * Binding before super.show() fills the views before the window appears. A later show()
     * rebinds the current texts, but views that were already revealed stay visible.
     */
    @Override
    public void show() {
        bindData();
        super.show();
    }
}
