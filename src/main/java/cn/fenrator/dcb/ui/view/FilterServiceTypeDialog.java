/*
 * Shows a bottom sheet with a three-column grid of service types, lets the user pick exactly one,
 * and passes the choice to a listener on confirm or reset. Callers must call createDialog before
 * setupViews, setCancelable or setCanceledOnTouchOutside, because those use the inflated view and
 * the Dialog it builds. The listener must be set before either button is tapped. The grid and this
 * class share iconList: selection flags are written onto its items and the adapter redraws from
 * them. Each item tap is first reported to Statistics with a join point built from
 * onItemClickPoint.
 */
package cn.fenrator.dcb.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.common.TradeHistoryTypesAdapter;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.vo.SimpleIconBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class FilterServiceTypeDialog implements OnItemClickListener {

    private static JoinPoint.StaticPart onItemClickPoint;

    private Dialog dialog;
    private Activity activity;
    private View contentView;
    private TradeHistoryTypesAdapter adapter;
    /**
     * Must hold at least one item; index 0 is the default that both setupViews and reset select.
     */
    private List<SimpleIconBean> iconList;
    /**
     * The item passed to the listener; it starts as the first list item once setupViews has run.
     */
    private SimpleIconBean selectedIcon;

    private OnServiceTypeSelectedListener listener;

    static {
        initPointcuts();
    }

    public FilterServiceTypeDialog(Activity activity, List<SimpleIconBean> iconList) {
        this.activity = activity;
        this.iconList = iconList;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("FilterServiceTypeDialog.java", FilterServiceTypeDialog.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.ui.view.FilterServiceTypeDialog", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 128);
    }

    public FilterServiceTypeDialog setupViews() {
        RecyclerView list = contentView.findViewById(R.id.order_type_filter_list);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // Marks the first item as the starting choice so the grid and selectedIcon agree before
        // any tap.
        iconList.get(0).setSelected(true);
        selectedIcon = iconList.get(0);
        adapter = new TradeHistoryTypesAdapter(R.layout.grid_filter_service_type_v3, iconList);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);

        TextView tvReset = contentView.findViewById(R.id.order_type_filter_reset);
        tvReset.setOnClickListener(v -> onResetClick(tvReset));

        TextView tvSure = contentView.findViewById(R.id.order_type_filter_sure);
        tvSure.setOnClickListener(v -> onSureClick(tvSure));

        return this;
    }

    @SensorsDataInstrumented
    private void onResetClick(View v) {
        // If the first item is already selected the list is already in its reset state, so the
        // redraw is skipped. The dialog still closes and the listener still receives the first
        // item.
        if(!iconList.get(0).isSelected()) {
            for(int i = 0;i < iconList.size();i++) {
                iconList.get(i).setSelected(false);
            }
            iconList.get(0).setSelected(true);
            selectedIcon = iconList.get(0);
            adapter.notifyDataSetChanged();
        }
        // The dialog closes before the callback runs. The listener must be set, or the next line
        // throws NullPointerException.
        dismiss();
        listener.onSelected(selectedIcon);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSureClick(View v) {
        dismiss();
        listener.onSelected(selectedIcon);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public FilterServiceTypeDialog createDialog() {

        WindowManager windowManager;
        Display display;
        Point screenSize;
        WindowManager.LayoutParams params;

        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_service_type, null);

        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);

        // The sheet is pinned to the bottom edge, as wide as the default display, and
        // DensityUtils2.dp2px(285) pixels tall.
        Window window = dialog.getWindow();
        // Without a window, gravity and size are left unset.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            windowManager = activity.getWindowManager();
            display = windowManager.getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);
            params = window.getAttributes();
            params.width = screenSize.x;
            params.height = DensityUtils2.dp2px(285.0F);
            window.setAttributes(params);
        }

        return this;
    }

    public FilterServiceTypeDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public FilterServiceTypeDialog setOnSelectedListener(OnServiceTypeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public FilterServiceTypeDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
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
        // The tap is reported before the selection changes.
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        Statistics.aspectOf().onItemClick(joinPoint);
        // selectedIcon follows every tap, but the flags are rewritten only when the tapped item
        // was not already selected. For example, tapping position 2 while 0 is selected clears all
        // flags, sets item 2 and redraws; tapping 2 again changes nothing more.
        selectedIcon = iconList.get(position);
        if (!iconList.get(position).isSelected()) {
            for(int i = 0;i < iconList.size();i++) {
                iconList.get(i).setSelected(false);
            }
            iconList.get(position).setSelected(true);
            this.adapter.notifyDataSetChanged();
        }
    }
    //设置个对外开放的接口
    public interface OnServiceTypeSelectedListener {
        /**
         * Called once per confirm or reset, after the dialog closes; on reset the argument is
         * always the first list item.
         */
        public void onSelected(SimpleIconBean iconBean);
    }
}
