/*
 * Single-field text prompt that configures and shows itself inside its constructor, so creating an
 * instance is enough to display it. Submit hands the edited text to InputSubmitListener and
 * dismisses. Cancel runs the optional click listener and dismisses.
 */
package cn.fenrator.dcb.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenrator.dcb.R;

import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputDialog extends Dialog {

    public InputDialog(Context context,String title, String content, String submitHint, String submit, String cancel, InputSubmitListener inputSubmitListener,View.OnClickListener listener) {
        super(context, R.style.AlertDialogStyleEX);
        setContentView(R.layout.dialog_common_input);

        BarUtils.transparentStatusBar(this.getWindow());

        // init view
        TextView  tvTitle = findViewById(R.id.input_dialog_title);
        // Each view lookup is null-checked, so a layout lacking one of these ids simply skips that
        // part.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        EditText tvContent = findViewById(R.id.input_dialog_edit);
        if (tvContent != null) {
            // Prefilled content replaces the hint entirely, so content "abc" shows the text abc
            // with no hint, while null or empty content shows submitHint instead.
            if (!TextUtils.isEmpty(content)) {
                tvContent.setHint("");
                tvContent.setText(content);
            } else {
                tvContent.setHint(submitHint);
            }
        }

        TextView tvSubmit = findViewById(R.id.input_dialog_submit);
        if (tvSubmit != null) {
            tvSubmit.setText(submit);
            // The lambda captures tvContent, so submit reads whatever is typed at click time.
            tvSubmit.setOnClickListener(v -> onSubmit(inputSubmitListener, tvContent, v));
        }

        TextView tvCancel = findViewById(R.id.input_dialog_cancle);
        if (tvCancel != null) {
            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(v -> onCancel(listener, v));
        }
        // Shown last, after every view and listener is wired.
        show();
    }



    @SensorsDataInstrumented
    private void onSubmit(InputSubmitListener submitListener, EditText tvContent, View v) {
        // The listener is called without a null check, so a non-null InputSubmitListener is
        // required. It runs before the dialog dismisses.
        submitListener.onInput(v, tvContent.getText().toString());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onCancel(View.OnClickListener listener,View v){
        // The cancel listener is optional, and with null the dialog just closes.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface InputSubmitListener {
        /**
         * Receives the clicked view and the raw field text, untrimmed and possibly empty.
         */
        void onInput(View view, String input);
    }
}
