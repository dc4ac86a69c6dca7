/*
 * Builds a camera overlay whose see-through region is one oval, centred across the screen width.
 * The parent asks for the mask shape through addMaskPath, and getMaskBounds reads back the
 * rectangle that call filled in.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.ScreenUtils;

public class SilentLivenessOverlayView extends AbstractOverlayView {

    /**
     * Reused by every addMaskPath call; until the first call it is all zeros, so getMaskBounds
     * returns an empty rectangle.
     */
    private RectF maskRect = new RectF();

    public SilentLivenessOverlayView(Context context) {
        super(context);
    }

    public SilentLivenessOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SilentLivenessOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void addMaskPath(@NonNull Path mLensMaskPath, int viewWidth, int viewHeight) {
        // 水平居中的椭圆遮罩区域
        maskRect.set((ScreenUtils.getScreenWidth(getContext()) / 2.0F) - DensityUtils2.dp2px(154.0F), DensityUtils2.dp2px(60.0F), (ScreenUtils.getScreenWidth(getContext()) / 2.0F) + DensityUtils2.dp2px(154.0F), DensityUtils2.dp2px(374.0F));
        mLensMaskPath.addOval(maskRect, Path.Direction.CCW);
    }

    @Override
    public Rect getMaskBounds() {
        Rect rect = new Rect();
        maskRect.round(rect);
        return rect;
    }
}
