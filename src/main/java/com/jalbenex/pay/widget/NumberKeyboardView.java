/*
 * A three-column grid of twelve buttons in four rows. The empty key is invisible but keeps its
 * cell, so 0 sits in the middle column. "⌫" calls onDeleteKey, and every digit goes to onKeyInput
 * as text.
 */
package com.jalbenex.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/** A digit keyboard (1-9, delete, 0): keys go to the listener. */
public class NumberKeyboardView extends GridLayout {
    public interface KeyboardListener {
        void onKeyInput(String text);

        void onDeleteKey();
    }

    private KeyboardListener iOnKeyboardListener;

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (String key : keys) {
            Button button = new Button(context);
            button.setText(key);
            // INVISIBLE rather than GONE, so the empty key still takes up its grid cell.
            button.setVisibility(key.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            button.setOnClickListener(v -> {
                // The listener is read at tap time, so it can be set after layout inflation; taps
                // before that are ignored.
                if (iOnKeyboardListener == null) return;
                if (key.equals("⌫")) iOnKeyboardListener.onDeleteKey();
                else iOnKeyboardListener.onKeyInput(key);
            });
            addView(button);
        }
    }

    public KeyboardListener getIOnKeyboardListener() {
        return iOnKeyboardListener;
    }

    public void setIOnKeyboardListener(KeyboardListener listener) {
        this.iOnKeyboardListener = listener;
    }
}
