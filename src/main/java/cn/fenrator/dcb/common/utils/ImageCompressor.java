/*
 * Produces JPEG bytes for a bitmap or an image file, stepping the quality down until the output
 * fits a byte limit. compressFile decodes the file, hands the bitmap to compressToMaxSize and
 * recycles it afterwards. An IOException from closing the stream is reported to the Statistics
 * aspect and printed, and the bytes are still returned.
 */
package cn.fenrator.dcb.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.fenrator.dcb.Statistics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageCompressor {

    private static JoinPoint.StaticPart ioExceptionJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Join points handed to the Statistics aspect when an exception is reported
    private static void initJoinPoints() {
        Factory factory = new Factory("ImageFactory.java", ImageCompressor.class);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 153);
        ioExceptionJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 185);
    }

    /**
     * 压缩到指定大小以内
     *
     * @param srcImage 源图片
     * @param maxSizeInByte 最大字节数
     * @return 压缩后的JPEG数据，图片为空或已回收时返回null
     */
    // 使用质量压缩
    public byte[] compressToMaxSize(Bitmap srcImage, long maxSizeInByte) {
        if (srcImage == null || srcImage.isRecycled())
            return null;

        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        srcImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapByte= baos.toByteArray();
        int compressQuality= 100;
        // Quality goes 100, 70, 40, 10 and the loop stops once it reaches 10, so the result can
        // still exceed maxSizeInByte if even quality 10 is too large.
        while (bitmapByte.length > maxSizeInByte && compressQuality > 10) {
            // compress 0 for smallest size, 100 for largest
            baos.reset();
            compressQuality-= 30;
            if (compressQuality < 0) {
                compressQuality= 10;
            }
            // The stream was reset above, so toByteArray returns only this attempt's encoding.
            srcImage.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
            bitmapByte= baos.toByteArray();
        }

        try {
            baos.close();
        } catch (IOException e) {
            JoinPoint joinPoint = Factory.makeJP(ioExceptionJoinPoint, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }

        return bitmapByte;
    }

    // 压缩图片，返回byte
    public byte[] compressFile(String imgFilePath, long maxSizeInByte) {
        // decodeFile yields null for a missing or undecodable file, which makes the result null.
        Bitmap bmp= BitmapFactory.decodeFile(imgFilePath);
        byte[] bitmapByte= compressToMaxSize(bmp, maxSizeInByte);
        // The bitmap is recycled only after compression finished, since compressToMaxSize returns
        // null for recycled bitmaps.
        if (bmp != null) bmp.recycle();
        return bitmapByte;
    }


}
