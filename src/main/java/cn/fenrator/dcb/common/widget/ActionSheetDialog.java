/*
 * Builds a bottom-anchored choice sheet in code. builder() creates the dialog with a hidden title
 * row, an empty item column and a cancel row, and then the fluent setters and addSheetItem fill it
 * before show(). builder() must run first: every other member except isShowing dereferences
 * dialog, titleView or content, which stay null until then. Each added item takes the next value
 * of a running counter. On tap it calls its listener with that value and closes the sheet.
 */
package cn.fenrator.dcb.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A sheet of choices at the bottom of the screen (title, items, cancel); an item's listener gets its index (from 1). */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView titleView;
    /**
     * Running item counter that builder() never resets. Calling builder() again therefore
     * continues the numbering: two items, rebuild, and the next item gets 3.
     */
    private int count;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Starts with empty text and hidden, so no title row shows until setTitle receives a
        // non-empty string.
        titleView = row("", Color.GRAY);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        TextView cancel = row("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Raw pixels, not dp. The gap lets the grey root background show between the items and the
        // cancel row.
        lp.topMargin = 16;
        root.addView(cancel, lp);
        dialog.setContentView(root);
        // getWindow can return null, hence the check. The bottom gravity and full-width layout are
        // what pin the sheet to the screen's lower edge.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog build() {
        // Same as builder(). Calling both creates two dialogs, and the second replaces the first
        // in the dialog field.
        return builder();
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the row again, so setTitle can also remove a title set
        // earlier.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The support line's number, shown as the title. */
    public ActionSheetDialog setSupportTel(String tel) {
        return setTitle(tel);
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Pre-increment numbers items 1, 2, 3 in the order added. Copying the count into a final
        // local gives each click handler its own fixed value.
        final int index = ++count;
        // A null color falls back to Blue. getName yields the hex string that Color.parseColor
        // turns into the text color.
        TextView item = row(text, Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null. The sheet is dismissed either way, after the listener
                // has run.
                if (listener != null) {
                    listener.onClick(index);
                }
                dialog.dismiss();
            }
        });
        content.addView(item);
        return this;
    }

    public ActionSheetDialog addItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        return addSheetItem(text, color, listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        // The only member that tolerates being called before builder(); in that case it reports
        // false.
        return dialog != null && dialog.isShowing();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        // Padding is in pixels, while text size 17 is in sp, the unit TextView.setTextSize(float)
        // uses.
        tv.setPadding(0, 36, 0, 36);
        return tv;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E"), Block("#000000");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
