/*
 * Both public methods go through draw, which encodes the text with zxing into a BitMatrix and
 * paints it pixel by pixel, black for set bits and white otherwise, onto a new ARGB bitmap.
 * createQRCodeBitmap can then paint a logo over the middle of the QR code. A null return means
 * empty content or a failed encoding, and callers have to handle it.
 */
package com.jalbenex.pay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/** Draws the payment code (zxing): a QR code with an optional logo in its middle, or a CODE_128 bar code. */
public class QRCodeUtil {
    public static Bitmap createQRCodeBitmap(String content, int width, int height, Bitmap logo) {
        Bitmap code = draw(content, BarcodeFormat.QR_CODE, width, height);
        if (code != null && logo != null) {
            Canvas canvas = new Canvas(code);
            // The logo is scaled to a fifth of each side and centred; for 800x800 it becomes
            // 160x160 and is drawn at (320, 320).
            Bitmap small = Bitmap.createScaledBitmap(logo, width / 5, height / 5, true);
            canvas.drawBitmap(small, (width - small.getWidth()) / 2f, (height - small.getHeight()) / 2f, null);
        }
        return code;
    }

    public static Bitmap createBarcode(Context context, String content, int width, int height, boolean withText) {
        return draw(content, BarcodeFormat.CODE_128, width, height);
    }

    private static Bitmap draw(String content, BarcodeFormat format, int width, int height) {
        // Null or empty text returns null without calling zxing.
        if (content == null || content.isEmpty()) return null;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < height; y++) {
                // Each pixel is set on its own, width times height calls, for example 640,000 for
                // an 800x800 QR code.
                for (int x = 0; x < width; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
