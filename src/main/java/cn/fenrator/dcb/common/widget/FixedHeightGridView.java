/*
 * Forwards each of the three standard view constructors unchanged to the cn.fenrator.dcb.ui.view
 * class of the same name and adds no behavior of its own.
 */
package cn.fenrator.dcb.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The older layer's name for cn.fenrator.dcb.ui.view.FixedHeightGridView. */
public class FixedHeightGridView extends cn.fenrator.dcb.ui.view.FixedHeightGridView {
    public FixedHeightGridView(Context context) {
        super(context);
    }

    /**
     * XML layout inflation calls this two-argument form.
     */
    public FixedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
