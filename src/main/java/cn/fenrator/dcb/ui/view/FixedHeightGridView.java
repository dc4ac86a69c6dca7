/*
 * A GridViewEx that measures itself tall enough to show every item instead of scrolling.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FixedHeightGridView extends GridView {


    public FixedHeightGridView(Context context) {
        super(context);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 让高度随内容完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The bound is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits. AT_MOST lets the grid report its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
