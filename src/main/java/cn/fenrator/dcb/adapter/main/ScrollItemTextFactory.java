/*
 * Makes the views a ViewSwitcher cycles through. Each view is inflated from a layout whose title
 * TextView gets a dip text size, a color parsed from a string, and single-line, end-ellipsized
 * text. Size and color are read only when makeView runs, so the setters must be called before the
 * switcher asks for views.
 */
package cn.fenrator.dcb.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.fenrator.dcb.R;

public class ScrollItemTextFactory implements ViewSwitcher.ViewFactory{

    private Context context;
    private int textSize;
    private String color;

    public ScrollItemTextFactory(Context context) {
        this.context = context;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View makeView() {
        // Inflated with no parent, so the XML root's layout params are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.china_page_14_scroll_item2,null,false);
        TextView textView = view.findViewById(R.id.china_page_item14_2_title4);
        // Zero or negative sizes, including the unset default of 0, fall back to 14dip.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        if (!TextUtils.isEmpty(color)) {
            // parseColor throws IllegalArgumentException for a string it cannot read, such as
            // "#12".
            textView.setTextColor(Color.parseColor(color));
        } else {
            textView.setTextColor(Color.parseColor("#1D1D1C"));
        }
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return view;
    }
}
