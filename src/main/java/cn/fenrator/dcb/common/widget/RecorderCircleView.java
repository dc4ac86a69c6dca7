/*
 * A ring that sweeps clockwise from the top, its angle set by the time since startProgress divided
 * by the total from setTotalTime. onDraw recomputes the angle on each frame and asks for the next
 * frame until the ring is full. stopProgress clears the flag, so the next draw paints nothing.
 */
package cn.fenrator.dcb.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills over the recording's total time. */
public class RecorderCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long totalTime = 1;
    private long startedAt;
    private boolean running;

    public RecorderCircleView(Context context) {
        this(context, null);
    }

    public RecorderCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1A7CF9"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    public void setTotalTime(long totalTimeMs) {
        // Keeps the divisor at least 1 ms, so the fraction in onDraw stays a finite number; a zero
        // or negative total becomes 1.
        this.totalTime = Math.max(1, totalTimeMs);
    }

    public void startProgress() {
        startedAt = SystemClock.uptimeMillis();
        running = true;
        invalidate();
    }

    public void stopProgress() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        // For example, totalTime 60000 with 15000 ms elapsed gives 0.25, a 90° sweep starting at
        // -90° (twelve o'clock). From 60000 ms on, the min holds it at 1, a full ring.
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startedAt) / (float) totalTime);
        // The stroke is centred on the oval's edge, so pulling the oval in by half the 8px width
        // keeps the outer edge of the stroke inside the view.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360 * fraction, false, paint);
        // Frame requests stop once the ring is full; the full ring stays drawn until stopProgress.
        if (fraction < 1f) {
            postInvalidateOnAnimation();
        }
    }
}
