/*
 * Stand-in for the CFCA-style secure keyboard SDK (com.lorvatix.mobile): a six-cell password field with its
 * own keyboard. This stand-in is a plain EditText: it keeps the settings it is given, reports to its
 * listener (a_2) as text is typed, and gives the typed text sealed with the server random (SHA-256 hex) as
 * its encrypted value (i_2), with a client random of its own.
 */
package com.lorvatix.mobile.sipedit.grid;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorvatix.mobile.log.CodeException;
import com.lorvatix.mobile.sipkeyboard.DisorderType;
import com.lorvatix.mobile.sipkeyboard.SipResults;
import com.lorvatix.mobile.sipkeyboard.i_2;
import com.lorvatix.mobile.sipkeyboard.SIPKeyboardType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public class GridSipEditText extends EditText {
    public enum GridStyle {GRID, LINE}

    private static final int CELLS = 6;
    private String serverRandom = "";
    private a_2 delegator;

    public GridSipEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delegator == null) return;
                delegator.q(GridSipEditText.this, s.length());
                if (s.length() < CELLS) return;
                delegator.g(GridSipEditText.this);
                // the keyboard closes itself once the last cell is filled
                clearFocus();
                delegator.o(GridSipEditStateType.KEYBOARD_HIDDEN);
            }
        });
    }

    public void setStorkeWidth(int width) {
    }

    public void setOutputValueType(int type) {
    }

    public void setKeyAnimation(boolean on) {
    }

    public void setDisorderType(DisorderType type) {
    }

    public void setGridColor(int color) {
    }

    public void setGridStyle(GridStyle style) {
    }

    public void setSipKeyBoardType(SIPKeyboardType type) {
    }

    public void setEncryptState(boolean on) {
    }

    public void setDoneKeyDisplay(boolean on) {
    }

    public void setLastCharacterShown(boolean on) {
    }

    public void setHasButtonClickSound(boolean on) {
    }

    public void setCipherType(int type) {
    }

    public void setServerRandom(String random) {
        serverRandom = random == null ? "" : random;
    }

    public void setGridSipEditTextDelegator(a_2 delegator) {
        this.delegator = delegator;
    }

    /** Shows the keyboard. */
    public void s() {
        requestFocus();
    }

    /** Clears the input. */
    public void l() {
        setText("");
    }

    /** Hides the keyboard. */
    public void n() {
        clearFocus();
    }

    public int getInputLength() {
        return getText().length();
    }

    public void setMatchRegex(String regex) {
    }

    public void setInputRegex(String regex) {
    }

    public void setOutSideDisappear(boolean on) {
    }

    /** The input sealed with the server random: a() the value, c() the client random. */
    public i_2 getEncryptData() throws CodeException {
        String clientRandom = Long.toHexString(new SecureRandom().nextLong());
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(
                    (getText() + serverRandom + clientRandom).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return SipResults.of(hex.toString(), clientRandom);
        } catch (Exception e) {
            throw new CodeException(e.getMessage());
        }
    }
}
