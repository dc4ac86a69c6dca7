/*
 * Creates plain TextViews in code for a ViewSwitcher to cycle through. Each view gets a dip text
 * size, a color parsed from a string, and single-line text ellipsized at the end.
 */
package cn.fenrator.dcb.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * ViewSwitcher切换文字用的视图工厂
 * */

public class TextViewFactory implements ViewSwitcher.ViewFactory {

    private Context context;
    private int textSize;
    private String color;

    public TextViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        // A size of 0 or less falls back to 14dip.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        // An empty or null color uses the fixed default; a non-empty one must be in a format
        // parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(color)) {
            textView.setTextColor(Color.parseColor(color));
        } else {
            textView.setTextColor(Color.parseColor("#1D1D1C"));
        }
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return textView;

    }
}
