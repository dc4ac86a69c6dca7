/*
 * setScrollable gates both the intercept and the touch path at once. setTrueHeight overrides
 * whatever height spec the parent passes at measure time.
 */
package cn.fenrator.dcb.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.common.utils.DensityUtils2;

/** The banner's pager: swiping can be turned off, and its height can be set to the banner's height in dp. */
public class BannerViewPager extends ViewPager {
    private boolean scrollable = true;
    /**
     * A height in dp. 0, the default, means the parent's height spec is used unchanged.
     */
    private int trueHeight;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setTrueHeight(int trueHeight) {
        this.trueHeight = trueHeight;
        // The layout is requested again so the new height is measured right away.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a value above zero replaces the spec, with an exact pixel height from
        // DensityUtils2.dp2px. A zero or negative value keeps the parent's spec.
        if (trueHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(DensityUtils2.dp2px(trueHeight), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, both methods return false, so the pager neither steals touches from
        // its pages nor consumes any itself, and swipes do not change the page.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
