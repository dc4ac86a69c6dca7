/*
 * A ViewPager that slows page changes by swapping in a scroller with its own fixed duration and an
 * ease-out curve, and that can switch off touch handling with one flag. Both constructors run
 * initScroller, and setDuration then changes the length of every later page scroll. When the
 * parent's touch handling throws, the exception is reported to Statistics through a prepared join
 * point, printed, and the event is treated as not handled.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.Statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Field;

public class VelocityViewPager extends ViewPager {
    private VelocityScroller scroller = null;
    /**
     * When false, touches are neither intercepted nor consumed and canScrollVertically reports
     * false, so the pager ignores swipes.
     */
    private boolean canScroll = true;

    public VelocityViewPager(@NonNull Context context) {
        super(context);
        initScroller();
    }

    public VelocityViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }


    // 通过反射替换 ViewPager 的 mScroller，以控制滑动时长
    private void initScroller() {
        // The scroller is built before the field lookup, so setDuration never meets a null
        // scroller even when the lookup throws. A NoSuchFieldException or IllegalAccessException
        // is dropped, and the pager keeps the scroller it already has.
        try {
            scroller = new VelocityScroller(getContext());
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {

        }
    }


    public static class VelocityScroller extends Scroller {
        /**
         * Ease-out curve f(t) = (t-1)^5 + 1, so f(0)=0, f(0.5)=0.96875 and f(1)=1: most of the
         * distance is covered early and the end is slow.
         */
        private static final Interpolator interpolator = t -> {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        };
        /**
         * In milliseconds, as Scroller takes it. Both startScroll overloads use this value and
         * ignore any duration their callers pass.
         */
        private int duration = 5000;

        public VelocityScroller(Context context) {
            super(context, interpolator);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return canScroll && super.canScrollVertically(direction);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    static {
        initPointcuts();
    }

    private static JoinPoint.StaticPart onTouchEventPoint;

    private static JoinPoint.StaticPart onInterceptTouchEventPoint;

    private static void initPointcuts() {
        Factory factory = new Factory("VelocityViewPager.java", VelocityViewPager.class);
        // Static descriptions of a call to Exception.printStackTrace, used as join points when a
        // touch handler reports a caught exception.
        onTouchEventPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 58);
        onInterceptTouchEventPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 68);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return canScroll && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(onInterceptTouchEventPoint,this,e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }
        // Reached only when the parent threw; the event is reported as not intercepted.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return canScroll && super.onTouchEvent(ev);
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(onTouchEventPoint,this,e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 这里设置的是数值越大，滑得越慢。
     */
    public void setDuration(int duration) {
        // Affects page changes only if initScroller managed to install this scroller.
        scroller.setDuration(duration);
    }


}
