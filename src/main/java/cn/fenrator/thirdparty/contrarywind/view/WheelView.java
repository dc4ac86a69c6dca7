/*
 * setAdapter turns each adapter item into a label of the platform picker, and the picker's value
 * is the item's index. getCurrentItem therefore returns a position from 0 to count - 1, not the
 * item itself. setAlphaGradient, setDividerType and setDividerColor accept their arguments and
 * change nothing.
 */
package cn.fenrator.thirdparty.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import cn.fenrator.thirdparty.contrarywind.adapter.WheelAdapter;
import cn.fenrator.thirdparty.contrarywind.listener.OnItemSelectedListener;

/**
 * A scrolling wheel of the items of a WheelAdapter, drawn by the platform's number picker.
 */
public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP, CIRCLE, MATCH
    }

    private WheelAdapter adapter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking focus on the picker's children keeps its inner text field from taking focus, so
        // labels cannot be typed over.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // An empty adapter still gets one slot, because a max value of -1 would fall below the min
        // value of 0. For a NumericWheelAdapter with min above max, that slot shows getItem(0),
        // which is "0".
        int count = Math.max(adapter.getItemsCount(), 1);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(adapter.getItem(i));
        }
        // The old labels are cleared before the range changes, so a shorter old label array is
        // never indexed against a larger new range. The new labels are set only after min and max
        // match their length.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(labels);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int currentItem) {
        // Out-of-range positions are clamped: with 12 items, 20 becomes 11 and -3 becomes 0.
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), currentItem)));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        // The listener receives only the new index, as the picker reports it.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setCyclic(boolean cyclic) {
        // Maps straight onto the picker's wrap setting.
        setWrapSelectorWheel(cyclic);
    }

    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setDividerType(DividerType dividerType) {
    }

    /** The platform picker draws its own divider; its colour is not settable. */
    public void setDividerColor(int dividerColor) {
    }

    public void setTextColorCenter(int textColorCenter) {
        setTextColor(textColorCenter);
    }

    public void setTextSize(float size) {
        // The size is taken in sp and multiplied by scaledDensity into the pixels the platform
        // picker expects. For example, 16 at a scaledDensity of 2.0 gives 32 px.
        super.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }
}
