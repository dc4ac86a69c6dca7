/*
 * Decodes, rotates, crops, re-encodes and saves bitmaps, working either from a file path or from a
 * Bitmap already in memory. The path-based helpers all go through decodeBitmap, so a missing file
 * gives null, or an unchanged result, instead of a failed decode. compressJpegQuality returns a
 * new Bitmap and leaves the file alone, while compressToFileSize and saveBitmapAsJpeg write JPEG
 * bytes to disk.
 */
package cn.bramerel.third.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers of the capture pages. */
public class BitmapUtils2 {
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // A null bitmap or a zero angle returns the same object, so callers cannot count on
        // getting a new bitmap.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the rotated pixels; for 90 or 270 degrees the result's width and
        // height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap decodeBitmap(String path) {
        return new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
    }

    /** Decodes with the largest power-of-two sampling that keeps the image at least reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halving continues while the next step still meets both targets. For example, a 4000x3000
        // file asked for 1000x700 goes to sample 2 (2000x1500) and then 4 (1000x750), and stops
        // because 4000/8 = 500 < 1000. Targets of zero or less keep sample 1.
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Re-encodes the image as JPEG at the given quality (0-100). */
    public static Bitmap compressJpegQuality(String path, Integer quality) {
        Bitmap src = decodeBitmap(path);
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality is clamped to 0..100 before encoding, so a value of 150 encodes at 100.
        src.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), out);
        byte[] data = out.toByteArray();
        // Decoding the compressed bytes gives a bitmap that carries the JPEG loss; the file on
        // disk is not changed.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Crops the centre of the image to the width:height ratio given in hundredths (150 = 3:2). */
    public static Bitmap cropToAspectRatio(String path, Integer ratio) {
        Bitmap src = decodeBitmap(path);
        if (src == null || ratio == null || ratio <= 0) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        // Starts from the full width and derives the height from it: width 300 at ratio 150 gives
        // ch = 300*100/150 = 200.
        int cw = w, ch = w * 100 / ratio;
        if (ch > h) {
            ch = h;
            cw = h * ratio / 100;
        }
        // The offsets centre the crop; for example, 300x400 at ratio 150 crops 300x200 starting at
        // (0,100).
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    /** Rewrites the JPEG file at lower quality until it is at most sizeKb kilobytes (or quality 10 is reached). */
    public static void compressToFileSize(String path, Integer sizeKb) {
        Bitmap src = decodeBitmap(path);
        // Files already within the limit are left as they are; the 1024L keeps the byte limit in
        // long arithmetic.
        if (src == null || new File(path).length() <= sizeKb * 1024L) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Tries quality 100, 90, and so on down to 10, and stops at the first encoding within the
        // limit. Otherwise it keeps the quality-10 encoding, because out always holds the last
        // attempt.
        do {
            out.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > sizeKb * 1024L && quality >= 10);
        // The file is overwritten even when the smallest encoding is still over the limit.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        // Missing parent directories are created first so the stream can open the path; if mkdirs
        // fails, the failure shows up as the IOException below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // The return value is compress's own success flag, at full quality.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            return false;
        }
    }
}
