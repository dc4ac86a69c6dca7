/*
 * Static helpers for a photo capture screen: rectangle hit tests, density scaling, turning gravity
 * components into a rotation in degrees, reading and writing EXIF orientation, and small storage
 * and string checks. scale relies on density, which stays 1 until initDensity reads the display
 * metrics.
 */
package cn.bramerel.third.client;

import android.content.Context;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

public class PhotoCollectUtils {

	private PhotoCollectUtils() {
	}

	/**
	 * 判断一个点是否在图片内
	 * 
	 * @param rect
	 *                矩形
	 * @param x
	 *                点水平坐标
	 * @return 0：在图片内，负数：在左边，正数：在右边
	 */
	public static int compareHorizontal(Rect rect, int x) {
		int left = rect.left;
		int right = rect.right;
		// Both edges count as inside. For left 10 and right 20, x 5 gives -1, x 10 gives 0, and x
		// 25 gives 1.
		if (x >= left && x <= right) {
			return 0;
		} else if (x <= left) {
			return -1;
		} else {
			return 1;
		}
	}

	/**
	 * 判断一个点是否在图片内
	 * 
	 * @param rect
	 *                矩形
	 * @param y
	 *                点垂直坐标
	 * @return 0：在图片内，负数：在上边，正数：在下边
	 */
	public static int compareVertical(Rect rect, int y) {
		int top = rect.top;
		int bottom = rect.bottom;
		// Same inclusive rule for top and bottom; a negative result means above.
		if (y >= top && y <= bottom) {
			return 0;
		} else if (y <= top) {
			return -1;
		} else {
			return 1;
		}
	}

	private static float density = 1f;

	public static int scale(int px) {
		// With density 2.75, scale(10) rounds 27.5 up to 28.
		return Math.round(density * px);
	}

	public static int rotationForGravity(float x, float y) {
		// Branches are tested in order, so ties go to the earlier angle: (9.8, 0) gives 0, (0,
		// 9.8) gives 90, (-9.8, 0) gives 180, (0, -9.8) gives 270, and (5, 5) gives 0.
		if (x >= Math.abs(y)) {
			// 自然方向
			return 0;
		} else if (y >= Math.abs(x)) {
			// 顺时针旋转了90度
			return 90;
		} else if (Math.abs(x) >= Math.abs(y)) {
			// 顺时针旋转了180度
			return 180;
		} else if (Math.abs(y) >= Math.abs(x)) {
			// 顺时针旋转了270度
			return 270;
		} else {
			return 0;
		}
	}

	public static int readExifRotation(String path) {
		ExifInterface exif;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		int rotate = 0;
		int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);

		// Orientation values other than the three rotations, including normal and mirrored ones,
		// give 0, as does a file ExifInterface cannot open.
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			rotate = 90;
			break;

		case ExifInterface.ORIENTATION_ROTATE_180:
			rotate = 180;
			break;

		case ExifInterface.ORIENTATION_ROTATE_270:
			rotate = 270;
			break;
		}
		return rotate;
	}

	public static void writeExifRotation(String path, int rotation)
			throws Exception {

		ExifInterface exif = new ExifInterface(path);

		// Only 0, 90, 180 and 270 are written. Any other value returns without saving, which
		// leaves the file unchanged.
		switch (rotation) {
		case 0:
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String
					.valueOf(ExifInterface.ORIENTATION_NORMAL));
			break;

		case 90:
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String
					.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
			break;

		case 180:
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String
					.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
			break;

		case 270:
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String
					.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
			break;

		default:
			return;
		}
		exif.saveAttributes();
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
	}

	public static boolean isBlank(String s) {
		return null == s || s.trim().length() == 0;
	}

	public static void initDensity(Context activity) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
		// Must run before scale for scale to return pixels for this display.
		density = dm.density;
	}
}
