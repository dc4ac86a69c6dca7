/*
 * Builds a bottom sheet in code: a bar with cancel, title and confirm texts above a row of
 * NumberPicker wheels, where addWheel appends each wheel at equal width. Cancel only dismisses.
 * Confirm dismisses and then calls the overridable onConfirm, which here maps the single wheel's
 * value back to the options array and which subclasses replace with their own reading. Null
 * options create no wheel, leaving subclasses to add their own. Height and bottom gravity are
 * applied to the window inside show().
 */
package cn.fenrator.dcb.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/** A bottom sheet to pick one of the given options; "确定" hands the picked index and text to the listener. */
public class OptionPickerDialog {
    protected final Activity activity;
    protected final Dialog dialog;
    /**
     * Protected so subclasses can add wheels. setCyclic assumes every child is a NumberPicker.
     */
    protected final LinearLayout wheels;
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final String[] options;
    /**
     * Stays null when options is null; onConfirm checks for that.
     */
    private NumberPicker picker;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPickerDialog(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = barText("取消");
        titleView = barText("");
        titleView.setGravity(Gravity.CENTER);
        confirmView = barText("确定");
        bar.addView(cancelView);
        // Zero width with weight 1 lets the title take all the space left between the two buttons.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView);
        root.addView(bar);
        wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing first closes the sheet whatever onConfirm or the listener then does,
                // even if they throw.
                onConfirm();
            }
        });
        // Runs after wheels is assigned, since addWheel adds into it.
        if (options != null) {
            picker = addWheel(options);
        }
    }

    private TextView barText(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setPadding(32, 24, 32, 24);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    protected NumberPicker addWheel(String[] values) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        // An empty array still gets a valid 0..0 range without labels. Three options give 0..2,
        // labelled with the option texts.
        wheel.setMaxValue(Math.max(0, values.length - 1));
        if (values.length > 0) {
            wheel.setDisplayedValues(values);
        }
        // Blocks focus on the wheel's inner text field, so tapping a value does not start editing
        // it.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected void onConfirm() {
        // The length check matters because an empty-options wheel still reports value 0, and
        // options[0] would throw.
        if (onOptionPickedListener != null && picker != null && options.length > 0) {
            int index = picker.getValue();
            onOptionPickedListener.onOptionPicked(index, options[index]);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setTitleTextSize(int sp) {
        titleView.setTextSize(sp);
    }

    public void setContentTextSize(int sp) {
    }

    public void setTextStyle(int color, int style) {
    }

    public void setOptionSize(int size) {
    }

    public void setShowDivider(boolean show) {
    }

    public void setCyclic(boolean cyclic) {
        for (int i = 0; i < wheels.getChildCount(); i++) {
            ((NumberPicker) wheels.getChildAt(i)).setWrapSelectorWheel(cyclic);
        }
    }

    public void setDimAmount(float amount) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(amount);
        }
    }

    public void setHeight(int height) {
        // Read only in show(), so a change takes effect at the next show().
        this.height = height;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.onOptionPickedListener = listener;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Applied on every show, after dialog.show(), and the width is always full.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    public interface OnOptionPickedListener {
        void onOptionPicked(int index, String item);
    }
}
