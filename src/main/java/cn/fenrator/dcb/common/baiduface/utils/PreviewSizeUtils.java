/*
 * Chooses a camera preview resolution whose long-to-short side ratio is closest to the screen's,
 * within pixel-count limits, so the preview can fill the screen. It copies the supported sizes,
 * sorts them largest first, removes unsuitable ones and keeps the best aspect match. When there is
 * no supported list or nothing qualifies, it falls back to 640x480.
 */
package cn.fenrator.dcb.common.baiduface.utils;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 判断相机预览图像分辨率。
 */
public final class PreviewSizeUtils {


    /**
     * 求解预览图像最优分辨率
     */
    public static Point getBestPreviewSize(Camera.Parameters parameters, Point mWindowSize) {
        // 获取所有支持的分辨率
        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        // 如果获取失败，使用默认分辨率
        if (list == null) {
            parameters.getPreviewSize();
            // Without a supported-size list, a fixed 640x480 point is returned.
            return new Point(640, 480);
        }
        // 按照分辨率从大到小排序
        List<Camera.Size> supportedPreviewSizes = new ArrayList<Camera.Size>(list);
        // Sorts descending by pixel area. Because a later candidate wins ties in the scan below,
        // an equal aspect difference resolves to the smaller size.
        Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>() {
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });
        // 搜索一个最优的分辨率大小使得预览界面全屏显示
        double screenAspectRatio;
        // The ratio is always at least 1 whatever the orientation; for example, a 1080x2340 window
        // gives 2340/1080 ≈ 2.167.
        if (mWindowSize.x > mWindowSize.y) {
            screenAspectRatio = (double) mWindowSize.x / (double) mWindowSize.y;
        } else {
            screenAspectRatio = (double) mWindowSize.y / (double) mWindowSize.x;
        }
        // A candidate is accepted only if its ratio differs from the screen's by at most 0.25.
        double MAX_ASPECT_DISTORTION = 0.25;
        // 限制图像的最小分辨率
        double MIN_PREVIEW_PIXELS = 640 * 480;
        // 限制预览图像的最大分辨率
        double MAX_PREVIEW_PIXELS = 1920 * 1080;
        Camera.Size bestPreviewSize = null;
        double diff = -1;
        for (Iterator<Camera.Size> it = supportedPreviewSizes.iterator(); it.hasNext(); ) {
            Camera.Size supportedPreviewSize = it.next();
            int realWidth = supportedPreviewSize.width;
            int realHeight = supportedPreviewSize.height;
            // Sizes outside 307200 to 2073600 pixels (640*480 to 1920*1080) are removed from the
            // copy, never from the camera's own list.
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }
            if (realWidth * realHeight > MAX_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }
            boolean isCandidatePortrait = realWidth < realHeight;
            int maybeFlippedWidth = isCandidatePortrait ? realWidth : realHeight;
            int maybeFlippedHeight = isCandidatePortrait ? realHeight : realWidth;
            // Both sides must be multiples of 4, so a size such as 1280x722 is dropped.
            if (maybeFlippedHeight % 4 != 0 || maybeFlippedWidth % 4 != 0) {
                it.remove();
                continue;
            }
            // 长边与短边之比，与屏幕宽高比一致
            double aspectRatio = (double) maybeFlippedHeight / (double) maybeFlippedWidth;
            double newDiff = Math.abs(aspectRatio - screenAspectRatio);
            // A diff of -1 means no candidate has been accepted yet, so the first size within the
            // distortion limit is taken unconditionally.
            if (diff == -1) {
                if (newDiff <= MAX_ASPECT_DISTORTION) {
                    bestPreviewSize = supportedPreviewSize;
                    diff = newDiff;
                }
                continue;
            }
            // Because the test is <=, a later and smaller size with an equal difference replaces
            // the earlier one.
            if (newDiff <= diff) {
                if (newDiff <= MAX_ASPECT_DISTORTION) {
                    bestPreviewSize = supportedPreviewSize;
                    diff = newDiff;
                }
            }
        }
        if (bestPreviewSize == null) {
            parameters.getPreviewSize();
            return new Point(640, 480);
        }
        // Width and height are returned as the camera reports them, not rotated to match the
        // screen orientation.
        return new Point(bestPreviewSize.width, bestPreviewSize.height);
    }


}
