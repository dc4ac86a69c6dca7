/*
 * Shows a dialog with two buttons, recollect and return, and forwards each tap to a ButtonListener
 * that the caller supplies. The layout is inflated and the window is sized only in onCreate, which
 * Dialog runs on the first show(). The width is the screen width in dp minus 40dp, converted back
 * to pixels, and the height wraps the content. A tap that arrives while no listener is set does
 * nothing.
 */
package cn.fenrator.dcb.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.common.R;

import com.baidu.idl.face.platform.utils.DensityUtils;

public class TimeoutDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ButtonListener listener;

    public TimeoutDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.context = context;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_out, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);

        // 宽度为屏幕宽度（dp）减去 40dp
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080px-wide screen at density 3 is 360dp, so the dialog gets 320dp, about
        // 960px.
        int dipWidth = DensityUtils.px2dip(getContext(), DensityUtils.getDisplayWidth(getContext())) - 40;
        lp.width = DensityUtils.dip2px(getContext(), dipWidth);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        view.findViewById(R.id.btn_dialog_recollect).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_return).setOnClickListener(this);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }
    
//  ========================================================================
//  = Event
//  ========================================================================
    @Override
    public void onClick(View v) {

        // Both buttons share this one handler, so it tells them apart by view id.
        int id = v.getId();
        if (id == R.id.btn_dialog_recollect) {
            if (listener != null) {
                listener.onRecollect();
            }
        } else if (id == R.id.btn_dialog_return) {
            if (listener != null) {
                listener.onReturn();
            }
        }
    }

    /**
     * Callback for the two buttons. The dialog never dismisses itself on a tap, so an
     * implementation must close it when that is needed.
     */
    public interface ButtonListener {

        void onRecollect();

        void onReturn();
    }

//  ========================================================================
//  = Override Method
//  ========================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }
}
