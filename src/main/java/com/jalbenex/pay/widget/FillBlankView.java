package com.jalbenex.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The SMS code's six boxes: an EditText whose text is the whole code. */
public class FillBlankView extends EditText {
    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAllText() {
        return getText().toString();
    }
}
