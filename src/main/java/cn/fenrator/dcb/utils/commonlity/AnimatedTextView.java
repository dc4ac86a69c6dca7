/*
 * Character-by-character text change animation on top of AnimatedTextView2, reading fields it does
 * not declare here: text, oldText, paints, start positions, per-character widths and charMatches.
 * startAnimation drives progress, in milliseconds, from 0 to the total staggered duration and
 * invalidates the view on each frame. In one pass, onDraw uses progress to slide matched old
 * characters to their new positions, fade out and raise unmatched old characters, and fade in
 * unmatched new characters from below.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimatedTextView extends AnimatedTextView2 {

    // 动画参数：单个字符动画时长及错位延迟
    float charDuration = 300; // ms
    /**
     * With 300 ms and 20, each following character starts 15 ms after the previous one.
     */
    int charStagger = 20; // 每个字符的延迟为 charDuration / charStagger

    // 当前动画进度（ms）
    private float progress;


    /**
     * Height of the whole text's bounds; the vertical distance that fading characters travel.
     */
    private int textHeight;

    @Override
    protected void measureTextHeight(CharSequence myText) {
        // Measures the tight bounds of the current text with paint.
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), 0, text.length(), bounds);
        textHeight = bounds.height();
    }



    @Override
    protected void startAnimation(CharSequence myText) {
        // 计算总动画时长
        int totalChars = Math.max(text.length(), text.length() <= 0 ? 1 : text.length());
        // The last character starts at (n-1)*15 ms and runs for 300 ms; for 5 characters that is
        // 300 + 15*4 = 360 ms.
        long totalDuration = (long) (charDuration + charDuration / charStagger * (totalChars - 1));

        // The animated value is the elapsed time itself, shaped by an accelerate-decelerate curve,
        // so progress is in ms but not linear in real time.
        ValueAnimator animator = ValueAnimator.ofFloat(0, totalDuration);
        animator.setDuration(totalDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            textView.invalidate();
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // xCurrent walks the new layout and xNew the old one; both advance by every character's
        // full width, drawn or not, so slots stay aligned.
        float xCurrent = startX;
        float xNew = oldStartX;

        int maxLen = Math.max(text.length(), oldText.length());

        for (int i = 0; i < maxLen; i++) {
            // 绘制旧文本中的字符：若第i个字符与新文本匹配，则移动到新文本中的相应位置；
            // 否则淡出并向上平移
            if (i < oldText.length()) {
                // Fraction of the whole run, from 0 to 1 (an empty new text counts as one
                // character, as in startAnimation).
                float ratio = progress / (charDuration + charDuration / charStagger * (Math.max(text.length(), 1) - 1));
                oldPaint.setTextSize(textSize);
                int target = CharMatchUtils.findTargetIndex(i, charMatches);
                if (target != -1) {
                    // 字符在两段文本中都存在：在动画前半段内移动到新位置
                    float ratio2 = ratio > 0.5f ? 1 : ratio * 2;
                    // Moves between the character's x in the old layout and its target x in the
                    // new one, drawn at full opacity.
                    float x = CharMatchUtils.interpolateX(i, target, ratio2, startX, oldStartX, charWidths, oldCharWidths);
                    oldPaint.setAlpha(255);
                    canvas.drawText("" + oldText.charAt(i), 0, 1, x, startY, oldPaint);
                } else {
                    // 字符在新文本中不存在，淡出并向上移动
                    float alpha = 1f - ratio;
                    oldPaint.setAlpha((int) (alpha * 255));
                    // Rises by up to textHeight as it fades; ratio 0.5 gives alpha 127 and half
                    // the height.
                    float offsetY = startY - (textHeight * ratio);
                    float charWidth = oldPaint.measureText("" + oldText.charAt(i));
                    // Centres the glyph in its old slot, allowing for any difference between the
                    // stored width and this paint's measurement.
                    float x = xNew + (oldCharWidths[i] - charWidth) / 2;
                    canvas.drawText("" + oldText.charAt(i), 0, 1, x, offsetY, oldPaint);
                }
                xNew += oldCharWidths[i];
            }
            // 绘制新文本中的字符：已匹配的字符由旧文本移动过来，不单独绘制；
            // 否则逐个淡入并从下方上移
            if (i < text.length()) {
                // Matched target characters are skipped here because the moving old copy already
                // draws them.
                if (!CharMatchUtils.hasTargetIndex(i, charMatches)) {
                    // 字符在旧文本中不存在，淡入且从下方上移
                    float ratio = progress / (charDuration + charDuration / charStagger * (text.length() - 1));


                    // Character i starts fading in at i*15 ms and is fully opaque 300 ms later; at
                    // progress 100 ms, character 2 gets (255/300)*(100-30) = 59, clamped to
                    // 0..255.
                    int alpha = (int) ((255.f / charDuration) * (progress - charDuration * i / charStagger));
                    alpha = alpha > 255 ? 255 : alpha;
                    alpha = alpha < 0 ? 0 : alpha;
                    paint.setAlpha(alpha);
                    paint.setTextSize(textSize);
                    // Starts one textHeight below the baseline and reaches it when ratio hits 1;
                    // this offset uses the shared ratio, not the per-character delay.
                    float offsetY = textHeight + startY - (textHeight * ratio);
                    float charWidth = paint.measureText("" + text.charAt(i));
                    float x = xCurrent + (charWidths[i] - charWidth) / 2;
                    canvas.drawText("" + text.charAt(i), 0, 1, x, offsetY, paint);
                }
                xCurrent += charWidths[i];
            }
        }

    }

    @Override
    protected void reset() {

    }


    @Override
    protected void drawBackground(Canvas canvas) {

    }
}
