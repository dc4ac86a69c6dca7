/*
 * Draws a horizontal scroll indicator: a track drawable across the whole view and a thumb drawable
 * whose left edge follows a scroll offset. The three scroll values come from one of two paths.
 * setRecyclerView reads a RecyclerView whose scroll and global layout callbacks call
 * updateIndicator; setup and setupIndicator set fixed values per segment index instead. Both paths
 * set thumbState and post a redraw. onDraw maps the offset over range minus extent onto the width
 * left after the thumb length, using the sizes stored in onMeasure.
 */
package cn.fenrator.dcb.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;

/**
 * 横向滚动指示器
 */
public class HIndicator extends View {

    private Drawable trackDrawable;
    private Drawable thumbDrawable;
    private RecyclerView recyclerView;
    private Rect trackRect = new Rect();
    private Rect thumbRect = new Rect();

    /**
     * The horizontal scroll total, position and visible length, in the RecyclerView's units or in
     * the fixed units from setupIndicator.
     */
    float scrollRange = 0;
    float scrollOffset = 0;
    float scrollExtent = 0;

    /**
     * Set by setup. When hasSegmentCount is true the thumb is viewWidth / segmentCount wide
     * instead of two fifths of the width.
     */
    int segmentCount = 1;
    boolean hasSegmentCount = false;//是否有段数

    public HIndicator(Context context) {
        this(context, null);
    }

    public HIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public HIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Track and thumb drawables come from the RecyclerViewScrollBar attributes. Either may be
        // absent, in which case onDraw skips it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewScrollBar);

