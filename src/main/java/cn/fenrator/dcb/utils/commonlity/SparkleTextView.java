/*
 * Animates a change from oldText to text. New characters that are not moved in are drawn under a
 * rectangle in the background color whose top edge slides down to uncover them, while small
 * sparkle bitmaps scatter around that edge. Old characters that have a move target slide toward
 * it, and the rest fade out. startAnimation drives progress with a ValueAnimator and invalidates
 * on every tick, and onDraw turns progress into a 0-to-1 fraction over the same stretched length.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import cn.fenrator.dcb.R;

import java.util.Random;

/**
 * 文字打散飘落动效
 */

public class SparkleTextView extends AnimatedTextView2{
    /**
     * Runs from 0 up to the stretched length set in startAnimation, not only up to duration.
     */
    float progress = 0;//当前进度:0-duration
    float duration = 400;//动画时长
    /**
     * Each character after the first adds duration / delayDivisor, which is 20, to the total
     * length.
     */
    int delayDivisor = 20;//延迟因子
    private Bitmap sparkleBitmap;
    private ValueAnimator dragAnimator;
    private Paint paint;
    float textHeight = 0;//文字高度

    @Override
    protected void initPaint() {
        //用于绘制背景
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The background must be a ColorDrawable or this cast throws; the cover rectangle needs
        // exactly that color to hide the glyphs.
        paint.setColor(((ColorDrawable) view.getBackground()).getColor());
        paint.setStyle(Paint.Style.FILL);

        sparkleBitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.sparkle);
    }

    //随机生成像素点
    private Bitmap createSparkleBitmap(Random random) {
        // Gives each sparkle a side of 1 to 12 pixels, scaled anew for every sparkle on every
        // frame.
        int size = random.nextInt(12) + 1;
        return Bitmap.createScaledBitmap(sparkleBitmap, size, size, false);
    }

    //随机生成像素点
    private void drawSparkles(Canvas canvas,float firstTextLeftX,float firstTextBottomY, float singleTextWidth ) {
        int numSparkles = 8;
        // A new Random on every frame moves the sparkles each redraw. X is spread across the
        // character width, and Y is Gaussian around the given baseline with a spread of
        // sqrt(textHeight), which is about 6 px for a 36 px height.
        Random random = new Random();
        for (int i = 0; i < numSparkles; i++) {
            canvas.drawBitmap(createSparkleBitmap(random),
                    (float) (firstTextLeftX + random.nextDouble() * singleTextWidth),
                    (float) (firstTextBottomY - random.nextGaussian() * Math.sqrt(textHeight)),
                    textPaint);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float xPointNowWillTextf = startX;
        float xPointNowWillTextg = oldStartX;
        int longGlen = Math.max(text.length(), oldText.length());
        // For a 5-character text the length is 400 + 400/20*4 = 480, the same length
        // startAnimation animates, so percent goes from 0 to 1.
        float percent = progress / (duration + duration / delayDivisor * (text.length() - 1));
        textPaint.setAlpha(255);
        textPaint.setTextSize(textSize);
        for (int i = 0; i < longGlen; i++) {
            if (i < text.length()) {//当前文字
                if(!CharMatchUtils.hasTargetIndex(i, charDiffs)){//不是可替换字符
                    float singleTextfWidth = textPaint.measureText("" + text.charAt(i));
                    canvas.drawText("" + text.charAt(i), 0, 1, xPointNowWillTextf, startY, textPaint);
                    //显示打散动画的点
                    if (percent < 1) {
                        drawSparkles(canvas,xPointNowWillTextf, startY-textHeight*(1-percent), singleTextfWidth);
                    }

                    // Drawn after the glyph so that it covers it. Its top is at startY -
                    // textHeight when percent is 0 and reaches the bottom, startY*1.2, at percent
                    // 1, where the rectangle has zero height.
                    canvas.drawRect(xPointNowWillTextf, startY*1.2f-(textHeight+startY*0.2f)*(1-percent), xPointNowWillTextf+charWidths[i], startY*1.2f, paint);

                }
                xPointNowWillTextf += charWidths[i];
            }
            if (i < oldText.length()) {
                percent = progress / (duration + duration / delayDivisor * (text.length() - 1));
                oldTextPaint.setTextSize(textSize);
                int targetIndex = CharMatchUtils.findTargetIndex(i, charDiffs);
                if (targetIndex != -1) {
                    oldTextPaint.setAlpha(255);
                    canvas.drawText("" + oldText.charAt(i), 0, 1,
                            CharMatchUtils.interpolateX(i, targetIndex, ((percent *2) > 1 ? 1 : percent*2),
                                    startX,
                                    oldStartX, charWidths,
                                    oldCharWidths),
                            startY, oldTextPaint);
                } else {
                    // Becomes fully transparent once percent reaches 1/3.5, about 0.29.
                    oldTextPaint.setAlpha((int) (255 * (1 - (percent*3.5f > 1 ? 1 : percent*3.5f))));
                    canvas.drawText("" + oldText.charAt(i), 0, 1,
                              xPointNowWillTextg,
                            startY, oldTextPaint);
                }
                xPointNowWillTextg += oldCharWidths[i];
            }
        }
    }

    @Override
    protected void startAnimation(CharSequence newText) {
        int length = text.length();
        // Treats empty text as one character, so the animation length is never below duration.
        length = length > 0 ? length : 1;
        long realDuration = (long) (duration + duration / delayDivisor * (length - 1));
        if (dragAnimator != null) {
            dragAnimator.cancel();
        }
        dragAnimator = ValueAnimator.ofFloat(0, realDuration).setDuration(realDuration);
        dragAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                progress = (float) animator.getAnimatedValue();
                view.invalidate();
            }
        });
        dragAnimator.start();
    }



    @Override
    protected void measureTextHeight(CharSequence newText) {
        // 用于保存文字边界的矩形范围
        Rect bounds = new Rect();
        // 测量文字的边界范围
        textPaint.getTextBounds(text.toString(), 0, text.length(), bounds);
        // 获取文字高度
        textHeight = bounds.height();
    }
}
