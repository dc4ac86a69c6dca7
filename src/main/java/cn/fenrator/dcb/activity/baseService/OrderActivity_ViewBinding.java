/*
 * Binds OrderActivity's views, which are a refresh layout, the order list, an error panel, an
 * empty label, a title and two text controls, and routes four clicks to its onClick. Those four
 * are the date label, the type picker, the back button and the network retry button. Each view is
 * looked up by id and must exist with the expected type, or binding fails. The clickable views are
 * kept so unbind can remove their listeners, and each click passes through a debouncing listener.
 * unbind may run only once, because it nulls target first, and it then clears every bound field
 * and listener so none still points into the activity.
 */
package cn.fenrator.dcb.activity.baseService;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View viewOrderDataDate;

  private View viewOrderDataPicker;

  private View viewOrderPageBack;

  private View viewNetworkErrorBtnRetry;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.order_page_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.order_data_title, "field 'title'", TextView.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.order_data_list, "field 'dataListView'", RecyclerView.class);
    target.retryGetData = Utils.findRequiredViewAsType(source, R.id.order_data_error, "field 'retryGetData'", LinearLayout.class);
    // The date label is a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.order_data_date, "field 'dateSelect' and method 'onClick'");
    target.dateSelect = Utils.castView(view, R.id.order_data_date, "field 'dateSelect'", TextView.class);
    viewOrderDataDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the type picker text itself takes the click, unlike the V3 screen, which binds its
    // surrounding row.
    view = Utils.findRequiredView(source, R.id.order_data_picker, "field 'typePicker' and method 'onClick'");
    target.typePicker = Utils.castView(view, R.id.order_data_picker, "field 'typePicker'", TextView.class);
    viewOrderDataPicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.order_data_empty, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_page_back, "method 'onClick'");
    viewOrderPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The retry button is not stored as a field on the activity, so it is only kept here to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'onClick'");
    viewNetworkErrorBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Reaching this with target already null means unbind was called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.title = null;
    target.dataListView = null;
    target.retryGetData = null;
    target.dateSelect = null;
    target.typePicker = null;
    target.emptyView = null;

    viewOrderDataDate.setOnClickListener(null);
    viewOrderDataDate = null;
    viewOrderDataPicker.setOnClickListener(null);
    viewOrderDataPicker = null;
    viewOrderPageBack.setOnClickListener(null);
    viewOrderPageBack = null;
    viewNetworkErrorBtnRetry.setOnClickListener(null);
    viewNetworkErrorBtnRetry = null;
  }
}
