/*
 * Binds OrderFragmentV3's four view fields and its retry-button click to views of an inflated
 * layout, and clears them again on unbind.
 */
package cn.fenrator.dcb.ui.fragment.order;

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

public class OrderFragmentV3_ViewBinding implements Unbinder {
  private OrderFragmentV3 target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View retryView;

  @UiThread
  public OrderFragmentV3_ViewBinding(final OrderFragmentV3 target, View source) {
    this.target = target;

    // Each lookup is by id with a type check; a missing view or wrong type throws, and the message
    // names the field.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.order_data_list, "field 'dataListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.order_page_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.retryGetData = Utils.findRequiredViewAsType(source, R.id.order_data_error, "field 'retryGetData'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.order_data_empty, "field 'emptyView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'onClick'");
    retryView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentV3 target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;
    target.refreshLayout = null;
    target.retryGetData = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
