/*
 * Reuses OptionPickerDialog's sheet with no options and adds one NumberPicker per field: year and
 * month always, day only for mode 0, hour and minute only for timeMode 0. Confirm reaches the
 * overridden onConfirm, which reads the wheels, clamps the day to the chosen month's length and
 * passes strings to the listener. A wheel that was not created is reported as day "01" or time
 * "00".
 */
package cn.fenrator.dcb.common.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A bottom sheet to pick a date (mode 0 year-month-day, 1 year-month) and, with timeMode 0, a time;
 * "确定" hands the picked values, zero-padded, to the listener.
 */
public class DateTimePicker extends OptionPickerDialog {
    private final NumberPicker year;
    private final NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private OnDateTimePickedListener onDateTimePickedListener;

    public DateTimePicker(Context context, int mode, int timeMode) {
        // The cast throws ClassCastException unless the context is an Activity.
        super((Activity) context, null);
        year = addWheel(new String[0]);
        month = addWheel(new String[0]);
        // Each wheel starts at 0..0 from addWheel. Raising the max before the min keeps min at or
        // below max at every step.
        month.setMaxValue(12);
        month.setMinValue(1);
        if (mode == 0) {
            day = addWheel(new String[0]);
            day.setMaxValue(31);
            day.setMinValue(1);
        }
        if (timeMode == 0) {
            hour = addWheel(new String[0]);
            hour.setMaxValue(23);
            minute = addWheel(new String[0]);
            minute.setMaxValue(59);
        }
        year.setMaxValue(2100);
        year.setMinValue(1970);
    }

    /**
     * Only the year wheel's lower bound changes here.
     */
    public void setStartDate(int y, int m, int d) {
        year.setMinValue(y);
    }

    public void setEndDate(int y, int m, int d) {
        year.setMaxValue(y);
    }

    public void setStartTime(int h, int min) {
    }

    public void setEndTime(int h, int min) {
    }

    public void setSelectedDateTime(int y, int m, int d, int h, int min) {
        year.setValue(y);
        month.setValue(m);
        if (day != null) {
            day.setValue(d);
        }
        if (hour != null) {
            // hour and minute are created together, so minute is non-null whenever hour is.
            hour.setValue(h);
            minute.setValue(min);
        }
    }

    public void setOnDateTimePickedListener(OnDateTimePickedListener listener) {
        this.onDateTimePickedListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (onDateTimePickedListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one. The first of the month is enough to
        // ask how long the month is.
        c.set(year.getValue(), month.getValue() - 1, 1);
        // For example, picking 31 for month 2 of a non-leap year gives getActualMaximum 28, so day
        // becomes "28". In mode 1 the day is always 1.
        int d = day == null ? 1 : Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        onDateTimePickedListener.onDateTimePicked(String.valueOf(year.getValue()), two(month.getValue()), two(d),
                hour == null ? "00" : two(hour.getValue()), minute == null ? "00" : two(minute.getValue()));
    }

    private static String two(int v) {
        // Pads single digits only: 5 gives "05" and 12 stays "12". The year is passed unpadded.
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    public interface OnDateTimePickedListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
