// Stand-in for Weex (com.taobao.weex, not served): the view a Weex page draws its text with.
package com.taobao.weex.ui.view;

import android.content.Context;
import android.view.View;

public class WXTextView extends View {
    private CharSequence text = "";

    public WXTextView(Context context) {
        super(context);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
}
