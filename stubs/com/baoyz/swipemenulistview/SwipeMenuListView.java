// Stand-in for com.baoyz.swipemenulistview (not served by the registry): a ListView whose rows open a menu of buttons; smoothOpenMenu opens a row's menu, clickMenuItem presses one of its buttons.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private SwipeMenu openMenu;
    private int openPosition = -1;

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

    public void smoothOpenMenu(int position) {
        if (menuCreator == null) return;
        if (onSwipeListener != null) onSwipeListener.onSwipeStart(position);
        openMenu = new SwipeMenu(getContext());
        menuCreator.create(openMenu);
        openPosition = position;
        if (onSwipeListener != null) onSwipeListener.onSwipeEnd(position);
        if (onMenuStateChangeListener != null) onMenuStateChangeListener.onMenuOpen(position);
    }

    public void clickMenuItem(int index) {
        if (openMenu == null || index >= openMenu.getMenuItems().size()) return;
        int position = openPosition;
        boolean keepOpen = onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(position, openMenu, index);
        if (!keepOpen) {
            openMenu = null;
            openPosition = -1;
            if (onMenuStateChangeListener != null) onMenuStateChangeListener.onMenuClose(position);
        }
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
