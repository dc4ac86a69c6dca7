package cn.bramerel.third.client;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap helpers of the capture pages. */
public class BitmapUtils2 {
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
