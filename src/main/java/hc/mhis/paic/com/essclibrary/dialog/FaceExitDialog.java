/*
 * Shows a title-less dialog with an exit choice and a restart choice. A tap tells the optional
 * onFaceExitListener which one was picked and then closes the dialog. The listener must be set
 * through setOnExitClickListener before the tap to be told. Outside touches and the back key don't
 * close the dialog, so the two choices are the only way out.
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
public class FaceExitDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private View mDialogView;
    private TextView tvExit, tvReStart;

    public FaceExitDialog() {
    }

    private onFaceExitListener mOnFaceExitListener;
    public interface onFaceExitListener{
        void exit();

        void restart();
    }

    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs whether or not a listener is set, so any tap closes the dialog.
                if (mOnFaceExitListener != null) {
                    mOnFaceExitListener.exit();
                }
                dismiss();
            }
        });

        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFaceExitListener != null) {
                    mOnFaceExitListener.restart();
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The no-title feature must be requested before content exists, so it comes before the
        // inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialogView = inflater.inflate(R.layout.essc_dialog_face_exit, container);
        tvExit = mDialogView.findViewById(R.id.tv_fed_out);
        tvReStart = mDialogView.findViewById(R.id.tv_fed_reset);
        initEvent();
        return mDialogView;
    }

    public void setOnExitClickListener(onFaceExitListener onExitClickListener) {
        this.mOnFaceExitListener = onExitClickListener;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true for key code 4, KeyEvent's back key, consumes both press and release so
        // back never cancels. Other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
