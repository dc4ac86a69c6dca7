/*
 * Animates a change of text. Characters that appear in both the old and new text (found through
 * charDiffs) slide from their old position to their new one. Old characters with no match fade and
 * shrink away, and new unmatched characters grow and fade in one after another. startCharAnimation
 * drives a single progress value, and onDraw turns it into each character's size, alpha and
 * position using the gaps and start offsets inherited from AnimatedTextView2.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.AccelerateDecelerateInterpolator;

public class TextAnimationView extends AnimatedTextView2 {

    private float progress;
    private long duration;
    private ValueAnimator animator;
    /**
     * Divisor for the stagger: each new character starts baseDuration / charDelay = 20 units after
     * the one before it.
     */
    float charDelay=20;
    /**
     * Time one new character takes to grow from nothing to full size.
     */
    float baseDuration=400;
    @Override
    protected void onTextSet(CharSequence text) {

    }

    @Override
    protected void reset() {

    }
    @Override
    protected void startCharAnimation(CharSequence text) {
        // Empty text is treated as length 1, so duration never drops below baseDuration.
        int len = currentText.length()<=0? 1 : currentText.length();
        // duration = 400 + 20 * (len - 1). For 5 characters that is 480, which is exactly when the
        // last character, starting at 80, finishes its 400.
        duration = (long) (baseDuration + (baseDuration/charDelay) * (len - 1));

        // The animated value runs from 0 to duration, so progress is on the same scale as the
        // per-character start offsets in onDraw.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, duration).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // Each update redraws the host view so onDraw sees the new progress.
                view.invalidate();
            }
        });
        animator.start();

    }

    @Override
    public void onDraw(Canvas canvas) {
        float scale;
        int alpha;

        // x walks the new text layout and curX walks the old one, each advancing by its own gap
        // widths.
        float x = startX;
        float curX = oldStartX;


        int length = Math.max(currentText.length(), oldText.length());

        for (int i = 0; i < length; i++) {
            if (i < oldText.length()) {
                // Overall completion from 0 to 1, used by the outgoing characters.
                scale = progress / duration;
                // Out Animator

                int match = CharMatchUtils.findTargetIndex(i, charDiffs);

                if (match != -1) {
                    oldPaint.setTextSize(baseTextSize);
                    oldPaint.setAlpha(255);

                    // Matched characters finish moving at the halfway point: ratio = min(2 *
                    // scale, 1), so scale 0.3 gives 0.6.
                    float currentRatio = scale * 2 > 1 ? 1 : scale * 2;
                    float currentX = CharMatchUtils.interpolateX(i, match, currentRatio, startX, oldStartX, gaps, oldGaps);
                    canvas.drawText(oldText.charAt(i) + "", 0, 1, currentX, startY, oldPaint);
                } else {
                    // single out
                    int alpha_out = (int)(255 * (1.0f - scale));
                    // Unmatched old characters fade and shrink linearly together, reaching alpha 0
                    // and size 0 at the end.
                    oldPaint.setAlpha(alpha_out);
                    float textSize = baseTextSize * (1.0f - scale);
                    oldPaint.setTextSize(textSize);
                    float thisCharWidth = oldPaint.measureText(oldText.charAt(i) + "");
                    // Centers the shrinking glyph within its old slot width.
                    float reXPos = curX + (oldGaps[i]  - thisCharWidth) / 2;
                    canvas.drawText(oldText.charAt(i) + "", 0, 1, reXPos, startY, oldPaint);
                }
                curX += oldGaps[i];
            }

            // Matched new characters are skipped here because the outgoing loop already draws them
            // at their moving position; x still advances so later characters keep their slots.
            if (i < currentText.length()) {
                // has value , skip it
                if (!CharMatchUtils.hasTargetIndex(i, charDiffs)) {
                    // In Animator
                    float fraction = progress;
                    // Character i starts at progress 20 * i and reaches full alpha 400 later. For
                    // i = 3 at progress 260: 255 / 400 * (260 - 60) = 127.
                    alpha = (int) (255f / baseDuration * (fraction- baseDuration*i/charDelay));
                    if (alpha > 255)
                        alpha = 255;
                    if (alpha < 0)
                        alpha = 0;

                    // Same ramp as alpha, clamped below to 0 so characters that have not started
                    // are drawn at size 0.
                    scale = 1f / baseDuration * (fraction- baseDuration*i/charDelay);
                    float textSize = baseTextSize * scale;
                    if (textSize > baseTextSize)
                        textSize = baseTextSize;
                    if(textSize < 0)
                        textSize = 0;

                    paint.setAlpha(alpha);
                    paint.setTextSize(textSize);
                    //获取文字部分的坐标居中
                    float thisCharWidth = paint.measureText(currentText.charAt(i) + "");
                    float reXPos = x + (gaps[i] - thisCharWidth) / 2;
                    canvas.drawText(currentText.charAt(i) + "", 0, 1, reXPos, startY, paint);
                }
                x += gaps[i];
            }
        }

    }

}
