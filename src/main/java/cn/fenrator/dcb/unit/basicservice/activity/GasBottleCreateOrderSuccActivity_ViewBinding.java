/*
 * Binds a GasBottleCreateOrderSuccActivity: the constructor stores the title, amount and date text
 * views in the target's fields and wires two buttons to the target's onClick(View) through
 * debouncing listeners. Each view is required, so a missing id fails the bind. unbind clears the
 * fields and both listeners and then the target, after which another unbind throws
 * IllegalStateException.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

/**
 * Binds the views of a GasBottleCreateOrderSuccActivity layout; finish and view-orders go to onClick(View).
 */
public class GasBottleCreateOrderSuccActivity_ViewBinding<T extends GasBottleCreateOrderSuccActivity> implements Unbinder {
  protected T target;

  /**
   * The two buttons have no fields on the target; these references exist only so unbind can remove
   * their listeners.
   */
  private View view2131558578;

  private View view2131558581;

  @UiThread
  public GasBottleCreateOrderSuccActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmt, "field 'tvRechargeAmt'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFinishRecharge, "method 'onClick'");
    view2131558578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick with the clicked view, which is how the target tells
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewOrders, "method 'onClick'");
    view2131558581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.tvRechargeAmt = null;
    target.tvSendDate = null;

    // Listeners come off before the references are nulled, so neither button can reach the
    // released target.
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558581.setOnClickListener(null);
    view2131558581 = null;

    this.target = null;
  }
}
