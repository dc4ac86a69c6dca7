/*
 * Draws the view's text centred line by line, using a StaticLayout built at the view's width. The
 * layout is rebuilt in onSizeChanged, and in onDraw when the text, size or colour has changed.
 * onDraw paints only that layout and skips the TextView's own drawing.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterTextView extends AppCompatTextView {

    private StaticLayout l;
    private TextPaint p;

    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses a line spacing multiplier of 1.0 with no extra spacing, and omits font padding.
     */
    private void buildLayout(){
        p = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(getTextSize());
        p.setColor(getCurrentTextColor());
        l = new StaticLayout(getText(), p,
                getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0,false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!getText().equals(l.getText()) || p.getColor() != getCurrentTextColor()
                || p.getTextSize() != getTextSize()) {
            buildLayout();
        }
        l.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLayout();
    }
}
