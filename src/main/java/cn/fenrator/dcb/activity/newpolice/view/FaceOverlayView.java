/*
 * Dims the preview outside a centred circle where the face is to be placed; getMaskBounds is that
 * circle's bounding square.
 */
package cn.fenrator.dcb.activity.newpolice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FaceOverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public FaceOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black with alpha 160 of 255, drawn over everything outside the circle.
        paint.setColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * The side is 70% of the shorter dimension, centred. For a 1080x1920 view, side = 756, left =
     * (1080-756)/2 = 162 and top = (1920-756)/2 = 582. Before layout the view is 0x0, so this
     * returns an empty rect.
     */
    public Rect getMaskBounds() {
        int side = (int) (Math.min(getWidth(), getHeight()) * 0.7f);
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect mask = getMaskBounds();
        path.reset();
        // With EVEN_ODD, the area inside both the full rect and the circle is covered twice and
        // left unfilled, which makes the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The radius is half the square's side, so the circle touches the bounds that
        // getMaskBounds reports.
        path.addCircle(mask.exactCenterX(), mask.exactCenterY(), mask.width() / 2f, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
