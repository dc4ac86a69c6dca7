/*
 * Shows a full-width bottom-sheet dialog whose cancel button closes it and whose submit button
 * runs a listener supplied by the caller. Call createDialog first, then setOnSubmitListener, then
 * showDialog.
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
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class UploadIDcardDialog {
    private SwipeBackActivity activity;
    private Dialog dialog;
    //弹出框的布局
    private View contentView;
    private TextView cancelView, submitView;

    public UploadIDcardDialog(SwipeBackActivity activity) {
        this.activity = activity;
    }

    /**
     * @desc 载入控件
     */
    public UploadIDcardDialog setOnSubmitListener(View.OnClickListener listener) {
        // contentView exists only after createDialog, so this must come after it.
        cancelView = contentView.findViewById(R.id.cancel);
        submitView = contentView.findViewById(R.id.submit);
        // Cancel reports its join point to the Statistics aspect, closes the dialog and records
        // the click for tracking.
        cancelView.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart onClickPart;

            //统计切面所需的连接点
            {
                Factory factory = new Factory("UploadIDcardDialog.java", getClass());
                onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "cn.fenrator.dcb.widget.UploadIDcardDialog$1", "android.view.View", "v", "", "void"), 69);
            }

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The submit listener is attached as given, with no dismiss added, so the caller decides
        // whether to close the dialog.
        submitView.setOnClickListener(listener);
        return this;
    }


    /**
     * Pins the dialog to the bottom of the window and sizes it to the display width.
     */
    public UploadIDcardDialog createDialog() {
        contentView = View.inflate(activity, R.layout.dialog_uploadidcard, null);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window con = dialog.getWindow();
        if (con != null) {
            con.setGravity(Gravity.BOTTOM);
            WindowManager manager = activity.getWindowManager();
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            WindowManager.LayoutParams layoutParams = con.getAttributes();
            layoutParams.width = point.x;
            con.setAttributes(layoutParams);
        }
        return this;
    }


    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        // Also skips showing once the activity is finishing, since there is then no live window to
        // attach the dialog to.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
