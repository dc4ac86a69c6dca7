/*
 * Base of the camera overlays: dims the whole view except the lens region that the subclass adds
 * with addMaskPath; getMaskBounds tells where that region is.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractOverlayView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLensMaskPath = new Path();

    public AbstractOverlayView(Context context) {
        this(context, null);
    }

    public AbstractOverlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 160 of 255 dims the area around the lens to about 63 percent black while the
        // preview stays visible through it.
        maskPaint.setColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * The path already holds the full view rectangle; under even-odd filling, any shape added here
     * is covered twice and left unpainted, which cuts it out as the lens hole.
     */
    protected abstract void addMaskPath(@NonNull Path mLensMaskPath, int viewWidth, int viewHeight);

    public abstract Rect getMaskBounds();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw, so a new view size or a changed lens shape is picked
        // up each time.
        mLensMaskPath.reset();
        mLensMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mLensMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        addMaskPath(mLensMaskPath, getWidth(), getHeight());
        canvas.drawPath(mLensMaskPath, maskPaint);
    }
}
