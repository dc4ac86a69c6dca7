/*
 * Reveals the text one character at a time. startAnimation resets the count, and each onDraw draws
 * the first visibleCount characters, then schedules another draw after 100 ms until the whole text
 * shows.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.graphics.Canvas;

/**
 * 打字机效果
 */

public class TypewriterTextView extends AnimatedTextView2{
    private int visibleCount;


    @Override
    protected void startAnimation(CharSequence newText) {
        visibleCount = 0;
        view.invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制打字机效果文本
        canvas.drawText(text, 0, visibleCount, startX, startY, textPaint);
        // 判断是否需要继续绘制下一个字符
        if (visibleCount < text.length()) {
            // Incremented after drawing, so a 3-character text takes 4 draws, starting from an
            // empty one.
            visibleCount++;
            // 延时绘制下一个字符
            view.postInvalidateDelayed(100);
        }
    }


    @Override
    protected void measureTextHeight(CharSequence newText) {

    }

    @Override
    protected void initPaint() {

    }
}
