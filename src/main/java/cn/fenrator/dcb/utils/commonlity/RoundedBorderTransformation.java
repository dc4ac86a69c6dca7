/*
 * Glide bitmap transformation that redraws a loaded image inside a rounded rectangle and strokes a
 * border along the same outline. transform gets an ARGB_8888 bitmap of the source's own size,
 * creating one if needed, and paints the source through a clamped BitmapShader. It then passes the
 * work to drawRoundedBorder, which builds one rounded path inset by the margin and half the border
 * width, fills it with the image and strokes it. The result is wrapped in a BitmapResource tied to
 * the same pool, and it always has the source bitmap's width and height.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedBorderTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    private int cornerRadius;
    private int margin;
    private int borderColor;
    private int borderWidth;
    private int padding;

    public RoundedBorderTransformation(Context context, int cornerRadius, int margin, int borderWidth, int borderColor, int padding) {
        // The pool comes from the Glide instance for this context, so the output bitmap and the
        // returned resource share it.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.cornerRadius = cornerRadius;
        this.margin = margin;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.padding = padding;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // 不实现这个方法
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap output = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // A null or already recycled bitmap cannot back a Canvas, so a new bitmap of the source
        // size and config is created instead.
        if (output == null || output.isRecycled()) {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader paints source pixels at their own coordinates, so filling the path below
        // clips the image to the rounded shape without scaling; CLAMP stretches edge pixels past
        // the source bounds.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on its path, so half of borderWidth falls on each side;
        // drawRoundedBorder insets the rect by that half to keep the stroke inside the margin.
        borderPaint.setStrokeWidth(borderWidth);

        drawRoundedBorder(canvas, paint, width, height, borderPaint);

        return BitmapResource.obtain(output, bitmapPool);
    }

    private void drawRoundedBorder(Canvas canvas, Paint paint, float width, float height, Paint borderPaint) {
        float left = margin;
        float top = margin;
        float right = width - margin;
        float bottom = height - margin;
        // For margin 4 and borderWidth 6 on a 100x100 source, halfBorderWidth is 3, the rect runs
        // from 7 to 93 on both axes, and the stroke covers 4 to 96.
        float halfBorderWidth = borderWidth / 2;

        Path path = new Path();
        float[] radii = new float[8];
        // All eight entries, an x and y radius for each of the four corners, get the same
        // cornerRadius, so every corner is an identical circular arc.
        for (int i = 3; i >= 0; i--) {
            radii[2 * i + 1] = cornerRadius;
            radii[2 * i] = cornerRadius;
        }
        RectF rect = new RectF(left + halfBorderWidth, top + halfBorderWidth, right - halfBorderWidth, bottom - halfBorderWidth);
        path.addRoundRect(rect, radii, Path.Direction.CW);

        // The image is filled first and the border stroked second, so the border sits on top of
        // the image's edge.
        canvas.drawPath(path, paint);
        canvas.drawPath(path, borderPaint);
    }
}
