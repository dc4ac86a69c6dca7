/*
 * Glide bitmap transformation that rotates each decoded image by a fixed number of degrees given
 * at construction.
 */
package cn.finalteam.rxgalleryfinal.imageloader.rotate;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片旋转
 */

public class RotateTransformation extends BitmapTransformation {
    /**
     * The class name in UTF-8, computed once and fed into the disk cache key digest.
     */
    private static final byte[] ID_BYTES = RotateTransformation.class.getName().getBytes(Charset.forName("UTF-8"));
    private float degrees;

    public RotateTransformation(float degrees) {
        super();
        this.degrees = degrees;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(degrees).array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With a rotation matrix, the output takes the size of the rotated bounds. For example, 90
        // degrees turns 200x100 into 100x200, and outWidth and outHeight are not used. The true
        // flag asks for filtering while resampling.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof RotateTransformation
                && Float.compare(((RotateTransformation) o).degrees, degrees) == 0;
    }

    @Override
    public int hashCode() {
        // A fixed value combined with the angle keeps hashCode consistent with equals, which
        // matches instances of this class with the same angle.
        return 31 * -1014193999 + Float.floatToIntBits(degrees);
    }
}
