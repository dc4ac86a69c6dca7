/*
 * A ViewPager that the user cannot swipe; pages change only from code (the main tabs).
 */
package cn.fenrator.dcb.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting or consuming touches means swipes reach the children and never turn
        // pages.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Single-argument page changes skip the smooth scroll, so pages switch at once; the
        // two-argument overload still follows its flag.
        super.setCurrentItem(item, false);
    }
}
