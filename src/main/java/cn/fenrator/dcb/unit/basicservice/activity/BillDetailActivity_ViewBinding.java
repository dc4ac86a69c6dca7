/*
 * Binds a BillDetailActivity: the constructor finds the title text and bill list in source, stores
 * them in the target's fields, and wires the back button to the target's onClick() through a
 * debouncing listener. Each looked-up view is required, so a missing id fails the bind. unbind
 * clears the fields and the listener, and it can run only once, because a second call throws
 * IllegalStateException.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

/**
 * Binds the views of a BillDetailActivity layout to its fields and its back button to onClick().
 */
public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back button has no field on the target, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View view2131558543;

  @UiThread
  public BillDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.listViewBillDetail = Utils.findRequiredViewAsType(source, R.id.listViewBillDetail, "field 'listViewBillDetail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.listViewBillDetail = null;

    view2131558543.setOnClickListener(null);
    view2131558543 = null;

    // With target null, the check at the top makes any later unbind throw.
    this.target = null;
  }
}
