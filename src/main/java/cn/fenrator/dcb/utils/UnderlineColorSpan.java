/*
 * A span that paints the text it covers in one fixed color by overriding the underline span's
 * draw-state update.
 */
package cn.fenrator.dcb.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

class UnderlineColorSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#31BAC0"));
    }
}
