/*
 * Extends RecyclerView so that a fling toward the top, once it reaches the top of this list,
 * continues in the enclosing AllPowerfulLayout. fling records the velocity of such a fling, and
 * onScrolled sums the distance the list moves afterward. When scrolling goes idle at the top,
 * applyPendingFling hands the unspent distance to the parent as a new fling. A touch-down clears
 * the recorded velocity, and any scroll toward the bottom also calls the parent's
 * applyHeaderMargin. The view must sit somewhere below an AllPowerfulLayout.
 */
package cn.fenrator.dcb.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.ui.view.AllPowerfulLayout;
import cn.fenrator.dcb.utils.commonlity.FlingHelper;
import cn.fenrator.dcb.utils.commonlity.ScreenUtils;

public class ChildRecyclerView extends RecyclerView {
    /**
     * 整个RecyclerView 的 Fling Helper
     * <p>
     * Fling Helper to calculate fling distance/velocity.
     */
    private FlingHelper flingHelper;

    /**
     * 待传递给总父布局的 fling 速度
     */
    private int pendingFlingVelocity = 0;

    /**
     * 子RecyclerView 是否应该fling 的标记
     */

    private boolean hasPendingFling = false;

    /**
     * 子RecyclerView 累计滑动的高度
     */
    private int accumulatedScroll = 0;

    /**
     * 外部容器，总父布局
     */
    private AllPowerfulLayout parentLayout = null;

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * 子RecyclerView 滚到顶部时，把剩余的 fling 交给总父布局继续滑动，
     * 并重置累计滑动距离和待处理的 fling 速度。
     */
    private void applyPendingFling() {
        parentLayout = findParentLayout();
        if(isAtTop()){
            if (pendingFlingVelocity != 0) {
                // Total distance the recorded fling would travel; accumulatedScroll is negative
                // after moving toward the top, so adding it leaves the part the list did not use.
                // Example: a total of 1500 px with -600 px scrolled leaves 900 px, which is turned
                // back into a velocity and negated for the parent's fling.
                double splineFlingDistance = flingHelper.getSplineFlingDistance(pendingFlingVelocity);
                if (splineFlingDistance > Math.abs(accumulatedScroll)) {
                    parentLayout.fling(0, -flingHelper.getVelocityByDistance(splineFlingDistance + accumulatedScroll));
                }
                // Both values are cleared once the list is at the top, whether or not the parent
                // was flung, so the same fling is not handed on twice.
                accumulatedScroll = 0;
                pendingFlingVelocity = 0;
            }
        }
    }

    /**
     * 一直往父视图遍历，直到找到  AllPowerfulLayout 总父布局
     */
    private AllPowerfulLayout findParentLayout() {
        ViewParent parent = getParent();

        // The loop has no exit other than finding an AllPowerfulLayout, so one must be an
        // ancestor.
        while (!(parent instanceof AllPowerfulLayout)) {
            parent = parent.getParent();
        }

        return (AllPowerfulLayout) parent;
    }

    /**
     * 设置 滑动监听  监听器
     * 主要的滑动关键点
     */
    private void setupScrollTracking() {
        // 给 子RecyclerView 添加滑动监听事件
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 当滑动的时候，重置累计滑动距离
                if (hasPendingFling) {
                    accumulatedScroll = 0;
                    hasPendingFling = false;
                }
                // 找到父布局
                AllPowerfulLayout topLayout = findParentLayout();
                // 向上滑动时通知总父布局
               if (dy > 0) {
                    topLayout.applyHeaderMargin();
               }
                //  累积滑动距离
                accumulatedScroll += dy;

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //滚动停止时 【 SCROLL_STATE_IDLE = 0 】
                if (newState == SCROLL_STATE_IDLE) {
                    // Idle marks the end of a fling or drag; applyPendingFling acts only if the
                    // list has reached the top by then.
                    applyPendingFling();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 初始化
     *
     * @param context the context
     */
    private void init(Context context) {
        flingHelper = new FlingHelper(context);
        flingHelper.getVelocityByDistance(ScreenUtils.getScreenHeight() * 4);
        // No over scroller because we let the parent layout do 'over scroll'
        setOverScrollMode(OVER_SCROLL_NEVER);
        setupScrollTracking();
    }

    /**
     * 按下时清除待处理的 fling 速度
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            pendingFlingVelocity = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 向上 fling 时记录速度，留待滚到顶部后交给总父布局
     * velocityX : 水平方向的速度
     * velocityY ：垂直方向的速度
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!isAttachedToWindow()) {
            return false;
        }
        boolean fling = super.fling(velocityX, velocityY);
        if (fling) {
            // Negative velocityY moves the content toward the top, the only direction handed to
            // the parent; any other fling, or one RecyclerView did not start, clears the stored
            // velocity.
            if (velocityY < 0) {
                hasPendingFling = true;
                pendingFlingVelocity = velocityY;
            } else {
                pendingFlingVelocity = 0;
            }
        } else {
            pendingFlingVelocity = 0;
        }

        return fling;
    }


    public boolean isAtTop() {
        // True when the list cannot move any further toward its first item.
        return !canScrollVertically(-1);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
