/*
 * Connects a GasOrderListActivity to its layout views and disconnects it on unbind. The
 * constructor assigns five activity fields and attaches debounced click listeners to two views,
 * ibLeft and btnRetry. unbind nulls the fields, removes both listeners and clears target, after
 * which another unbind throws.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

public class GasOrderListActivity_ViewBinding<T extends GasOrderListActivity> implements Unbinder {
  protected T target;

  private View view2131558543;

  private View view2131558916;

  @UiThread
  public GasOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.listViewOrder = Utils.findRequiredViewAsType(source, R.id.listViewOrder, "field 'listViewOrder'", ListView.class);
    // These two are assigned as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.relativeLayoutEmptyData = Utils.findRequiredView(source, R.id.relativeLayoutEmptyData, "field 'relativeLayoutEmptyData'");
    target.retryGetData = Utils.findRequiredView(source, R.id.retryGetData, "field 'retryGetData'");
    // btnRetry has no activity field; this private reference is the only one kept, and it exists
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'btnRetryOnClick'");
    view2131558916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.tvNavTitle = null;
    target.listViewOrder = null;
    target.relativeLayoutEmptyData = null;
    target.retryGetData = null;

    view2131558543.setOnClickListener(null);
    view2131558543 = null;
    view2131558916.setOnClickListener(null);
    view2131558916 = null;

    this.target = null;
  }
}
