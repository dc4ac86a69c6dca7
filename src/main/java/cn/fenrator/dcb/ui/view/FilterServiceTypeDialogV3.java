/*
 * Shows a bottom sheet that filters orders by one service type and by a date range, taken either
 * from a preset date entry or from start and end dates chosen in an OrderDatePickerDialog.
 * createDialog must run first; setupViews then wires both grids, both date fields and the buttons,
 * and the listener must be set before reset or confirm is tapped. Selection flags live on the
 * items of orderTypes' two lists, while four booleans track the custom range. Confirm and reset
 * both close the sheet and send the service item, a DateConfigBean and a reset flag.
 */
package cn.fenrator.dcb.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.common.OrderTimeTypesAdapter;
import cn.fenrator.dcb.adapter.common.TradeHistoryTypesAdapter;
import cn.fenrator.dcb.common.model.DateConfigBean;
import cn.fenrator.dcb.common.model.NewOrderTypes;
import cn.fenrator.dcb.common.utils.DateUtils;
import cn.fenrator.dcb.common.vo.SimpleIconBean;
import cn.fenrator.dcb.ui.widget.OrderDatePickerDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FilterServiceTypeDialogV3 implements OnItemClickListener {

    private static JoinPoint.StaticPart onItemClickPoint;

    private Activity activity;
    private Dialog dialog;
    private View contentView;
    private NewOrderTypes orderTypes;
    private TradeHistoryTypesAdapter serviceAdapter;
    private OrderTimeTypesAdapter timeAdapter;
    private SimpleIconBean selectedIcon;
    private OrderDatePickerDialog datePicker;
    /**
     * True while the start field is being edited, false for the end field. It decides which field
     * and setter receive a picked date, and which check validateTime applies.
     */
    private boolean startTimeSelected;
    /**
     * Set by tapping a preset date or by setting both custom dates. When false on confirm, an
     * empty DateConfigBean is sent instead of selectedDateConfig.
     */
    private boolean timeRangeSelected;
    /**
     * Each is set once a valid date is written to its field, and both are cleared only by reset.
     */
    private boolean startTimeSet, endTimeSet;
    /**
     * Either the bean the picker fills or, after a preset tap, the adapter's entry at the tapped
     * position.
     */
    private DateConfigBean selectedDateConfig;
    /**
     * The bean the picker fills; it is never a preset entry.
     */
    private DateConfigBean customDateConfig;
    private OnFilterSelectedListener listener;

    static {
        initPointcuts();
    }

    public FilterServiceTypeDialogV3(Activity activity, NewOrderTypes orderTypes) {
        this.activity = activity;
        this.orderTypes = orderTypes;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("FilterServiceTypeDialogV3.java", FilterServiceTypeDialogV3.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.ui.view.FilterServiceTypeDialogV3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 266);
    }

    public FilterServiceTypeDialogV3 setupViews() {
        final TextView startTime = contentView.findViewById(R.id.order_starttime);
        final TextView endTime = contentView.findViewById(R.id.order_endtime);
        final String startText = startTime.getText().toString();
        final String endText = endTime.getText().toString();
        // The picker is built only once, and its callback keeps the TextViews from the first
        // setupViews call.
        if (null == datePicker) {
            customDateConfig = new DateConfigBean("", "");
            selectedDateConfig = customDateConfig;
            datePicker = new OrderDatePickerDialog(activity, selectedTime -> onDateSelected(startTime, endTime, selectedTime));

            datePicker.createDialog();
            datePicker.initWheels();
        }

        startTime.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickPoint;

            {
                Factory factory = new Factory("FilterServiceTypeDialogV3.java", getClass());
                clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.view.FilterServiceTypeDialogV3$1", "android.view.View", "v", "", "void"), 116);
            }

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                // Switches to start-date mode and unselects every preset date, since a custom date
                // replaces a preset choice; only the start field is highlighted.
                startTimeSelected = true;
                clearDateSelection();
                selectedDateConfig = customDateConfig;
                timeRangeSelected = startTimeSet && endTimeSet;
                timeAdapter.notifyDataSetChanged();
                endTime.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
                startTime.setBackgroundResource(R.drawable.commondouble13_shape);
                //这里需要手动对dialog进行show操作
                if (!datePicker.isShowing()) {
                    datePicker.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        endTime.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickPoint;

            {
                Factory factory = new Factory("FilterServiceTypeDialogV3.java", getClass());
                clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.view.FilterServiceTypeDialogV3$2", "android.view.View", "v", "", "void"), 130);
            }

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                // Same as the start field, but in end-date mode, so validateTime checks the picked
                // date against the start field.
                startTimeSelected = false;
                clearDateSelection();
                selectedDateConfig = customDateConfig;
                timeRangeSelected = startTimeSet && endTimeSet;
                timeAdapter.notifyDataSetChanged();
                startTime.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
                endTime.setBackgroundResource(R.drawable.commondouble13_shape);
                //这里需要手动对dialog进行show操作
                if (!datePicker.isShowing()) {
                    datePicker.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView list = contentView.findViewById(R.id.order_type_filter_list);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // Requires a non-empty service list; the first entry is the default selection.
        orderTypes.getServiceTypeConfig().get(0).setSelected(true);
        selectedIcon = orderTypes.getServiceTypeConfig().get(0);

        serviceAdapter = new TradeHistoryTypesAdapter(R.layout.grid_filter_service_type_v3, orderTypes.getServiceTypeConfig());
        serviceAdapter.setOnItemClickListener(this);
        list.setAdapter(serviceAdapter);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_time);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        timeAdapter = new OrderTimeTypesAdapter(R.layout.grid_filter_service_type_v3, orderTypes.getDateConfig());
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            private final JoinPoint.StaticPart itemClickPoint;

            {
                Factory factory = new Factory("FilterServiceTypeDialogV3.java", getClass());
                itemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.ui.view.FilterServiceTypeDialogV3$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 159);
            }

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                JoinPoint joinPoint = Factory.makeJP(itemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                Statistics.aspectOf().onItemClick(joinPoint);
                // A preset choice replaces the custom range: both fields lose their highlight and
                // timeRangeSelected becomes true at once.
                endTime.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
                startTime.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
                timeRangeSelected = true;
                timeAdapter = (OrderTimeTypesAdapter) adapter;
                selectedDateConfig = timeAdapter.getData().get(position);
                // Flags are rewritten only when the tapped entry was not already selected, so
                // exactly one preset entry stays selected.
                if (!orderTypes.getDateConfig().get(position).isSelected()) {
                    for (int i = 0; i < orderTypes.getDateConfig().size(); i++) {
                        orderTypes.getDateConfig().get(i).setSelected(false);
                    }
                    orderTypes.getDateConfig().get(position).setSelected(true);
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(timeAdapter);

        TextView tvReset = contentView.findViewById(R.id.order_type_filter_reset);
        tvReset.setOnClickListener(v -> {
            startTime.setText(startText);
            endTime.setText(endText);
            onResetClick(startTime, endTime, v);
        });

        TextView tvSure = contentView.findViewById(R.id.order_type_filter_sure);
        tvSure.setOnClickListener(v -> onSureClick(v));

        return this;
    }

    /**
     * Returns true when the picked time may be stored. In start mode it checks against endTime,
     * unless the end field is empty or contains 终止; in end mode it checks against startTime,
     * unless that field is empty or contains 起始. A failed check shows a toast and returns false.
     * For example, picking a start date while the end text contains 终止 returns true with no
     * comparison.
     */
    public boolean validateTime(String time, String startTime, String endTime) {
        if (startTimeSelected) {
            if (TextUtils.isEmpty(endTime) || endTime.contains("终止")) {//尚未设置终止时间
                return true;
            }

            if (!DateUtils.isNotBefore(endTime, time)) {//终止时间不应该小于起始时间
                ToastUtils.showShort("起始时间不能大于终止时间!");
                return false;
            } else {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(startTime) || startTime.contains("起始")) {//尚未设置起始时间
                return true;
            }

            if (!DateUtils.isNotBefore(time, startTime)) {//终止时间不应该小于起始时间
                ToastUtils.showShort("终止时间不能小于起始时间!");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Writes the picked time into the field being edited, and into selectedDateConfig, only when
     * validateTime allows it. A rejected pick changes neither the field nor the bean.
     */
    public void onDateSelected(TextView startTime, TextView endTime, String time) {
        boolean validate = validateTime(time, startTime.getText().toString(), endTime.getText().toString());
        if (startTimeSelected && validate) {
            startTime.setText(time);
            selectedDateConfig.setStartTime(time);
            startTimeSet = true;
        } else if (validate) {
            endTime.setText(time);
            selectedDateConfig.setEndTime(time);
            endTimeSet = true;
        }
        // Recomputed after every pick, so choosing only a start date after tapping a preset entry
        // turns timeRangeSelected back to false.
        if(startTimeSet && endTimeSet) {
            timeRangeSelected = true;
        } else {
            timeRangeSelected = false;
        }
    }

    @SensorsDataInstrumented
    private void onResetClick(TextView startTime, TextView endTime, View v) {
        // Restores the first service entry as setupViews does, skipping the redraw when it is
        // already selected.
        if(!orderTypes.getServiceTypeConfig().get(0).isSelected()) {
            for(int i = 0;i < orderTypes.getServiceTypeConfig().size();i++) {
                orderTypes.getServiceTypeConfig().get(i).setSelected(false);
            }
            orderTypes.getServiceTypeConfig().get(0).setSelected(true);
            selectedIcon = orderTypes.getServiceTypeConfig().get(0);
            serviceAdapter.notifyDataSetChanged();
        }

        // Clears every preset date, the range flags and both field highlights, then swaps in an
        // empty bean; the reset button's listener has already put back the fields' first texts.
        clearDateSelection();
        timeRangeSelected = false;
        timeAdapter.notifyDataSetChanged();
        startTime.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
        endTime.setBackgroundResource(R.drawable.order_filter_item_nor_bg);
        customDateConfig = new DateConfigBean("", "");
        selectedDateConfig = customDateConfig;
        dismiss();
        startTimeSet = false;
        endTimeSet = false;
        // isReset true lets the listener tell this apart from a confirm; the listener must already
        // be set.
        listener.onFilterSelected(selectedIcon, selectedDateConfig, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSureClick(View view) {
        dismiss();
        // Without a preset entry or a full custom range, the listener gets a fresh bean with empty
        // start and end, so a half-filled range is never passed on.
        if (!timeRangeSelected) {
            selectedDateConfig = new DateConfigBean("", "");
            selectedDateConfig.setEndTime("");
            selectedDateConfig.setStartTime("");
        }
        // Otherwise selectedDateConfig is sent as is: either the tapped preset entry or the bean
        // holding both picked dates.
        listener.onFilterSelected(selectedIcon, selectedDateConfig, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Inflates the layout and builds the Dialog; this must run before setupViews and before the
     * setters that use dialog. The window is bottom-aligned and as wide as the default display,
     * and its height is not set here.
     */
    public FilterServiceTypeDialogV3 createDialog() {
        WindowManager windowManager;
        Display display;
        Point screenSize;
        WindowManager.LayoutParams params;

        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_service_type_v3, null);

        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            windowManager = activity.getWindowManager();
            display = windowManager.getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);
            params = window.getAttributes();
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        return this;
    }

    public FilterServiceTypeDialogV3 setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public FilterServiceTypeDialogV3 setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Only unselects preset dates and does not redraw; every caller calls
     * timeAdapter.notifyDataSetChanged itself.
     */
    public void clearDateSelection() {
        for (int i = 0; i < orderTypes.getDateConfig().size(); i++) {
            orderTypes.getDateConfig().get(i).setSelected(false);
        }
    }

    public FilterServiceTypeDialogV3 setOnFilterListener(OnFilterSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // These guards make show and dismiss do nothing before createDialog or when the dialog is
        // already in the wanted state.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        Statistics.aspectOf().onItemClick(joinPoint);
        // Uses the same single-choice rule as the date grid, applied to the service list;
        // selectedIcon follows every tap, even on an item that is already selected.
        selectedIcon = orderTypes.getServiceTypeConfig().get(position);
        if (!orderTypes.getServiceTypeConfig().get(position).isSelected()) {
            for (int i = 0; i < orderTypes.getServiceTypeConfig().size(); i++) {
                orderTypes.getServiceTypeConfig().get(i).setSelected(false);
            }
            orderTypes.getServiceTypeConfig().get(position).setSelected(true);
            this.serviceAdapter.notifyDataSetChanged();
        }
    }

    public interface OnFilterSelectedListener {
        /**
         * Called after the sheet closes; isReset is true only when the call comes from the reset
         * button.
         */
        void onFilterSelected(SimpleIconBean icon, DateConfigBean dateConfig, boolean isReset);
    }
}
