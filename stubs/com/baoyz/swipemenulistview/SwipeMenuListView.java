// Stand-in for com.baoyz.swipemenulistview (not served by the registry): a ListView whose rows open their menu on a drag from right to left across the row (smoothOpenMenu) and close it on a drag back; the open menu's items show at the row's right end as TextViews (title, icon, background and width of each SwipeMenuItem), and a tap on one presses it (clickMenuItem), which closes the menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * No sliding is drawn here. When a sideways drag past the touch slop is released, the open menu's
 * items are simply laid beside the row content. The library instead slides the row with the finger
 * and animates the menu into view.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private SwipeMenu openMenu;
    private int openPosition = -1;
    private float downX, downY;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.onMenuStateChangeListener = listener;
    }

    /** Each row is the adapter's view with the open menu's items beside it. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            public int getCount() {
                return adapter.getCount();
            }

            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = convertView != null ? (LinearLayout) convertView : new LinearLayout(getContext());
                View content = adapter.getView(position, row.getChildAt(0), parent);
                row.removeAllViews();
                row.addView(content, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                for (int i = 0; position == openPosition && i < openMenu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = openMenu.getMenuItems().get(i);
                    TextView button = new TextView(getContext());
                    button.setText(item.getTitle());
                    button.setTextSize(item.getTitleSize());
                    button.setTextColor(item.getTitleColor());
                    button.setGravity(Gravity.CENTER);
                    button.setBackground(item.getBackground());
                    button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
                    int index = i;
                    button.setOnClickListener(v -> clickMenuItem(index));
                    row.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                }
                return row;
            }
        });
    }

    /** A drag across a row, more sideways than up or down, opens (to the left) or closes its menu; others scroll or tap as a list's. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - downY)) {
                swiping = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swiping) {
            int position = pointToPosition((int) downX, (int) downY);
            if (ev.getX() < downX && position != INVALID_POSITION) {
                smoothOpenMenu(position);
            } else if (ev.getX() > downX && position == openPosition) {
                closeMenu();
            }
        }
        return swiping || super.dispatchTouchEvent(ev);
    }

    /**
     * The creator runs once per opening, only for the row being opened, whereas the library builds
     * a menu for each row as its view is made. The swipe start and end callbacks fire back to back
     * inside this call, not at the start and end of the drag as in the library.
     */
    public void smoothOpenMenu(int position) {
        if (menuCreator == null) return;
        if (onSwipeListener != null) onSwipeListener.onSwipeStart(position);
        openMenu = new SwipeMenu(getContext());
        menuCreator.create(openMenu);
        openPosition = position;
        invalidateViews();
        if (onSwipeListener != null) onSwipeListener.onSwipeEnd(position);
        if (onMenuStateChangeListener != null) onMenuStateChangeListener.onMenuOpen(position);
    }

    public void clickMenuItem(int index) {
        if (openMenu == null || index >= openMenu.getMenuItems().size()) return;
        boolean keepOpen = onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(openPosition, openMenu, index);
        if (!keepOpen) closeMenu();
    }

    private void closeMenu() {
        int position = openPosition;
        openMenu = null;
        openPosition = -1;
        invalidateViews();
        if (onMenuStateChangeListener != null) onMenuStateChangeListener.onMenuClose(position);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }
}
