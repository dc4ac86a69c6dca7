/*
 * Sets a phone input type and attaches an AddSpaceTextWatcher in phone mode with a 13-character
 * limit, which leaves room for 11 digits plus two spaces.
 */
package cn.fenrator.dcb.common.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/** A phone-number field shown as "138 0000 0000"; getStringText gives the digits alone. */
public class FormatEditText extends EditText {
    public FormatEditText(Context context) {
        // Passes null attrs, so fields created in code get the same setup as inflated ones.
        this(context, null);
    }

    public FormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // The watcher is not stored here. The field's listener list keeps it alive.
        new AddSpaceTextWatcher(this, 13).setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
    }

    public String getStringText() {
        return getText().toString().replace(" ", "");
    }
}
