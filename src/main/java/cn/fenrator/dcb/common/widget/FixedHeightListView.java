/*
 * Passes all three standard view constructors straight to the cn.fenrator.dcb.ui.view class of the
 * same name and adds nothing of its own.
 */
package cn.fenrator.dcb.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The older layer's name for cn.fenrator.dcb.ui.view.FixedHeightListView. */
public class FixedHeightListView extends cn.fenrator.dcb.ui.view.FixedHeightListView {
    public FixedHeightListView(Context context) {
        super(context);
    }

    /**
     * XML layout inflation calls this two-argument form.
     */
    public FixedHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
