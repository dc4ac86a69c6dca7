// Stand-in for indicatordialog (com.jiang.android:indicatordialog, not served; the app calls it by obfuscated names): the pop-up list itself.
package com.jiang.android.indicatordialog;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 {
    private final PopupWindow window;

    b_2(IndicatorBuilder builder) {
        RecyclerView list = new RecyclerView(builder.activity);
        list.setLayoutManager(builder.layoutManager);
        list.setAdapter(builder.adapter);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.bgColor);
        background.setCornerRadius(builder.radius);
        list.setBackground(background);
        window = new PopupWindow(list, builder.width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** setCanceledOnTouchOutside */
    public void i(boolean cancelable) {
        window.setOutsideTouchable(cancelable);
    }

    /** show below the anchor */
    public void m(View anchor) {
        window.showAsDropDown(anchor);
    }

    /** dismiss */
    public void e() {
        window.dismiss();
    }
}
