/*
 * Blocks the pull-to-refresh gesture while either its own child or an AllPowerfulLayout among its
 * direct children can still scroll up.
 */
package cn.fenrator.dcb.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.fenrator.dcb.ui.view.AllPowerfulLayout;

public class StoreSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Found once in onAttachedToWindow; stays null if no direct child is an AllPowerfulLayout,
     * which leaves only the default check.
     */
    private AllPowerfulLayout powerfulLayout = null;

    public StoreSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canChildScrollUp() {
        //子视图或总父布局仍可向上滚动时，不触发下拉刷新
        if (super.canChildScrollUp() || (powerfulLayout != null && powerfulLayout.canChildScroll())) {
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The null check keeps the first match across detach and reattach; deeper descendants are
        // not searched.
        if (powerfulLayout == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof AllPowerfulLayout) {
                    powerfulLayout = (AllPowerfulLayout) child;
                    break;
                }
            }
        }
    }

    public StoreSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
