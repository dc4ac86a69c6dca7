/*
 * A numeric field capped at four characters that hands its whole text to a listener once the
 * fourth character is in. The constructor sets the keyboard, the length cap and a text watcher.
 * The watcher reads the listener field at each change, so a listener set after construction still
 * takes effect.
 */
package cn.fenrator.dcb.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** A field for a 4-digit code; when all digits are in, the listener gets the code. */
public class PasswordInputEdt extends EditText {
    /**
     * Serves both as the LengthFilter cap and as the length that fires the listener, so changing
     * it changes both.
     */
    private static final int LENGTH = 4;
    private OnInputOverListener onInputOverListener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each change that leaves exactly four characters, so setting a
                // four-character text in code fires it too. clearInput sets empty text, which runs
                // this check but never fires it. With no listener set, the input is just kept.
                if (s.length() == LENGTH && onInputOverListener != null) {
                    onInputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    public String getThisText() {
        return getText().toString();
    }

    public void clearInput() {
        setText("");
    }

    public void setOnInputOverListener(OnInputOverListener listener) {
        this.onInputOverListener = listener;
    }

    public interface OnInputOverListener {
        void onInputOver(String editString);
    }
}
