/*
 * Reformats an EditText's text on every change by stripping all spaces and reinserting them at
 * fixed positions for the chosen SpaceType. The constructor both installs a length filter and
 * registers the watcher, so creating it is all a caller needs to do. setSpaceType then picks the
 * pattern, and the default type leaves text untouched.
 */
package cn.fenrator.dcb.common.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/** Groups what is typed in a field with spaces (bank card: groups of 4; phone: 3-4-4), up to maxLength characters shown. */
public class AddSpaceTextWatcher implements TextWatcher {
    public enum SpaceType { defaultType, bankCardNumberType, mobilePhoneNumberType }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.defaultType;
    private boolean formatting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        // setFilters replaces any filters the field already had. The limit counts the inserted
        // spaces as characters too.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public AddSpaceTextWatcher setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
        return this;
    }

    /** The text without its spaces. */
    public String getTextNotSpace() {
        // Strips spaces whatever the SpaceType, so the default type also loses any spaces the user
        // typed.
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || spaceType == SpaceType.defaultType) {
            return;
        }
        String raw = s.toString().replace(" ", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            // Bank type puts a space before index 4, 8, 12 and so on: 12345678 becomes "1234
            // 5678". Phone type puts one before index 3 and 7: 12345678901 becomes "123 4567
            // 8901".
            boolean gap = spaceType == SpaceType.bankCardNumberType ? i > 0 && i % 4 == 0 : i == 3 || i == 7;
            if (gap) {
                out.append(' ');
            }
            out.append(raw.charAt(i));
        }
        if (!out.toString().equals(s.toString())) {
            // Replacing s fires afterTextChanged again. The flag makes that nested call return at
            // once, and the equality check above skips rewriting text that is already formatted.
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
        }
    }
}
