/*
 * Index i maps to the number minValue + i. For example, 1 to 12 gives 12 items, getItem(0) gives
 * 1, and indexOf(5) gives 4.
 */
package cn.fenrator.thirdparty.contrarywind.adapter;

/**
 * The whole numbers from minValue to maxValue, both included, as wheel items.
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // An index outside 0 to count - 1 yields 0 rather than throwing.
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A null or non-Integer argument throws inside the cast and returns -1. A number
            // outside the range gives an index outside the range, with no check.
            return (int) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
