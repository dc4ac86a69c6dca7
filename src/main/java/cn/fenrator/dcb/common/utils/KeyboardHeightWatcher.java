/*
 * Keeps a root view's height equal to the visible window height, so the content shrinks when the
 * soft keyboard covers part of the window. watch registers a global-layout listener on the view,
 * and that listener holds the watcher, which is why the new instance need not be stored.
 */
package cn.fenrator.dcb.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    private View rootView;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int lastVisibleBottom;
    private ViewGroup.LayoutParams rootLayoutParams;

    private KeyboardHeightWatcher(View rootView) {
        if (rootView != null) {
            this.rootView = rootView;
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    KeyboardHeightWatcher.this.onGlobalLayoutChanged();
                }
            });
            // Captured once; if the view has no layout params yet, the exception this causes in
            // onGlobalLayoutChanged is swallowed there.
            this.rootLayoutParams = this.rootView.getLayoutParams();
        }

    }

    public static void watch(View rootView) {
        new KeyboardHeightWatcher(rootView);
    }

    private int getVisibleBottom() {
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        // measured from the visible area's top, where the content starts below the status bar
        return rect.bottom - rect.top;
    }

    // Resizes the root view to the height of the visible window area whenever it changes
    private void onGlobalLayoutChanged() {
        try {
            int visibleBottom = this.getVisibleBottom();
            // Only a changed height calls requestLayout, so the layout pass it triggers finds the
            // same height and does not loop back into another resize.
            if (visibleBottom != this.lastVisibleBottom) {
                this.rootLayoutParams.height = visibleBottom;
                this.rootView.requestLayout();
                this.lastVisibleBottom = visibleBottom;
            }
        } catch (Exception ignored) {
        }

    }
}
