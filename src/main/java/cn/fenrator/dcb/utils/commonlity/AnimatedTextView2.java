/*
 * Base of the text-change animations drawn inside an HTextView: keeps the host view, the old and
 * new text with their per-character widths and start positions, the paints, and the pairs of
 * characters shared by both texts. The subclasses read these under the names they were written
 * with (text/currentText, charWidths/gaps, paint/textPaint, ...), which hold the same values.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement onDraw and may override the empty hooks; init must run once before
 * animateText, which reads the host view and paint that init sets.
 */
public abstract class AnimatedTextView2 {
    protected TextView view, textView;
    protected Paint paint, oldPaint, textPaint, oldTextPaint;
    protected CharSequence text = "", currentText = "", oldText = "";
    protected float[] charWidths = new float[0], oldCharWidths = new float[0], gaps, oldGaps;
    protected float textSize, baseTextSize;
    protected float startX, oldStartX, startY;
    protected List<CharMatch> charMatches = new ArrayList<>(), charDiffs;

    /**
     * Each paint pair is one copy of the host's paint, taken once here, so later changes to the
     * host's paint or text size are not seen; paired names alias one object or array.
     */
    public void init(TextView host) {
        view = textView = host;
        paint = textPaint = new TextPaint(host.getPaint());
        oldPaint = oldTextPaint = new TextPaint(host.getPaint());
        textSize = baseTextSize = host.getTextSize();
        text = currentText = host.getText();
        oldText = "";
        gaps = charWidths;
        oldGaps = oldCharWidths;
        charDiffs = charMatches;
        // Runs last so an override sees every field already set.
        initPaint();
    }

    /**
     * Moves the current values into the old slots, measures the new text one character at a time,
     * places it, then pairs old and new characters. For centred text the start is left padding
     * plus half the free room: width 300, paddings 10 and 10, text 80 gives 10 + (300 − 20 − 80) /
     * 2 = 110; any other horizontal gravity starts at the left padding.
     */
    public void animateText(CharSequence newText) {
        oldText = text;
        text = currentText = newText == null ? "" : newText;
        oldCharWidths = oldGaps = charWidths;
        charWidths = gaps = new float[text.length()];
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            charWidths[i] = paint.measureText(String.valueOf(text.charAt(i)));
            width += charWidths[i];
        }
        oldStartX = startX;
        int gravity = view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        startX = gravity == Gravity.CENTER_HORIZONTAL
                ? view.getCompoundPaddingLeft() + (view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight() - width) / 2
                : view.getCompoundPaddingLeft();
        startY = view.getBaseline();
        charMatches = charDiffs = CharMatchUtils.matchChars(oldText, text);
        // The hooks run only after every field above is updated, in this fixed order.
        onTextSet(text);
        measureTextHeight(text);
        reset();
        startAnimation(text);
        startCharAnimation(text);
    }

    protected void initPaint() {
    }

    protected void onTextSet(CharSequence text) {
    }

    protected void measureTextHeight(CharSequence text) {
    }

    protected void reset() {
    }

    protected void drawBackground(Canvas canvas) {
    }

    protected void startAnimation(CharSequence text) {
    }

    protected void startCharAnimation(CharSequence text) {
    }

    protected abstract void onDraw(Canvas canvas);

    public void draw(Canvas canvas) {
        onDraw(canvas);
    }
}
