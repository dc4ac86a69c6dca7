/*
 * Binds the order screen's views to an OrderFragment. The constructor looks up the list, the
 * refresh layout, the error panel and the empty text by id and stores them in the fragment's
 * fields, then wires the retry button to the fragment's onClick. unbind reverses this exactly
 * once, clearing the fields and the listener so the fragment no longer holds the views.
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

/**
 * Package: cn.fenrator.dcb.ui.fragment.order
 */
public class OrderFragment_ViewBinding implements Unbinder {

    private OrderFragment target;
    private View sourceView;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment fragment, View view) {
        target = fragment;
        fragment.dataListView = Utils.findRequiredViewAsType(view, R.id.order_data_list, "field 'dataListView'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.order_page_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.retryGetData = Utils.findRequiredViewAsType(view, R.id.order_data_error, "field 'retryGetData'", LinearLayout.class);
        fragment.emptyView = Utils.findRequiredViewAsType(view, R.id.order_data_empty, "field 'emptyView'", TextView.class);
        // The retry button is kept in sourceView only so that unbind can detach its listener
        // later.
        sourceView = Utils.findRequiredView(view, R.id.network_error_btn_retry, "method 'onClick'");
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls through the captured fragment rather than target, so clicks still reach it
                // until unbind removes this listener.
                fragment.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        // A second unbind call lands here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.dataListView = null;
        target.refreshLayout = null;
        target.retryGetData = null;
        target.emptyView = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
