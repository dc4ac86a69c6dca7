/*
 * Shows a reference-counted loading dialog. Each show() increments a counter and opens the window
 * only if it is not already showing, and each dismiss() decrements the counter and closes the
 * window only when it reaches zero. Both paths synchronize on the dialog instance. The back
 * key-down is swallowed, while onBackPressed and a touch in a small top-left screen area each
 * count as one dismiss.
 */
package com.jalbenex.pay.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbenex.pay.R;

public class LoadingDialog2 extends Dialog {
    private final Context context;
    // Number of pending show() calls; the dialog closes only when all of them were dismissed
    private int showCount = 0;

    public LoadingDialog2(Context context) {
        super(context, R.style.DialogLoading);
        setCanceledOnTouchOutside(false);
        this.context = context;
        setupLayout();
    }

    /**
     * Chooses the layout by isShowing(), and in either case the label with id textp is hidden.
     */
    private void setupLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        TextView textView;
        if (super.isShowing()) {
            window.setContentView(R.layout.tf_loading_dialog);
            textView = findViewById(R.id.textp);
        } else {
            window.setContentView(R.layout.tf_request_pop);
            textView = findViewById(R.id.textp);
        }
        textView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        synchronized (this) {
            // The showCount > 0 guard keeps surplus dismiss calls from driving the count negative.
            // After two show() calls, the first dismiss takes 2 to 1 and keeps the window, the
            // second takes 1 to 0 and closes it, and a third sees 0 and does nothing.
            if (showCount > 0 && --showCount == 0) {
                if (isShowing()) {
                    super.dismiss();
                }
            }
        }
    }

    /**
     * Counts as one dismiss, so with two outstanding show() calls the dialog stays open.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the back key-down as handled, so the superclass never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float density = context.getResources().getDisplayMetrics().density;
            // With density 2.0, the status bar allowance is 40 px and the corner is 96 px. A touch
            // at raw (50, 120) satisfies x < 96 and y < 136, so it dismisses.
            double statusBarHeight = Math.ceil(density * 20.0f);
            // A touch in the top-left corner of the screen dismisses the dialog
            if (event.getRawX() > 0.0f) {
                float rawX = event.getRawX();
                float cornerSize = density * 48.0f;
                if (rawX < cornerSize && event.getRawY() > 0.0f && event.getRawY() < cornerSize + statusBarHeight) {
                    dismiss();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        // With a null context the counter is untouched and nothing is shown.
        if (context != null) {
            synchronized (this) {
                showCount++;
                if (!isShowing()) {
                    super.show();
                }
            }
        }
    }
}
