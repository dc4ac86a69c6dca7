/*
 * Shows a bottom-sheet picker with a year wheel and a month wheel, and reports the choice as a
 * year-month string to the listener given to the constructor. createDialog must run before
 * initWheels, because initWheels looks up the wheels in the inflated root, and show must come
 * after both. Choosing a year rebuilds the month wheel: the current year offers only months up to
 * the present one, while earlier years offer all twelve. Confirming closes the dialog and passes
 * selectedYear and selectedMonth joined by a hyphen.
 */
package cn.fenrator.dcb.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.thirdparty.contrarywind.adapter.NumericWheelAdapter;
import cn.fenrator.thirdparty.contrarywind.view.WheelView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class OrderDatePickerDialog {
    private Activity activity;
    private Dialog dialog;
    private View rootView;
    private OnDateSelectedListener listener;

    private WheelView yearWheel;
    private WheelView monthWheel;

    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;

    /**
     * These hold what the confirm button reports. Only the wheel callbacks and setupMonthWheel
     * change them; the wheels are not read on confirm.
     */
    private String selectedYear="";
    private String selectedMonth = "";

    public OrderDatePickerDialog(Activity activity, OnDateSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Years run from 2015 to the current year. The wheel starts on the last item, the current
     * year, to match the initial selectedYear. The month wheel is built in mode 3, the initial
     * mode, and both listeners are attached after that.
     */
    public OrderDatePickerDialog initWheels() {
        Calendar calendar = Calendar.getInstance();
        yearWheel = rootView.findViewById(R.id.order_date_year_picker);
        yearAdapter = new NumericWheelAdapter(2015, calendar.get(Calendar.YEAR));

        yearWheel.setAdapter(yearAdapter);
        yearWheel.setCyclic(false);
        yearWheel.setAlphaGradient(true);
        yearWheel.setDividerType(WheelView.DividerType.MATCH);
        yearWheel.setDividerColor(Color.parseColor("#F5F5F5"));
        yearWheel.setTextSize(24);
        yearWheel.setCurrentItem(yearWheel.getItemsCount() - 1);

        selectedYear = String.valueOf(calendar.get(Calendar.YEAR));


        yearWheel.setGravity(Gravity.CENTER);
        yearWheel.setTextColorCenter(Color.parseColor("#333333"));

        monthWheel = rootView.findViewById(R.id.order_date_year_month);
        setupMonthWheel(calendar, 3);
        monthWheel.setOnItemSelectedListener(this::onMonthSelected);
        yearWheel.setOnItemSelectedListener((index)-> onYearSelected(calendar, index));
        return this;
    }

    /**
     * Rebuilds the month adapter for a mode. Mode 1 gives months 1 to 12. Modes 2 and 3 give
     * months 1 to the current month, since Calendar.MONTH is zero-based: a MONTH of 4 yields 1 to
     * 5. In modes 2 and 3, selectedMonth is reset to the current month, so 4 becomes 5 and then
     * "05". In mode 1 it keeps its previous value until the user moves the month wheel.
     */
    private void setupMonthWheel(Calendar calendar, int from) {
        if (from == 1) {
            monthAdapter = new NumericWheelAdapter(1, 12);
        } else {
            monthAdapter = new NumericWheelAdapter(1, 1 + calendar.get(Calendar.MONTH));
            if (from == 3) {
                Object item = monthAdapter.getItem(calendar.get(Calendar.MONTH));
                if (item instanceof Integer) {
                    monthWheel.setCurrentItem((int) item);
                }
            } else if ((int) yearAdapter.getItem(yearWheel.getCurrentItem()) == calendar.get(Calendar.YEAR)) {
                Object item = monthAdapter.getItem(calendar.get(Calendar.MONTH));
                if (item instanceof Integer) {
                    monthWheel.setCurrentItem((int) item);
                }
            }
        }
        monthWheel.setAdapter(monthAdapter);
        monthWheel.setCyclic(false);
        monthWheel.setAlphaGradient(true);
        monthWheel.setDividerType(WheelView.DividerType.MATCH);
        monthWheel.setDividerColor(Color.parseColor("#F5F5F5"));
        monthWheel.setTextSize(24);
        if (from != 1) {
            selectedMonth = formatNumber(calendar.get(Calendar.MONTH) + 1);
        }
        monthWheel.setGravity(Gravity.LEFT);
        monthWheel.setTextColorCenter(Color.parseColor("#333333"));
    }

    /**
     * Pads to two digits: 7 gives "07", 12 gives "12" and 0 gives "01". Anything that is not an
     * Integer gives an empty string.
     */
    private String formatNumber(Object from) {
        if (from instanceof Integer) {
            int value = (int) from;
            if (value >= 10) {
                return String.valueOf(value);
            } else {
                if (value == 0) {
                    return "01";
                }
                return "0" + value;
            }
        }
        return "";
    }

    /**
     * Formats the adapter item at the wheel index, so index 0 gives month 1 and then "01".
     */
    private void onMonthSelected(int index) {
        selectedMonth = formatNumber(monthAdapter.getItem(index));
    }

    /**
     * Stores the year and picks the month mode by comparing it with the current year from the
     * Calendar captured when initWheels ran.
     */
    private void onYearSelected(Calendar calendar, int index) {
        selectedYear = String.valueOf(yearAdapter.getItem(index));
        if ((int)yearAdapter.getItem(index) == calendar.get(Calendar.YEAR)){
            setupMonthWheel(calendar, 2);
        }else {
            setupMonthWheel(calendar, 1);
        }
    }

    /**
     * Inflates the layout, wires cancel and confirm, and docks the window at the bottom at full
     * display width. The height is left to the layout.
     */
    public OrderDatePickerDialog createDialog() {
        rootView = View.inflate(activity, R.layout.order_date_picker, null);
        TextView cancle = rootView.findViewById(R.id.order_date_cacle);
        cancle.setOnClickListener((view)-> onCancelClicked(view));
        TextView sure = rootView.findViewById(R.id.order_date_sure);
        sure.setOnClickListener((view)-> onSureClicked(view));
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            Display display = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            Point outSize = new Point();
            display.getSize(outSize);
            android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = outSize.x;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }


    @SensorsDataInstrumented
    private void onCancelClicked(View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Dismisses before calling the listener. It sends selectedYear, a hyphen and selectedMonth,
     * for example the current year followed by -05.
     */
    @SensorsDataInstrumented
    private void onSureClicked(View v) {
        dialog.dismiss();
        listener.onDateSelected(selectedYear+"-"+selectedMonth);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String selectedDate);
    }

    /**
     * False before createDialog has run.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
