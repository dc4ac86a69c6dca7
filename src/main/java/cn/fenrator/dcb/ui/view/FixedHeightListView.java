/*
 * A ListViewEx that measures to its full content height and sends item clicks straight to the item
 * click listener.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class FixedHeightListView extends ListView {

    public FixedHeightListView(Context context)
    {
        super(context);
    }

    public FixedHeightListView(Context context, AttributeSet attrs){ super(context, attrs); }

    public FixedHeightListView(Context context, AttributeSet attrs,  int defStyle){ super(context, attrs, defStyle); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This uses the same measure as the grid variant: an AT_MOST bound that fits in 30 bits,
        // so the list reports every row's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // Returns true only when a listener exists. The accessibility click event is sent whenever
        // the view is non-null.
        boolean handled = false;
        if (getOnItemClickListener() != null) {
            handled = true;
            getOnItemClickListener().onItemClick(this, view, position, id);
        }
        if (view != null) view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        return handled;
    }
}
