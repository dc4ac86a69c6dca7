/*
 * Draws a translucent mask over the camera preview, leaving a clear frame centred in the view with
 * a green outline. The frame is three quarters of the view's width, square for ERWEIMA and a third
 * as tall for TIAOXINGMA. setSaoMiaoType and drawViewfinder only invalidate, so onDraw recomputes
 * the frame from the current size each time.
 */
package cn.bramerel.third.client.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** Darkens the preview outside the scan frame: a square frame for QR codes, a wide one for bar codes. */
public class ViewfinderView extends View {
    public enum SAOMIAO { ERWEIMA, TIAOXINGMA }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SAOMIAO saoMiaoType = SAOMIAO.ERWEIMA;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaoMiaoType(SAOMIAO type) {
        saoMiaoType = type;
        invalidate();
    }

    public SAOMIAO getSaoMiaoType() {
        return saoMiaoType;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // For example, a 1080-wide view gives an 810x810 frame, or 810x270 for TIAOXINGMA.
        int fw = w * 3 / 4, fh = saoMiaoType == SAOMIAO.ERWEIMA ? fw : fw / 3;
        Rect frame = new Rect((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        paint.setColor(0x60000000);
        // Four rectangles cover the areas above, left of, right of and below the frame, leaving
        // the frame itself uncovered.
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        paint.setColor(0xFF00C853);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        canvas.drawRect(frame, paint);
        // Resets the style to fill so the next draw's mask is filled rather than outlined.
        paint.setStyle(Paint.Style.FILL);
    }
}
