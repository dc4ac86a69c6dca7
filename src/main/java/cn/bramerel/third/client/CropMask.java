/*
 * Builds a mask view with a window: the inflated crop_mask layout holds an ImageView window
 * surrounded by four space views that share the mask background. The constructors inflate the
 * layout first and then read the CropMask styleable attributes, which set the window's fixed size,
 * image and backgrounds; the setWindowXxx methods change these later. The nested
 * MaskWindowSizeHelper is a separate calculator: callers give it a view size and weights, and
 * computeSize then fits a window of that proportion into a requested size. getWindowWidth and
 * getWindowHeight return the fixed size when it is positive and the window view's measured size
 * otherwise.
 */
package cn.bramerel.third.client;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 通用遮罩界面View。请使用 setWindowXxx() 方法来修改遮罩界面的显示。
 */
public class CropMask extends FrameLayout {

	/**
	 * 用于辅助 {@link CropMask} 来确定遮罩窗口的大小。
	 * 
	 */
	public static class MaskWindowSizeHelper {
		/**
		 * Zero until setViewSize is called, and computeSize then gives a 0 by 0 result.
		 */
		private int     viewWidth    = 0;
		private int     viewHeight   = 0;
		private int     resultWidth  = 0;
		private int     resultHeight = 0;
		/**
		 * Both weights start at 1, so the window is square until setWeight changes them.
		 */
		private float   widthWeight  = 1.0f;
		private float   heightWeight = 1.0f;

		public int getResultHeight() {
			return resultHeight;
		}

		public int getResultWidth() {
			return resultWidth;
		}

		/**
		 * Fits the window to the view along the side that is smaller after weighting, then clamps
		 * it to the requested size. Example with setWeight(2, 1) and a 1000 by 800 view: 1000*1 <=
		 * 800*2, so the window is 1000 wide and 1000/(2/1) = 500 high. For a request of 600 by
		 * 400, 600*1 < 400*2 and 1000 >= 600, so the result is 600 wide and 600/2 = 300 high.
		 */
		public void computeSize(int width, int height) {
			// Any size that is zero or negative makes the result 0 by 0.
			if (viewWidth <= 0 || viewHeight <= 0 || width <= 0 || height <= 0) {
				// invalid value.
				resultWidth = 0;
				resultHeight = 0;
				return;
			}

			int windowWidth = 0;
			int windowHeight = 0;
			if (viewWidth * widthWeight <= viewHeight * heightWeight) {
				windowWidth = viewWidth;
			} else {
				windowHeight = viewHeight;
			}
			// Only one side was set above; the other is worked out from it with the ratio
			// heightWeight/widthWeight.
			if (windowWidth == 0) {
				windowWidth = (int) (windowHeight * (heightWeight / widthWeight));
			}
			if (windowHeight == 0) {
				windowHeight = (int) (windowWidth / (heightWeight / widthWeight));
			}

			// When the request is wider after weighting, its height limits the window and the
			// width follows from it; otherwise its width limits and the height follows. If the
			// window already fits, it is kept unchanged.
			if (width * widthWeight >= height * heightWeight) {
				if (windowHeight >= height) {
					resultHeight = height;
					resultWidth = (int) (resultHeight * (heightWeight / widthWeight));
				} else {
					resultWidth = windowWidth;
					resultHeight = windowHeight;
				}
			} else {
				if (windowWidth >= width) {
					resultWidth = width;
					resultHeight = (int) (resultWidth / (heightWeight / widthWeight));
				} else {
					resultWidth = windowWidth;
					resultHeight = windowHeight;
				}
			}
		}

		public void setViewSize(int width, int height) {
			viewWidth = width;
			viewHeight = height;
		}

		/**
		 * 设置比例
		 * 
		 * @param heightWeigh
		 * @param widthWeigh 必须大于0
		 */
		public void setWeight(float heightWeigh, float widthWeigh) {
			// Zero is refused because both weights end up as divisors in computeSize.
			if (heightWeigh <= 0 || widthWeigh <= 0) {
				throw new IllegalArgumentException("Weight can't be equal or lesser than 0.");
			}

			this.heightWeight = heightWeigh;
			this.widthWeight = widthWeigh;
		}
	}

	private View      leftSpace;
	private View      rightSpace;
	private View      topSpace;
	private View      bottomSpace;
	private ImageView windowImage;

	private int      fixedWidth;
	private int      fixedHeight;

	public CropMask(Context context) {
		this(context, null);
	}

