/*
 * show() rebuilds every cell from the current settings, so setPageSize, setRowCount, setTextSize
 * and setImageTextLoader take effect only at the next show(). The click listener is read when a
 * cell is tapped, so setting it after show() still works.
 */
package cn.fenrator.dcb.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A page of icon-and-name cells laid out in rows: show() builds pageSize cells in rowCount rows
 * and lets the ImageTextLoader fill each one; a tap on a cell reaches the OnItemClickListener.
 */
public class GridViewPager extends GridLayout {
    /**
     * The defaults are 8 cells in 2 rows, with names at 12 sp.
     */
    private int pageSize = 8;
    private int rowCount = 2;
    private int textSize = 12;
    private ImageTextLoader imageTextLoader;
    private OnItemClickListener onItemClickListener;

    public interface ImageTextLoader {
        void bindItem(LinearLayout item, ImageView ivCoverImg, TextView tvName, TextView tvCountTip, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPagePadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    /**
     * The row count is kept here so show() can derive the columns, and it is also passed on to
     * GridLayout's own row count.
     */
    @Override
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        super.setRowCount(rowCount);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setImageTextLoader(ImageTextLoader imageTextLoader) {
        this.imageTextLoader = imageTextLoader;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show() {
        // Clearing first makes a repeated show() replace the cells rather than append a second
        // set.
        removeAllViews();
        // The column count is pageSize / rowCount rounded up: 8 cells in 2 rows give (8 + 1) / 2 =
        // 4 columns, and 7 cells in 2 rows give 8 / 2 = 4 with the last slot empty. rowCount must
        // be above zero.
        setColumnCount((pageSize + rowCount - 1) / rowCount);
        for (int i = 0; i < pageSize; i++) {
            // A copy per pass, so each cell's click lambda keeps its own index 0 to pageSize - 1.
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView cover = new ImageView(getContext());
            TextView name = new TextView(getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            TextView countTip = new TextView(getContext());
            item.addView(cover);
            item.addView(name);
            item.addView(countTip);
            // The loader fills the icon, name and count tip of each cell by index. Without a
            // loader the cells stay empty.
            if (imageTextLoader != null) imageTextLoader.bindItem(item, cover, name, countTip, position);
            item.setOnClickListener(v -> {
                // The listener is read at tap time. A null listener makes a tap do nothing.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            });
            addView(item);
        }
    }
}
