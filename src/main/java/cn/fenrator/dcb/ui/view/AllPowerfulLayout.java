/*
 * Couples an outer vertical RecyclerView with an inner ChildRecyclerView so a single gesture
 * scrolls both in turn. The inner list comes from the adapter. Through nested scrolling, the outer
 * list takes upward drags and flings until it reaches its bottom. It takes downward ones only once
 * the inner list is back at its top. When an outer fling stops at the bottom, the scroll listener
 * converts the unspent part of that fling into a new fling on the inner list. The listener also
 * toggles a top margin and background on the adapter's category tab bar. setupLayoutManager
 * installs a layout manager whose canScrollVertically consults the inner list's position.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.main.DoWorkPageGovAdapter;
import cn.fenrator.dcb.adapter.multi.MultiTypeAdapter;
import cn.fenrator.dcb.adapter.multi.SimpleCategoryViewHolder;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.ui.view.me.ChildRecyclerView;
import cn.fenrator.dcb.utils.commonlity.FlingHelper;
import cn.fenrator.dcb.utils.commonlity.ScreenUtils;

import java.lang.invoke.MethodHandles;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AllPowerfulLayout extends RecyclerView {

    /**
     * Always returns true, so every post-fling the child reports counts as consumed by this
     * parent.
     */
    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return true; // 消费fling事件
    }

    /**
     * Only a successful upward fling (positive velocityY) is remembered in pendingFling. Setting
     * flinging makes the next onScrolled zero scrolledDistance, so distance is measured from the
     * start of this fling.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        final boolean flinged = super.fling(velocityX, velocityY);
        if (flinged && velocityY > 0) {
            flinging = true;
            pendingFling = velocityY;
        } else {
            pendingFling = 0;
        }
        return flinged;
    }

    /**
     * Converts between fling velocity and fling distance for the hand-off to the child.
     */
    FlingHelper flingHelper;
    /**
     * False while onTouchEvent forwards finger movement to the child, true after the finger lifts;
     * read by the layout manager's canScrollVertically.
     */
    AtomicBoolean feedIdle;

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        ChildRecyclerView childRecyclerView = findChildRecycler();

        // The parent takes the fling when the finger moves up and the parent still has room below,
        // or when it moves down and the child is already at its top. Returning false otherwise
        // lets the child fling itself.
        boolean hiding = velocityY > 0                      // 上滑

                && !isAtBottom();                    // 父容器不在底部

        // The negated test is true only for negative velocity.
        boolean showing = !(velocityY >= 0) && childRecyclerView != null
                && childRecyclerView.isAtTop();

        if (hiding || showing) {
            // Flinging through this class's override also records pendingFling, so velocity left
            // over when the parent hits bottom can be handed to the child later.
            fling(0, (int) velocityY);
            return true; // 吃掉
        }
        return false; // 不吃掉
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        ChildRecyclerView childRecyclerView = findChildRecycler();

        // Upward drags scroll the parent until its bottom; downward drags reach the parent only
        // after the child has returned to its top.
        boolean scrollingDown = dy > 0                      // 上滑, dy>0
                && !isAtBottom();                              // 父容器不在底部

        boolean scrollingUp = dy < 0 && childRecyclerView != null
                && childRecyclerView.isAtTop();

        if (scrollingDown || scrollingUp) {
            scrollBy(0, dy);
            // Claiming the whole dy leaves nothing for the child. For example, dy 30 with the
            // parent not at bottom scrolls the parent 30 and the child 0.
            consumed[1] = dy;
        }
    }

    /**
     * Does nothing when the adapter exposes no child list.
     */
    private void flingChild(int velocity) {
        ChildRecyclerView childRecyclerView = findChildRecycler();
        if (childRecyclerView != null) {
            childRecyclerView.fling(0, velocity);
        }
    }

    /**
     * When false, the custom layout manager's canScrollVertically always returns true.
     */
    private boolean enableFeed;

    public void setEnableFeed(boolean enableFeed) {
        this.enableFeed = enableFeed;
    }

    /**
     * Velocity of the last upward parent fling, or 0 when there is nothing to hand off.
     */
    int pendingFling = 0;
    /**
     * 0f acts as "no previous position", so the first event of a sequence produces dy 0.
     */
    Float lastTouchY = 0f;

    /**
     * instanceof is already false for null, so only ChildRecyclerView targets start nested
     * scrolling here.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return target != null && target instanceof ChildRecyclerView;
    }

    public AllPowerfulLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new touch discards any leftover fling and stops the running scroll, so no stale
        // hand-off fires when the scroll goes idle.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            pendingFling = 0;
            // 是手指按下的事件
            stopScroll();           // 停掉惯性滑动
        }
        // Runs before onTouchEvent, so on down, up or cancel, onTouchEvent sees 0 and re-baselines
        // at the current y instead of jumping.
        if (ev != null && ev.getAction() != MotionEvent.ACTION_MOVE) {
            lastTouchY = 0f;
        }

        // An exception while dispatching is reported through the Statistics aspect and swallowed,
        // and the event is reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(dispatchTouchPointcut, this, e));
            e.printStackTrace();
        }
        return false;
    }

    public AllPowerfulLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AllPowerfulLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so flingHelper and feedIdle exist before any scroll or
     * touch callback.
     */
    private void init(Context context) {
        flingHelper = new FlingHelper(context);
        // Caps the helper's fling range at four screen heights.
        flingHelper.setFlingRange(ScreenUtils.getScreenHeight() * 4);
        feedIdle = new AtomicBoolean(true);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当滑动结束，转向IDLE，把剩余的惯性交给子列表
                    resetFling();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 清除惯性计算，防误判
                if (flinging) {
                    scrolledDistance = 0;
                    flinging = false;
                }

                // At the bottom, with fling momentum still unspent, the tab bar gets its header
                // margin. In every other case the margin is restored.
                if (isAtBottom()) {
                    // 如果上一次fling后计算出的distance大于已滑动的distance
                    if (pendingFling != 0 && flingHelper.getFlingDistance(pendingFling) > scrolledDistance) {
                        applyHeaderMargin();
                    } else {
                        restoreTopMargin();
                    }
                } else {
                    restoreTopMargin();
                }
                // Added after the check, so the first scroll of a fling is counted even though
                // flinging just zeroed the total.
                scrolledDistance += dy;
            }
        });
    }

    private boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    /**
     * Pixels the parent has scrolled since the current fling began, or since the last reset.
     */
    int scrolledDistance = 0;
    boolean flinging = false;

    /**
     * Example: if the fling would cover 2000 px and 1200 px were scrolled before hitting bottom,
     * the velocity for the remaining 800 px goes to the child. Both counters are cleared whether
     * or not a hand-off happened.
     */
    private void resetFling() {
        if (isAtBottom() && pendingFling != 0) {
            double splineFlingDistance = flingHelper.getFlingDistance(pendingFling);
            if (splineFlingDistance > scrolledDistance) {
                int velocity = flingHelper.getFlingVelocity(splineFlingDistance - scrolledDistance);
                flingChild(velocity);
            }
        }
        scrolledDistance = 0;
        pendingFling = 0;
    }

    /**
     * Only these two adapter types can supply a child list; callers treat null as "no child".
     */
    public ChildRecyclerView findChildRecycler() {
        if (getAdapter() != null && getAdapter() instanceof MultiTypeAdapter) {
            return ((MultiTypeAdapter) getAdapter()).getChildRecyclerView();
        }

        if (getAdapter() != null && getAdapter() instanceof DoWorkPageGovAdapter) {
            return ((DoWorkPageGovAdapter) getAdapter()).getChildRecyclerView();
        }
        return null;
    }

    private int savedTopMargin;

    /**
     * Acts only once applyHeaderMargin has recorded a positive margin. It zeroes the tab bar's
     * top margin, records the zeroed margin in savedTopMargin and clears its parent's
     * background.
     */
    public void restoreTopMargin() {
        if (savedTopMargin > DensityUtils2.dpToPx(0f)) {
            if (getAdapter() == null) {
                return;
            }
            SimpleCategoryViewHolder categoryViewHolder = null;
            if (getAdapter() instanceof MultiTypeAdapter) {
                categoryViewHolder = ((MultiTypeAdapter) getAdapter()).getCategoryViewHolder();
            } else if (getAdapter() instanceof DoWorkPageGovAdapter) {
                categoryViewHolder = ((DoWorkPageGovAdapter) getAdapter()).getCategoryViewHolder();
            }
            if (categoryViewHolder == null) {
                return;
            }
            if (categoryViewHolder.tabLayout == null) {
                return;
            }
            // Requires tabLayout to sit inside a LinearLayout, both for these params and for the
            // parent cast below.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) categoryViewHolder.tabLayout.getLayoutParams();
            params.topMargin = DensityUtils2.dpToPx(0f);
            savedTopMargin = params.topMargin;
            categoryViewHolder.tabLayout.setLayoutParams(params);
            ((LinearLayout) categoryViewHolder.tabLayout.getParent()).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Raises the tab bar's top margin to 30 dp when it is below that, records it in
     * savedTopMargin, and paints the tab bar's parent white.
     */
    public void applyHeaderMargin() {
        if (getAdapter() != null && savedTopMargin < DensityUtils2.dpToPx(30f)) {
            SimpleCategoryViewHolder categoryViewHolder = null;
            if (getAdapter() != null) {
                if (getAdapter() instanceof MultiTypeAdapter) {
                    categoryViewHolder = ((MultiTypeAdapter) getAdapter()).getCategoryViewHolder();
                } else {
                    categoryViewHolder = ((DoWorkPageGovAdapter) getAdapter()).getCategoryViewHolder();
                }
            }
            if (categoryViewHolder == null) {
                return;
            }
            if (categoryViewHolder.tabLayout == null) {
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) categoryViewHolder.tabLayout.getLayoutParams();
            if (params.topMargin <DensityUtils2.dpToPx(30f)) {
                params.topMargin = DensityUtils2.dpToPx(30f);
                categoryViewHolder.tabLayout.setLayoutParams(params);
                savedTopMargin = params.topMargin;
            }

            ((LinearLayout) categoryViewHolder.tabLayout.getParent()).setBackgroundColor(Color.parseColor("#FFFFFF"));

        }
    }

    /**
     * A drawing exception is reported and swallowed instead of propagating out of the frame.
     */
    @Override
    public void onDraw(Canvas c) {
        try {
            super.onDraw(c);
        } catch (Exception e) {
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(onDrawPointcut, this, e));
            e.printStackTrace();
        }
    }

    /**
     * The child jumps at once; the parent's own jump is posted 50 ms later.
     */
    @Override
    public void scrollToPosition(int position) {
        RecyclerView childRecyclerView = findChildRecycler();
        if (childRecyclerView != null) {
            childRecyclerView.scrollToPosition(position);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calling the superclass method avoids re-entering this override, which would
                // reschedule itself.
                AllPowerfulLayout.super.scrollToPosition(position);
            }
        }, 50);
    }

    /**
     * Static join-point descriptors, built once, that identify which catch block reported an
     * exception.
     */
    private static JoinPoint.StaticPart onDrawPointcut;
    private static JoinPoint.StaticPart dispatchTouchPointcut;
    private static JoinPoint.StaticPart onTouchPointcut;

    static {
        initAspectPoints();
    }

    private static void initAspectPoints() {
        Factory aspectFactory = new Factory("AllPowerfulLayout.java", AllPowerfulLayout.class);
        onDrawPointcut = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 93);
        dispatchTouchPointcut = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 258);
        onTouchPointcut = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 284);
    }

    /**
     * True when a child list exists and is scrolled away from its top.
     */
    public boolean canChildScroll() {
        ChildRecyclerView childRecyclerView = findChildRecycler();
        if (childRecyclerView != null) {
            return !childRecyclerView.isAtTop();
        }
        return false;
    }

    /**
     * While the parent sits at its bottom, the raw finger movement is also applied to the child.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastTouchY == 0f) {
            lastTouchY = e.getY();
        }
        if (isAtBottom()) {
            RecyclerView childRecyclerView = findChildRecycler();
            if (childRecyclerView != null) {
                // Example: lastTouchY 500 and current y 460 give dy 40, scrolling the child's
                // content up by 40 px.
                int dy = (int) (lastTouchY - e.getY()); // 上滑为正
                feedIdle.set(false);
                childRecyclerView.scrollBy(0, dy);
            }
        }
        // Lifting the finger or a cancelled gesture marks the feed idle again for canScrollVertically.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            feedIdle.set(true);
        }
        lastTouchY = e.getY();
        try {
            return super.onTouchEvent(e);
        } catch (Exception ex) {
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(onTouchPointcut, this, ex));
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Must be called for enableFeed to have any effect, since that gating lives in this layout
     * manager.
     */
    public void setupLayoutManager(Context context) {
        LinearLayoutManager linearLayoutMgr = new LinearLayoutManager(context) {

            // Disabling predictive animations avoids the extra pre-layout pass.
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }

            // The layout pass and scroll calls below share the same pattern: report to Statistics,
            // then continue as if nothing happened.
            @Override
            public void addDisappearingView(View child) {

                try {
                    super.addDisappearingView(child);
                    return;
                } catch (Exception e) {
                    Statistics.aspectOf().anyFuncThrows(Factory.makeJP(addDisappearingViewPointcut, this, e));
                    e.printStackTrace();
                    return;
                }
            }

            @Override
            public void onLayoutChildren(Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    JoinPoint makeCallJoinPoint = Factory.makeJP(onLayoutChildrenPointcut, this, e);
                    Statistics.aspectOf().anyFuncThrows(makeCallJoinPoint);
                    e.printStackTrace();
                }
            }

            // Decides whether the parent may scroll, based on the child's layout manager and
            // whether the feed is idle.
            @Override
            public boolean canScrollVertically() {
                if (!enableFeed) return true;

                synchronized (AllPowerfulLayout.this) {
                    ChildRecyclerView childRecyclerView = findChildRecycler();

                    // The feed counts as idle when no finger drag is being forwarded or the child
                    // is already at its top.
                    boolean isChildScrollIdle = feedIdle.get() || (childRecyclerView != null && childRecyclerView.isAtTop());

                    if (childRecyclerView != null && childRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) childRecyclerView.getLayoutManager();

                        if (layoutManager != null) {
                            // Only the first span's first visible position is checked.
                            int[] findFirstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);

                            if (findFirstVisibleItemPositions != null) {
                                // 如果包含 0 项，那么表示已滑动到顶部
                                if (findFirstVisibleItemPositions[0] == 0) {
                                    return isChildScrollIdle;
                                } else if (findFirstVisibleItemPositions[0] > 0) {
                                    int top = 0;
                                    try {
                                        top = ((LinearLayout) childRecyclerView.getParent().getParent()).getTop();
                                    } catch (Exception e) {

                                        JoinPoint makeCallJoinPoint = Factory.makeJP(canScrollStaggeredPointcut, this, e);
                                        Statistics.aspectOf().anyFuncThrows(makeCallJoinPoint);

                                        e.printStackTrace();

                                        // If the grandparent cannot be read as a LinearLayout,
                                        // scrolling is allowed.
                                        return true;
                                    }
                                    return top > 0;
                                }
                                // Reached for negative positions, for example when the child shows
                                // no items.
                                return isChildScrollIdle;
                            } else {
                                return isChildScrollIdle;
                            }
                        } else {
                            return isChildScrollIdle;
                        }
                    } else if (childRecyclerView != null && childRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        GridLayoutManager layoutManager = (GridLayoutManager) childRecyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                return isChildScrollIdle;
                            }
                            int top = 0;
                            try {
                                top = ((LinearLayout) childRecyclerView.getParent().getParent()).getTop();
                            } catch (Exception e) {

                                JoinPoint makeCallJoinPoint = Factory.makeJP(canScrollGridPointcut, this, e);
                                Statistics.aspectOf().anyFuncThrows(makeCallJoinPoint);

                                e.printStackTrace();

                                return true;
                            }
                            return top > 0;
                        }
                        return isChildScrollIdle;
                    }
                    // With no child, or any other layout manager, the parent always scrolls.
                    return true;
                }
            }

            // On failure it returns 0, telling RecyclerView that no distance was consumed.
            @Override
            public int scrollVerticallyBy(int dy, Recycler recycler, RecyclerView.State state) {
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Exception e) {

                    Statistics.aspectOf().anyFuncThrows(Factory.makeJP(scrollVerticallyPointcut, this, e));
                    e.printStackTrace();
                    return 0;
                }
            }

            // Descriptors for the layout manager's own catch blocks.
            private static JoinPoint.StaticPart scrollVerticallyPointcut;
            private static JoinPoint.StaticPart onLayoutChildrenPointcut;

            private static JoinPoint.StaticPart addDisappearingViewPointcut;
            private static JoinPoint.StaticPart canScrollGridPointcut;
            private static JoinPoint.StaticPart canScrollStaggeredPointcut;

            static {
                initAspectPoints();
            }

            private static void initAspectPoints() {
                // lookupClass() 返回当前的匿名类
                Factory httpFactory = new Factory("AllPowerfulLayout.java", MethodHandles.lookup().lookupClass());
                scrollVerticallyPointcut = httpFactory.makeSJP("method-call", httpFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 104);
                onLayoutChildrenPointcut = httpFactory.makeSJP("method-call", httpFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 114);
                canScrollStaggeredPointcut = httpFactory.makeSJP("method-call", httpFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 139);
                canScrollGridPointcut = httpFactory.makeSJP("method-call", httpFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 163);
                addDisappearingViewPointcut = httpFactory.makeSJP("method-call", httpFactory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 182);
            }
        };
        linearLayoutMgr.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(linearLayoutMgr);
    }
}