        trackDrawable = a.getDrawable(R.styleable.RecyclerViewScrollBar_scroll_track);
        thumbDrawable = a.getDrawable(R.styleable.RecyclerViewScrollBar_scroll_thumb);
        a.recycle();

    }

    /**
     * Stored by onMeasure and read by onDraw for the track and thumb bounds.
     */
    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //得到测量值，宽高
        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);

    }

    /**
     * 得到测量的尺寸
     *
     * @param measureSpec
     * @return
     */
    private int measureSize(int measureSpec) {

        // AT_MOST and EXACTLY both take the spec size, so the view fills what its parent offers.
        // UNSPECIFIED gives 0.
        int result = 0;

        int widthSpecSize = MeasureSpec.getSize(measureSpec);

        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.AT_MOST:
                result = Math.max(widthSpecSize, 0);//最大自适应
                break;
            case MeasureSpec.EXACTLY:
                result = widthSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    /**
     * Both callbacks read the RecyclerView's scroll values again, so the thumb follows both
     * scrolling and settling.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            updateIndicator();
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateIndicator();

            postInvalidate();
        }
    };

    /**
     * 设置 指示器绘制
     */
    public void setup(int id, Context context,int segments) {
        try {
            hasSegmentCount = true;
            segmentCount = segments;
            // The new detached RecyclerView lets the null check in setupIndicator pass. Its own
            // scroll values are never read on this path.
            recyclerView = new RecyclerView(context);
            setupIndicator(id,segments);
        } catch (Exception e) {

        }

    }

    public void setRecyclerView(@Nullable RecyclerView mRecyclerView) {
        // Passing the same RecyclerView again returns early, so its listeners are not added twice.
        // Passing null stores null and attaches nothing.
        if (recyclerView == mRecyclerView) return;
        recyclerView = mRecyclerView;
        if (recyclerView == null) return;
        attachListeners();
    }

    private void attachListeners() {

        recyclerView.addOnScrollListener(scrollListener);

        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                updateIndicator();
            }
        });

        // Called once directly so the thumb shows the current position before any scroll or layout
        // event.
        updateIndicator();
    }

    /**
     * 根据位置设置 指示器绘制
     *
     * @param id 位置
     * @param segments 段数
     */
    public void setupIndicator(int id,int segments) {
        if (recyclerView == null) {
            return;
        }

        // Fixed units: extent is 0 and range is segments * 25. Index 1 gets 38 when there are more
        // than two segments and 46 otherwise; higher indexes get (id + 1) * 25. With 3 segments,
        // index 2 gives 75, which equals range minus extent, so the state is right.
        scrollExtent = 0;
        scrollRange = segments * 25;
        if (scrollRange != 0 && scrollExtent <= 0) {
        }
        if (id == 0) {
            scrollOffset = 0;
        }else if (id==1){//第二个
            if (segments>2) {
                scrollOffset = (id + 1) * 19;
            }else{
                scrollOffset = (id + 1) * 23;
            }
        } else {
            scrollOffset = (id + 1) * 25;
        }
        if (scrollOffset != 0 && scrollRange > 0) {
        }

        float multiple = scrollRange - scrollExtent;
        if (scrollOffset == 0) {
            thumbState = STATE_LEFT;       //第一个 左边
        } else if (multiple == scrollOffset) {
            thumbState = STATE_RIGHT;      //右边状态
        } else {
            thumbState = STATE_MIDDLE;     //不是第一个 默认中间状态
        }

        postInvalidate(); //重新调回onDraw
    }

    /**
     * 更新指示器状态
     */
    public void updateIndicator() {
        if (recyclerView == null) {
            return;
        }

        // Extent is the visible width, range the content width and offset the scrolled distance.
        // The state is right only when offset equals range minus extent, that is, when fully
        // scrolled.
        scrollExtent = recyclerView.computeHorizontalScrollExtent();//横向滚动的可见长度
        scrollRange = recyclerView.computeHorizontalScrollRange();//横向滚动的总长度
        if (scrollRange != 0 && scrollExtent <= 0) {
        }
        scrollOffset = recyclerView.computeHorizontalScrollOffset(); //偏移量 可看作是左边的距离
        if (scrollOffset != 0 && scrollRange > 0) {
        }

        float multiple = scrollRange - scrollExtent;
        if (scrollOffset == 0) {
            thumbState = STATE_LEFT;        //左边时 左边状态
        } else if (multiple == scrollOffset) {
            thumbState = STATE_RIGHT;       //滚动到最右 右边状态
        } else {
            thumbState = STATE_MIDDLE;      //中间状态
        }

        //每次滚动调用
        postInvalidate();//重新调回onDraw
    }

    private final static int STATE_LEFT = 1; //左边
    private final static int STATE_MIDDLE = 3; //中间
    private final static int STATE_RIGHT = 2; //右边
    private int thumbState = STATE_LEFT; //当前滚动位置的状态

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画出边界
        if (trackDrawable != null) {
            trackRect.set(0, 0, viewWidth, viewHeight);
            trackDrawable.setBounds(trackRect);
            trackDrawable.draw(canvas);
        }
        int length;
        if (hasSegmentCount) {
            // With three segments on a 300-pixel view the thumb is 100 wide; without segments it
            // is 120.
            length = viewWidth / segmentCount;
        } else {
            length = viewWidth * 2 / 5;
        }
        //这部分是计算滚动条的起始坐标和结束坐标
        //目的是为了随着手指滑动坐标也跟着变动 两个重写的方法确保数值的变动
        int leftPoint = (int) (scrollOffset * (viewWidth - length) / (scrollRange - scrollExtent));
        int rightPoint = leftPoint + length;

        //画出滚动条
        if (thumbDrawable != null) {
            switch (thumbState) {
                case STATE_LEFT:
                    thumbRect.set(0, 0, rightPoint, viewHeight);
                    break;
                case STATE_MIDDLE:

                    break;
                case STATE_RIGHT:
                    thumbRect.set(leftPoint, 0, viewWidth, viewHeight);
                    break;
            }
            // The thumb drawn is always the span from leftPoint to rightPoint at full height.
            thumbRect.set(leftPoint, 0, rightPoint, viewHeight);
            thumbDrawable.setBounds(thumbRect);
            thumbDrawable.draw(canvas);
        }

    }

}
