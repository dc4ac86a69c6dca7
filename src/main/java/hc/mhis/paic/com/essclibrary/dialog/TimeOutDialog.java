/*
 * Shows a title-less dialog after a failed or timed-out check, with an exit choice and a retry
 * choice. The constructor's tag picks the tip text: 1 gives the failure text, 0 the timeout text,
 * and any other value leaves the layout's text. Each tap calls the listener stored by the matching
 * setter and then dismisses. The back key and outside touches can't close the dialog.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import hc.mhis.paic.com.essclibrary.R;

@SuppressLint("ValidFragment")
public class TimeOutDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private View mDialogView;
    private TextView tvExit, tvReStart;
    private onExitClickListener onExitClickListener;
    private onReDetectClickListener onReDetectListener;

    /**
     * Only 0 and 1 change the tip in onCreateView.
     */
    private int tag;//标示检测不通过/超时


    public TimeOutDialog(int tag) {
        this.tag = tag;
    }

    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnExitClickListener(onExitClickListener);
                // dismiss sits inside the null check, so with no exit listener a tap neither
                // reports nor closes the dialog.
                if (onExitClickListener != null) {
                    onExitClickListener.onExitClick();
                    dismiss();
                }
            }
        });

        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnReDetectClickListener(onReDetectListener);
                // The retry choice follows the same rule: it closes only when a retry listener has
                // been set.
                if (onReDetectListener != null) {
                    onReDetectListener.onReDetectClick();
                    dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialogView = inflater.inflate(R.layout.essc_dialog_time_out, container);
        tvExit = mDialogView.findViewById(R.id.tv_exit);
        tvReStart = mDialogView.findViewById(R.id.tv_re_start);
        TextView tvTip = mDialogView.findViewById(R.id.tv_tip);
        // The tip view must be looked up after the inflate, and the text is chosen here once per
        // view creation.
        if (tag == 1) {
            tvTip.setText("检测不通过，请重试一次");
        } else if (tag == 0) {
            tvTip.setText("操作超时");
        }
        initEvent();
        return mDialogView;
    }

    public void setOnExitClickListener(onExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    public void setOnReDetectClickListener(onReDetectClickListener onReDetectClickListener) {
        this.onReDetectListener = onReDetectClickListener;
    }

    public interface onExitClickListener {
        void onExitClick();
    }

    public interface onReDetectClickListener {
        void onReDetectClick();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true for key code 4, the back key, consumes it so the dialog stays open. Other
        // keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
