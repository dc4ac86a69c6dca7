package cn.fenrator.thirdparty.picker;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the picker.
 */
public class BitmapUtils {
    /** Cuts the given rectangle out of source, recycling source when asked. */
    public static Bitmap crop(Bitmap source, int x, int y, int width, int height, boolean recycle) {
        Bitmap result = Bitmap.createBitmap(source, x, y, Math.min(width, source.getWidth() - x), Math.min(height, source.getHeight() - y));
        if (recycle && result != source) {
            source.recycle();
        }
        return result;
    }
}
