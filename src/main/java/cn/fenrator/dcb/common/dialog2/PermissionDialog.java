/*
 * Shows a two-button dialog from the dialog_permissionv3 layout and wires submit and cancel to
 * caller callbacks. The constructor looks up views, sets the passed title, content and button
 * texts, and attaches click handlers. Clicks go through onSubmit and onCancel, which
 * call the listener, dismiss the dialog and report the click to SensorsData.
 */
package cn.fenrator.dcb.common.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.common.R;

import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

  public class PermissionDialog extends Dialog {
      /**
       * The context is cast to Activity to check isFinishing, so it must be an Activity or
       * construction throws.
       */
      public PermissionDialog(Context context, String title, String content, String submitText, String cancelText, boolean showIcon, View.OnClickListener submitListener, View.OnClickListener cancelListener) {

          super(context, R.style.AlertDialogStyleEX);
          setContentView(R.layout.dialog_permissionv3);

          BarUtils.transparentStatusBar(getWindow());
          TextView tvTitle = findViewById(R.id.title);
          TextView tvContent = findViewById(R.id.content);
          tvTitle.setText(title);
          tvContent.setText(content);
          TextView tvSubmit = findViewById(R.id.submit);
          // Buttons missing from the layout are skipped rather than failing.
          if (tvSubmit != null) {
              tvSubmit.setText(submitText);
              tvSubmit.setOnClickListener(v -> onSubmit(submitListener, v));
          }
          TextView tvCancel = findViewById(R.id.cancel);
          if (tvCancel != null) {
              tvCancel.setText(cancelText);
              tvCancel.setOnClickListener(v -> onCancel(cancelListener, v));
          }
          if (!((Activity) context).isFinishing()) {
              show();
          }
      }

      @SensorsDataInstrumented
      private void onSubmit(View.OnClickListener submitListener, View v) {
          // Required, because it is called without a null check.
          submitListener.onClick(v);
          dismiss();
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }

      @SensorsDataInstrumented
      private void onCancel(View.OnClickListener cancelListener, View v) {
          // A null cancel listener is allowed, and the click then just dismisses.
          if (cancelListener != null) {
              cancelListener.onClick(v);
          }
          dismiss();
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }

      /**
       * Convenience form that turns the icon flag off and forwards to the eight-argument
       * constructor.
       */
      public PermissionDialog(Context context, String title, String content, String submitText, String cancelText, View.OnClickListener submitListener, View.OnClickListener cancelListener) {
          this(context, title, content, submitText, cancelText, false, submitListener, cancelListener);
      }
  }