	public CropMask(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CropMask(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
		readAttributes(context, attrs);
	}

	private void initView(Context context) {
		CropMask.inflate(context, ResourceIdUtils.getResourceId(context, "layout", "crop_mask"), this);

		windowImage = findViewById(ResourceIdUtils.getResourceId(context, "id", "crop_mask_window"));
		leftSpace = findViewById(ResourceIdUtils.getResourceId(context, "id", "crop_mask_space_left"));
		rightSpace = findViewById(ResourceIdUtils.getResourceId(context, "id", "crop_mask_space_right"));
		topSpace = findViewById(ResourceIdUtils.getResourceId(context, "id", "crop_mask_space_top"));
		bottomSpace = findViewById(ResourceIdUtils.getResourceId(context, "id", "crop_mask_space_bottom"));
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIdUtils.getResourceIntArray(context, "styleable", "CropMask"));
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a missing window_width or window_height
		// leaves the window sized by its content.
		fixedWidth = arr.getDimensionPixelSize(ResourceIdUtils.getResourceId(context, "styleable", "CropMask_window_width"), -2);
		fixedHeight = arr.getDimensionPixelSize(ResourceIdUtils.getResourceId(context, "styleable", "CropMask_window_height"), -2);
		Drawable windowSrc = arr.getDrawable(ResourceIdUtils.getResourceId(context, "styleable", "CropMask_window_src"));
		Drawable windowBackground = arr.getDrawable(ResourceIdUtils.getResourceId(context, "styleable", "CropMask_window_background"));
		Drawable maskBackground = arr.getDrawable(ResourceIdUtils.getResourceId(context, "styleable", "CropMask_mask_background"));
		// The array is recycled only after every value has been read and before any of them is
		// applied.
		arr.recycle();

		// 调整固定大小
		ViewGroup.LayoutParams lp = windowImage.getLayoutParams();
		// The fixed size is written into the window's layout params and replaces the layout file's
		// size, even when it is the -2 default.
		lp.width = fixedWidth;
		lp.height = fixedHeight;
		windowImage.setLayoutParams(lp);

		// 设置其他自定义属性。
		if (windowSrc != null) {
			windowImage.setImageDrawable(windowSrc);
		}

		if (windowBackground != null) {
			windowImage.setBackgroundDrawable(windowBackground);
		}

		if (maskBackground != null) {
			setMaskBackground(maskBackground);
		}
	}

	/**
	 * 获取一个辅助该空间确定窗口大小的帮助类。
	 */
	public static MaskWindowSizeHelper getMaskWindowSizeHelper() {
		return new MaskWindowSizeHelper();
	}

	/**
	 * 获取窗口的高度
	 */
	public int getWindowHeight() {
		// Only a positive fixed size is returned directly; -1 (MATCH_PARENT) or -2 (WRAP_CONTENT)
		// fall back to the measured height, which is 0 before layout.
		if (fixedHeight > 0) {
			return fixedHeight;
		} else {
			return windowImage.getHeight();
		}
	}

	/**
	 * 获取窗口的宽度
	 */
	public int getWindowWidth() {
		if (fixedWidth > 0) {
			return fixedWidth;
		} else {
			return windowImage.getWidth();
		}
	}

	/**
	 * 设置窗口以外区域的背景
	 */
	public void setMaskBackground(Drawable drawable) {

		// The same drawable instance is set on all four spaces around the window.
		leftSpace.setBackgroundDrawable(drawable);
		rightSpace.setBackgroundDrawable(drawable);
		topSpace.setBackgroundDrawable(drawable);
		bottomSpace.setBackgroundDrawable(drawable);
	}

	/**
	 * 设置窗口以外区域的背景
	 */
	public void setMaskBackgroundResource(int resId) {
		leftSpace.setBackgroundResource(resId);
		rightSpace.setBackgroundResource(resId);
		topSpace.setBackgroundResource(resId);
		bottomSpace.setBackgroundResource(resId);
	}

	/**
	 * 设置窗口的背景
	 * 
	 */
	public void setWindowBackground(Drawable drawable) {
		windowImage.setBackgroundDrawable(drawable);
	}

	/**
	 * 设置窗口的高度
	 */
	public void setWindowHeight(int windowHeight) {
		// Values below -2 are ignored; -1 and -2 are taken as MATCH_PARENT and WRAP_CONTENT, and 0
		// or more as a pixel size.
		if (windowHeight < -2) {
			return;
		}

		fixedHeight = windowHeight;
		ViewGroup.LayoutParams lp = windowImage.getLayoutParams();
		lp.height = fixedHeight;
		windowImage.setLayoutParams(lp);
	}

	/**
	 * Controlls how visible is the level. 0 is Transparent and 255 (MAX)
	 * OPAQUE.
	 */
	public void setWindowImageAlpha(int alpha) {
		windowImage.setAlpha(alpha);
	}

	/**
	 * 设置窗口的图片
	 */
	public void setWindowImageDrawable(Drawable drawable) {
		windowImage.setImageDrawable(drawable);
	}

	/**
	 * 设置窗口的图片
	 */
	public void setWindowImageResource(int resId) {
		windowImage.setImageResource(resId);
	}

	/**
	 * 设置窗口的宽度
	 */
	public void setWindowWidth(int windowWidth) {
		// Follows the same rule as setWindowHeight: values below -2 are ignored, and any other
		// value is stored and applied to the layout params.
		if (windowWidth < -2) {
			return;
		}

		fixedWidth = windowWidth;
		ViewGroup.LayoutParams lp = windowImage.getLayoutParams();
		lp.width = fixedWidth;
		windowImage.setLayoutParams(lp);
	}
}
